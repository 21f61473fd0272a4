/*
 * Applies the search screen's view logic by calling show on the inflated binding.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchActivityBinding

object ClaimsSearchShower : (ClaimsSearchActivityBinding) -> Unit {
	override fun invoke(binding: ClaimsSearchActivityBinding) {
		binding.show()
	}
}
