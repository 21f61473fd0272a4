/*
 * Checks the claims overview, the claim history and the claim detail screens for the demo user's
 * claims, all reached through openClaims. The first test breaks the saved auth token so that the
 * history load fails, then restores it and retries. The second test follows a claim into its
 * detail, and also opens a detail from the notification's pending intent.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.MapStoreDetailActivity

class ClaimsStatusTest : ClaimsAppTest() {
    @Test
    fun pendingClaimsThenHistoryRetriesAfterAFailedLoad() {
        val claims = openClaims()
        claims.waitText("Claim 4100000002", "In service", "Smartfón Nova Lite 64 GB", claims.string(R.string.claims_history_link))
        assertFalse(claims.shows("Claim 4100000001"))
        // The real token is saved so it can be put back before the retry.
        val token = prefs().restAuthToken
        prefs().setRestAUthToken("expired")
        claims.click(claims.string(R.string.claims_history_link))
        val history = claims.opens(ClaimsHistoryActivity::class.java)
        history.waitText(history.string(R.string.claims_failed_to_load))
        prefs().setRestAUthToken(token)
        history.findViewById<View>(R.id.try_again).performClick()
        history.waitText("Claim 4100000002", "Claim 4100000001", "Finished")
    }

    @Test
    fun claimDetailWithStoreAndNoProtocolAndFromTheNotification() {
        val claims = openClaims()
        claims.click("Claim 4100000002")
        val detail = claims.opens(ClaimDetailActivity::class.java)
        detail.waitText("In service", "Telefón sa sám reštartuje.", "Smartfón Nova Lite 64 GB", "Bratislava Centrum", detail.string(R.string.claims_new_photo_title))
        assertFalse(detail.shows(detail.string(R.string.claims_new_documents_title)))
        detail.click(detail.string(R.string.claim_detail_protocol))
        detail.waitText(detail.string(R.string.claim_detail_protocol_not_available))
        detail.click("Bratislava Centrum")
        assertEquals(MapStoreDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        // savedIntent is the intent wrapped in the pending intent, so the detail starts exactly as
        // a tapped notification would start it.
        val pushed = shadowOf(getClaimDetailActivityPendingIntent(context(), ClaimId("4100000001"))).savedIntent
        Robolectric.buildActivity(ClaimDetailActivity::class.java, pushed).setup().get().waitText("Finished", "Ľavé slúchadlo nehrá.")
    }
}
