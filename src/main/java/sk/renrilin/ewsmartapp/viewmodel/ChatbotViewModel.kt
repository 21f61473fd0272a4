/*
 * Runs a chatbot screen. It keeps a transcript of user and bot messages, sends each user message
 * to the chatbot REST service, appends the reply or an error entry, and tells the view when to
 * show typing, requests, responses, history or errors. The session id in shared preferences is
 * shared by every chatbot call, and each successful reply overwrites it from the "sessionID"
 * response header. checkOrderState and checkAccountState check the user's login and loyalty state
 * and may fetch order or account data. They then send a follow-up user message, built from the bot
 * message's params, through the same send path. onDestroy cancels pending chatbot calls.
 */
package sk.renrilin.ewsmartapp.viewmodel

import eu.inloop.viewmodel.AbstractViewModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.renrilin.ewsmartapp.event.RestTokenExpired
import sk.renrilin.ewsmartapp.rest.ChatbotRestServiceProvider
import sk.renrilin.ewsmartapp.rest.RestServiceProvider
import sk.renrilin.ewsmartapp.rest.model.AccountDetail
import sk.renrilin.ewsmartapp.rest.model.BotMessage
import sk.renrilin.ewsmartapp.rest.model.BotMessageResponseWrapper
import sk.renrilin.ewsmartapp.rest.model.CHATBOT_ERROR_MESSAGE
import sk.renrilin.ewsmartapp.rest.model.CHATBOT_NETWORK_ERROR_MESSAGE
import sk.renrilin.ewsmartapp.rest.model.ChatbotMessage
import sk.renrilin.ewsmartapp.rest.model.HistoryMessages
import sk.renrilin.ewsmartapp.rest.model.MessageType
import sk.renrilin.ewsmartapp.rest.model.UserMessage
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.Orders
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken
import sk.renrilin.ewsmartapp.service.ConnectionProvider
import sk.renrilin.ewsmartapp.service.SharedPrefsService
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator
import sk.renrilin.ewsmartapp.viewmodel.view.IChatbotView
import timber.log.Timber

class ChatbotViewModel : AbstractViewModel<IChatbotView>() {

    /**
     * The transcript in display order. Direct calls and network callbacks both append to it, and
     * the view reads it after showRequest, showResponse, showHistory or showChatbotError.
     */
    val messages: ArrayList<ChatbotMessage> = arrayListOf()

    /**
     * Sends the message first, then records analytics. If the last feedback was negative, this
     * message is logged as post-negative and the flag is cleared. Otherwise a feedback click is
     * logged, and "feedback_no" sets the flag so the next message gets the post-negative log. Any
     * other message becomes the stored last question.
     */
    fun acceptResponse(userMessage: UserMessage, eventName: String, isFeedbackClick: Boolean) {
        handleResponse(userMessage)
        val analytics = ServiceLocator.get(AnalyticsService::class.java)
        val sharedPrefsService = ServiceLocator.get(SharedPrefsService::class.java)
        if (sharedPrefsService.chatbotIsPostNegative) {
            analytics.chatbotPostNegative(sharedPrefsService.chatbotLastQuestion, eventName)
            sharedPrefsService.chatbotIsPostNegative = false
        } else if (isFeedbackClick) {
            // For example, an eventName such as "feedback_final_no" gives isFinal true, and
            // "feedback_no" gives false.
            val isFinal = eventName.contains("final")
            analytics.chatbotFeedback(sharedPrefsService.chatbotLastQuestion, eventName, isFinal)
            if (eventName == "feedback_no")
                sharedPrefsService.chatbotIsPostNegative = true
        } else {
            sharedPrefsService.chatbotLastQuestion = eventName
            analytics.chatbotEvent(eventName)
        }
    }

    fun startConversation() {
        val sharedPrefsService = ServiceLocator.get(SharedPrefsService::class.java)
        viewOptional.showChatbotTyping(true)
        with(ServiceLocator.get(ChatbotRestServiceProvider::class.java).provide()
        ) {
            // The stored session id may be null before any reply has set it.
            history(sharedPrefsService.chatbotSessionId).enqueue(
                object : Callback<HistoryMessages> {
                    override fun onResponse(
                        call: Call<HistoryMessages>,
                        response: Response<HistoryMessages>
                    ) {
                        viewOptional.showChatbotTyping(false)

                        if (response.isSuccessful) {
                            // If the header is missing, this stores null.
                            sharedPrefsService.chatbotSessionId = response.headers()["sessionID"]

                            // Each history entry adds the user text only when it is non-empty,
                            // then always adds the bot reply as a TEXT message, so each entry
                            // gives one or two transcript items. If the body is null or the status
                            // is not a success, the only visible effect is that the typing
                            // indicator is hidden.
                            response.body()?.let { history ->
                                history.messages.forEach { message ->
                                    if (!message.requestMessage.text.isNullOrEmpty())
                                        messages.add(
                                            UserMessage(
                                                "",
                                                message.requestMessage.text,
                                                null
                                            )
                                        )
                                    messages.add(
                                        BotMessage(
                                            message.responseMessage.messages,
                                            message.responseMessage.actions,
                                            MessageType.TEXT,
                                            message.responseMessage.params
                                        )
                                    )
                                }
                                viewOptional.showHistory()
                            }

                        }
                    }

                    override fun onFailure(call: Call<HistoryMessages>, t: Throwable) {
                        Timber.e(t)
                        viewOptional.showChatbotTyping(false)
                    }
                })
        }
    }

