/*
 * Every field is nullable, because Gson leaves absent JSON fields null.
 */
package sk.renrilin.ewsmartapp.rest

data class TokenResponse(val id: String?,
                    val subject: String?,
                    val channel: String?,
                    val address: String?)
