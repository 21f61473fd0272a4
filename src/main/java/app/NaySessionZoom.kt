/*
 * Builds accessors for the NaySession fields on the NaySessionZoom receiver, then repeats each one
 * for any Lens or Optional that already ends at a NaySession, so a path from an outer state can be
 * chained field by field. Non-nullable fields get a Lens and nullable ones get an Optional. Every
 * setter goes through the data class copy, so an update returns a new NaySession with the other
 * fields carried over.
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
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

/**
 * Has no members of its own; it only serves as the receiver that names the base accessors below.
 */
object NaySessionZoom

/**
 * Each access runs the getter again, so a new lens is built every time; the setter replaces drsId
 * through copy and keeps all other fields.
 */
val NaySessionZoom.drsId: Lens<NaySession, String>
    get() = lens(NaySession::drsId, { a, b -> a.copy(drsId=b)})

/**
 * This is typed as Optional rather than Lens because the claims field is nullable and starts as
 * null.
 */
val NaySessionZoom.claims: Optional<NaySession, State<ErrorWithMsg, List<Claim>>>
    get() = optional(NaySession::claims, { a, b -> a.copy(claims=b)})

val NaySessionZoom.stores: Optional<NaySession, State<ErrorWithMsg, List<Store>>>
    get() = optional(NaySession::stores, { a, b -> a.copy(stores=b)})

/**
 * This is declared as a function, so callers write isProductHS(); the lifted forms for Lens and
 * Optional bases keep the same call style.
 */
fun NaySessionZoom.isProductHS(): Lens<NaySession, Map<String, State<ErrorWithMsg, Boolean>>>
    = lens(NaySession::isProductHS, { a, b -> a.copy(isProductHS=b)})

/**
 * The lens targets the whole map, so changing the entry for one key means reading the map,
 * changing that entry and setting the new map back.
 */
val NaySessionZoom.searchOrderedProducts: Lens<NaySession, Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>>>
    get() = lens(NaySession::searchOrderedProducts, { a, b -> a.copy(searchOrderedProducts=b)})

/**
 * Entries are keyed by QueryAndDate, so the same query with a different date is stored as a
 * separate entry.
 */
val NaySessionZoom.searchInvoiceProducts: Lens<NaySession, Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>>>
    get() = lens(NaySession::searchInvoiceProducts, { a, b -> a.copy(searchInvoiceProducts=b)})

val NaySessionZoom.claimDetails: Lens<NaySession, Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>>>
    get() = lens(NaySession::claimDetails, { a, b -> a.copy(claimDetails=b)})

val NaySessionZoom.externalServices: Lens<NaySession, Map<String, State<ErrorWithMsg, List<ExternalService>>>>
    get() = lens(NaySession::externalServices, { a, b -> a.copy(externalServices=b)})

val NaySessionZoom.submitClaim: Optional<NaySession, State<ErrorWithMsg, SubmittedClaim>>
    get() = optional(NaySession::submitClaim, { a, b -> a.copy(submitClaim=b)})


/**
 * This appends the base drsId lens to the path ending at NaySession; a Lens followed by a Lens
 * stays a Lens.
 */
val <A> Lens<A, NaySession>.drsId: Lens<A, String>
    get() = compose(NaySessionZoom.drsId)

/**
 * A Lens followed by an Optional is typed as Optional, because the claims value may be null.
 */
val <A> Lens<A, NaySession>.claims: Optional<A, State<ErrorWithMsg, List<Claim>>>
    get() = compose(NaySessionZoom.claims)

val <A> Lens<A, NaySession>.stores: Optional<A, State<ErrorWithMsg, List<Store>>>
    get() = compose(NaySessionZoom.stores)

fun <A> Lens<A, NaySession>.isProductHS(): Lens<A, Map<String, State<ErrorWithMsg, Boolean>>>
    = compose(NaySessionZoom.isProductHS())

val <A> Lens<A, NaySession>.searchOrderedProducts: Lens<A, Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>>>
    get() = compose(NaySessionZoom.searchOrderedProducts)

val <A> Lens<A, NaySession>.searchInvoiceProducts: Lens<A, Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>>>
    get() = compose(NaySessionZoom.searchInvoiceProducts)

val <A> Lens<A, NaySession>.claimDetails: Lens<A, Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>>>
    get() = compose(NaySessionZoom.claimDetails)

val <A> Lens<A, NaySession>.externalServices: Lens<A, Map<String, State<ErrorWithMsg, List<ExternalService>>>>
    get() = compose(NaySessionZoom.externalServices)

val <A> Lens<A, NaySession>.submitClaim: Optional<A, State<ErrorWithMsg, SubmittedClaim>>
    get() = compose(NaySessionZoom.submitClaim)

/**
 * With an Optional base the result is always an Optional, even for drsId, because the outer path
 * may not reach a NaySession.
 */
val <A> Optional<A, NaySession>.drsId: Optional<A, String>
    get() = compose(NaySessionZoom.drsId)

val <A> Optional<A, NaySession>.claims: Optional<A, State<ErrorWithMsg, List<Claim>>>
    get() = compose(NaySessionZoom.claims)

val <A> Optional<A, NaySession>.stores: Optional<A, State<ErrorWithMsg, List<Store>>>
    get() = compose(NaySessionZoom.stores)

fun <A> Optional<A, NaySession>.isProductHS(): Optional<A, Map<String, State<ErrorWithMsg, Boolean>>>
    = compose(NaySessionZoom.isProductHS())

val <A> Optional<A, NaySession>.searchOrderedProducts: Optional<A, Map<String, State<ErrorWithMsg, Paging<OrderProductsResult>>>>
    get() = compose(NaySessionZoom.searchOrderedProducts)

val <A> Optional<A, NaySession>.searchInvoiceProducts: Optional<A, Map<QueryAndDate, State<ErrorWithMsg, List<ProductToClaim>>>>
    get() = compose(NaySessionZoom.searchInvoiceProducts)

val <A> Optional<A, NaySession>.claimDetails: Optional<A, Map<ClaimId, State<ErrorWithMsg, ClaimDetailWithProduct>>>
    get() = compose(NaySessionZoom.claimDetails)

val <A> Optional<A, NaySession>.externalServices: Optional<A, Map<String, State<ErrorWithMsg, List<ExternalService>>>>
    get() = compose(NaySessionZoom.externalServices)

/**
 * This is the last lifted accessor; nothing is defined here for the enums field.
 */
val <A> Optional<A, NaySession>.submitClaim: Optional<A, State<ErrorWithMsg, SubmittedClaim>>
    get() = compose(NaySessionZoom.submitClaim)
