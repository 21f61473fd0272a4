/*
 * A State holding a value plus an optional error update.
 */
package gr

data class Content<out V>(val value: V, val update: Update<ErrorWithMsg>? = null) :
    State<Nothing, V>()
