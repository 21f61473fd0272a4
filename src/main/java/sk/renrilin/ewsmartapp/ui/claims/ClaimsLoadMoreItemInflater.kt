/*
 * Wraps the generated view-binding inflate call for the load-more list item as a function object,
 * so it can be passed wherever a three-argument inflater is expected.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ClaimsOrderProductLoadMoreItemBinding

internal object ClaimsLoadMoreItemInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ClaimsOrderProductLoadMoreItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ) = ClaimsOrderProductLoadMoreItemBinding.inflate(inflater, parent, addToParent)
}
