package sk.renrilin.ewsmartapp.ui.claims

/**
 * Declares no members, so it carries no state.
 */
object StoreZoom
