/*
 * Pull-to-refresh listener that resends the ordered-products search message with the query fixed
 * when it was built.
 */
package sk.renrilin.ewsmartapp.ui.claims

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.Msg
import sk.renrilin.ewsmartapp.send

internal class ReloadOrderedProductsListener(private val query: String) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        Msg.ClaimSearchMsg.SearchOrderedProducts(query).send()
    }
}
