/*
 * Groups a claimable product's id, name, document type and purchase date; image may be null.
 */
package sk.renrilin.ewsmartapp

import java.util.Date

data class ProductToClaim(val id : String, val name : String, val img : String?, val docType: DocType, val boughtAt: Date)
