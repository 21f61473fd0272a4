/*
 * Click handler for one claim row that opens that claim's detail screen.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import gr.extensions.activity
import sk.renrilin.ewsmartapp.Claim
import sk.renrilin.ewsmartapp.databinding.ClaimsItemBinding

class ClaimItemClick(private val binding: ClaimsItemBinding, private val claim: Claim) : (View) -> Unit {
    /**
     * The clicked view is ignored; the activity is found from the binding's root view.
     */
    override operator fun invoke(it: View) = binding.root.activity.startClaimDetailActivity(claim.id)
}
