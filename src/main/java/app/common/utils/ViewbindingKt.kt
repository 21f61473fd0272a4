/*
 * Extension functions on ViewBinding that look up resources, launch activities, queue downloads,
 * measure screen width and show dialogs or snackbars. Resource lookups and most launches go
 * through root.context, while the remaining helpers act on the activity returned by getActivity().
 * No function keeps state, so each call stands alone.
 */
package app.common.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import gr.getActivity
import gr.extensions.dimen

/**
 * The args fill the resource's format specifiers, so a "%1$d items" string with args 3 gives "3
 * items".
 */
fun ViewBinding.string(@StringRes id: Int, vararg args: Any?): String =
    root.resources.getString(id, *args)

fun ViewBinding.string(@StringRes id: Int): String = root.resources.getString(id)

fun ViewBinding.drawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(root.context, id)

fun ViewBinding.stringArray(@ArrayRes id: Int): Array<String> =
    root.resources.getStringArray(id)

fun ViewBinding.color(@ColorRes id: Int): Int = root.resources.getColor(id)

/**
 * The reified T picks the return form: Float returns the looked-up value as is, Int converts it
 * with toInt, which drops any fraction, and any other type throws IllegalArgumentException at call
 * time.
 */
inline fun <reified T> ViewBinding.dimen(@DimenRes id: Int): T {
    val value = root.context.dimen(id)
    // The final cast to T cannot be checked at runtime, but each branch yields a value of the
    // class just matched against T.
    @Suppress("UNCHECKED_CAST")
    return when (T::class) {
        Float::class -> value
        Int::class -> value.toInt()
        else -> throw IllegalArgumentException("Type ${T::class.simpleName} not supported")
    } as T
}

inline fun <reified A : Activity> ViewBinding.start() =
    root.context.startActivity(Intent(root.context, A::class.java))

inline fun <reified A : Activity> ViewBinding.start(intentBuilder: Intent.() -> Unit) =
    root.context.startActivity(Intent(root.context, A::class.java).apply(intentBuilder))

/**
 * The lambda must be crossinline because it is called inside the apply block's lambda. The options
 * bundle goes with the launch as its second argument.
 */
inline fun <reified A : Activity> ViewBinding.start(
    options: ActivityOptionsCompat,
    crossinline intentBuilder: Intent.() -> Unit
) {
    root.context.startActivity(
        Intent(root.context, A::class.java).apply { intentBuilder() },
        options.toBundle()
    )
}

/**
 * The new activity is started before this one finishes, so Back from the new screen does not
 * return here.
 */
inline fun <reified A : Activity> ViewBinding.startAndPop() {
    root.context.startActivity(Intent(root.context, A::class.java))
    getActivity().finish()
}

/**
 * NEW_TASK together with CLEAR_TASK empties the current task, leaving the new activity as its only
 * one.
 */
inline fun <reified A : Activity> ViewBinding.startAsRoot() =
    root.context.startActivity(
        Intent(root.context, A::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    )

inline fun <reified A : Activity> ViewBinding.startAsRoot(intentBuilder: Intent.() -> Unit) =
    root.context.startActivity(
        Intent(root.context, A::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            .apply(intentBuilder)
    )

/**
 * The Intent has no target class, so the builder must supply the action, data or component that
 * selects one.
 */
fun ViewBinding.startIntent(intentBuilder: Intent.() -> Unit) =
    getActivity().startActivity(Intent().apply(intentBuilder))

/**
 * By default the file goes to the public Downloads directory, named after the current time in
 * milliseconds with a .jpg ending.
 */
fun ViewBinding.download(
    uri: Uri,
    dirPath: String = Environment.DIRECTORY_DOWNLOADS,
    subPath: String = "${System.currentTimeMillis()}.jpg"
) {
    val dm = getActivity().getSystemService(AppCompatActivity.DOWNLOAD_SERVICE) as DownloadManager
    // The id returned by enqueue is discarded, and the notification stays visible after the
    // download completes.
    dm.enqueue(
        DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(dirPath, subPath)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    )
}

fun ViewBinding.onBackPressed() {
    getActivity().onBackPressed()
}

/**
 * On API 30 and above, the left and right system bar insets are subtracted from the window bounds.
 * For example, a 2400-pixel-wide window with a 126-pixel bar on one side gives 2274. Older
 * versions report widthPixels with no such subtraction.
 */
fun ViewBinding.screenWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // R 이상. API30 이상
        val windowMetrics = getActivity().windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        getActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }
}

fun ViewBinding.materialAlert(
    @StringRes title: Int,
    @StringRes message: Int? = null,
    @StringRes positiveTextId: Int? = null,
    @StringRes neutralTextId: Int? = null,
    @StringRes negativeTextId: Int? = null,
    onPositive: () -> Unit = {},
    onNeutral: () -> Unit = {},
    onNegative: () -> Unit = {},
    cancellable: Boolean = false
) {
    with(MaterialAlertDialogBuilder(getActivity())) {
        setTitle(string(title))
        // The message id goes straight to the resource-id overload, whereas the title is resolved
        // through string().
        message?.let { setMessage(it) }

        // Each button is added only when its text id is non-null.
        positiveTextId?.let { setPositiveButton(it) { _, _ -> onPositive() } }
        neutralTextId?.let { setNeutralButton(it) { _, _ -> onNeutral() } }
        negativeTextId?.let { setNegativeButton(it) { _, _ -> onNegative() } }
        setCancelable(cancellable)
        show()
    }
}

fun ViewBinding.snackbar(
    messageText: String,
    showLong: Boolean = false
) {
    // The snackbar is short unless showLong is true.
    Snackbar.make(root, messageText, if (showLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
        .show()
}
