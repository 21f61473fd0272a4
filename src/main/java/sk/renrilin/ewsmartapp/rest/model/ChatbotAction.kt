/*
 * Button offered with a BotMessage; order and group both default to 1.
 */
package sk.renrilin.ewsmartapp.rest.model

data class ChatbotAction (
        val id: String,
        val buttonText: String,
        val eventName: String? = null,
        val actionType: ActionType,
        val order: Int = 1,
        val group: Int = 1
)
