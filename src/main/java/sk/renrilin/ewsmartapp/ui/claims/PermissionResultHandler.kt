/*
 * Saves and opens the claim's protocol only when both storage permissions are granted.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.Manifest
import gr.getActivity
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding

internal class PermissionResultHandler(
        private val binding: ClaimDetailActivityBinding,
        private val attachment: ClaimAttachment,
        private val detail: ClaimDetail
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        // A missing key counts as denied, since null is not true. Claim id 42 gives the file name
        // reklamacia_42.pdf. The binding's activity must be a ClaimDetailActivity for the cast.
        if (result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true &&
                result[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
            (binding.getActivity() as ClaimDetailActivity).saveAndOpenProtocol(attachment.content, "reklamacia_${detail.id.value}.pdf")
        }
    }
}
