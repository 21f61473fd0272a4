/*
 * One history entry pairing a RequestMessage with its BotMessage reply.
 */
package sk.renrilin.ewsmartapp.rest.model

data class HistoryMessageObject (
        val requestMessage: RequestMessage,
        val responseMessage: BotMessage
)
