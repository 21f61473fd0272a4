package gr

/**
 * Type parameters are invariant here, unlike Result and Update.
 */
sealed class State<E, V>
