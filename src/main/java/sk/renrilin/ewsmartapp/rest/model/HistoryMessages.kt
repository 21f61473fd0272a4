/*
 * List of HistoryMessageObject entries, each pairing a request with a reply.
 */
package sk.renrilin.ewsmartapp.rest.model

data class HistoryMessages (
        val messages: List<HistoryMessageObject>
)
