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
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

/**
 * Setters go through copy, so every write through these accessors yields a new NaySession and
 * leaves the one passed in unchanged.
 */
fun NaySessionZoom.getDrsId(): Lens<NaySession, String>
    = lens(NaySession::drsId, { a, b -> a.copy(drsId=b)})

/**
 * Built with optional rather than lens, so a read here can come back empty, and anything chained
 * through it is an Optional too.
 */
fun NaySessionZoom.getClaims(): Optional<NaySession, State<ErrorWithMsg, List<Claim>>>
    = optional(NaySession::claims, { a, b -> a.copy(claims=b)})

fun NaySessionZoom.getStores(): Optional<NaySession, State<ErrorWithMsg, List<Store>>>
    = optional(NaySession::stores, { a, b -> a.copy(stores=b)})

/**
 * Each key holds its own State, so one entry can be loading or failed while others are already
 * loaded.
 */
fun NaySessionZoom.isProductHS(): Lens<NaySession, Map<String, State<ErrorWithMsg, Boolean>>>
    = lens(NaySession::isProductHS, { a, b -> a.copy(isProductHS=b)})

fun NaySessionZoom.getSearchOrderedProducts(): Lens<NaySession, Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>>>
    = lens(NaySession::searchOrderedProducts, { a, b -> a.copy(searchOrderedProducts=b)})

/**
 * With QueryAndDate as the key, the same query with a different date is a separate entry.
 */
fun NaySessionZoom.getSearchInvoiceProducts(): Lens<NaySession, Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>>>
    = lens(NaySession::searchInvoiceProducts, { a, b -> a.copy(searchInvoiceProducts=b)})

fun NaySessionZoom.getClaimDetails(): Lens<NaySession, Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>>>
    = lens(NaySession::claimDetails, { a, b -> a.copy(claimDetails=b)})

fun NaySessionZoom.getExternalServices(): Lens<NaySession, Map<String, State<ErrorWithMsg, List<ExternalService>>>>
    = lens(NaySession::externalServices, { a, b -> a.copy(externalServices=b)})

fun NaySessionZoom.getSubmitClaim(): Optional<NaySession, State<ErrorWithMsg, SubmittedClaim>>
    = optional(NaySession::submitClaim, { a, b -> a.copy(submitClaim=b)})


/**
 * A Lens composed with a Lens stays a Lens, so the read always yields a value.
 */
fun <A> Lens<A, NaySession>.getDrsId(): Lens<A, String>
    = compose(NaySessionZoom.getDrsId())

/**
 * Composing with an optional accessor turns the result into an Optional even though the outer
 * accessor is a Lens.
 */
fun <A> Lens<A, NaySession>.getClaims(): Optional<A, State<ErrorWithMsg, List<Claim>>>
    = compose(NaySessionZoom.getClaims())

fun <A> Lens<A, NaySession>.getStores(): Optional<A, State<ErrorWithMsg, List<Store>>>
    = compose(NaySessionZoom.getStores())

fun <A> Lens<A, NaySession>.isProductHS(): Lens<A, Map<String, State<ErrorWithMsg, Boolean>>>
    = compose(NaySessionZoom.isProductHS())

fun <A> Lens<A, NaySession>.getSearchOrderedProducts(): Lens<A, Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>>>
    = compose(NaySessionZoom.getSearchOrderedProducts())

fun <A> Lens<A, NaySession>.getSearchInvoiceProducts(): Lens<A, Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>>>
    = compose(NaySessionZoom.getSearchInvoiceProducts())

fun <A> Lens<A, NaySession>.getClaimDetails(): Lens<A, Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>>>
    = compose(NaySessionZoom.getClaimDetails())

fun <A> Lens<A, NaySession>.getExternalServices(): Lens<A, Map<String, State<ErrorWithMsg, List<ExternalService>>>>
    = compose(NaySessionZoom.getExternalServices())

fun <A> Lens<A, NaySession>.getSubmitClaim(): Optional<A, State<ErrorWithMsg, SubmittedClaim>>
    = compose(NaySessionZoom.getSubmitClaim())

/**
 * From an Optional parent every result is Optional, even for fields that are plain lenses on
 * NaySession.
 */
fun <A> Optional<A, NaySession>.getDrsId(): Optional<A, String>
    = compose(NaySessionZoom.getDrsId())

fun <A> Optional<A, NaySession>.getClaims(): Optional<A, State<ErrorWithMsg, List<Claim>>>
    = compose(NaySessionZoom.getClaims())

fun <A> Optional<A, NaySession>.getStores(): Optional<A, State<ErrorWithMsg, List<Store>>>
    = compose(NaySessionZoom.getStores())

fun <A> Optional<A, NaySession>.isProductHS(): Optional<A, Map<String, State<ErrorWithMsg, Boolean>>>
    = compose(NaySessionZoom.isProductHS())

fun <A> Optional<A, NaySession>.getSearchOrderedProducts(): Optional<A, Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>>>
    = compose(NaySessionZoom.getSearchOrderedProducts())

fun <A> Optional<A, NaySession>.getSearchInvoiceProducts(): Optional<A, Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>>>
    = compose(NaySessionZoom.getSearchInvoiceProducts())

fun <A> Optional<A, NaySession>.getClaimDetails(): Optional<A, Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>>>
    = compose(NaySessionZoom.getClaimDetails())

fun <A> Optional<A, NaySession>.getExternalServices(): Optional<A, Map<String, State<ErrorWithMsg, List<ExternalService>>>>
    = compose(NaySessionZoom.getExternalServices())

fun <A> Optional<A, NaySession>.getSubmitClaim(): Optional<A, State<ErrorWithMsg, SubmittedClaim>>
    = compose(NaySessionZoom.getSubmitClaim())
