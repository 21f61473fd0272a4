/*
 * Lets the user assemble a new claim from product photos and PDF attachments. Each item is stored
 * as a file in the app's "claims" folder and added to one of two Atom lists that show receives.
 * pickImage uses request code 2 or 4 and pickDocument uses 3, and onActivityResult routes each
 * result by that code. tempFile is shared across these steps: getPickImageIntent creates it before
 * a picker opens, the result handler fills or reads it, and the saved-state bundle keeps it across
 * recreation.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.GRBaseActivity
import gr.Atom
import gr.addOrRemove
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.renrilin.ewsmartapp.LoaderType
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.core.FileUtils
import sk.renrilin.ewsmartapp.core.createBase64
import sk.renrilin.ewsmartapp.databinding.ClaimsNewActivityBinding
import sk.renrilin.ewsmartapp.util.extensions.addIntentsToList
import sk.renrilin.ewsmartapp.util.extensions.getFileNameFromUri
import sk.renrilin.ewsmartapp.util.extensions.getRealPathFromURI

class ClaimNewActivity : GRBaseActivity() {
    /**
     * Target file of the current picker. It is restored in onCreate from the "tempFile" key, so a
     * result that arrives after recreation still finds the file.
     */
    private var tempFile: File? = null

    private val productImages = Atom(listOf<File>())
    private val attachments = Atom(listOf<File>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tempFile = savedInstanceState?.getString("tempFile")?.let { File(it) }
        val binding = ClaimsNewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Queues show on the root view instead of calling it directly inside onCreate.
        binding.root.post {
            show(binding, productImages, attachments)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tempFile?.let { outState.putString("tempFile", it.path) }
    }

    /**
     * Back never leaves directly. Only the dialog's positive button finishes the activity, and the
     * negative button just dismisses the dialog.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
                .setMessage(R.string.claims_new_exit_dialog_message)
                .setPositiveButton(R.string.claims_new_exit) { dialog, which ->
                    finish()
                }
                .setNegativeButton(R.string.claims_new_continue, null)
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 2: product image, 4: image attachment
        if (requestCode == 2 || requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // picked content is not the captured photo, copy it into tempFile
                if (intent != null && intent.data != null && !intent.data.toString()
                                .contains(tempFile.toString())) {
                    intent?.data?.let { returnUri ->
                        tempFile?.let { file ->
                            FileOutputStream(file).use { output ->
                                contentResolver.openInputStream(returnUri)?.use { it.copyTo(output) }
                            }
                        }
                    }
                }

                // Compression and list updates run on the IO dispatcher. The compressed file d,
                // not tempFile, is the one added to a list.
                this.lifecycleScope.launch(Dispatchers.IO) {
                    tempFile?.let { file: File ->
                        val d = FileUtils.compressImage(this@ClaimNewActivity, file, "claims")
                        val uri = Uri.fromFile(d)

                        createBase64(getRealPathFromURI(this@ClaimNewActivity, uri))
                        // The request code chooses the list: 2 goes to productImages and 4 goes to
                        // attachments, each updated through swap with addOrRemove.
                        when (requestCode) {
                            2 -> {
                                productImages.swap { it.addOrRemove(d) }
                            }
                            4 -> {
                                attachments.swap { it.addOrRemove(d) }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // from documents
            if (intent != null) {
                intent.data?.let { uri: Uri ->
                    val fileName = getFileNameFromUri(this, uri)?.let { File(it).name }
                    // Duplicates are matched by file name only. Picking report.pdf a second time
                    // shows the dialog and leaves attachments unchanged. A null name never
                    // matches, because File.name is never null.
                    if (attachments.state().any { it.name == fileName }) {
                        AlertDialog.Builder(this)
                                .setMessage(R.string.claims_new_documents_duplicity_dialog)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                    } else {

                        // When a name is known, the copy keeps the document's original name inside
                        // the claims folder, so later picks can be matched against it by name.
                        val folder = FileUtils.createAndGetFolder(this, "claims")
                        tempFile = if (fileName != null) File(folder, fileName)
                        else File.createTempFile("document", ".pdf", folder)
                        // Unlike the image branch, this copy runs on the main thread.
                        tempFile?.let { file ->
                            FileOutputStream(file).use { output ->
                                contentResolver.openInputStream(uri)?.use { it.copyTo(output) }
                            }
                            tempFile?.let {
                                val uriFromFile = Uri.fromFile(it)
                                createBase64(getRealPathFromURI(this, uriFromFile))

                                attachments.swap { value -> value.addOrRemove(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces tempFile with a new empty .jpg in the claims folder; its FileProvider URI
     * (authority packageName plus ".provider") is the camera's output target. Returns null when no
     * intents were collected, and pickImage then starts nothing.
     */
    private fun getPickImageIntent(): Intent? {
        var chooserIntent: Intent? = null
        var intentList: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        this.tempFile = File.createTempFile("temp", ".jpg", FileUtils.createAndGetFolder(this, "claims"))
        val pickPhoto = FileProvider.getUriForFile(this, this.packageName + ".provider",
                this.tempFile!!)
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, pickPhoto)
        intentList = addIntentsToList(this, intentList, pickIntent)
        intentList = addIntentsToList(this, intentList, takePhotoIntent)
        if (intentList.size > 0) {
            // The last collected intent becomes the chooser's main target, and the rest go into
            // EXTRA_INITIAL_INTENTS. For example, with two intents the second is the target and
            // the first is an extra entry.
            chooserIntent = Intent.createChooser(intentList.removeAt(intentList.size - 1),
                    this.getString(R.string.claims_new_photo_intent))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
        }
        return chooserIntent
    }

    fun pickImage(loaderType: LoaderType) {
        // These codes must match the onActivityResult branches: PICTURE is 2 (productImages) and
        // ATTACHMENT is 4 (attachments).
        val REQUEST_CODE = when (loaderType) {
            LoaderType.PICTURE -> 2
            LoaderType.ATTACHMENT -> 4
        }
        val chooser = getPickImageIntent() ?: return
        ActivityCompat.startActivityForResult(this, chooser, REQUEST_CODE, null)
    }

    fun pickDocument() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // Request code 3 sends the result to the documents branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, this.getString(R.string.claims_new_documents_intent)), 3)
    }

    /**
     * On a touch-down outside the focused EditText's visible bounds, clears its focus and hides
     * the keyboard. The event still goes to super, so the tap reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

}
