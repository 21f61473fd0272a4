/*
 * Shows a product the user may claim, lists the external service centres loaded for it, and starts
 * the claim flow. The product travels as JSON in the intent extra written by
 * startClaimProductDetailActivity and read back in show(). Both show() bindings are keyed by the
 * product id: one renders the service list built from hint, header and externalServiceItem, and
 * the other reacts to the answer to GetProductHS. The claim button first checks the two-year age
 * limit and only then sends GetProductHS; the answer either opens homeServiceDialog or starts the
 * claim directly.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri

import androidx.viewbinding.ViewBinding

import app.Msg
import app.externalServices
import app.isProductHS
import app.session
import app.S
import app.common.utils.drawable as bindingDrawable
import app.common.utils.snackbar
import app.common.utils.string

import gr.ErrorWithMsg
import gr.Failure
import gr.ListItem
import gr.Loading
import gr.Content
import gr.State
import gr.activity
import gr.show
import gr.bind
import gr.item
import gr.extensions.activity
import gr.extensions.color
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.extensions.gone
import gr.extensions.px
import gr.extensions.tintColor
import gr.extensions.visibleIf
import gr.extensions.string as contextString
import zoom.at

import java.util.Calendar
import java.util.Date

import sk.renrilin.ewsmartapp.DocType
import sk.renrilin.ewsmartapp.ExternalService
import sk.renrilin.ewsmartapp.ProductToClaim
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.send
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity
import sk.renrilin.ewsmartapp.activity.WebViewActivity
import sk.renrilin.ewsmartapp.databinding.ClaimHintItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsExternalServiceItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsProductDetailActivityBinding
import sk.renrilin.ewsmartapp.util.DialogUtil
import sk.renrilin.ewsmartapp.util.Util

/**
 * The key is the ProductToClaim class name, and show() reads the extra back with that same key and
 * type, so the two must stay in step.
 */
fun Activity.startClaimProductDetailActivity(productToClaim: ProductToClaim) {
    startActivity(Intent(this, ClaimProductDetailActivity::class.java).apply {
        putExtra(ProductToClaim::class.java.name, gson.toJson(productToClaim, ProductToClaim::class.java))
    })
}

