/*
 * Sets up a header row as the how-a-claim-works section: it sets the title and shows the more
 * label and the link image.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.utils.string
import gr.extensions.visible

import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

object ClaimsHowItWorksBinder : (ClaimsHeaderItemBinding) -> Unit {
	override fun invoke(binding: ClaimsHeaderItemBinding) {
		binding.title.text = binding.string(R.string.claims_how_claim_works)
		// ClaimsPendingBinder hides these same views on the same binding type, so this binder sets
		// them visible itself.
		binding.more.visible()
		binding.linkImage.visible()
	}
}
