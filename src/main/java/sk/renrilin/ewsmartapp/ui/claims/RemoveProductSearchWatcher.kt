/*
 * Callable cleanup that detaches the given TextWatcher from the product tab's search field, so
 * later text changes stop reaching it.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.text.TextWatcher
import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding

internal class RemoveProductSearchWatcher(private val binding: ClaimsSearchTabBinding,
                                          private val watcher: TextWatcher) : () -> Unit {
    override fun invoke(): Unit =
            binding.search.removeTextChangedListener(watcher)
}
