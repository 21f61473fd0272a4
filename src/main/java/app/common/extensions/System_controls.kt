/*
 * Toggles the status bar's light appearance, which gives dark icons, by setting or clearing one
 * flag: through WindowInsetsController from API 30, through deprecated systemUiVisibility below.
 * Activity and ViewBinding versions forward to the Window one.
 */
package app.common.extensions

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.viewbinding.ViewBinding
import gr.activity

fun Window.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The mask limits the change to the light-status-bar bit, leaving other appearance flags
        // untouched; a null controller skips it.
        decorView.windowInsetsController?.setSystemBarsAppearance(
            APPEARANCE_LIGHT_STATUS_BARS,
            APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Window.setDarkStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.setSystemBarsAppearance(
            0,
            APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility and
                // ANDing with the inverted flag clears only that bit.
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Activity.setLightStatusBar() = window.setLightStatusBar()

fun Activity.setDarkStatusBar() = window.setDarkStatusBar()

fun ViewBinding.setLightStatusBar() = activity.setLightStatusBar()

fun ViewBinding.setDarkStatusBar() = activity.setDarkStatusBar()
