package app

/**
 * Singleton with no body and no state of its own.
 */
object S
