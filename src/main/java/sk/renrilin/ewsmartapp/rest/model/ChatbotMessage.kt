/*
 * Marker interface with no members, implemented by BotMessage and UserMessage.
 */
package sk.renrilin.ewsmartapp.rest.model

interface ChatbotMessage {

}
