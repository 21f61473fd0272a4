/*
 * Pairs a ClaimDetail with the product's image and name, either of which may be null.
 */
package sk.renrilin.ewsmartapp.ui.claims

data class ClaimDetailWithProduct(
    val claimDetail: ClaimDetail,
    val productImage: String?,
    val productName: String?,
)
