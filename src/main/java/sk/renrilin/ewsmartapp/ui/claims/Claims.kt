/*
 * Renders the claims list, its rows and product images. show asks for the claims on start, on
 * retry and on pull-to-refresh, then draws the session's claims state with load and failure
 * handlers. Each row shows one claim. It fetches the claim's product once if the shared product
 * map lacks it, and redraws the product from that map.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import app.Msg
import app.S
import app.claims
import app.common.extensions.formatDate
import app.common.utils.string
import app.session
import com.squareup.picasso.Picasso
import gr.ListItem
import gr.bind
import gr.extensions.activity
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.item
import gr.show
import sk.renrilin.ewsmartapp.Claim
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsActivityBinding
import sk.renrilin.ewsmartapp.drawable
import sk.renrilin.ewsmartapp.privateAppState
import sk.renrilin.ewsmartapp.select
import sk.renrilin.ewsmartapp.send
import sk.renrilin.ewsmartapp.string

fun ClaimsActivityBinding.show() {
    // Start, retry and swipe-refresh all send the same load message.
    send(Msg.ClaimMsg.LoadClaims)
    toolbar.toolbarTitle.text = string(R.string.claims_title)
    toolbar.activityToolbar.navigationIcon = root.drawable(R.drawable.ic_arrow_back)
    toolbar.activityToolbar.setNavigationOnClickListener { root.activity.finish() }
    claimProduct.debounceClick { root.activity.startClaimsSearchActivity() }
    error.errorText.text = string(R.string.claims_failed_to_load)
    error.tryAgain.debounceClick { send(Msg.ClaimMsg.LoadClaims) }
    swipeRefresh.setOnRefreshListener { send(Msg.ClaimMsg.LoadClaims) }
    // A null state, before anything is loaded, leaves the screen untouched.
    bind(S.session.claims) { it?.show(loading, error.root, swipeRefresh, ClaimsLoadFailureHandler(this), ClaimsListShower(this)) }
}

/** A claim row; its product's name and image come from S.products, fetched once per product. */
fun claimItem(claim: Claim): ListItem = item(ClaimItemInflater) {
    // One watcher per row view, showing whichever claim the view holds now.
    val watched = root.tag != null
    // Set before binding, so a recycled view's existing watcher reads the claim it now holds.
    root.tag = claim
    // The tag is null only the first time a view is used, so each view binds once. Later rebinds
    // rely on the tag rather than adding watchers.
    if (!watched) bind(select { products }) { ClaimProductBinder(this)(it[(root.tag as Claim).productId]) }
    // Only products missing from the private state are requested.
    if (privateAppState.state().products[claim.productId] == null) send(Msg.GetProduct(claim.productId))
    claimId.text = string(R.string.claims_item_number, claim.id.value)
    claimState.text = claim.state.string(root.context, claim.stateSAPText)
    claimState.setCompoundDrawablesWithIntrinsicBounds(claim.state.drawable(root.context), null, null, null)
    claimDate.text = claim.stateDate.formatDate()
    claimProduct.debounceClick(ClaimItemClick(this, claim))
}

fun ImageView.showProductImage(url: String?) {
    // A missing URL and a failed load both show the photos icon.
    if (url == null) setImageResource(R.drawable.ic_photos)
    else Picasso.with(context).load(url).error(R.drawable.ic_photos).into(this)
}

/**
 * The top-level function and the extension would both compile to the same JVM signature; this name
 * keeps them apart.
 */
@JvmName("showProductImageIn")
fun showProductImage(view: ImageView, url: String?) = view.showProductImage(url)

fun Activity.startClaimsSearchActivity() = startActivity(Intent(this, ClaimsSearchActivity::class.java))