fun ClaimsProductDetailActivityBinding.show() {

    // Undoes the JSON serialization done in startClaimProductDetailActivity; every request and
    // binding below uses claim.id from this object.
    val claim = gson.fromJson(
        root.activity.intent.getStringExtra(ProductToClaim::class.java.name),
        ProductToClaim::class.java
    )

    // The initial load; the retry button and swipe-to-refresh resend the same message, so all
    // three refresh the state bound at claim.id below.
    send(Msg.ClaimMsg.LoadServices(claim.id))

    toolbar.toolbarTitle.text = toolbar.string(R.string.claims_product_detail_title)
    toolbar.toolbarTitle.setTextColor(toolbar.root.color(R.color.title_black))

    toolbar.activityToolbar.background = ColorDrawable(toolbar.root.color(R.color.new_background_grey))

    // mutate() gives this toolbar its own drawable state, so the tint does not change other users
    // of the same back-arrow resource.
    val icBack = toolbar.root.drawable(R.drawable.ic_arrow_back)
            .mutate().apply { tintColor(toolbar.root.color(R.color.colorPrimary)) }

    toolbar.activityToolbar.navigationIcon = icBack
    toolbar.activityToolbar.setNavigationOnClickListener { toolbar.root.activity.finish() }

    error.tryAgain.debounceClick {
        send(Msg.ClaimMsg.LoadServices(claim.id))
    }

    swipeRefresh.setOnRefreshListener {
        send(Msg.ClaimMsg.LoadServices(claim.id))
    }

    // The state is null until something is stored at claim.id, and then nothing is rendered. Of
    // the two lambdas, the first handles a failure and the second receives the services together
    // with an update value.
    bind(at(S.session.externalServices, claim.id)) { state: State<ErrorWithMsg, List<ExternalService>>? ->
        state?.show(
            externalLoading,
            error.root,
            claimProductDetailServicesRecycler,
            {
                // Stops the pull-to-refresh spinner on failure; otherwise a failed refresh would
                // leave it spinning.
                swipeRefresh.isRefreshing = false
                error.errorText.text = string(R.string.claims_product_detail_external_services_error)
            },
            { services, update ->
                claimProductDetailServicesRecycler.show(
                        hint(services.size) +
                        header(services.size) +
                        services.mapIndexed { i, service ->
                            externalServiceItem(service, itemBackgroundType(
                                    services.size, i
                            ))
                        }
                )

                // The refresh indicator stays on only while update is non-null and turns off once
                // it is null.
                swipeRefresh.isRefreshing = update != null
            }
        )
    }

    // Handles the answer to GetProductHS. A true value asks the user through homeServiceDialog,
    // and a false value starts the claim directly with the flag false. A failure shows its error
    // in a snackbar, and the overlay is visible only while the state is Loading.
    bind(at(S.session.isProductHS(), claim.id)) { state ->
        when (state) {
            is Content -> if (state.value) homeServiceDialog(claim) else startClaimNewActivity(activity, claim, false)
            is Failure -> snackbar(state.value.error.toString(), true)
            else -> Unit
        }
        loading.visibleIf(state is Loading)
    }

    // The when covers both DocType cases, so the label and the number below always come from the
    // same case.
    claimProductDetailDocTitle.text = when(claim.docType) {
        is DocType.Order -> string(R.string.claims_product_detail_order_no)
        is DocType.Receipt -> string(R.string.claims_product_detail_receipt)
    }

    claimProductDetailDocNumber.setText(when(claim.docType) {
        is DocType.Order -> claim.docType.orderNo
        is DocType.Receipt -> claim.docType.receiptNo
    })

    claimProductDetailClaimButton.buttonText.text = string(R.string.claims_product_detail_claim_button)
    claimProductDetailClaimButton.root.debounceClick {
        //test if claim is not older that two years
        val instance = Calendar.getInstance()
        // Adds two years to the purchase date. If that moment already lies before now, the product
        // is too old, and GetProductHS is never sent.
        instance.time = claim.boughtAt

        instance.add(Calendar.YEAR, 2)

        // before() is strict, so the claim is still allowed at the exact moment the two years end.
        if (instance.time.before(Date())) {
            activity.tooOldDialog()
        } else {
            send(Msg.ClaimMsg.GetProductHS(claim.id))
        }
    }

    claimProductDetailProduct.name.text = claim.name
    claimProductDetailProduct.date.text = claimProductDetailProduct.string(
            R.string.claims_product_detail_bought_at,
            Util.mFancyDateFormat.get().format(claim.boughtAt)
    )

    claimProductDetailProduct.root.debounceClick {
        ProductDetailActivity.callWithSapId(claimProductDetailProduct.activity, claim.id)
    }

    claimProductDetailProduct.image.showProductImage(claim.img)

}

/**
 * The positive button starts the claim with the flag true and the negative button with false. The
 * neutral button only closes the dialog, so no claim starts.
 */
fun ViewBinding.homeServiceDialog(product: ProductToClaim): AlertDialog =
        AlertDialog.Builder(activity)
                .setTitle(string(R.string.claims_product_detail_home_service_dialog_title))
                .setMessage(string(R.string.claims_product_detail_home_service_dialog_message))
                .setPositiveButton(string(R.string.claims_product_detail_home_service_dialog_positive)) { _, _->
                    startClaimNewActivity(root.activity, product, true)
                }
                .setNegativeButton(string(R.string.claims_product_detail_home_service_dialog_negative)) { _, _->
                    startClaimNewActivity(root.activity, product, false)
                }
                .setNeutralButton(R.string.cancel) { _, _-> }
                .show()

/**
 * OK only closes the dialog. The contact button dials the infoline number from resources and does
 * nothing if no app can handle ACTION_DIAL.
 */
fun Context.tooOldDialog(): AlertDialog =
        AlertDialog.Builder(this)
                .setMessage(R.string.claims_product_detail_home_older_two_years)
                .setPositiveButton(R.string.dialog_ok, null)
                .setNeutralButton(R.string.claims_product_detail_home_older_two_years_contact) { _, _ ->
                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contextString(R.string.about_us_infoline_number), null))
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
                .show()

/**
 * Always returns exactly one item, whose text switches between the "not available" message when
 * the count is zero and the normal message otherwise.
 */
