/*
 * Renders a paged state of ordered products. Each product becomes a list item with name, formatted
 * purchase date and image, and a debounced tap opens its claim detail. An item built from
 * products.next is appended after them.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.extensions.formatDate
import gr.ErrorWithMsg
import gr.Paging
import gr.Update
import gr.extensions.debounceClick
import gr.extensions.getActivity
import gr.extensions.visibleIf
import gr.item
import sk.renrilin.ewsmartapp.OrderProductsResult
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchProductsItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding

internal class MyProductsPageRenderer(private val binding: ClaimsSearchTabBinding) : (Paging<OrderProductsResult>, Update<ErrorWithMsg>?) -> Unit {
    override fun invoke(products: Paging<OrderProductsResult>, update: Update<ErrorWithMsg>?) {
        binding.recycler.show(products.data.products.map { claim ->
            item(ClaimsSearchProductsItemBinding::inflate) {
                productName.text = claim.name
                orderDate.text = claim.boughtAt.formatDate()
                showProductImage(claimProductImage, claim.img)
                card.debounceClick { root.getActivity().startClaimProductDetailActivity(claim) }
            }
        } + products.next.loadMoreItem())
        // Unlike the invoice tab, the empty view depends only on the product list, with no query
        // check.
        binding.emptyLayout.root.visibleIf(products.data.products.isEmpty())
        // The spinner keeps running while the update is non-null.
        binding.swipeRefresh.isRefreshing = update != null
    }

}
