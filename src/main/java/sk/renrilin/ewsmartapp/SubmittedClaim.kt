/*
 * Records a claim's id, home-service flag and a store id that may be null.
 */
package sk.renrilin.ewsmartapp

data class SubmittedClaim(val id : ClaimId, val isHomeService : Boolean, val storeId : String?)
