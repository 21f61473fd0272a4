/*
 * Builds and drives the screen for filing a new product claim. A launcher packs the product and a
 * home-service flag into the intent as JSON, and show() reads them back, sets up every section of
 * the form and wires its buttons. Product photos and document attachments live in two Atom lists
 * passed into show(). The pickers add to these lists, the item remove buttons shrink them, and
 * bind() rebuilds each grid or list whenever a list emits. On submit, the total file size is
 * checked first, then one of two validators chosen by the home-service flag, and only then is a
 * NewClaim built and handed to the summary screen.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import app.common.extensions.formatDate
import app.common.permissionsResult
import app.common.requestPermissions
import app.common.utils.string
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import gr.Atom
import gr.ListItem
import gr.activity
import gr.bind
import gr.extensions.activity
import gr.extensions.color
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.extensions.gone
import gr.extensions.onTextChange
import gr.extensions.string
import gr.extensions.tintColor
import gr.extensions.visible
import gr.extensions.visibleIf
import gr.flow
import gr.item
import java.io.File
import sk.renrilin.ewsmartapp.LoaderType
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.WebViewActivity
import sk.renrilin.ewsmartapp.databinding.ClaimsNewActivityBinding
import sk.renrilin.ewsmartapp.databinding.ItemAttachmentFileBinding
import sk.renrilin.ewsmartapp.databinding.ItemAttachmentImageBinding
import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.util.extensions.openAppSettings

private const val REQUEST_PRODUCT_PHOTO = 2
private const val REQUEST_ATTACHMENT_FILE = 3
private const val REQUEST_ATTACHMENT_PHOTO = 4

/**
 * Both extras are stored as JSON strings keyed by class names; the Boolean key is the boxed
 * java.lang.Boolean class name. show() reads them back with exactly these keys and types, so a
 * change to a key here needs the same change there.
 */
fun Activity.startClaimNewActivity(productToClaim: ProductToClaim, isHomeService: Boolean) {
    val intent = Intent(this, ClaimNewActivity::class.java).apply {
        putExtra(ProductToClaim::class.java.name, gson.toJson(productToClaim, ProductToClaim::class.java))
        putExtra(Boolean::class.javaObjectType.name, gson.toJson(isHomeService, Boolean::class.javaObjectType))
    }
    startActivity(intent)
}

/**
 * Asks for storage and camera access and opens the product photo picker only when both entries in
 * the result map are true; a missing or false entry skips the picker. The lambda given to
 * requestPermissions shows a dialog whose OK button opens the app's settings page.
 */
fun ClaimsNewActivityBinding.uploadProductPhoto() {
    requestPermissions(READ_EXTERNAL_STORAGE, CAMERA) {
        AlertDialog.Builder(root.context)
            .setMessage(R.string.claims_new_permissions_request_camera_storage)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.openAppSettings()
            }
            .show()
    }
    // The cast requires the binding to belong to a ClaimNewActivity; any other host activity makes
    // it throw ClassCastException.
    permissionsResult {
        if (it[READ_EXTERNAL_STORAGE] == true &&
            it[CAMERA] == true
        ) (activity as ClaimNewActivity).pickImage(LoaderType.PICTURE)
    }
}

/**
 * Lets the user choose a picture or a document. The positive button follows the same
 * camera-plus-storage path as uploadProductPhoto but loads with LoaderType.ATTACHMENT. The
 * negative button needs only storage access and opens the document picker.
 */
fun ClaimsNewActivityBinding.uploadAttachment() {
    AlertDialog.Builder(activity)
        .setTitle(R.string.claims_new_documents_add_document)
        .setMessage(R.string.claims_new_documents_add_dialog_message)
        .setPositiveButton(R.string.claims_new_documents_add_type_picture) { _, _ ->
            requestPermissions(READ_EXTERNAL_STORAGE, CAMERA) {
                AlertDialog.Builder(root.context)
                    .setMessage(R.string.claims_new_permissions_request_camera_storage)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        activity.openAppSettings()
                    }
                    .show()
            }
            permissionsResult {
                if (it[READ_EXTERNAL_STORAGE] == true &&
                    it[CAMERA] == true
                ) (activity as ClaimNewActivity).pickImage(LoaderType.ATTACHMENT)
            }
        }
        .setNegativeButton(R.string.claims_new_documents_add_type_document) { _, _ ->
            requestPermissions(READ_EXTERNAL_STORAGE) {
                // The document branch asks for storage only, so its settings dialog uses the
                // storage-only message instead of the camera-and-storage one.
                AlertDialog.Builder(root.context)
                    .setMessage(R.string.claims_new_permissions_request_storage)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        activity.openAppSettings()
                    }
                    .show()
            }
            permissionsResult {
                if (it[READ_EXTERNAL_STORAGE] == true) (activity as ClaimNewActivity).pickDocument()
            }
        }
        .show()
}

