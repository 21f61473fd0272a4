/*
 * Describes one kind of list row: how to inflate its binding, and what to run when the row is
 * shown and when it is attached.
 */
package gr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * inflate is kept as given: its hashCode is the adapter's view type.
 */
class ListItem private constructor(
    val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val show: ViewBinding.() -> Unit,
    val attached: ViewBinding.() -> Unit,
    @Suppress("UNUSED_PARAMETER") typed: Boolean
) {
    /**
     * The extra typed flag gives the private constructor four parameters, so a three-argument
     * ListItem(...) call can only reach invoke.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        operator fun <VB : ViewBinding> invoke(
            inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
            show: VB.() -> Unit,
            attached: VB.() -> Unit
        ) = ListItem(inflate, { show(this as VB) }, { attached(this as VB) }, true)
    }
}
