/*
 * Property forms of the Json readers, failing with JsonMismatch just the same.
 */
package gr

val Json.list: List<Json>
    get() = getList()

val Json.string: String
    get() = getString()

val Json.nullString: String?
    get() = getNullString()
