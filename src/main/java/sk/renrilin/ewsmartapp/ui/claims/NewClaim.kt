/*
 * Immutable holder for one claim: the product, free-text descriptions, user data, flags, a
 * nullable storeId, and photo and document paths; as a data class it gets value equality and copy.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.ProductToClaim

data class NewClaim(
    val product: ProductToClaim,
    val faultDesc: String,
    val productState: String,
    val providedAccessories: String,
    val resolutionRequestType: Int,
    val note: String,
    val userData: UserData,
    val originalPackage: Boolean,
    val serialNumber: String,
    val imei: String,
    val isHomeService: Boolean,
    val storeId: String?,
    val saleDate: String,
    val photosPaths: List<String>,
    val documentsPaths: List<String>
)
