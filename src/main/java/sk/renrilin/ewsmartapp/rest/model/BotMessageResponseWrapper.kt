/*
 * Holds a single BotMessage in its responseMessage field.
 */
package sk.renrilin.ewsmartapp.rest.model

data class BotMessageResponseWrapper (
    val responseMessage: BotMessage
)
