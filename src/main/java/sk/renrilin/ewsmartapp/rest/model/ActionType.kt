/*
 * Kinds of button action a ChatbotAction carries, including feedback and back.
 */
package sk.renrilin.ewsmartapp.rest.model

enum class ActionType {
    FEEDBACK,
    FINAL_FEEDBACK,
    ACTION,
    BACK,
    RESET_BACK,
}
