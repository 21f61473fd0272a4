/*
 * Holds one claim's data for display: its state, fault description, contact address, product and
 * store IDs, photo strings and attachments. Only storeId and protocol may be null.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.ClaimState

data class ClaimDetail(
    val id: ClaimId,
    val claimState: ClaimState,
    val claimStateText: String,
    val claimStateDate: String,
    val productState: String,
    val faultDesc: String,
    val name: String,
    val street: String,
    val city: String,
    val postalCode: String,
    val country: String,
    val phoneNumber: String,
    val email: String,
    val storeId: String?,
    val productId: String,
    val photos: List<String>,
    val protocol: ClaimAttachment?,
    val documents: List<ClaimAttachment>,
)
