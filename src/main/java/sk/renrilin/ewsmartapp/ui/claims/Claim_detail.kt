/*
 * Renders the detail screen of one claim and the attachment lists it shares with the new-claim
 * summary. show reads the claim id from the intent and sends the detail and store requests. It
 * then re-renders whenever the session's claim state or store list changes. Each render writes the
 * base64 photos and documents into a per-claim cache folder, then hands those files to
 * ClaimDetailContentBinding.show. That in turn fills the photo and document sections through the
 * private ClaimDetailPhotosBinding.show, which opens taps in an image viewer built by viewer.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.Msg
import app.common.extensions.dayOrder
import app.common.utils.string
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import gr.Failure
import gr.Loading
import gr.activity
import gr.bind
import gr.contentOrNull
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.extensions.gone
import gr.extensions.visibleIf
import gr.item
import java.io.File
import java.util.Date
import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimDetailContentBinding
import sk.renrilin.ewsmartapp.databinding.ClaimDetailPhotosBinding
import sk.renrilin.ewsmartapp.databinding.ClaimStoreBinding
import sk.renrilin.ewsmartapp.databinding.ItemAttachmentFileBinding
import sk.renrilin.ewsmartapp.databinding.ItemAttachmentImageBinding
import sk.renrilin.ewsmartapp.drawable
import sk.renrilin.ewsmartapp.select
import sk.renrilin.ewsmartapp.send
import sk.renrilin.ewsmartapp.string

/** The extra the claim-state notification sets; ClaimDetailActivity then goes back to the app's start. */
private const val NOTIFIED_CLAIM = "claim_number"

/**
 * The extra is keyed by the ClaimId class name, which show reads before falling back to the
 * notification extra.
 */
fun Activity.startClaimDetailActivity(id: ClaimId) =
    startActivity(Intent(this, ClaimDetailActivity::class.java).putExtra(ClaimId::class.java.name, id.value))

/**
 * The id's hash is the request code, so each claim usually gets its own PendingIntent.
 * FLAG_UPDATE_CURRENT makes a later notification for the same claim replace the extras of the
 * existing one.
 */
