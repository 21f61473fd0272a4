/*
 * Holds either a success value or a failure value, and Nothing lets each case fit any Result.
 */
package gr

sealed class Result<out E, out V> {
    data class Success<out V>(val value: V) : Result<Nothing, V>()
    data class Failure<out E>(val value: E) : Result<E, Nothing>()
}
