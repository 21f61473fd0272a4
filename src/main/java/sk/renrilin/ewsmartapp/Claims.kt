/*
 * Turns a status code string into a ClaimState and then renders that state as a localized label
 * and an icon. Callers first map the raw code with toClaimStatus, then pass the result to string
 * or drawable. Both of those switch exhaustively over the same six states, so adding a ClaimState
 * value forces both to be updated. The uknown state is the fallback path: its label comes from the
 * caller's sapText and it has no icon.
 */
package sk.renrilin.ewsmartapp

import android.content.Context
import android.graphics.drawable.Drawable
import gr.extensions.drawable
import gr.extensions.string

/**
 * Codes are matched exactly and case-sensitively, and many codes map to one state; for example
 * "E0009" through "E0014" all give waiting. Any code not listed, such as "E0003", an empty string
 * or "e0001", yields uknown.
 */
fun String.toClaimStatus() = when (this) {
    "E0001" -> ClaimState.accepted
    "E0002" -> ClaimState.in_service
    "E0004" -> ClaimState.in_service
    "E0005" -> ClaimState.carrier
    "E0009" -> ClaimState.waiting
    "E0010" -> ClaimState.waiting
    "E0011" -> ClaimState.waiting
    "E0012" -> ClaimState.waiting
    "E0013" -> ClaimState.waiting
    "E0014" -> ClaimState.waiting
    "E0015" -> ClaimState.finished
    "E0016" -> ClaimState.finished
    "E0017" -> ClaimState.waiting
    "E0018" -> ClaimState.finished
    "E0019" -> ClaimState.in_service
    "E0020" -> ClaimState.carrier
    "E0021" -> ClaimState.carrier
    "E0023" -> ClaimState.finished
    "E0025" -> ClaimState.waiting
    "E0026" -> ClaimState.waiting
    "E0028" -> ClaimState.waiting
    "E0032" -> ClaimState.in_service
    "E0033" -> ClaimState.accepted
    "E0034" -> ClaimState.finished
    "E0035" -> ClaimState.finished
    "E0036" -> ClaimState.in_service
    "E0037" -> ClaimState.in_service
    "E0038" -> ClaimState.in_service
    "E0039" -> ClaimState.finished
    "E0040" -> ClaimState.finished
    "E0042" -> ClaimState.carrier
    "E0043" -> ClaimState.in_service
    "E0045" -> ClaimState.accepted
    "E0046" -> ClaimState.accepted
    "E0047" -> ClaimState.in_service
    "E0049" -> ClaimState.in_service
    "E0050" -> ClaimState.in_service
    "E0051" -> ClaimState.in_service
    "E0052" -> ClaimState.waiting
    "E0053" -> ClaimState.waiting
    "E0054" -> ClaimState.finished
    "E0055" -> ClaimState.in_service
    "E0057" -> ClaimState.accepted
    "E0058" -> ClaimState.accepted
    "E0059" -> ClaimState.accepted
    "E0060" -> ClaimState.finished
    "E0061" -> ClaimState.waiting
    "E0062" -> ClaimState.finished
    "E0063" -> ClaimState.finished
    "E0064" -> ClaimState.finished
    "E0065" -> ClaimState.finished
    "E0066" -> ClaimState.finished
    "E0067" -> ClaimState.in_service
    else -> ClaimState.uknown
}

fun ClaimState.string(context: Context, sapText: String) = when (this) {
    ClaimState.accepted -> context.string(R.string.claim_state_accepted)
    ClaimState.finished -> context.string(R.string.claim_state_finished)
    ClaimState.carrier -> context.string(R.string.claim_state_carrier)
    ClaimState.in_service -> context.string(R.string.claim_state_in_service)
    ClaimState.waiting -> context.string(R.string.claim_state_waiting)
    // Unmapped codes show the caller-supplied text unchanged instead of a resource string, so the
    // caller's text is the only label an unrecognized code gets.
    ClaimState.uknown -> sapText
}

fun ClaimState.drawable(context: Context): Drawable? = when (this) {
    ClaimState.accepted -> context.drawable(R.drawable.ic_claim_state_2)
    ClaimState.finished -> context.drawable(R.drawable.ic_finished)
    ClaimState.carrier -> context.drawable(R.drawable.ic_carrier)
    ClaimState.in_service -> context.drawable(R.drawable.ic_in_service)
    ClaimState.waiting -> context.drawable(R.drawable.ic_waiting)
    // Unknown states have no icon, so callers must handle the null Drawable.
    ClaimState.uknown -> null
}
