/*
 * Click handler that opens the image viewer at its file's position in the attachment Atom.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View

import com.stfalcon.imageviewer.StfalconImageViewer

import gr.Atom

import java.io.File

private class AttachmentViewClick(
    private val imageViewer: StfalconImageViewer.Builder<out Any>,
    private val attachments: Atom<List<File>>,
    private val file: File
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The index is looked up on each click, so earlier removals shift it; a file no longer in
        // the list gives -1.
        imageViewer.withStartPosition(attachments.state().indexOf(file)).show()
    }
}
