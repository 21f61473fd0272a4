/*
 * Sends a ClaimDetailMsg carrying the stored claim id each time the attached view is clicked.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import app.Msg
import sk.renrilin.ewsmartapp.send
import sk.renrilin.ewsmartapp.ClaimId

internal class ClaimDetailMsgClick(private val claimId: ClaimId): (View) -> Unit {
    override fun invoke(it: View) {
        Msg.ClaimDetailMsg(claimId).send()
    }
}
