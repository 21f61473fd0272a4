/*
 * Wraps the generated ClaimsHeaderItemBinding.inflate as a three-argument function object, so
 * header inflation can be passed around as a value.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

object ClaimsHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ClaimsHeaderItemBinding {
	/**
	 * attachToParent is passed through unchanged, so whether the new root joins parent is up to
	 * the caller.
	 */
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ClaimsHeaderItemBinding.inflate(inflater, parent, attachToParent)
}
