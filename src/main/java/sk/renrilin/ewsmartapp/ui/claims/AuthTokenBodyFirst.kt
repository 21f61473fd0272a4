/*
 * Sets the authToken key of the given JsonBuilder to the string form of a newly generated
 * AuthToken.
 */
package sk.renrilin.ewsmartapp.ui.claims

import gr.JsonBuilder
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken

internal object AuthTokenBodyFirst : (JsonBuilder) -> Unit {

    override fun invoke(jsonBody: JsonBuilder) {
        with(jsonBody) {
            "authToken"..AuthToken().generate().toString()
        }
    }
}
