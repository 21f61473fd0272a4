/*
 * Defines one lens per ClaimAttachment field, plus extensions that extend a Lens or an Optional
 * already focused on a ClaimAttachment down to that field. Each base lens reads its field and sets
 * it through copy, returning a new attachment with only that field changed. A new lens is built on
 * every property access.
 */
@file:JvmName("ClaimAttachmentZoomKt")

package sk.renrilin.ewsmartapp.ui.claims

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens

val ClaimAttachmentZoom.mimeType: Lens<ClaimAttachment, String>
    get() = lens({ it.mimeType }, { it, v -> it.copy(mimeType = v) })

val ClaimAttachmentZoom.type: Lens<ClaimAttachment, String>
    get() = lens({ it.type }, { it, v -> it.copy(type = v) })

val ClaimAttachmentZoom.name: Lens<ClaimAttachment, String>
    get() = lens({ it.name }, { it, v -> it.copy(name = v) })

val ClaimAttachmentZoom.content: Lens<ClaimAttachment, String>
    get() = lens({ it.content }, { it, v -> it.copy(content = v) })


/**
 * Composes the outer lens with the field lens, so a value of type A leads straight to the
 * attachment's field.
 */
val <A> Lens<A, ClaimAttachment>.mimeType: Lens<A, String>
    get() = compose(ClaimAttachmentZoom.mimeType)


val <A> Lens<A, ClaimAttachment>.type: Lens<A, String>
    get() = compose(ClaimAttachmentZoom.type)


val <A> Lens<A, ClaimAttachment>.name: Lens<A, String>
    get() = compose(ClaimAttachmentZoom.name)


val <A> Lens<A, ClaimAttachment>.content: Lens<A, String>
    get() = compose(ClaimAttachmentZoom.content)


/**
 * Optional counterparts of the lens chains above; composing them yields an Optional.
 */
val <A> Optional<A, ClaimAttachment>.mimeType: Optional<A, String>
    get() = compose(ClaimAttachmentZoom.mimeType)


val <A> Optional<A, ClaimAttachment>.type: Optional<A, String>
    get() = compose(ClaimAttachmentZoom.type)


val <A> Optional<A, ClaimAttachment>.name: Optional<A, String>
    get() = compose(ClaimAttachmentZoom.name)


val <A> Optional<A, ClaimAttachment>.content: Optional<A, String>
    get() = compose(ClaimAttachmentZoom.content)
