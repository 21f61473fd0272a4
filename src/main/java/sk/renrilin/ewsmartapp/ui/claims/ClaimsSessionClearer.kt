package sk.renrilin.ewsmartapp.ui.claims

import app.AppState

// Resets the cached enums of the current session, if there is one.
object ClaimsSessionClearer : (AppState) -> AppState {
	/**
	 * All other session fields and the rest of the state carry over unchanged.
	 */
	override fun invoke(state: AppState) =
			state.copy(session = state.session?.copy(enums = emptyMap()))
}
