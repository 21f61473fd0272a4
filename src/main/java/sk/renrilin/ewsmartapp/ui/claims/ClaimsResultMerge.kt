/*
 * Merges two pages: products concatenated in order, counts summed, and the total taken from the
 * newer page.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.OrderProductsResult

internal object ClaimsResultMerge : (OrderProductsResult, OrderProductsResult) -> OrderProductsResult {

    override fun invoke(current: OrderProductsResult, new: OrderProductsResult) =
        OrderProductsResult(current.products + new.products, current.count + new.count, new.total)
}
