/*
 * Runs an action once when a bottom sheet view slides nearly closed.
 */
package app.common.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

fun View.afterBottomSheetClosed(action: () -> Unit) {
    var callback = tag as BottomSheetCallback?
    if (callback == null) {
        callback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Slide offset goes from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                // below 0.1 means at or near collapsed. The callback then removes itself, so the
                // action fires only once.
                if (slideOffset < 0.1f) {
                    action()
                    BottomSheetBehavior.from(this@afterBottomSheetClosed).removeBottomSheetCallback(this)
                }
            }
        }
    }
    // Removing first keeps the same callback instance from being registered twice.
    BottomSheetBehavior.from(this).removeBottomSheetCallback(callback)
    BottomSheetBehavior.from(this).addBottomSheetCallback(callback)
}
