/*
 * Opens a claim attachment when its view is clicked. Files whose name ends in ".pdf" go to an
 * external viewer through a FileProvider content URI, and any other file shows the image viewer
 * that the caller built. The PDF path grants read access to the URI and drops history for the
 * viewer. Failures to start it become a short Snackbar plus a log entry, and nothing is thrown
 * further.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.common.utils.string
import com.google.android.material.snackbar.Snackbar
import com.stfalcon.imageviewer.StfalconImageViewer
import gr.getActivity
import java.io.File
import java.util.Locale
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ItemAttachmentFileBinding
import timber.log.Timber

internal class AttachmentOpenClick(
        private val file: File,
        private val binding: ItemAttachmentFileBinding,
        private val imageViewer: StfalconImageViewer.Builder<*>
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The name is lowercased under the default locale first, so "SCAN.PDF" and "scan.pdf" both
        // take the PDF branch, while "scan.pdf.jpg" shows the image viewer.
        if (file.name.lowercase(Locale.getDefault()).endsWith(".pdf")) {
            // The authority is the package name plus ".provider", so a provider must be declared
            // under exactly that authority for the URI to be built.
            val intent = Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setDataAndType(
                            FileProvider.getUriForFile(binding.getActivity(), binding.getActivity().packageName + ".provider", file),
                            "application/pdf"
                    )
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            try {
                ContextCompat.startActivity(binding.getActivity(), intent, null)
            } catch (e: ActivityNotFoundException) {
                // ActivityNotFoundException is also an Exception, so it has to be caught before
                // the general handler to get its own "missing app" message.
                Snackbar.make(
                        binding.getActivity().run { findViewById<View>(android.R.id.content) },
                        binding.string(R.string.claim_detail_missing_app),
                        Snackbar.LENGTH_SHORT
                ).show()
                Timber.e(e)
            } catch (e: Exception) {
                Snackbar.make(
                        binding.getActivity().run { findViewById<View>(android.R.id.content) },
                        binding.string(R.string.claim_detail_failed_to_open_file),
                        Snackbar.LENGTH_SHORT
                ).show()
                Timber.e(e)
            }
        } else {
            imageViewer.show()
        }
    }
}