fun ClaimsNewActivityBinding.show(
    productImages: Atom<List<File>>,
    attachments: Atom<List<File>>
) {

    // The back arrow is tinted with the primary colour and the toolbar gets the grey background
    // used by the rest of the form.
    toolbar.activityToolbar.run {
        val icon = toolbar.root.drawable(R.drawable.ic_arrow_back).also {
            it.tintColor(toolbar.root.color(R.color.colorPrimary))
        }
        navigationIcon = icon
        background = ColorDrawable(toolbar.root.color(R.color.new_background_grey))
    }
    // Leaving the screen is confirmed first; only the positive button finishes the activity, while
    // the negative one just dismisses the dialog and keeps the entered data.
    toolbar.activityToolbar.setNavigationOnClickListener {
        AlertDialog.Builder(toolbar.activity)
            .setMessage(R.string.claims_new_exit_dialog_message)
            .setPositiveButton(R.string.claims_new_exit) { _, _ ->
                toolbar.root.activity.finish()
            }
            .setNegativeButton(R.string.claims_new_continue, null)
            .show()
    }

    // Read with the key written by startClaimNewActivity; if that extra is absent, Gson is given
    // null and returns null.
    val claim =
        gson.fromJson(
            root.activity.intent.getStringExtra(ProductToClaim::class.java.name),
            ProductToClaim::class.java
        )

    // Declared as a non-null Boolean, so a missing extra makes this assignment throw instead of
    // defaulting to false.
    val isHomeService: Boolean =
        gson.fromJson(
            root.activity.intent.getStringExtra(Boolean::class.javaObjectType.name),
            Boolean::class.javaObjectType
        )

    claimNewProductTitle.run { title.text = string(R.string.claims_new_product_title) }

    claimNewProductDetail.run {
        name.text = claim.name
        root.debounceClick {}
        image.showProductImage(claim.img)
    }

    // The serial number and IMEI fields are shown only for claims that are not home service.
    productNumbers.run { visibleIf(!isHomeService) }

    claimNewProductSerialInput.run {
        tooltipEdit.setHint(R.string.claims_new_serial_no)
        tooltipIcon.debounceClick {
            AlertDialog.Builder(activity)
                .setTitle(R.string.claims_new_serial_no)
                .setMessage(R.string.claims_new_serial_no_hint)
                .setPositiveButton(android.R.string.ok, null)
                .show()

        }
        // tooltipText exists only from API 26 (Android O), hence the version check; older devices
        // keep only the hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tooltipEdit.tooltipText = string(R.string.claims_new_serial_no)
    }

    claimNewProductImeiInput.run {
        tooltipEdit.setHint(R.string.claims_new_imei)
        tooltipIcon.debounceClick {
            AlertDialog.Builder(activity)
                .setTitle(R.string.claims_new_imei)
                .setMessage(R.string.claims_new_imei_hint)
                .setPositiveButton(android.R.string.ok, null)
                .show()

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tooltipEdit.tooltipText = string(R.string.claims_new_imei)
    }

    claimNewDescTitle.title.setRequiredText(R.string.claims_new_description_title)

    // The typeface is italic while the field is empty and normal once text is typed, so the hint
    // appears in italics and the user's text does not.
    claimNewDescInput.run {
        titleLayout.gone()
        inputEdit.onTextChange {
            inputEdit.setTypeface(null, if (it.isEmpty()) Typeface.ITALIC else Typeface.NORMAL)
        }
        inputEdit.hint = string(R.string.claims_new_description_hint)
    }

    claimNewStatusTitle.title.setRequiredText(R.string.claims_new_status_title)

    // Home-service claims require a production-label photo, marked with the red sign; other claims
    // get a plain, optional photo title.
    claimNewPhotoTitle.run {
        if (isHomeService) {
            title.setRequiredText(R.string.claims_new_photo_production_label)
        } else title.text = string(R.string.claims_new_photo_title)
        more.text = string(R.string.claims_new_photo_add_photo)
        more.debounceClick {
            uploadProductPhoto()
        }
    }

    // The info icon is visible only for home service, but its click handler is attached in both
    // cases.
    photoInfo.visibleIf(isHomeService).also {
        photoInfo.debounceClick {
            AlertDialog.Builder(activity)
                .setTitle(R.string.claims_new_production_label)
                .setMessage(R.string.claims_new_production_label_info)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    photoInstructions.run { visibleIf(!isHomeService) }

    claimNewPhotoLoader.run {
        loaderBoxIcon.setImageResource(R.drawable.ic_photos)
        loaderBoxAction.text = string(R.string.claims_new_photo_action)
        loaderBoxFormats.gone()
        loaderBoxEmptyView.debounceClick { uploadProductPhoto() }
    }

    originalPackageWrapper.run { visibleIf(!isHomeService) }

    claimNewPackagingTitle.title.setRequiredText(R.string.claims_new_original_package_title)

    claimNewExecutionTitle.title.setRequiredText(R.string.claims_new_desired_execution_title)

    // Only these two IDs change anything: the extra options block opens for the other option and
    // closes again for repair.
    claimNewExecutionRadio.setOnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.claim_new_execution_radio_other -> claimNewExecutionOptionsOther.visible()
            R.id.claim_new_execution_radio_repair -> claimNewExecutionOptionsOther.gone()
        }
    }

    piece.radioTitle.text = string(R.string.claims_new_resolution_piece)
    otherPiece.radioTitle.text = string(R.string.claims_new_resolution_other_piece)
    returnCash.radioTitle.text = string(R.string.claims_new_resolution_return_cash)
    piece.radioMessage.text = string(R.string.claims_new_resolution_piece_desc)
    otherPiece.radioMessage.text = string(R.string.claims_new_resolution_other_piece_desc)
    returnPolicyCard.debounceClick {
        WebViewActivity.call(
            activity,
            "https://www.retailer.example/reklamacni-rad",
            string(R.string.claims_new_resolution_rules)
        )
    }
    returnCash.radioMessage.text = string(R.string.claims_new_resolution_return_cash_desc)

    // Exclusivity among these three radios is kept by hand. When one becomes checked, every radio
    // in the list, including that one, is cleared, and then it alone is checked again. They are
    // not cleared when the repair option in the separate execution group is chosen.
    val resolutionRadios = listOf(piece.radio, otherPiece.radio, returnCash.radio)

    resolutionRadios.forEach { currentRadio ->
        currentRadio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                resolutionRadios.forEach { radio -> radio.isChecked = false }
                currentRadio.isChecked = true
            }
        }
    }

    claimNewAdditionalTitle.run {
        title.text = string(R.string.claims_new_additional_info_title)
    }

    // This field is hidden for home service and is not checked by checkIsValidHSForm. For other
    // claims its required marker is shown and checkIsValidForm demands text in it.
    claimNewAdditionalInput.run {
        claimNewAdditionalInput.root.visibleIf(!isHomeService)
        inputTitle.text =
            string(R.string.claims_new_additional_info_input_title)
        inputEdit.hint = string(R.string.claims_new_additional_info_input_hint)
        inputEdit.onTextChange {
            inputEdit.setTypeface(null, if (it.isEmpty()) Typeface.ITALIC else Typeface.NORMAL)
        }
        inputRequired.visible()
    }

    // The note is required only for home service, where checkIsValidHSForm checks it in place of
    // the additional-info field; otherwise it is optional and has no marker.
    claimNewNoteInput.run {
        if (isHomeService) {
            inputTitle.setRequiredText(R.string.claims_new_note_input_title)
        } else inputTitle.text =
            string(R.string.claims_new_note_input_title)

        inputEdit.hint = ""
        inputEdit.onTextChange {
            inputEdit.setTypeface(null, if (it.isEmpty()) Typeface.ITALIC else Typeface.NORMAL)
        }

        inputRequired.gone()
    }

    claimNewDocumentsTitle.run {
        title.text = string(R.string.claims_new_documents_title)
        more.text = string(R.string.claims_new_documents_add_document)
        more.debounceClick { uploadAttachment() }
    }

    claimNewDocumentsLoader.run {
        loaderBoxIcon.setImageResource(R.drawable.ic_document)
        loaderBoxAction.text = string(R.string.claims_new_documents_action)
        loaderBoxFormats.text = string(R.string.claims_new_documents_formats)
        loaderBoxEmptyView.debounceClick { uploadAttachment() }
    }

    claimNewSubmitButton.buttonText.text = string(R.string.claims_new_go_to_summary)
    claimNewSubmitButton.button.debounceClick {
        // Sums the byte lengths of both lists and converts the total to MiB. For example, 6 MiB of
        // photos plus 4 MiB of documents gives 10.0, which reaches the limit below, so the dialog
        // is shown and nothing is submitted.
        val currentAttachmentSize =
            ((productImages.state().sumOf { it.length() } + attachments.state().sumOf { it.length() }) /
                    1024.0 / 1024.0).toFloat()
        if (currentAttachmentSize >= 10f) {
            AlertDialog.Builder(activity)
                .setTitle(
                    string(
                        R.string.claims_new_attachments_size_dialog_title,
                        currentAttachmentSize
                    )
                )
                .setMessage(R.string.claims_new_attachments_size_dialog_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            // The validator depends on the flag. The home-service one needs a description, a note,
            // an execution choice and at least one photo. The other one needs a description,
            // additional info, a status and an execution choice.
            if (if (isHomeService) checkIsValidHSForm(productImages.state()) else checkIsValidForm()) {
                val description = claimNewDescInput.inputEdit.string
                // If no checked status button is found, the text of the first status option is
                // used. This can happen for home service, because that validator does not require
                // a status.
                val status =
                    claimNewStatusRadio.findViewById<RadioButton>(claimNewStatusRadio.checkedRadioButtonId)
                        ?.string ?: string(R.string.claims_new_status_1)
                val executionDesc = claimNewAdditionalInput.inputEdit.string
                // 1 repair, 2 same piece, 4 other piece, 3 money back
                val executionType = when {
                    claimNewExecutionRadioRepair.isChecked -> 1
                    piece.radio.isChecked -> 2
                    otherPiece.radio.isChecked -> 4
                    returnCash.radio.isChecked -> 3
                    else -> 1
                }
                val note = claimNewNoteInput.inputEdit.string
                // Only absolute paths are passed on to the claim, not the File objects.
                val productPhotos = productImages.state().map { it.absolutePath }
                val attachmentsFiles = attachments.state().map { it.absolutePath }
                val userData =
                    UserData()
                // Arguments are positional, so their order must match NewClaim's constructor. The
                // purchase date is formatted as yyyyMMdd: eight digits, year first.
                val newClaim = NewClaim(
                    claim,
                    description,
                    status,
                    executionDesc,
                    executionType,
                    note,
                    userData,
                    claimNewPackagingRadioYes.isChecked,
                    claimNewProductSerialInput.tooltipEdit.text,
                    claimNewProductImeiInput.tooltipEdit.text,
                    isHomeService,
                    null,
                    claim.boughtAt.formatDate("yyyyMMdd"),
                    productPhotos,
                    attachmentsFiles
                )
                root.activity.startNewClaimSummaryActivity(newClaim)
            } else AlertDialog.Builder(activity)
                .setMessage(R.string.claims_new_validation_dialog)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    // Each emission builds a new viewer and a new grid from the whole list. An empty list brings
    // back the empty-state box and hides the add link in the title.
    bind(productImages.flow) {
        claimNewPhotoLoader.run {
            if (it.isNotEmpty()) {
                val imageViewer = StfalconImageViewer.Builder<File>(
                    activity,
                    it
                ) { view, image ->
                    Picasso.with(activity).load(image).fit().centerInside().into(view)
                }.allowZooming(true).withHiddenStatusBar(false)

                claimNewPhotoTitle.more.visible()
                claimNewPhotoLoader.loaderBoxEmptyView.gone()
                loaderBoxItemsGrid.run {
                    visible()
                    layoutManager = GridLayoutManager(claimNewPhotoLoader.activity, 3)
                    // Each cell keeps its list index as the viewer's start position. This stays
                    // correct because any removal emits a new list and rebuilds every cell.
                    show(it.mapIndexed { index, file ->
                        imagesItem(
                            file,
                            imageViewer,
                            index,
                            productImages
                        )
                    })
                }
            } else {
                claimNewPhotoTitle.more.gone()
                loaderBoxEmptyView.visible()
                loaderBoxItemsGrid.gone()
            }
        }
    }

    // Same pattern for attachments, shown in a recycler without a grid layout; here each item
    // looks up its viewer position when it is clicked.
    bind(attachments.flow) {
        claimNewDocumentsLoader.run {
            if (it.isNotEmpty()) {
                val imageViewer = StfalconImageViewer.Builder<File>(
                    activity,
                    it
                ) { view, image ->
                    Picasso.with(activity).load(image).fit().centerInside()
                        .into(view)
                }.allowZooming(true).withHiddenStatusBar(false)

                claimNewDocumentsTitle.more.visible()
                claimNewDocumentsLoader.loaderBoxEmptyView.gone()
                loaderBoxRecycler.apply {
                    visible()
                    show(it.map { attachment ->
                        attachmentItem(
                            attachment,
                            imageViewer,
                            attachments
                        )
                    })
                }
            } else {
                claimNewDocumentsTitle.more.gone()
                loaderBoxRecycler.gone()
                loaderBoxEmptyView.visible()
            }
        }
    }
}

/**
 * Validates claims that are not home service. -1 is what a RadioGroup reports when nothing is
 * checked. Packaging, serial number, IMEI and note are not checked.
 */
fun ClaimsNewActivityBinding.checkIsValidForm(): Boolean =
    claimNewDescInput.inputEdit.text.isNotEmpty() &&
            claimNewAdditionalInput.inputEdit.text.isNotEmpty() &&
            claimNewStatusRadio.checkedRadioButtonId != -1 &&
            (claimNewExecutionRadioRepair.isChecked ||
                    piece.radio.isChecked ||
                    otherPiece.radio.isChecked ||
                    returnCash.radio.isChecked)

/**
 * Takes the photo list as a parameter because the photos live in the Atom rather than in any view
 * of the binding.
 */
fun ClaimsNewActivityBinding.checkIsValidHSForm(productImages: List<File>): Boolean =
    claimNewDescInput.inputEdit.text.isNotEmpty() &&
            claimNewNoteInput.inputEdit.text.isNotEmpty() &&
            (claimNewExecutionRadioRepair.isChecked ||
                    piece.radio.isChecked ||
                    otherPiece.radio.isChecked ||
                    returnCash.radio.isChecked) &&
            productImages.isNotEmpty()

/**
 * Builds one grid cell for a product photo; Picasso shows the photo icon if loading fails. The
 * size label is in KiB, so a 51200-byte file is shown as 50.0.
 */
fun imagesItem(
    file: File,
    imageViewer: StfalconImageViewer.Builder<File>,
    index: Int,
    productImages: Atom<List<File>>
): ListItem =
    item(
        ItemAttachmentImageBinding::inflate
    ) {
        Picasso.with(activity).load(file).fit().centerCrop().error(R.drawable.ic_photos)
            .into(attachmentPreview)
        attachmentPreview.debounceClick { imageViewer.withStartPosition(index).show() }
        attachmentSize.text =
            string(
                R.string.claims_new_photo_size_format,
                (file.length().toDouble() / 1024).toFloat()
            )
        attachmentRemoveButton.debounceClick {
            // Emits a new list without the first element equal to file, which makes the bind in
            // show() rebuild the grid.
            productImages.swap { images -> images - file }
        }
    }

/**
 * Builds one attachment row. Unlike imagesItem, it finds its position in the viewer with indexOf
 * when clicked, so the position follows the current list rather than the one it was built from.
 */
fun attachmentItem(
    file: File,
    imageViewer: StfalconImageViewer.Builder<File>,
    attachments: Atom<List<File>>
): ListItem =
    item(
        ItemAttachmentFileBinding::inflate
    ) {
        attachmentName.text = file.name
        attachmentSize.text =
            string(
                R.string.claims_new_photo_size_format,
                (file.length().toDouble() / 1024).toFloat()
            )
        attachmentRemoveButton.debounceClick {
            attachments.swap { files -> files - file }
        }
        Picasso.with(activity).load(file).fit().centerCrop().error(R.drawable.ic_document)
            .into(attachmentPreview)
        attachmentPreview.debounceClick {
            imageViewer.withStartPosition(attachments.state().indexOf(file)).show()
        }
    }

/**
 * Appends the required sign to the label and colours only the final character red. For example, a
 * 10-character label plus the sign gives a span from 10 to 11. BufferType.SPANNABLE makes the
 * stored text a Spannable, so the cast succeeds and setSpan can colour it.
 */
fun TextView.setRequiredText(@StringRes textRes: Int) {
    val text = string(textRes) + string(R.string.claims_new_required_sign)
    setText(text, TextView.BufferType.SPANNABLE)
    (this.text as? Spannable)?.setSpan(
        ForegroundColorSpan(color(R.color.red)),
        text.length - 1,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
