/*
 * Wraps ClaimsHistoryItemBinding.inflate as a three-argument function object, so the history row's
 * inflation can be supplied wherever an inflater function is needed.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryItemBinding

object ClaimsHistoryInflater : (LayoutInflater, ViewGroup?, Boolean) -> ClaimsHistoryItemBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ClaimsHistoryItemBinding.inflate(inflater, parent, attachToParent)
}
