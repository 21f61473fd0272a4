/*
 * Wraps a flow of product-to-claim load states so that each state reaches collectors paired with
 * the query and date held since construction.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.ErrorWithMsg
import gr.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.QueryAndDate

// Pairs every state emitted by the source with the fixed query and date
class QueryDateFlow(
    val source: Flow<State<ErrorWithMsg, List<ProductToClaim>>>,
    private val queryAndDate: QueryAndDate
) : Flow<Pair<State<ErrorWithMsg, List<ProductToClaim>>, QueryAndDate>> {
    override suspend fun collect(collector: FlowCollector<Pair<State<ErrorWithMsg, List<ProductToClaim>>, QueryAndDate>>) {
        // Pairs are emitted inside the source's collect, so each collect restarts the source,
        // order is kept and source errors propagate unchanged.
        source.collect { result -> collector.emit(result to queryAndDate) }
    }
}
