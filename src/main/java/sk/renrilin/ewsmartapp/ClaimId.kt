/*
 * Wraps a claim's string id; two are equal when their values are equal.
 */
package sk.renrilin.ewsmartapp

data class ClaimId(val value: String)
