/*
 * Function object that inflates one claim row's view binding, passing the caller's inflater,
 * optional parent and attach flag straight through.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.renrilin.ewsmartapp.databinding.ClaimsItemBinding

internal object ClaimItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ClaimsItemBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ClaimsItemBinding.inflate(inflater, parent, attachToRoot)
}
