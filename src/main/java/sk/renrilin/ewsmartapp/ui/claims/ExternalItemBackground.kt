/*
 * Enumerates four list positions, first, last, middle and single, with no behaviour attached.
 */
package sk.renrilin.ewsmartapp.ui.claims

enum class ExternalItemBackground {
    first,
    last,
    middle,
    single
}
