/*
 * Routes each message to its handler by kind, giving the network-backed handlers the shared HTTP
 * client, while every branch acts on the same Atom of AppState.
 */
package app

import gr.Atom
import okhttp3.OkHttpClient
import sk.renrilin.ewsmartapp.ui.claims.updateClaimDetail
import sk.renrilin.ewsmartapp.ui.claims.updateClaims
import sk.renrilin.ewsmartapp.ui.claims.updateClaimsSearch
import sk.renrilin.ewsmartapp.ui.claims.updateProduct
import sk.renrilin.ewsmartapp.ui.claims.updateStores
import sk.renrilin.ewsmartapp.ui.claims.updateSubmitClaim

suspend fun Atom<AppState>.update(httpClient: OkHttpClient, msg: Msg) {
    // ChangeState runs the message's own action on the current state instead of calling a handler,
    // and StoresMsg passes only the client.
    when (msg) {
        is Msg.ChangeState -> update { msg.action(this) }
        is Msg.ClaimMsg -> updateClaims(httpClient, msg)
        is Msg.ClaimSearchMsg -> updateClaimsSearch(httpClient, msg)
        is Msg.ClaimDetailMsg -> updateClaimDetail(httpClient, msg)
        is Msg.SubmitClaimMsg -> updateSubmitClaim(httpClient, msg)
        is Msg.GetProduct -> updateProduct(httpClient, msg)
        is Msg.StoresMsg -> updateStores(httpClient)
    }
}
