package gr

/**
 * Covariant, like Result and Update: Content, Failure and Loading use Nothing for the side they
 * don't carry.
 */
sealed class State<out E, out V>
