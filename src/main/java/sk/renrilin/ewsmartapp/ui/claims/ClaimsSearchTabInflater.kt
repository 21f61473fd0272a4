/*
 * Exposes the search tab's generated binding inflate as a three-argument function object,
 * forwarding the inflater, optional parent and attach flag unchanged.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabBinding

internal object ClaimsSearchTabInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ClaimsSearchTabBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ) = ClaimsSearchTabBinding.inflate(inflater, parent, addToParent)

}
