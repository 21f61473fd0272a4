/*
 * Sealed hierarchy defining every message case: ChangeState wraps a state transform, while the
 * others carry a product id, claim id, query, query with date or new claim, or nothing at all.
 */
package app

import gr.BaseMsg
import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.ProductId
import sk.renrilin.ewsmartapp.QueryAndDate
import sk.renrilin.ewsmartapp.ui.claims.NewClaim

// A.k.a. the Message
sealed class Msg: BaseMsg {
    /**
     * The lambda gets an AppState as receiver and returns a replacement AppState, since AppState's
     * fields are read-only.
     */
    class ChangeState(val action: AppState.() -> AppState) : Msg()


    sealed class ClaimMsg: Msg() {
        object LoadClaims: ClaimMsg()

        data class LoadServices(val productId: String): ClaimMsg()

        data class GetProductHS(val productId: String): ClaimMsg()
    }

    data class GetProduct(val productId: ProductId): Msg()

    data class SubmitClaimMsg(val newClaim: NewClaim): Msg()

    sealed class ClaimSearchMsg: Msg() {
        data class SearchOrderedProducts(val query: String): ClaimSearchMsg()

        data class SearchInvoiceProducts(val queryAndDate: QueryAndDate): ClaimSearchMsg()
    }

    data class ClaimDetailMsg(val claimId: ClaimId): Msg()


    object StoresMsg : Msg()
}
