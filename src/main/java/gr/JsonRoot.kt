/*
 * Wraps a Gson JsonElement as a Json node, with data-class equality.
 */
package gr

import com.google.gson.JsonElement

data class JsonRoot(val element: JsonElement): Json()
