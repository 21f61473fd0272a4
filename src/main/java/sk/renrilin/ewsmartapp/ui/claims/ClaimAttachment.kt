package sk.renrilin.ewsmartapp.ui.claims

/**
 * Immutable claim attachment whose four string fields the lens properties read and copy.
 */
data class ClaimAttachment (
    val mimeType: String,
    val type: String,
    val name: String,
    val content: String,
)
