/*
 * Handles a failed invoice product search by stopping the swipe-refresh spinner, showing the
 * load-failed text and wiring the try-again button to resend the search.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.Msg
import app.common.utils.string

import gr.ErrorWithMsg
import gr.extensions.debounceClick

import sk.renrilin.ewsmartapp.QueryAndDate
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding
import sk.renrilin.ewsmartapp.send

internal class InvoiceLoadErrorHandler(
    private val binding: ClaimsSearchTabInvoiceBinding,
    private val queryAndDate: QueryAndDate
) : (ErrorWithMsg) -> Unit {
    override fun invoke(failure: ErrorWithMsg) {
        binding.swipeRefresh.isRefreshing = false
        binding.error.errorText.text = binding.string(R.string.claims_search_load_failed)
        binding.error.tryAgain.debounceClick {
            // The queryAndDate captured at construction is reused, so a retry repeats exactly the
            // search that failed.
            val date = queryAndDate
            send(Msg.ClaimSearchMsg.SearchInvoiceProducts(date))
        }
    }
}
