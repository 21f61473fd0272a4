/*
 * Retrofit endpoints for the chatbot backend. Each returns a Call that the caller must execute or
 * enqueue. Every request identifies the conversation through the sessionID header.
 */
package sk.renrilin.ewsmartapp.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import sk.renrilin.ewsmartapp.rest.model.BotMessageResponseWrapper
import sk.renrilin.ewsmartapp.rest.model.HistoryMessages
import sk.renrilin.ewsmartapp.rest.model.UserMessage

interface ChatbotRestService {
    @GET("messages/history")
    fun history(
        @Header("sessionID") sessionId: String
    ): Call<HistoryMessages>

    /**
     * Posts the user's message and returns the bot's reply in the wrapper type.
     */
    @POST("messages/")
    fun respond(
        @Header("sessionID") sessionId: String,
        @Body userMessage: UserMessage
    ): Call<BotMessageResponseWrapper>
}
