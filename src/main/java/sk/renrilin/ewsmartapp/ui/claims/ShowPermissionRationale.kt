/*
 * Shows a dialog with the storage permission message. Its only button, OK, opens app settings
 * through OpenSettingsListener, so closing the dialog any other way leaves settings unopened.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.AlertDialog
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding

internal class ShowPermissionRationale(private val binding: ClaimDetailActivityBinding) : () -> Unit {
    override fun invoke() {
        AlertDialog.Builder(binding.root.context)
                .setMessage(R.string.claims_new_permissions_request_storage)
                .setPositiveButton(android.R.string.ok, OpenSettingsListener(binding))
                .show()
    }
}
