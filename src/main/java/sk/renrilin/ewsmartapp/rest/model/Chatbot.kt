/*
 * Shared chatbot constants: event names, action ids, link keys and two ready-made error replies.
 * Each event name has an action id with the same suffix, such as CHATBOT_EVENT_BACK and
 * CHATBOT_ACTION_BACK.
 */
package sk.renrilin.ewsmartapp.rest.model

import sk.renrilin.ewsmartapp.AppSmartClass
import sk.renrilin.ewsmartapp.R

const val CHATBOT_EVENT_RESET = "reset"
const val CHATBOT_EVENT_BACK = "back"
const val CHATBOT_EVENT_FEEDBACK_YES = "feedback_yes"
const val CHATBOT_EVENT_FEEDBACK_NO = "feedback_no"
const val CHATBOT_EVENT_FINAL_FEEDBACK_YES = "final_feedback_yes"
const val CHATBOT_EVENT_FINAL_FEEDBACK_NO = "final_feedback_no"

const val CHATBOT_ACTION_RESET = "4"
const val CHATBOT_ACTION_BACK = "0"
const val CHATBOT_ACTION_FEEDBACK_YES = "-2"
const val CHATBOT_ACTION_FEEDBACK_NO = "-3"
const val CHATBOT_ACTION_FINAL_FEEDBACK_YES = "-4"
const val CHATBOT_ACTION_FINAL_FEEDBACK_NO = "-5"

const val CHATBOT_LINK_BECOME_LOYALTY = "BECOME_LOYALTY"
const val CHATBOT_LINK_PRODUCT_SEARCH = "PRODUCT_SEARCH"
const val CHATBOT_LINK_ORDERS = "ORDERS"
const val CHATBOT_LINK_ACCOUNT_DETAIL = "ACCOUNT_DETAIL"
const val CHATBOT_LINK_SETTINGS = "SETTINGS"
const val CHATBOT_LINK_LOGIN = "LOGIN"
const val CHATBOT_LINK_STORES = "STORES"

/**
 * Error reply whose lines come from the chatbot_error_messages string array, with one Reset button
 * of type RESET_BACK whose id and event name are empty. It is built when this file's top-level
 * properties are first initialized, so AppSmartClass.instance must already be set by then.
 */
val CHATBOT_ERROR_MESSAGE = BotMessage(
        messages = AppSmartClass.instance.applicationContext.resources.getStringArray(R.array.chatbot_error_messages).toList(),
        actions = listOf(ChatbotAction(id = "", buttonText = "Reset", eventName = "", actionType = ActionType.RESET_BACK)),
        type = MessageType.TEXT,
        params = mapOf()
)

/**
 * Same shape as CHATBOT_ERROR_MESSAGE, but its lines come from the network error string array.
 */
val CHATBOT_NETWORK_ERROR_MESSAGE = BotMessage(
        messages = AppSmartClass.instance.applicationContext.resources.getStringArray(R.array.chatbot_network_error_messages).toList(),
        actions = listOf(ChatbotAction(id = "", buttonText = "Reset", eventName = "", actionType = ActionType.RESET_BACK)),
        type = MessageType.TEXT,
        params = mapOf()
)
