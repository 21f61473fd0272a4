/*
 * Lets any View or ViewBinding request runtime permissions through one headless PermissionsHelper
 * fragment per activity, which is found or added by its class-name tag. Callers set a result
 * callback on that shared helper and then request. A stored flag per permission, compared with the
 * current rationale status, tells whether the user has blocked further prompts.
 */
package app.common

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import gr.extensions.activity

fun View.requestPermissions(permission: Array<String>, neverAskAgainResolver: () -> Unit = {}) =
    getPermissions(this).request(permission, neverAskAgainResolver)

fun View.permissionsResult(callback: (result: Map<String, Boolean>) -> Unit) {
    // Overwrites any earlier callback, because the helper keeps only one.
    getPermissions(this).callback = callback
}

fun ViewBinding.requestPermissions(permission: Array<String>, neverAskAgainResolver: () -> Unit = {}) =
    this.root.requestPermissions(permission, neverAskAgainResolver)

fun ViewBinding.permissionsResult(callback: (result: Map<String, Boolean>) -> Unit) =
    this.root.permissionsResult(callback)

// Finds the headless helper fragment in the activity, adding it first if missing
private fun getPermissions(view: View): PermissionsHelper {
    val fm = view.activity.supportFragmentManager
    val tag = PermissionsHelper::class.java.name

    if (fm.findFragmentByTag(tag) == null)
        // commitNow attaches the fragment at once, so its context is available when request runs
        // right after this.
        fm.beginTransaction().add(PermissionsHelper::class.java.newInstance(), tag).commitNow()

    return fm.findFragmentByTag(tag) as PermissionsHelper
}

internal fun Fragment.neverAskAgainSelected(permission: String) : Boolean {
    val prevShouldShowStatus = getRationaleDisplayStatus(permission)
    val currShouldShowStatus = shouldShowRequestPermissionRationale(permission)
    // The stored flag turns true after the first result. After a plain denial, stored is true and
    // rationale is true, so this returns false. After never-ask-again, rationale turns false, so
    // it returns true.
    return prevShouldShowStatus != currShouldShowStatus
}

fun Fragment.setShouldShowStatus(permission: String) {
    context?.getSharedPreferences("PERMISSIONS", Context.MODE_PRIVATE)
        ?.edit()?.putBoolean(permission, true)?.apply()
}

private fun Fragment.getRationaleDisplayStatus(permission: String) =
    context?.getSharedPreferences("PERMISSIONS", Context.MODE_PRIVATE)
        ?.getBoolean(permission, false) ?: false
