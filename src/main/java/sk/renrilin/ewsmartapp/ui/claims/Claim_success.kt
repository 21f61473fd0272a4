/*
 * Shows the confirmation screen after a claim is submitted. startClaimSuccessActivity turns the
 * claim into JSON and puts it in the intent; show() reads it back from the hosting activity's
 * intent, so this screen needs that extra. Claim number, illustration and done button are set
 * every time. The store card and message are filled only when the claim has a store id and that
 * store is in the session store list.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.session
import app.stores
import app.S
import app.common.extensions.dayOrder
import app.common.utils.color
import app.common.utils.string
import gr.activity
import gr.bind
import gr.contentOrNull
import gr.extensions.debounceClick
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.SubmittedClaim
import sk.renrilin.ewsmartapp.databinding.ClaimSuccessActivityBinding
import sk.renrilin.ewsmartapp.gson
import sk.renrilin.ewsmartapp.rest.model.Address
import sk.renrilin.ewsmartapp.activity.MapStoreDetailActivity
import java.util.Date

fun Activity.startClaimSuccessActivity(claim: SubmittedClaim) {
    val intent = Intent(this, ClaimSuccessActivity::class.java)
    // The key is the SubmittedClaim class name, which is the same key show() uses when it reads
    // the extra back.
    intent.putExtra(SubmittedClaim::class.java.name, gson.toJson(claim, SubmittedClaim::class.java))
    // CLEAR_TOP means that if this screen already exists in the task, the activities above it are
    // closed instead of a new copy being stacked.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
}

fun ClaimSuccessActivityBinding.show() {
    val claim = gson.fromJson(
        activity.intent.getStringExtra(SubmittedClaim::class.java.name),
        SubmittedClaim::class.java
    )

    // When storeId is null, the store card and the claim message are left as the layout has them.
    if (claim.storeId != null) {
        bind(S.session.stores) { state ->
            val store = state.contentOrNull?.find { it.id == claim.storeId } ?: return@bind

            claimSuccessStore.apply {
                name.text = store.name
                address.text =
                    "${store.addressStreet}, ${store.addressCity}, ${store.addressZip}"
                // Today's hours are looked up with Date().dayOrder as a string key; if that day
                // has no entry, an empty string is passed to the format string.
                openingHours.text = string(
                    R.string.claim_success_opening_hours,
                    store.openHours.openHours[Date().dayOrder.toString()] ?: ""
                )

                // Converts the claim store into the REST model expected by the map detail screen
                root.debounceClick {
                    // The map detail screen takes the REST Store model, so the session store's
                    // fields are copied over, with the id converted by toInt().
                    sk.renrilin.ewsmartapp.rest.model.Store().apply {
                        id = store.id.toInt()
                        name = store.name
                        setOpenHours(store.openHours)
                        address = Address().apply {
                            street = store.addressStreet
                            city = store.addressCity
                            zip = store.addressZip
                        }
                        location = store.location
                        note = store.note
                    }.let { MapStoreDetailActivity.call(activity, it) }
                }
            }

            // Home-service claims show a fixed message. Other claims show the standard text
            // followed by the store details in the primary colour.
            if (claim.isHomeService) {
                claimSuccessMessage.text = string(R.string.claim_success_message_hs)
            } else {
                claimSuccessMessage.text = SpannableStringBuilder()
                    .append(string(R.string.claim_success_message_standard))
                    .append(
                        listOfNotNull(
                            store.name,
                            store.addressStreet,
                            store.addressZip,
                            store.addressCity
                        ).joinToString(
                            separator = ", ",
                        ),
                        ForegroundColorSpan(color(R.color.colorPrimary)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
            }
        }
    }

    // The claim id is put on its own line after the label and coloured with the primary colour.
    claimSuccessClaimNo.text = SpannableStringBuilder()
        .append(string(R.string.claim_success_claim_no))
        .append(
            "\n${claim.id.value}",
            ForegroundColorSpan(color(R.color.colorPrimary)),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

    claimSuccessImage.setImageResource(
        if (claim.isHomeService) R.drawable.illustration_avatar
        else R.drawable.illustration_reklamacia
    )

    claimSuccessDoneButton.buttonText.setText(R.string.claim_success_done)
    // CLEAR_TOP brings back an existing ClaimsActivity and closes this screen and anything else
    // above it.
    claimSuccessDoneButton.button.debounceClick {
        ClaimsActivity::class.java.let {
            Intent(activity, it).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(this)
            }
        }
    }
}
