/*
 * Renders invoice search results: each ProductToClaim becomes a list item with name, formatted
 * purchase date and image, and a debounced tap opens that product's claim detail. Each call
 * replaces the whole list, then sets the empty view and the refresh spinner.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.extensions.formatDate
import gr.ErrorWithMsg
import gr.Update
import gr.extensions.debounceClick
import gr.extensions.getActivity
import gr.extensions.visibleIf
import gr.item
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.QueryAndDate
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchProductsItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding

internal class InvoiceProductsRenderer(private val binding: ClaimsSearchTabInvoiceBinding,
                                       private val queryAndDate: QueryAndDate) :
        (List<ProductToClaim>, Update<ErrorWithMsg>?) -> Unit {
    override fun invoke(invoiceProducts: List<ProductToClaim>, update: Update<ErrorWithMsg>?) {
        binding.recycler.show(invoiceProducts.map { claim ->
            item(ClaimsSearchProductsItemBinding::inflate) {
                productName.text = claim.name
                orderDate.text = claim.boughtAt.formatDate()
                showProductImage(claimProductImage, claim.img)
                card.debounceClick { root.getActivity().startClaimProductDetailActivity(claim) }
            }
        })
        // The empty view needs a non-empty query, so an empty query with no results stays hidden,
        // for example before any search.
        binding.emptyLayout.root.visibleIf((queryAndDate.query != "") && invoiceProducts.isEmpty())
        // The spinner keeps running while an update is pending; null means there is none.
        binding.swipeRefresh.isRefreshing = update != null
    }
}
