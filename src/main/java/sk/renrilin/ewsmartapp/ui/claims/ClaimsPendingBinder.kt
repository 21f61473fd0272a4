/*
 * Sets up the header row as the pending-claims title and hides its more label and link image.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.utils.string
import gr.extensions.gone

import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

object ClaimsPendingBinder : (ClaimsHeaderItemBinding) -> Unit {
	override fun invoke(binding: ClaimsHeaderItemBinding) {
		binding.title.text = binding.string(R.string.claims_pending)
		binding.more.gone()
		binding.linkImage.gone()
	}
}
