/*
 * Request text for a history entry; the text may be null.
 */
package sk.renrilin.ewsmartapp.rest.model

data class RequestMessage (
        val text: String?
)
