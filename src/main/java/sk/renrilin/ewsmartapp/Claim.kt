/*
 * Immutable record of a claim's id, state, state text, date and product.
 */
package sk.renrilin.ewsmartapp

import java.util.Date

data class Claim(
    val id: ClaimId,
    val state: ClaimState,
    val stateSAPText: String,
    val stateDate: Date,
    val productId: ProductId
)
