/*
 * Function object that inflates a claim-steps row binding, forwarding the layout inflater,
 * optional parent and attach flag unchanged.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.renrilin.ewsmartapp.databinding.ClaimsStepsItemBinding

internal object ClaimsStepsInflater : (LayoutInflater, ViewGroup?, Boolean) -> ClaimsStepsItemBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ClaimsStepsItemBinding.inflate(inflater, parent, attachToRoot)
}
