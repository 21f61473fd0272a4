/*
 * Function object that forwards the search tab binding to showMyProducts, for use as an action.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding

internal object ShowMyProductsAction : (ClaimsSearchTabBinding) -> Unit {
    override fun invoke(binding: ClaimsSearchTabBinding) {
        return showMyProducts(binding)
    }
}
