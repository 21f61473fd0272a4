/*
 * Builds the claims screen from a claim list and a pending update. Finished claims are dropped,
 * and the recycler is then given a fixed sequence: a pending header, one row per open claim, a
 * history row, a how-it-works header and a steps row. The sequence is rebuilt on every call. The
 * swipe-refresh spinner follows whether an update is present.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.ErrorWithMsg
import gr.Update
import gr.item
import sk.renrilin.ewsmartapp.Claim
import sk.renrilin.ewsmartapp.ClaimState
import sk.renrilin.ewsmartapp.databinding.ClaimsActivityBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsHeaderItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsHistoryItemBinding
import sk.renrilin.ewsmartapp.databinding.ClaimsStepsItemBinding

internal class ClaimsListShower(private val binding: ClaimsActivityBinding) : (List<Claim>, Update<ErrorWithMsg>?) -> Unit {
	override fun invoke(claims: List<Claim>, update: Update<ErrorWithMsg>?) {
		// Every state except finished counts as unsolved. If every claim is finished, the pending
		// header is followed directly by the history row.
		val unsolved = claims.filterNot { it.state == ClaimState.finished }
		
		with(binding.claimsRecycler) {
			// With three claims of which one is finished, there are 1 + 2 + 3 = 6 items.
			show(listOf(item(ClaimsHeaderItemBinding::inflate, show = ClaimsPendingBinder)) +
						 unsolved.map { claimItem(it) } +
						 listOf(item(ClaimsHistoryItemBinding::inflate, show = ClaimsHistoryBinder)) +
						 listOf(item(ClaimsHeaderItemBinding::inflate, show = HowClaimWorksHeaderBinder)) +
						 listOf(item(ClaimsStepsItemBinding::inflate)))
		}
		// Any non-null update keeps the spinner on, and only null turns it off.
		binding.swipeRefresh.isRefreshing = update != null
	}
}
