/*
 * Tells whether more items remain: the earlier count (zero when current is null) plus the new
 * count is still below new.total.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.OrderProductsResult

internal object ClaimsCountCheck : (OrderProductsResult?, OrderProductsResult) -> Boolean {

    override fun invoke(
        current: OrderProductsResult?,
        new: OrderProductsResult
    ): Boolean = (current?.count ?: 0) + new.count < new.total
}
