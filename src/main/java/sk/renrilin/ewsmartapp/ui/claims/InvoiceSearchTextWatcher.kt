package sk.renrilin.ewsmartapp.ui.claims

import android.text.Editable
import android.text.TextWatcher
import gr.extensions.invisibleIf
import kotlinx.coroutines.channels.ProducerScope
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding

class InvoiceSearchTextWatcher(private val binding: ClaimsSearchTabInvoiceBinding,
                               private val scope: ProducerScope<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The clear button is hidden for null or whitespace-only text.
        binding.searchInputClear.invisibleIf(s == null || s.isBlank())
        // trySend never suspends, so typing is not held up. Each change sends the whole current
        // text, not just the edit.
        scope.trySend(s.toString())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