    /**
     * Sends one user message. The message is added and shown before the connectivity check, so
     * when offline the transcript holds the request followed by the network error entry, and no
     * call is made.
     */
    private fun handleResponse(message: UserMessage) {
        messages.add(message)
        viewOptional.showRequest()
        viewOptional.showChatbotTyping(true)
        if (!ServiceLocator.get(ConnectionProvider::class.java).isConnectionAvailable) {
            viewOptional.showChatbotTyping(false)
            messages.add(CHATBOT_NETWORK_ERROR_MESSAGE)
            viewOptional.showChatbotError()
            return
        }

        val sharedPrefsService = ServiceLocator.get(SharedPrefsService::class.java)
        val restService = ServiceLocator.get(ChatbotRestServiceProvider::class.java).provide()
        restService.respond(sharedPrefsService.chatbotSessionId, message).enqueue(object :
            Callback<BotMessageResponseWrapper> {
            override fun onFailure(call: Call<BotMessageResponseWrapper>, t: Throwable) {
                Timber.e(t)
                viewOptional.showChatbotTyping(false)
                messages.add(CHATBOT_ERROR_MESSAGE)
                viewOptional.showChatbotError()
            }

            override fun onResponse(
                call: Call<BotMessageResponseWrapper>,
                response: Response<BotMessageResponseWrapper>
            ) {
                // Any success status counts here, so the session id is refreshed before the body
                // is checked.
                if (response.isSuccessful) {
                    sharedPrefsService.chatbotSessionId = response.headers()["sessionID"]

                    val data = response.body()
                    if (data == null)
                        viewOptional.showChatbotTyping(false)
                    else {
                        // hidden responses keep the typing indicator visible
                        if (data.responseMessage.type != MessageType.HIDDEN)
                            viewOptional.showChatbotTyping(false)
                        // Hidden responses are still added to the transcript and passed to
                        // showResponse. Only the typing indicator behaves differently for them.
                        messages.add(data.responseMessage)
                        viewOptional.showResponse(data.responseMessage)
                    }
                } else {
                    // A non-success status adds the same generic error entry as a network failure
                    // in onFailure.
                    viewOptional.showChatbotTyping(false)
                    messages.add(CHATBOT_ERROR_MESSAGE)
                    viewOptional.showChatbotError()
                }
            }
        })
    }

    /**
     * Picks one of three outcomes. A guest, or a user with no drsId, gets the "action_not_logged"
     * text. A loyalty user gets an order-list request. Anyone else gets "action_not_loyalty". Each
     * text comes from the bot message's params and falls back to "1000" when the key is missing.
     * It is then sent through handleResponse as the first UserMessage argument, with an empty
     * second argument.
     */
    fun checkOrderState(botMessage: BotMessage) {
        val sharedPrefsService = ServiceLocator.get(SharedPrefsService::class.java)
        val drsId = sharedPrefsService.userDrsId
        if (drsId.isNullOrEmpty() || sharedPrefsService.isLoggedInAsGuest) {
            val actionNotLoggedText = botMessage.params?.get("action_not_logged")
                ?: "1000"
            handleResponse(UserMessage(actionNotLoggedText, "", emptyMap()))
        } else if (sharedPrefsService.isLoyaltyUser) {
            val restService = ServiceLocator.get(RestServiceProvider::class.java).provide()
            // Every request gets a new AuthToken().generate() value. The result is handled in
            // processOrdersResponse.
            restService.requestOrderList(drsId, 0, 1, AuthToken().generate())
                .enqueue(object : Callback<Orders> {
                    override fun onResponse(call: Call<Orders>, response: Response<Orders>) {
                        processOrdersResponse(response, botMessage)
                    }

                    override fun onFailure(call: Call<Orders>, t: Throwable) {
                        Timber.e("Problem with obtain of order list for offset-1 limit-1")
                        val actionFailedText =
                            botMessage.params?.get("action_order_state_failed")
                                ?: "1000"
                        handleResponse(UserMessage(actionFailedText, "", emptyMap()))
                    }
                })
        } else {
            val actionNotLoyaltyText = botMessage.params?.get("action_not_loyalty")
                ?: "1000"
            handleResponse(UserMessage(actionNotLoyaltyText, "", emptyMap()))
        }
    }

