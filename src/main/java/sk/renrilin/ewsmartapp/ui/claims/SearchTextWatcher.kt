package sk.renrilin.ewsmartapp.ui.claims

import android.text.Editable
import android.text.TextWatcher
import gr.extensions.invisibleIf
import kotlinx.coroutines.channels.ProducerScope
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding

/**
 * Hides the clear button while the field is blank and pushes each edit into the producer's
 * channel.
 */
class SearchTextWatcher(
    private val binding: ClaimsSearchTabBinding,
    private val scope: ProducerScope<String>
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        binding.searchInputClear.invisibleIf(s.isNullOrBlank())
        // trySend never suspends, so an edit is dropped if the channel cannot take it at once; a
        // null Editable is sent as "null".
        scope.trySend(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
