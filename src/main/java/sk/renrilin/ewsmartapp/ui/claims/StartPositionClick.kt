/*
 * Opens the image viewer at the stored index on click, so each thumbnail starts the gallery on its
 * own image.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import com.stfalcon.imageviewer.StfalconImageViewer

internal class StartPositionClick(
        private val imageViewer: StfalconImageViewer.Builder<*>,
        private val index: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        imageViewer.withStartPosition(index).show()
    }
}
