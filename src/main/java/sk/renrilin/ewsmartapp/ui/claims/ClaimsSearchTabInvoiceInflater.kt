/*
 * Adapts the invoice search tab's generated binding inflate to a function type; when addToParent
 * is true, the inflated root is attached to parent at once.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding

internal object ClaimsSearchTabInvoiceInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ClaimsSearchTabInvoiceBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ) = ClaimsSearchTabInvoiceBinding.inflate(inflater, parent, addToParent)

}
