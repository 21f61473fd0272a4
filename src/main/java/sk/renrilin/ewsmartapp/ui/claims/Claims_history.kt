/*
 * Sets up the claims history screen: it asks for claims by sending LoadClaims when the screen
 * opens, on retry and on swipe-to-refresh, then watches the session's claims state. Each state is
 * drawn through show, which has separate loading, error and content handlers. The content handler
 * turns each claim into a list item. It keeps the refresh spinner running while a further update
 * is still pending. A small helper starts ClaimsHistoryActivity.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.content.Intent
import app.Msg
import app.S
import app.claims
import app.session
import app.common.utils.string
import gr.Content
import gr.ErrorWithMsg
import gr.Update
import gr.bind
import gr.show
import gr.extensions.activity
import gr.extensions.debounceClick
import gr.extensions.drawable
import gr.extensions.setString
import gr.extensions.visibleIf
import sk.renrilin.ewsmartapp.Claim
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryBinding
import sk.renrilin.ewsmartapp.send

internal fun ClaimsHistoryBinding.show() {
    // The load is requested before the state observer below is bound.
    send(Msg.ClaimMsg.LoadClaims)

    toolbar.toolbarTitle.text = string(R.string.claims_history)
    toolbar.activityToolbar.run {
        navigationIcon = root.drawable(R.drawable.ic_arrow_back)
        setNavigationOnClickListener {
            root.activity.finish()
        }
    }

    // Retry and pull-to-refresh send the same LoadClaims message as the first load.
    error.tryAgain.debounceClick {
        send(Msg.ClaimMsg.LoadClaims)
    }
    swipeRefresh.setOnRefreshListener {
        send(Msg.ClaimMsg.LoadClaims)
    }
    emptyLayout.loadingProgressText.setString(string(R.string.claims_history_empty))

    bind(S.session.claims) {
        // The empty placeholder is shown only for loaded content with no claims
        emptyLayout.root.visibleIf(it is Content && (it.value?.isEmpty() == true))

        // A null state draws nothing. On error, the spinner is stopped and a fixed failure message
        // is shown.
        it?.show(
            loading = loading,
            error = error.root,
            swipeRefresh = swipeRefresh,
            errorMessage = {
                swipeRefresh.isRefreshing = false
                error.errorText.text = string(R.string.claims_failed_to_load)
            },
            content = { claims: List<Claim>, further: Update<ErrorWithMsg>? ->
                claimsRecycler.show(claims.map(::claimItem))

                swipeRefresh.isRefreshing = further != null
            }
        )
    }
}

fun Activity.startClaimsHistoryActivity() {
    startActivity(Intent(this, ClaimsHistoryActivity::class.java))
}
