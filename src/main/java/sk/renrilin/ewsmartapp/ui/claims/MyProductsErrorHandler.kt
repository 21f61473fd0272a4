/*
 * Reacts to a failed ordered-products load. A 403 bad response also opens the activity's logout
 * dialog. Every error stops the refresh spinner, shows the load-failed text and arms the retry
 * button.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.Msg
import app.common.utils.string
import gr.ApiError
import gr.ErrorWithMsg
import gr.extensions.debounceClick
import gr.getActivity
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding
import sk.renrilin.ewsmartapp.send

internal class MyProductsErrorHandler(private val binding: ClaimsSearchTabBinding, private val query: String) : (ErrorWithMsg) -> Unit {
    override fun invoke(it: ErrorWithMsg) {
        if (it.error is ApiError.BadResponse && it.error.code == 403) {
            binding.getActivity().logoutDialog()
        }
        binding.swipeRefresh.isRefreshing = false
        binding.error.errorText.text = binding.string(R.string.claims_search_load_products_failed)
        // Retry resends the search with the query fixed at construction.
        binding.error.tryAgain.debounceClick { Msg.ClaimSearchMsg.SearchOrderedProducts(query).send() }
    }

}
