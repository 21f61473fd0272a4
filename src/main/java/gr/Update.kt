/*
 * Either Running with no payload, or Error carrying a value of type E.
 */
package gr

sealed class Update<out E> {
    object Running : Update<Nothing>()
    data class Error<out E>(val value: E) : Update<E>()
}
