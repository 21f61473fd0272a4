/*
 * Function-object wrapper that lets showInvoiceOrder be passed as an action taking the invoice tab
 * binding.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.databinding.ClaimsSearchTabInvoiceBinding

internal object ShowInvoiceOrderAction : (ClaimsSearchTabInvoiceBinding) -> Unit {
    override fun invoke(binding: ClaimsSearchTabInvoiceBinding) {
        showInvoiceOrder(binding)
    }
}
