/*
 * Provides a lens for each Claim field, each built from a getter and a copy-based setter, so a
 * field can be read or replaced without changing the original Claim. ClaimZoom holds the base
 * lenses. The extension properties compose these onto any Lens or Optional that focuses a Claim,
 * so callers can reach a claim field inside a larger structure in one step.
 */
package sk.renrilin.ewsmartapp

import java.util.Date
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens

object ClaimZoom

/**
 * Setting through this lens returns a new Claim made with copy; the Claim passed in is left
 * unchanged.
 */
val ClaimZoom.id: Lens<Claim, ClaimId>
    get() = lens(Claim::id) { a, b -> a.copy(id = b) }

val ClaimZoom.state: Lens<Claim, ClaimState>
    get() = lens(Claim::state) { a, b -> a.copy(state = b) }

val ClaimZoom.stateSAPText: Lens<Claim, String>
    get() = lens(Claim::stateSAPText) { a, b -> a.copy(stateSAPText = b) }

val ClaimZoom.stateDate: Lens<Claim, Date>
    get() = lens(Claim::stateDate) { a, b -> a.copy(stateDate = b) }

val ClaimZoom.productId: Lens<Claim, ProductId>
    get() = lens(Claim::productId) { a, b -> a.copy(productId = b) }

val <A> Lens<A, Claim>.id: Lens<A, ClaimId>
    get() = compose(ClaimZoom.id)

val <A> Lens<A, Claim>.state: Lens<A, ClaimState>
    get() = compose(ClaimZoom.state)

val <A> Lens<A, Claim>.stateSAPText: Lens<A, String>
    get() = compose(ClaimZoom.stateSAPText)

val <A> Lens<A, Claim>.stateDate: Lens<A, Date>
    get() = compose(ClaimZoom.stateDate)

val <A> Lens<A, Claim>.productId: Lens<A, ProductId>
    get() = compose(ClaimZoom.productId)

/**
 * Composing onto an Optional gives an Optional, because the enclosing Claim may be absent.
 */
val <A> Optional<A, Claim>.id: Optional<A, ClaimId>
    get() = compose(ClaimZoom.id)

val <A> Optional<A, Claim>.state: Optional<A, ClaimState>
    get() = compose(ClaimZoom.state)

val <A> Optional<A, Claim>.stateSAPText: Optional<A, String>
    get() = compose(ClaimZoom.stateSAPText)

val <A> Optional<A, Claim>.stateDate: Optional<A, Date>
    get() = compose(ClaimZoom.stateDate)

val <A> Optional<A, Claim>.productId: Optional<A, ProductId>
    get() = compose(ClaimZoom.productId)
