/*
 * Reacts to a click on the claim protocol. Without a protocol it shows a snackbar. Otherwise it
 * requests storage read and write permissions and registers PermissionResultHandler, which saves
 * and opens the protocol once the result arrives.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.Manifest
import android.view.View
import app.common.requestPermissions
import app.common.permissionsResult
import app.common.utils.snackbar
import app.common.utils.string
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding

internal class ProtocolClickHandler(private val detail: ClaimDetail, private val binding: ClaimDetailActivityBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val protocol = detail.protocol
        if (protocol == null) {
            binding.snackbar(binding.string(R.string.claim_detail_protocol_not_available), true)
        } else {
            // ShowPermissionRationale is passed along with the request and builds the dialog that
            // points to app settings.
            binding.requestPermissions(arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ),
                    ShowPermissionRationale(binding)
            )
            binding.permissionsResult(PermissionResultHandler(binding, protocol, detail))
        }
    }
}
