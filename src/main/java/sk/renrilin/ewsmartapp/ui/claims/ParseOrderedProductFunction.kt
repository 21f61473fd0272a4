/*
 * Applies parseOrderedProduct to Json using the message's query; msg must be
 * SearchInvoiceProducts, or the cast throws.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.Msg

import gr.Json

private class ParseOrderedProductFunction(
    private val msg: Msg.ClaimSearchMsg
) : (Json) -> Any? {

    override fun invoke(json: Json) : Any? = json.parseOrderedProduct((msg as Msg.ClaimSearchMsg.SearchInvoiceProducts).queryAndDate.query)
}
