/*
 * Builds field accessors for ExternalService: each one reads a single field and writes it back
 * through copy, so the original instance is never changed. The non-null name field gets a Lens,
 * while every nullable field gets an Optional. The extension properties on Lens and Optional
 * compose these with an outer focus, so callers can chain from a containing type down to one
 * field. The JvmName annotation fixes the JVM class name that holds these top-level properties.
 * Each getter runs on every access, so a new accessor object is built each time.
 */
@file:JvmName("ExternalServiceZoomKt")

package sk.renrilin.ewsmartapp

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

val ExternalServiceZoom.name: Lens<ExternalService,String> get() = lens({it.name}, { a, b -> a.copy(name = b) })
/**
 * This is an Optional, not a Lens, because address may be null; the same holds for email, phone,
 * cell and url.
 */
val ExternalServiceZoom.address: Optional<ExternalService,String> get() = optional({it.address}, { a, b -> a.copy(address = b) })
val ExternalServiceZoom.email: Optional<ExternalService,String> get() = optional({it.email}, { a, b -> a.copy(email = b) })
val ExternalServiceZoom.phone: Optional<ExternalService,String> get() = optional({it.phone}, { a, b -> a.copy(phone = b) })
val ExternalServiceZoom.cell: Optional<ExternalService,String> get() = optional({it.cell}, { a, b -> a.copy(cell = b) })
val ExternalServiceZoom.url: Optional<ExternalService,String> get() = optional({it.url}, { a, b -> a.copy(url = b) })

/**
 * A Lens composed with a Lens stays a Lens for name, while the nullable fields yield an Optional.
 */
val <A> Lens<A,ExternalService>.name: Lens<A,String> get() = compose(this, ExternalServiceZoom.name)
val <A> Lens<A,ExternalService>.address: Optional<A,String> get() = compose(this, ExternalServiceZoom.address)
val <A> Lens<A,ExternalService>.email: Optional<A,String> get() = compose(this, ExternalServiceZoom.email)
val <A> Lens<A,ExternalService>.phone: Optional<A,String> get() = compose(this, ExternalServiceZoom.phone)
val <A> Lens<A,ExternalService>.cell: Optional<A,String> get() = compose(this, ExternalServiceZoom.cell)
val <A> Lens<A,ExternalService>.url: Optional<A,String> get() = compose(this, ExternalServiceZoom.url)

/**
 * Once the outer focus is an Optional, every result is an Optional, even for the non-null name.
 */
val <A> Optional<A,ExternalService>.name: Optional<A,String> get() = compose(this, ExternalServiceZoom.name)
val <A> Optional<A,ExternalService>.address: Optional<A,String> get() = compose(this, ExternalServiceZoom.address)
val <A> Optional<A,ExternalService>.email: Optional<A,String> get() = compose(this, ExternalServiceZoom.email)
val <A> Optional<A,ExternalService>.phone: Optional<A,String> get() = compose(this, ExternalServiceZoom.phone)
val <A> Optional<A,ExternalService>.cell: Optional<A,String> get() = compose(this, ExternalServiceZoom.cell)
val <A> Optional<A,ExternalService>.url: Optional<A,String> get() = compose(this, ExternalServiceZoom.url)
