/*
 * Returns a session copy with its claims state replaced; null clears it.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.NaySession

internal object NaySessionClaimsUpdater : (NaySession, ClaimsState?) -> NaySession {
    override fun invoke(session: NaySession, state: ClaimsState?) = session.copy(claims = state)
}
