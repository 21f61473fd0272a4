/*
 * Holds thin entry points into the other claim screens and the summary screen of a new claim. The
 * summary reads the NewClaim passed as JSON in the intent. It shows that claim through the shared
 * detail content, with customer fields editable and prefilled from the saved account. A store is
 * picked from the store atom. A tap on submit validates the edited fields, then sends the claim
 * with them. The screen follows the session's submit state, acting only on results that arrive
 * after its own tap.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import app.Msg
import app.S
import androidx.viewbinding.ViewBinding
import app.common.requestPermissions
import app.common.utils.snackbar
import app.common.utils.string
import app.session
import app.submitClaim
import gr.Atom
import gr.Content
import gr.Failure
import gr.Loading
import gr.activity
import gr.bind
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.extensions.gone
import gr.extensions.string
import gr.extensions.visibleIf
import gr.flow
import java.io.File
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimSuccessActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsNewActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsProductDetailActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsNewSummaryActivityBinding
import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.send
import sk.renrilin.ewsmartapp.service.SharedPrefsService
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

fun startClaimNewActivity(activity: Activity, productToClaim: ProductToClaim, isHomeService: Boolean) =
    activity.startClaimNewActivity(productToClaim, isHomeService)

fun show(binding: ClaimSuccessActivityBinding) = binding.show()

fun show(binding: ClaimsProductDetailActivityBinding) = binding.show()

/**
 * Spreads the vararg into the array the common requestPermissions takes.
 */
internal fun ViewBinding.requestPermissions(vararg permissions: String, neverAskAgainResolver: () -> Unit) =
    requestPermissions(arrayOf(*permissions), neverAskAgainResolver)

fun show(binding: ClaimsNewActivityBinding, productImages: Atom<List<File>>, attachments: Atom<List<File>>) =
    binding.show(productImages, attachments)

/**
 * The claim travels as Gson JSON under the NewClaim class name, the same key show parses.
 */
fun Activity.startNewClaimSummaryActivity(newClaim: NewClaim) =
    startActivity(Intent(this, NewClaimSummaryActivity::class.java).putExtra(NewClaim::class.java.name, gson.toJson(newClaim)))

/** The claim as it will be sent, the customer's contact (prefilled from the account) and, unless at home, the store. */
fun show(binding: ClaimsNewSummaryActivityBinding, store: Atom<Store?>) = with(binding) {
    val claim = gson.fromJson(activity.intent.getStringExtra(NewClaim::class.java.name), NewClaim::class.java)
    toolbar.toolbarTitle.text = string(R.string.claim_summary_title)
    toolbar.activityToolbar.navigationIcon = root.drawable(R.drawable.ic_arrow_back)
    toolbar.activityToolbar.setNavigationOnClickListener { activity.finish() }
    val prefs = ServiceLocator.get(SharedPrefsService::class.java)
    // Name is first name and surname joined by a space, skipping whichever is null. Email falls
    // back to an empty string, and the other contact fields take UserData's defaults.
    content.show(claim.product.name, claim.product.img, claim.productState, claim.faultDesc,
        UserData(listOfNotNull(prefs.userName, prefs.userSurname).joinToString(" "), email = prefs.userEmail ?: ""),
        claim.photosPaths.map(::File), claim.documentsPaths.map(::File), editable = true)
    this.store.title.text = string(R.string.claim_summary_store_title)
    this.store.more.gone()
    this.store.linkImage.gone()
    // Store choice is hidden for home service, where the address fields matter instead.
    storeWrapper.visibleIf(!claim.isHomeService)
    deliveryInstructions.text = string(if (claim.isHomeService) R.string.claim_summary_home_service else R.string.claim_summary_delivery)
    // The empty chooser and the filled card both open the same store list.
    chooseStoreCard.debounceClick { activity.startClaimStoresActivity() }
    storeCard.root.debounceClick { activity.startClaimStoresActivity() }
    // Re-renders the store card or the chooser whenever the store atom changes.
    bind(store.flow) {
        chooseStoreLayout.visibleIf(it == null)
        storeCard.root.visibleIf(it != null)
        storeCard.name.text = it?.name
        storeCard.address.text = it?.run { listOfNotNull(addressStreet, addressZip, addressCity).joinToString(", ") }
    }
    // The submit state lives in the session, so a result left there earlier would otherwise open
    // the success screen or a snackbar as soon as this screen binds.
    var submitted = false
    submitButton.buttonText.text = string(R.string.claim_summary_submit)
    submitButton.button.debounceClick {
        // Reads the fields back as edited, so the user's changes replace the prefill.
        val user = with(content.address) {
            UserData(nameText.string, streetText.string, cityText.string, postalCodeText.string, phoneText.string, emailText.string)
        }
        // Name, phone and email are always required. A store is required only without home
        // service, and street, city and postal code only with it. For example, home service with a
        // blank city shows the dialog.
        if (user.userName.isBlank() || user.cellPhone.isBlank() || user.email.isBlank() || !claim.isHomeService && store.state() == null ||
            claim.isHomeService && (user.street.isBlank() || user.city.isBlank() || user.postCode.isBlank()))
            AlertDialog.Builder(activity).setMessage(R.string.claim_summary_validation).setPositiveButton(android.R.string.ok, null).show()
        else {
            submitted = true
            // Sends a copy carrying the edited contact and the picked store's id, or null when
            // none is picked.
            send(Msg.SubmitClaimMsg(claim.copy(userData = user, storeId = store.state()?.id)))
        }
    }
    bind(S.session.submitClaim) {
        loadingLayout.visibleIf(submitted && it is Loading)
        // On success, moves to the success screen with the submitted claim.
        if (submitted && it is Content) activity.startClaimSuccessActivity(it.value)
        if (submitted && it is Failure) snackbar(string(R.string.claim_summary_submit_failed), true)
        // Any settled state clears the flag, so each tap leads to at most one success screen or
        // one error snackbar.
        if (it !is Loading) submitted = false
    }
}
