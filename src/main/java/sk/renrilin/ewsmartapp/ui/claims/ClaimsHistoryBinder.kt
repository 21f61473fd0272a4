/*
 * Wires the claims-history row so that a tap opens the claims history screen from whichever
 * activity hosts the row.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.extensions.activity
import gr.extensions.debounceClick

import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryItemBinding

object ClaimsHistoryBinder : (ClaimsHistoryItemBinding) -> Unit {
	override fun invoke(binding: ClaimsHistoryItemBinding) {
		// The activity is looked up from the root view inside the click lambda, so it is found on
		// each tap, not when the row is bound.
		binding.historyItem.debounceClick { binding.root.activity.startClaimsHistoryActivity() }
	}
}
