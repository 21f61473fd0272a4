/*
 * Holds one session's claim-related data, keyed by drsId. Most fields wrap a result in
 * State<ErrorWithMsg, ...>. Single results are nullable and start as null. Repeated lookups sit in
 * maps keyed by query, product or claim id, so results for different keys are stored side by side.
 */
package app

import gr.ErrorWithMsg
import gr.Paging
import gr.State
import sk.renrilin.ewsmartapp.Claim
import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.ExternalService
import sk.renrilin.ewsmartapp.OrderProductsResult
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.QueryAndDate
import sk.renrilin.ewsmartapp.SubmittedClaim
import sk.renrilin.ewsmartapp.ui.claims.ClaimDetailWithProduct
import sk.renrilin.ewsmartapp.ui.claims.Store

/**
 * Only drsId is required; every other field has a default of null or an empty map, so a fresh
 * session can be built from drsId alone. enums holds plain string lists rather than State values.
 */
data class NaySession(
    val drsId: String,
    val claims: State<ErrorWithMsg, List<Claim>>? = null,
    val stores: State<ErrorWithMsg, List<Store>>? = null,
    val isProductHS: Map<String, State<ErrorWithMsg, Boolean>> = emptyMap(),
    val searchOrderedProducts: Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>> = emptyMap(),
    val searchInvoiceProducts: Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>> = emptyMap(),
    val claimDetails: Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>> = emptyMap(),
    val externalServices: Map<String, State<ErrorWithMsg, List<ExternalService>>> = emptyMap(),
    val submitClaim: State<ErrorWithMsg, SubmittedClaim>? = null,
    val enums: Map<String, List<String>> = emptyMap()
)
