/*
 * Immutable app state: an optional session and a load state for each product id.
 */
package app

import gr.ErrorWithMsg
import gr.State
import sk.renrilin.ewsmartapp.Product
import sk.renrilin.ewsmartapp.ProductId

data class AppState(
        val session: NaySession? = null,
        val products: Map<ProductId, State<ErrorWithMsg, Product>> = mapOf()
)
