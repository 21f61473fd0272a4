/*
 * Click handler for the claims-history row that opens the claims history screen from the row's
 * activity.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import gr.extensions.activity
import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryItemBinding

class ClaimsHistoryClick(private val binding: ClaimsHistoryItemBinding) : (View) -> Unit {
    override operator fun invoke(it: View) = binding.root.activity.startClaimsHistoryActivity()
}
