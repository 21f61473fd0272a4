/*
 * Binds the shared header layout as the how-a-claim-works header, sets its title, and shows both
 * the more label and the link icon, each opening the resolution rules page.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.utils.string
import gr.extensions.debounceClick
import gr.extensions.visible
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

internal object HowClaimWorksHeaderBinder : (ClaimsHeaderItemBinding) -> Unit {
    override operator fun invoke(item: ClaimsHeaderItemBinding) {
        with(item) {
            title.text = item.string(R.string.claims_how_claim_works)
            // PendingHeaderBinder hides these views on the same binding type, so they are shown
            // again here.
            more.visible()
            linkImage.visible()
            more.debounceClick(ResolutionRulesMoreClick(item))
            linkImage.debounceClick(ResolutionRulesLinkClick(item))
        }
    }
}
