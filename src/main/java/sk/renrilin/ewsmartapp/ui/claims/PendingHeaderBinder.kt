/*
 * Binds the shared header layout as the pending-claims header: sets its title and hides the more
 * label and link icon.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.common.utils.string
import gr.extensions.gone
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding

internal object PendingHeaderBinder : (ClaimsHeaderItemBinding) -> Unit {
    override operator fun invoke(item: ClaimsHeaderItemBinding) {
        item.title.text = item.string(R.string.claims_pending)
        item.more.gone()
        item.linkImage.gone()
    }
}
