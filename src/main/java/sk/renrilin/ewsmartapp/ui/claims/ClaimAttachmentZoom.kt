package sk.renrilin.ewsmartapp.ui.claims

/**
 * Empty object used as the receiver for the ClaimAttachment field-lens extension properties.
 */
object ClaimAttachmentZoom
