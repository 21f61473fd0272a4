package sk.renrilin.ewsmartapp.ui.claims

/**
 * Declares no members or state; it exists only as one instance.
 */
object ClaimDetailZoom
