/*
 * Chatbot reply with text lines, optional buttons and params, and a type defaulting to TEXT.
 */
package sk.renrilin.ewsmartapp.rest.model

data class BotMessage(
        val messages: List<String>,
        val actions: List<ChatbotAction>?,
        val type: MessageType = MessageType.TEXT,
        val params: Map<String, String>?
) : ChatbotMessage
