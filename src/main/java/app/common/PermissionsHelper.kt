/*
 * A headless fragment that drops already granted permissions and then either calls the
 * never-ask-again resolver or shows the system dialog. It then records each answered permission in
 * preferences and passes a map of name to granted to the callback.
 */
package app.common

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import gr.log

class PermissionsHelper : Fragment() {

    var callback: (result: Map<String, Boolean>) -> Unit = {}

    fun request(permissions: Array<String>, neverAskAgainResolver: () -> Unit = {}) {
        context?.let { ctx ->
            val pms = permissions.filter {
                ContextCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED
            }
            when {
                // If any ungranted permission is blocked, the resolver runs and nothing is
                // requested. Otherwise the whole array is requested, including granted
                // permissions.
                pms.any { neverAskAgainSelected(it) } -> neverAskAgainResolver.invoke()
                else -> requestPermissions(permissions, 666)
            }
        } ?: log("Fragment Context is null")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
            .let { permissions.zip(it).toMap() }
        // Marks each permission as answered, so later neverAskAgainSelected calls can detect a
        // change in rationale status.
        permissions.forEach(this::setShouldShowStatus)
        callback.invoke(result)
    }
}
