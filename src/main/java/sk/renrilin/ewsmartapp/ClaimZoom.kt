package sk.renrilin.ewsmartapp

/**
 * Singleton with no members, usable only as a value or type.
 */
object ClaimZoom
