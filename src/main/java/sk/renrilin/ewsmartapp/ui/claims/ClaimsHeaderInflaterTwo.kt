/*
 * Wraps ClaimsHeaderItemBinding.inflate as a three-argument function object, so it can be handed
 * to code that expects an inflater function for header rows.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

object ClaimsHeaderInflaterTwo : (LayoutInflater, ViewGroup?, Boolean) -> ClaimsHeaderItemBinding {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ClaimsHeaderItemBinding.inflate(inflater, parent, attachToParent)
}
