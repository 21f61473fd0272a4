/*
 * Click handler that opens the image viewer at a position fixed when the handler is built; the
 * position is not recomputed if the list changes later.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View

import com.stfalcon.imageviewer.StfalconImageViewer

private class ImageViewClick(
    private val imageViewer: StfalconImageViewer.Builder<out Any>,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        imageViewer.withStartPosition(position).show()
    }
}