    /**
     * Checks for an expired token first. In that case it posts RestTokenExpired and sends nothing
     * to the chatbot. Otherwise: a non-empty list sends "action_loyalty_with_order" with the
     * number and state of the first order; an empty list sends "action_loyalty_no_order"; a null
     * body or a non-success status sends "action_order_state_failed".
     */
    private fun processOrdersResponse(
        response: Response<Orders>,
        botMessage: BotMessage
    ) {
        if (RestServiceProvider.isTokenExpired(response.code())) {
            EventBus.getDefault().post(RestTokenExpired())
            return
        }
        val actionFailedText =
            botMessage.params?.get("action_order_state_failed") ?: "1000"
        if (response.isSuccessful) {
            val orders = response.body()?.orders
            if (orders != null && orders.size > 0) {
                val actionNotLoyaltyText = botMessage.params?.get("action_loyalty_with_order")
                    ?: "1000"
                val orderNumber = orders.first().number
                val orderState = orders.first().stateDescription
                handleResponse(
                    UserMessage(
                        actionNotLoyaltyText, "",
                        mapOf("order_no" to orderNumber, "order_state" to orderState)
                    )
                )
            } else if (orders != null && orders.size == 0) {
                val actionNotLoyaltyText = botMessage.params?.get("action_loyalty_no_order")
                    ?: "1000"
                handleResponse(UserMessage(actionNotLoyaltyText, "", emptyMap()))
            } else {
                handleResponse(UserMessage(actionFailedText, "", emptyMap()))
            }
        } else {
            handleResponse(UserMessage(actionFailedText, "", emptyMap()))
        }
    }

    /**
     * Follows the same login and loyalty checks as checkOrderState, but fetches the account
     * detail. A network failure, a non-success status and a null body all send
     * "action_account_state_failed".
     */
    fun checkAccountState(
        botMessage: BotMessage
    ) {
        val sharedPrefsService = ServiceLocator.get(SharedPrefsService::class.java)
        val drsId = sharedPrefsService.userDrsId
        val actionFailedText =
            botMessage.params?.get("action_account_state_failed")
                ?: "1000"
        if (drsId.isNullOrEmpty() || sharedPrefsService.isLoggedInAsGuest) {
            val actionNotLoggedText = botMessage.params?.get("action_not_logged")
                ?: "1000"
            handleResponse(UserMessage(actionNotLoggedText, "", emptyMap()))
        } else if (ServiceLocator.get(SharedPrefsService::class.java).isLoyaltyUser) {
            val restService = ServiceLocator.get(RestServiceProvider::class.java).provide()
            restService.requestAccount(drsId, AuthToken().generate())
                .enqueue(object : Callback<AccountDetail> {
                    override fun onFailure(call: Call<AccountDetail>, t: Throwable) {
                        Timber.e("Problem with obtain of account by drsId $t")
                        handleResponse(UserMessage(actionFailedText, "", emptyMap()))
                    }

                    override fun onResponse(
                        call: Call<AccountDetail>, response: Response<AccountDetail>
                    ) {
                        if (response.isSuccessful) {
                            val account = response.body()
                            if (account == null) {
                                handleResponse(UserMessage(actionFailedText, "", emptyMap()))
                            } else {
                                // An exact comparison with 0.0. Only an account with zero points
                                // takes the "action_empty_account" path. Any other value, even a
                                // fraction, goes to "action_loyalty".
                                if (account.cardPoints == 0.toDouble()) {
                                    val actionZeroStateText =
                                        botMessage.params?.get("action_empty_account")
                                            ?: "1000"
                                    handleResponse(UserMessage(actionZeroStateText, "", emptyMap()))
                                } else {
                                    val actionNotLoyaltyText =
                                        botMessage.params?.get("action_loyalty")
                                            ?: "1000"
                                    // With "%s" the Double is printed by its toString, so 12
                                    // points becomes "12.0".
                                    val accountPoints = String.format("%s", account.cardPoints)
                                    val pointsExpAmount =
                                        String.format("%s", account.expirationPoints)
                                    val expDate = account.expirationDate
                                    // The map keys are the names the chatbot request carries next
                                    // to the action text. The expiration date is passed on as it
                                    // is.
                                    handleResponse(
                                        UserMessage(
                                            actionNotLoyaltyText, "",
                                            mapOf(
                                                "account_points" to accountPoints,
                                                "points_expire" to pointsExpAmount,
                                                "date_expire" to expDate
                                            )
                                        )
                                    )
                                }
                            }
                        } else {
                            handleResponse(UserMessage(actionFailedText, "", emptyMap()))
                        }
                    }
                })
        } else {
            val actionNotLoyaltyText = botMessage.params?.get("action_not_loyalty")
                ?: "1000"
            handleResponse(UserMessage(actionNotLoyaltyText, "", emptyMap()))
        }
    }

    override fun onDestroy() {
        // Pending chatbot requests are cancelled before the base class tears down.
        ServiceLocator.get(ChatbotRestServiceProvider::class.java).cancelAll()
        super.onDestroy()
    }
}
