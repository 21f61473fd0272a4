/*
 * Callable cleanup that detaches the given TextWatcher from the invoice tab's search field, so
 * later text changes stop reaching it.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.text.TextWatcher
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding

internal class RemoveInvoiceSearchWatcher(private val binding: ClaimsSearchTabInvoiceBinding,
                                          private val watcher: TextWatcher) : () -> Unit {
    override fun invoke() {
        binding.search.removeTextChangedListener(watcher)
    }
}
