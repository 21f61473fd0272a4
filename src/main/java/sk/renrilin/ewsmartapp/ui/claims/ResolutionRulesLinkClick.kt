/*
 * Click handler on the header's link icon that opens the claims resolution rules page in the
 * in-app web view, titled with a localized string.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import app.common.utils.string
import gr.activity
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.WebViewActivity
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

class ResolutionRulesLinkClick(private val binding: ClaimsHeaderItemBinding) : (View) -> Unit {
    override operator fun invoke(it: View) {
        // Inside apply the activity is the receiver, so this passed to call is that activity.
        binding.activity.apply {
            WebViewActivity.call(this, "https://www.retailer.example/reklamacni-rad",
                binding.string(R.string.claims_new_resolution_rules))
        }
    }
}
