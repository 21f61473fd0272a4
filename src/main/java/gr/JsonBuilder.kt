/*
 * Builds the text of one JSON object from pairs written as key..value inside the builder's scope,
 * since the operators are member extensions on String. Each pair is written by append or
 * appendList into the shared buffer, and toString wraps that buffer in braces. The value's static
 * type selects the overload and so the rendering.
 */
package gr

import com.google.gson.Gson

class JsonBuilder {
    private var buffer = StringBuilder()

    /**
     * A string starting with '{' is spliced in raw as an already-built object; any other string is
     * quoted by Gson, so hi becomes "hi".
     */
    operator fun String.rangeTo(v: String) = append(this, if (v.startsWith('{')) v else Gson().toJson(v))

    operator fun String.rangeTo(v: Any) = append(this, v.toString())

    operator fun String.rangeTo(v: JsonNull) = append(this, "null")

    operator fun <A> String.rangeTo(v: List<A>) = appendList(this, v)

    /**
     * A comma precedes every pair except the first, and the key goes between quotes exactly as
     * given.
     */
    private fun append(key: String, value: String) = buffer.append(if (buffer.isEmpty()) "\"$key\":$value" else ",\"$key\":$value")

    private fun <A> appendList(key: String, value: List<A>): Unit {
        buffer.append(if (buffer.isEmpty()) "\"$key\":" else ",\"$key\":")
        when {
            value.isEmpty() -> buffer.append("[]")
            value.size == 1 -> buffer.append("[${listItem(value[0])}]")
            else -> {
                // For listOf(1, "a"), index 0 writes [1 and the last index writes ,"a"], giving
                // [1,"a"].
                value.indices.forEach { i ->
                    buffer.append(when {
                        i == 0 -> "[${listItem(value[i])}"
                        i == value.size - 1 -> ",${listItem(value[i])}]"
                        else -> ",${listItem(value[i])}"
                    })
                }
            }
        }
    }

    // Strings not already holding a JSON object are quoted; nested lists are rendered recursively.
    private fun listItem(item: Any?): Any? = when (item) {
        is String -> if (item.startsWith('{')) item else Gson().toJson(item)
        is Iterable<*> -> item.map(this::listItem).withoutSpaces()
        else -> item
    }

    /**
     * Joins the already-rendered items with bare commas, unlike List.toString, which separates
     * items with ", ".
     */
    private fun List<*>.withoutSpaces(): String {
        val sb = StringBuilder()
        when {
            isEmpty() -> sb.append("[]")
            size == 1 -> sb.append("[${this[0]}]")
            else -> {
                indices.forEach { i ->
                    sb.append(when {
                        i == 0 -> "[${get(i)}"
                        i == size - 1 -> ",${get(i)}]"
                        else -> ",${get(i)}"
                    })
                }
            }
        }
        return sb.toString()
    }

    /**
     * A builder with no pairs yields {}.
     */
    override fun toString(): String = "{$buffer}"
}
