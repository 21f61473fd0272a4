/*
 * Binds the claims-history row by attaching a debounced click that opens the history screen.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.extensions.debounceClick
import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryItemBinding

internal object ClaimsHistoryItemBinder : (ClaimsHistoryItemBinding) -> Unit {
    override operator fun invoke(item: ClaimsHistoryItemBinding) {
        // A new handler is built on each bind and captures this binding.
        with(item) { historyItem.debounceClick(ClaimsHistoryClick(item)) }
    }
}
