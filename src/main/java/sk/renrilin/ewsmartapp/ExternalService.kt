/*
 * Immutable record of an outside service; only name is required.
 */
package sk.renrilin.ewsmartapp

data class ExternalService(
    val name: String,
    val address: String?,
    val email: String?,
    val phone: String?,
    val cell: String?,
    val url: String?
)