internal fun hint(servicesCount: Int): List<ListItem> {
    return listOf(
            item(ClaimHintItemBinding::inflate) {
                text.text = string(
                        if (servicesCount == 0) R.string.claims_product_detail_external_services_not_available_message
                        else R.string.claims_product_detail_external_services_message
                )
            }
    )
}

/**
 * Returns an empty list when there are no services, so no title appears above an empty list. The
 * shared header layout has its extra controls hidden and only the title, with left padding of
 * px(8), shown.
 */
internal fun header(servicesCount: Int): List<ListItem> {
    return if (servicesCount > 0) {
        listOf(
                item(ClaimsHeaderItemBinding::inflate) {
                    title.setPadding(root.px(8), 0, 0, 0)
                    title.text = string(R.string.claims_product_detail_external_services_title)
                    more.gone()
                    linkImage.gone()
                }
        )
    } else emptyList()
}

/**
 * Chooses the card shape from the position, assuming index lies in 0 until servicesCount. For
 * example, 1 service gives single, 2 give first and last, and 4 give first, middle, middle, last.
 */
internal fun itemBackgroundType(servicesCount: Int, index: Int): ExternalItemBackground {
    val backgroundType : ExternalItemBackground

    backgroundType = if (servicesCount == 1)
        ExternalItemBackground.single
    else
        if (index == 0) ExternalItemBackground.first
        else
            if (index == servicesCount - 1) ExternalItemBackground.last
            else ExternalItemBackground.middle

    return backgroundType
}

fun externalServiceItem(
        externalService: ExternalService,
        backgroundType: ExternalItemBackground
): ListItem {
    return item(ClaimsExternalServiceItemBinding::inflate) {
        externalServiceName.text = externalService.name
        externalServiceAddress.text = externalService.address

        // The contacts block is shown if at least one of phone, email or cell is non-blank; each
        // wrapper below is then shown only for its own non-blank value.
        contacts.visibleIf(!externalService.phone.isNullOrBlank()
                || !externalService.email.isNullOrBlank()
                || !externalService.cell.isNullOrBlank())

        phoneWrapper.visibleIf(!externalService.phone.isNullOrBlank())
        cellWrapper.visibleIf(!externalService.cell.isNullOrBlank())
        emailWrapper.visibleIf(!externalService.email.isNullOrBlank())

        phone.text = externalService.phone
        email.text = externalService.email
        cell.text = externalService.cell

        //set card background

        layoutContainer.background = bindingDrawable(when (backgroundType) {
            ExternalItemBackground.first -> R.drawable.external_services_top_card
            ExternalItemBackground.last -> R.drawable.external_services_bottom_card
            ExternalItemBackground.middle -> R.drawable.external_services_middle_card
            ExternalItemBackground.single -> R.drawable.external_services_whole_card
        })

        externalServiceAddress.debounceClick {
            // Opens a navigation app with the address as the query. If no app can handle the
            // intent, the ActivityNotFoundException is caught and an info dialog is shown.
            val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + externalService.address)
            val mapIntent = Intent(Intent.ACTION_VIEW)
            mapIntent.data = gmmIntentUri

            try {
                activity.startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                DialogUtil.showInfo(activity, R.string.intent_activity_no_found_exception)
            }
        }

        emailWrapper.debounceClick {
            // Opens a chooser of apps able to send mail to the service's address.
            val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", externalService.email, null)
            )

            activity.startActivity(Intent.createChooser(emailIntent, "Send email..."))
        }

        phoneWrapper.debounceClick {
            // Dials only when an activity resolves the intent; otherwise the tap does nothing.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", externalService.phone, null))
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        cellWrapper.debounceClick {
            // The same rule as for phone, but it dials the cell number.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", externalService.cell, null))
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        externalServiceDetailButton.visibleIf(externalService.url != null)

        // setOnClickListener(null) does not reset clickability, so the explicit isClickable below
        // is what stops a card without a URL from reacting to taps.
        if (externalService.url == null)
            serviceCard.setOnClickListener(null)
        else
            serviceCard.debounceClick {
                // Opens the service URL in the in-app web view, with the service name passed as
                // the second argument.
                WebViewActivity.call(activity, externalService.url, externalService.name)
            }

        serviceCard.isClickable = externalService.url != null
    }
}
