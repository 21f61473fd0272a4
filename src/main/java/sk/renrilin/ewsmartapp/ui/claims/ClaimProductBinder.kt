/*
 * Fills a claim row's product name and image from the state of its loaded product.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.Content
import gr.ErrorWithMsg
import gr.State
import sk.renrilin.ewsmartapp.Product
import sk.renrilin.ewsmartapp.databinding.ClaimsItemBinding

internal class ClaimProductBinder(private val binding: ClaimsItemBinding) : (State<ErrorWithMsg, Product>?) -> Unit {

    override operator fun invoke(state: State<ErrorWithMsg, Product>?) {
        // Only a Content state updates the row; null or any other state leaves the current name
        // and image unchanged.
        if (state is Content) {
            with(binding) {
                claimProductName.text = state.value.productName
                claimProductImage.showProductImage(state.value.productImage)
            }
        }
    }
}
