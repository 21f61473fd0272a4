/*
 * Click handler that removes its file from the shared attachment Atom; List.minus drops only the
 * first equal entry.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View

import gr.Atom

import java.io.File

private class AttachmentRemoveClick(
    private val attachments: Atom<List<File>>,
    private val file: File
) : (View) -> Unit {

    override fun invoke(view: View) {
        attachments.swap { it.minus(file) }
    }
}
