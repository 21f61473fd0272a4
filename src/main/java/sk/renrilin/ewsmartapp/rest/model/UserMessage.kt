/*
 * User-side message carrying an action id, text and optional string parameters.
 */
package sk.renrilin.ewsmartapp.rest.model

data class UserMessage(
        val actionID: String,
        val text: String,
        val params: Map<String, String>?
) : ChatbotMessage
