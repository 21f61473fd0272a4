/*
 * Claim states; Claim.state holds exactly one of these values.
 */
package sk.renrilin.ewsmartapp

enum class ClaimState {
    accepted,
    finished,
    carrier,
    in_service,
    waiting,
    uknown
}
