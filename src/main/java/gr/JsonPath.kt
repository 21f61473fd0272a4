/*
 * A Json node named by a key under a parent node, with data-class equality.
 */
package gr

data class JsonPath(val parent: Json, val key: String): Json()
