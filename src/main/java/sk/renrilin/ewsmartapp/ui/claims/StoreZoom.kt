/*
 * Provides focus objects for each Store field and extends lenses and optionals that already point
 * at a Store, so callers can read or copy-update one field deep inside larger state. Each base
 * focus reads a property and writes with copy, leaving the original Store unchanged. Nullable
 * fields are exposed as Optional, and composing through an Optional yields an Optional, as the
 * declared types show.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.rest.model.Location
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OpenHours
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

/**
 * Empty object used only as a receiver that groups the base Store lenses.
 */
object StoreZoom

val StoreZoom.id: Lens<Store,String>
    get() = lens(
            Store::id,
            { a, b -> a.copy(id = b) }
    )

val StoreZoom.name: Lens<Store,String>
    get() = lens(
            Store::name,
            { a, b -> a.copy(name = b)}
    )

/**
 * Optional rather than Lens because the street may be null, so a read can find nothing.
 */
val StoreZoom.addressStreet: Optional<Store, String>
    get() = optional(
            Store::addressStreet,
            { a, b -> a.copy(addressStreet = b) }
    )

val StoreZoom.addressCity: Optional<Store, String>
    get() = optional(
            Store::addressCity,
            { a, b -> a.copy(addressCity = b) }
    )

val StoreZoom.addressZip: Optional<Store, String>
    get() = optional(
            Store::addressZip,
            { a, b -> a.copy(addressZip = b) }
    )

val StoreZoom.openHours: Lens<Store,OpenHours>
    get() = lens(
            Store::openHours,
            { a, b -> a.copy(openHours = b)}
    )

val StoreZoom.location: Lens<Store,Location>
    get() = lens(
            Store::location,
            { a, b -> a.copy(location = b)}
    )

val StoreZoom.note: Optional<Store, String>
    get() = optional(
            Store::note,
            { a, b -> a.copy(note = b) }
    )

// Lens

val <A> Lens<A,Store>.id: Lens<A,String>
    get() = compose(StoreZoom.id)

/**
 * Extends a lens already focused on a Store, and non-null fields stay lenses.
 */
val <A> Lens<A,Store>.name: Lens<A,String>
    get() = compose(StoreZoom.name)

/**
 * A Lens composed with an Optional gives an Optional.
 */
val <A> Lens<A,Store>.addressStreet: Optional<A,String>
    get() = compose(StoreZoom.addressStreet)

val <A> Lens<A,Store>.addressCity: Optional<A,String>
    get() = compose(StoreZoom.addressCity)

val <A> Lens<A,Store>.addressZip: Optional<A,String>
    get() = compose(StoreZoom.addressZip)

val <A> Lens<A,Store>.openHours: Lens<A,OpenHours>
    get() = compose(StoreZoom.openHours)

val <A> Lens<A,Store>.location: Lens<A,Location>
    get() = compose(StoreZoom.location)

val <A> Lens<A,Store>.note: Optional<A,String>
    get() = compose(StoreZoom.note)


// Optional Lens

val <A> Optional<A,Store>.id: Optional<A,String>
    get() = compose(StoreZoom.id)

/**
 * From here the Store itself may be absent, so every field, even id, is reached as an Optional.
 */
val <A> Optional<A,Store>.name: Optional<A,String>
    get() = compose(StoreZoom.name)

val <A> Optional<A,Store>.addressStreet: Optional<A,String>
    get() = compose(StoreZoom.addressStreet)

val <A> Optional<A,Store>.addressCity: Optional<A,String>
    get() = compose(StoreZoom.addressCity)

val <A> Optional<A,Store>.addressZip: Optional<A,String>
    get() = compose(StoreZoom.addressZip)

val <A> Optional<A,Store>.openHours: Optional<A,OpenHours>
    get() = compose(StoreZoom.openHours)

/**
 * Location is non-null in Store, but it becomes Optional through an optional outer focus.
 */
val <A> Optional<A,Store>.location: Optional<A,Location>
    get() = compose(StoreZoom.location)

val <A> Optional<A,Store>.note: Optional<A,String>
    get() = compose(StoreZoom.note)
