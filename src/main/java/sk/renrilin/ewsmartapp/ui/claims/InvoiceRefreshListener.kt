/*
 * Resends the invoice product search for the held query and date when the user swipes to refresh;
 * if the query is blank, no message is sent.
 */
package sk.renrilin.ewsmartapp.ui.claims

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.Msg

import sk.renrilin.ewsmartapp.QueryAndDate
import sk.renrilin.ewsmartapp.send

internal class InvoiceRefreshListener(
    private val queryAndDate: QueryAndDate
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Only search when a query has been entered
        if (queryAndDate.query.isNotBlank()) send(Msg.ClaimSearchMsg.SearchInvoiceProducts(queryAndDate))
    }
}
