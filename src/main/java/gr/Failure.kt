/*
 * State case carrying a value of type E, with Nothing as the other type argument.
 */
package gr

data class Failure<out E>(val value: E) : State<E, Nothing>()
