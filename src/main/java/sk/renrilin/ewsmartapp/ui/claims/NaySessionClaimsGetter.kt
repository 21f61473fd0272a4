/*
 * Reads the claims load state from a session; the result may be null.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.NaySession
import gr.ErrorWithMsg
import gr.State
import sk.renrilin.ewsmartapp.Claim

/**
 * Load state with an ErrorWithMsg error type and a claim list as its value.
 */
internal typealias ClaimsState = State<ErrorWithMsg, List<Claim>>

internal object NaySessionClaimsGetter : (NaySession) -> ClaimsState? {
    override fun invoke(session: NaySession) = session.claims
}