fun getClaimDetailActivityPendingIntent(context: Context, id: ClaimId): PendingIntent = PendingIntent.getActivity(
    context, id.value.hashCode(), Intent(context, ClaimDetailActivity::class.java).putExtra(NOTIFIED_CLAIM, id.value),
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

fun show(binding: ClaimDetailActivityBinding) = with(binding) {
    // An in-app start wins over a notification start. If neither extra is present, the !! throws.
    val id = ClaimId(activity.intent.run { getStringExtra(ClaimId::class.java.name) ?: getStringExtra(NOTIFIED_CLAIM)!! })
    // Both requests are only sent here; the bind below renders whatever the session holds for them
    // as it arrives.
    send(Msg.ClaimDetailMsg(id))
    send(Msg.StoresMsg)
    toolbar.toolbarTitle.text = string(R.string.claim_detail_title, id.value)
    toolbar.activityToolbar.navigationIcon = root.drawable(R.drawable.ic_arrow_back)
    toolbar.activityToolbar.setNavigationOnClickListener { activity.onBackPressed() }
    errorLayout.errorText.text = string(R.string.claim_detail_failed_to_load)
    // Retry resends the same detail request for this id.
    errorLayout.tryAgain.debounceClick(ClaimDetailMsgClick(id))
    // The block re-runs when either the claim's state or the stores change, so the store card can
    // appear after the claim itself has shown.
    bind(select { session?.claimDetails?.get(id) to session?.stores }) { (state, stores) ->
        loadingLayout.visibleIf(state == null || state is Loading)
        errorLayout.root.visibleIf(state is Failure)
        // While loading or failed, only the two overlay layouts change and the previous content
        // stays as it was.
        val detail = state.contentOrNull ?: return@bind
        val claim = detail.claimDetail
        stateTitle.text = claim.claimState.string(root.context, claim.claimStateText)
        stateImage.setImageDrawable(claim.claimState.drawable(root.context))
        stateDate.text = claim.claimStateDate
        // One folder per claim; mkdirs does nothing when the folder already exists.
        val files = File(activity.cacheDir, "claim_${id.value}").apply { mkdirs() }
        // Photos are numbered by position (photo_0.jpg, photo_1.jpg, …) and documents keep their
        // server names. Every re-render decodes and rewrites them.
        content.show(detail.productName, detail.productImage, claim.productState, claim.faultDesc,
            UserData(claim.name, claim.street, claim.city, claim.postalCode, claim.phoneNumber, claim.email),
            claim.photos.mapIndexed { i, photo -> File(files, "photo_$i.jpg").apply { writeBytes(Base64.decode(photo, Base64.DEFAULT)) } },
            claim.documents.map { File(files, it.name).apply { writeBytes(Base64.decode(it.content, Base64.DEFAULT)) } })
        // The protocol handler gets the whole claim and this binding.
        claimDetailGetDocument.debounceClick(ProtocolClickHandler(claim, this))
        // The card stays hidden while stores are not loaded, when the claim has no storeId, or
        // when no store matches it.
        val store = stores.contentOrNull?.find { it.id == claim.storeId }
        storeCard.root.visibleIf(store != null)
        store?.let { storeCard.show(it); storeCard.root.debounceClick(StoreDetailClick(this, it)) }
    }
}

/** Writes the protocol into the cache (cleared when the screen closes) and opens it in a PDF viewer. */
fun ClaimDetailActivity.saveAndOpenProtocol(content: String, fileName: String) {
    // The file goes straight into cacheDir under the given name, not into the claim's folder.
    val file = File(cacheDir, fileName).apply { writeBytes(Base64.decode(content, Base64.DEFAULT)) }
    try {
        // The authority must match the FileProvider declared for the app. The read grant lets the
        // chosen viewer open the content URI.
        startActivity(Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(FileProvider.getUriForFile(this, "$packageName.provider", file), "application/pdf"))
    } catch (e: ActivityNotFoundException) {
        // Reached when no installed app handles application/pdf.
        Snackbar.make(findViewById<View>(android.R.id.content), R.string.claim_detail_missing_app, Snackbar.LENGTH_SHORT).show()
    }
}

internal fun ClaimStoreBinding.show(store: Store) {
    name.text = store.name
    // Missing parts are dropped: street "Hlavná 1", no zip, city "Nitra" gives "Hlavná 1, Nitra".
    address.text = listOfNotNull(store.addressStreet, store.addressZip, store.addressCity).joinToString(", ")
    // Opening hours are looked up by today's day order as a string; a day without an entry fills
    // the format with an empty string.
    openingHours.text = string(R.string.claim_success_opening_hours, store.openHours.openHours[Date().dayOrder.toString()] ?: "")
}

/** Product, state, description, customer and attachments of a claim: on its detail, and read back on the summary of a new one. */
internal fun ClaimDetailContentBinding.show(productName: String?, productImage: String?, productState: String, faultDesc: String,
                                            user: UserData, photos: List<File>, documents: List<File>, editable: Boolean = false) {
    productInfo.name.text = productName
    productInfo.image.showProductImage(productImage)
    productInfo.date.gone()
    stateText.title.text = string(R.string.claims_new_status_title)
    stateText.text.text = productState
    description.title.text = string(R.string.claims_new_description_title)
    description.text.text = faultDesc
    customerHeader.title.text = string(R.string.claim_detail_customer)
    customerHeader.more.gone()
    customerHeader.linkImage.gone()
    // Customer fields are filled from user and are editable only when editable is true, as the
    // summary passes.
    with(address) {
        listOf(nameText to user.userName, streetText to user.street, cityText to user.city, postalCodeText to user.postCode,
            phoneText to user.cellPhone, emailText to user.email).forEach { (edit, value) -> edit.setText(value); edit.isEnabled = editable }
    }
    // Photos are shown as images in a grid; documents are shown as file rows.
    this.photos.show(R.string.claims_new_photo_title, photos, true)
    this.documents.show(R.string.claims_new_documents_title, documents, false)
}

/**
 * The viewer loads each file with Picasso into its page.
 */
internal fun viewer(context: Context, files: List<File>) =
    StfalconImageViewer.Builder<File>(context, files) { view, file -> Picasso.with(context).load(file).into(view) }

private fun ClaimDetailPhotosBinding.show(@StringRes titleId: Int, files: List<File>, images: Boolean) {
    // A section without files is hidden entirely.
    root.visibleIf(files.isNotEmpty())
    title.text = string(titleId)
    grid.gone()
    // One viewer over all files, so tapping photo i opens it at i and can swipe through the
    // others.
    val all = viewer(root.context, files)
    // Only images get the three-column grid; documents keep the recycler's own layout manager.
    if (images) recycler.layoutManager = GridLayoutManager(root.context, 3)
    recycler.show(files.mapIndexed { i, file ->
        if (images) item(ItemAttachmentImageBinding::inflate) {
            Picasso.with(root.context).load(file).fit().centerCrop().error(R.drawable.ic_photos).into(attachmentPreview)
            // Size is shown in KiB as a float: 3072 bytes gives 3.0.
            attachmentSize.text = string(R.string.claims_new_photo_size_format, file.length() / 1024f)
            attachmentRemoveButton.gone()
            attachmentPreview.debounceClick(StartPositionClick(all, i))
        } else item(ItemAttachmentFileBinding::inflate) {
            attachmentName.text = file.name
            attachmentSize.text = string(R.string.claims_new_photo_size_format, file.length() / 1024f)
            attachmentRemoveButton.gone()
            // A document preview is tried as an image first, with the document icon shown when
            // that fails.
            Picasso.with(root.context).load(file).fit().centerCrop().error(R.drawable.ic_document).into(attachmentPreview)
            // Each document gets its own one-file viewer for the open handler.
            root.debounceClick(AttachmentOpenClick(file, this, viewer(root.context, listOf(file))))
        }
    })
}
