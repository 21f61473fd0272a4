/*
 * Attaches the fixed query string to every paged order-products state from the source flow, so a
 * collector receives each state together with its query.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.ErrorWithMsg
import gr.Paging
import gr.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sk.renrilin.ewsmartapp.OrderProductsResult

// Pairs every state emitted by the source with the fixed query
class QueryFlow(
    val source: Flow<State<ErrorWithMsg, Paging<OrderProductsResult>>>,
    private val query: String
) : Flow<Pair<State<ErrorWithMsg, Paging<OrderProductsResult>>, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<State<ErrorWithMsg, Paging<OrderProductsResult>>, String>>) {
        source.collect {
            // Emitting inside the source's collect means each collect restarts the source, order
            // is preserved and errors pass straight through.
            collector.emit(it to query)
        }
    }
}
