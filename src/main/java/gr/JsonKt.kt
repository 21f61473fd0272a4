/*
 * Reads a Gson tree through Json paths: get only records a key, element resolves a path by walking
 * up to its root, and the typed readers throw JsonMismatch when the element found has the wrong
 * shape. Reading a.b where a is absent gives null, not an error.
 */
package gr

import com.google.gson.JsonElement
import com.google.gson.JsonNull as GsonNull

operator fun Json.get(key: String): Json = JsonPath(this, key)

/** The element at this path, or null where a key is absent or JSON null. */
fun Json.element(): JsonElement? = when (this) {
    is JsonRoot -> element
    is JsonPath -> parent.element()?.let { if (it.isJsonObject) it.asJsonObject.get(key) else throw JsonMismatch("$this: not an object") }
}?.takeUnless { it is GsonNull }

fun Json.getList(): List<Json> = element().let {
    if (it != null && it.isJsonArray) it.asJsonArray.map(::JsonRoot) else throw JsonMismatch("$this: not a list")
}

/**
 * Any primitive reads as text, so 5 gives "5"; an absent key or JSON null gives null.
 */
fun Json.getNullString(): String? = element()?.let {
    if (it.isJsonPrimitive) it.asString else throw JsonMismatch("$this: not a string")
}

fun Json.getString(): String = getNullString() ?: throw JsonMismatch("$this: missing string")

val Json.keys: Set<String>
    get() = element().let {
        if (it != null && it.isJsonObject) it.asJsonObject.keySet() else throw JsonMismatch("$this: not an object")
    }
