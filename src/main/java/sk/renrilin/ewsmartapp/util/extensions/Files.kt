package sk.renrilin.ewsmartapp.util.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings

/** Opens this app's page in the system settings, where denied permissions can be granted. */
fun Activity.openAppSettings() =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))

private fun Context.column(uri: Uri, column: String): String? =
    contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
        val i = it.getColumnIndex(column)
        if (i >= 0 && it.moveToFirst()) it.getString(i) else null
    }

/** The file path behind a file:// or media content:// uri. */
fun getRealPathFromURI(context: Context, uri: Uri): String =
    if (uri.scheme == "file") uri.path!! else context.column(uri, MediaStore.MediaColumns.DATA) ?: uri.path!!

/** The display name of a picked document, or the uri's last segment. */
fun getFileNameFromUri(context: Context, uri: Uri): String? =
    (if (uri.scheme == "content") context.column(uri, OpenableColumns.DISPLAY_NAME) else null) ?: uri.lastPathSegment

/** Adds one copy of intent per app that can handle it, aimed at that app. */
fun addIntentsToList(context: Context, list: MutableList<Intent>, intent: Intent): MutableList<Intent> {
    context.packageManager.queryIntentActivities(intent, 0).forEach {
        list.add(Intent(intent).setPackage(it.activityInfo.packageName))
    }
    return list
}
