/*
 * Gives each of the 18 ClaimDetail fields an optic, as extension properties on the empty
 * ClaimDetailZoom object, so code can read one field or build an updated ClaimDetail without
 * writing copy calls by hand. Every setter goes through the data class copy, so it returns a new
 * ClaimDetail and leaves the input untouched. Sixteen fields get a Lens; storeId and protocol are
 * nullable, so they get an Optional. Two further groups compose these base optics onto any Lens or
 * Optional that ends in a ClaimDetail, so a path from an outer type can be extended field by
 * field. No state is shared, and each property getter builds a fresh optic on every access.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.ClaimState
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

/**
 * Holds no members or state. It serves only as a receiver for the extension properties below, so
 * the base optics are reached as ClaimDetailZoom.city and so on.
 */
object ClaimDetailZoom

/**
 * Setter example: applying this lens with a new ClaimId to a detail returns copy(id = newId). In
 * the result, the other 17 fields keep the same values and references as before.
 */
val ClaimDetailZoom.id: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, ClaimId>
    get() =  lens(getter =   { a ->  a.id }, setter = { a, b -> a.copy(id  = b) })
val ClaimDetailZoom.claimState: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, ClaimState>
    get() =  lens(getter =   { a ->  a.claimState }, setter = { a, b -> a.copy(claimState  = b) })
val ClaimDetailZoom.claimStateText: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.claimStateText }, setter = { a, b -> a.copy(claimStateText  = b) })
val ClaimDetailZoom.claimStateDate: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.claimStateDate }, setter = { a, b -> a.copy(claimStateDate  = b) })
val ClaimDetailZoom.productState: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.productState }, setter = { a, b -> a.copy(productState  = b) })
val ClaimDetailZoom.faultDesc: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.faultDesc }, setter = { a, b -> a.copy(faultDesc  = b) })
val ClaimDetailZoom.name: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.name }, setter = { a, b -> a.copy(name  = b) })
val ClaimDetailZoom.street: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.street }, setter = { a, b -> a.copy(street  = b) })
val ClaimDetailZoom.city: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.city }, setter = { a, b -> a.copy(city  = b) })
val ClaimDetailZoom.postalCode: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.postalCode }, setter = { a, b -> a.copy(postalCode  = b) })
val ClaimDetailZoom.country: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.country }, setter = { a, b -> a.copy(country  = b) })
val ClaimDetailZoom.phoneNumber: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.phoneNumber }, setter = { a, b -> a.copy(phoneNumber  = b) })
val ClaimDetailZoom.email: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.email }, setter = { a, b -> a.copy(email  = b) })
/**
 * storeId is the only nullable String in ClaimDetail, so its getter can yield null. That is why
 * this optic is an Optional rather than a Lens like its neighbours.
 */
val ClaimDetailZoom.storeId: Optional<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  optional(getter  = { a -> a.storeId }, setter = { a, b -> a.copy(storeId = b) })
val ClaimDetailZoom.productId: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.String>
    get() =  lens(getter =   { a ->  a.productId }, setter = { a, b -> a.copy(productId  = b) })
/**
 * copy is shallow, so setting photos stores the given list reference as it is. For example,
 * replacing a three-item list with emptyList() yields a detail whose photos is that empty list,
 * while documents and protocol stay unchanged.
 */
val ClaimDetailZoom.photos: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.collections.List<kotlin.String>>
    get() =  lens(getter =   { a ->  a.photos }, setter = { a, b -> a.copy(photos  = b) })
/**
 * protocol is the other nullable field and follows the same pattern as storeId: the getter can
 * return a null attachment, so the optic is an Optional.
 */
val ClaimDetailZoom.protocol: Optional<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, sk.renrilin.ewsmartapp.ui.claims.ClaimAttachment>
    get() =  optional(getter  = { a -> a.protocol }, setter = { a, b -> a.copy(protocol = b) })
/**
 * documents is a non-null list, so it keeps a plain Lens even though it holds the same
 * ClaimAttachment type as protocol. An empty list is an ordinary value here, not a missing one.
 */
val ClaimDetailZoom.documents: Lens<sk.renrilin.ewsmartapp.ui.claims.ClaimDetail, kotlin.collections.List<sk.renrilin.ewsmartapp.ui.claims.ClaimAttachment>>
    get() =  lens(getter =   { a ->  a.documents }, setter = { a, b -> a.copy(documents  = b) })

/**
 * Extensions on Lens<A, ClaimDetail> compose the receiver with the matching base optic, so
 * outer.id focuses from some outer A straight to the ClaimId. A Lens composed with a Lens stays a
 * Lens.
 */
val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.id: Lens<A, ClaimId>
    get() = compose(this, ClaimDetailZoom.id)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.claimState: Lens<A, ClaimState>
    get() = compose(this, ClaimDetailZoom.claimState)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.claimStateText: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.claimStateText)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.claimStateDate: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.claimStateDate)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.productState: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.productState)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.faultDesc: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.faultDesc)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.name: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.name)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.street: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.street)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.city: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.city)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.postalCode: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.postalCode)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.country: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.country)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.phoneNumber: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.phoneNumber)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.email: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.email)

/**
 * Composing a Lens with the Optional for storeId yields an Optional, because the path can end at a
 * null store. The same holds for protocol below.
 */
val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.storeId: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.storeId)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.productId: Lens<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.productId)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.photos: Lens<A, kotlin.collections.List<kotlin.String>>
    get() = compose(this, ClaimDetailZoom.photos)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.protocol: Optional<A, sk.renrilin.ewsmartapp.ui.claims.ClaimAttachment>
    get() = compose(this, ClaimDetailZoom.protocol)

val <A> Lens<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.documents: Lens<A, kotlin.collections.List<sk.renrilin.ewsmartapp.ui.claims.ClaimAttachment>>
    get() = compose(this, ClaimDetailZoom.documents)

/**
 * Extensions on Optional<A, ClaimDetail> begin a third group. Once the path to the ClaimDetail may
 * be absent, every composed optic is an Optional, even for non-null fields such as id.
 */
val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.id: Optional<A, ClaimId>
    get() = compose(this, ClaimDetailZoom.id)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.claimState: Optional<A, ClaimState>
    get() = compose(this, ClaimDetailZoom.claimState)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.claimStateText: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.claimStateText)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.claimStateDate: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.claimStateDate)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.productState: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.productState)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.faultDesc: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.faultDesc)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.name: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.name)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.street: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.street)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.city: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.city)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.postalCode: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.postalCode)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.country: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.country)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.phoneNumber: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.phoneNumber)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.email: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.email)

/**
 * Here both sides are Optional, so storeId can be missing either because the ClaimDetail itself is
 * absent or because its storeId is null.
 */
val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.storeId: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.storeId)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.productId: Optional<A, kotlin.String>
    get() = compose(this, ClaimDetailZoom.productId)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.photos: Optional<A, kotlin.collections.List<kotlin.String>>
    get() = compose(this, ClaimDetailZoom.photos)

val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.protocol: Optional<A, sk.renrilin.ewsmartapp.ui.claims.ClaimAttachment>
    get() = compose(this, ClaimDetailZoom.protocol)

/**
 * documents closes the Optional group. With these three groups, each of the 18 fields can be
 * reached from a ClaimDetail, from a Lens ending in one, or from an Optional ending in one.
 */
val <A> Optional<A,  sk.renrilin.ewsmartapp.ui.claims.ClaimDetail>.documents: Optional<A, kotlin.collections.List<sk.renrilin.ewsmartapp.ui.claims.ClaimAttachment>>
    get() = compose(this, ClaimDetailZoom.documents)
