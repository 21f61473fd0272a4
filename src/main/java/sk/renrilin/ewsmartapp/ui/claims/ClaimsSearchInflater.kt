/*
 * Wraps ClaimsSearchActivityBinding.inflate as a one-argument function object, which
 * ClaimsSearchActivity uses as its binding factory.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchActivityBinding

object ClaimsSearchInflater : (LayoutInflater) -> ClaimsSearchActivityBinding {
	override fun invoke(inflater: LayoutInflater) = ClaimsSearchActivityBinding.inflate(inflater)
}
