/*
 * Request body that carries the FCM token as the subscription address.
 */
package sk.renrilin.ewsmartapp.rest

data class TokenWrapper(val address: String) {
}
