/*
 * Display kinds for a BotMessage, where the default is TEXT.
 */
package sk.renrilin.ewsmartapp.rest.model

enum class MessageType {
    CALL,
    MAIL,
    LINK,
    URL,
    INPUT,
    TEXT,
    FINISH,
    HIDDEN
}
