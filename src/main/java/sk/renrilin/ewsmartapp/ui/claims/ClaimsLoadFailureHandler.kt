/*
 * Reacts to a failed claims load by stopping the pull-to-refresh indicator and showing a snackbar.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.utils.snackbar
import app.common.utils.string
import gr.ErrorWithMsg
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsActivityBinding

internal class ClaimsLoadFailureHandler(private val binding: ClaimsActivityBinding) : (ErrorWithMsg) -> Unit {
    /**
     * The error's own message is not shown; a fixed localized string is used instead.
     */
    override operator fun invoke(it: ErrorWithMsg) {
        binding.swipeRefresh.isRefreshing = false
        binding.snackbar(binding.string(R.string.claims_failed_to_load))
    }
}
