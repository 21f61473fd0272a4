// Stand-in for the Dorsalin tracking SDK: keeps the customer ids and push token, POSTs each event as JSON to <baseURL>/dorsalin/track.
package com.dorsalin.sdk

import android.app.Application
import client.Backend
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList
import com.dorsalin.sdk.repository.FirebaseTokenRepositoryImpl
import com.dorsalin.sdk.repository.FirebaseTokenRepositoryProvider
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Keeps the configuration, the customer ids and a preferences-backed push token, and sends each
 * event as one asynchronous JSON POST to baseURL/dorsalin/track, or sends nothing when that URL
 * does not parse. Failures are dropped and responses closed unread, and anonymize clears the ids
 * first, so its own event carries none.
 */
object Dorsalin {
    private val client = OkHttpClient.Builder().addInterceptor(Backend).build()
    private var configuration = DorsalinConfiguration()
    private var tokens: FirebaseTokenRepositoryImpl? = null
    private var customerIds = mapOf<String, String>()

    fun init(application: Application, configuration: DorsalinConfiguration) {
        this.configuration = configuration
        tokens = FirebaseTokenRepositoryProvider.get(application)
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = HashMap(customerIds.ids)
        track("identify", properties.properties)
    }

    fun trackEvent(properties: PropertiesList, eventType: String) = track(eventType, properties.properties)

    fun trackPushToken(token: String) {
        tokens?.set(token)
        track("push_token", mapOf("google_push_notification_id" to token))
    }

    fun trackSessionEnd(timestamp: Long) = track("session_end", emptyMap(), timestamp)

    fun anonymize() {
        customerIds = emptyMap()
        tokens?.set("")
        track("anonymize", emptyMap())
    }

    private fun track(type: String, properties: Map<String, Any?>, timestamp: Long = System.currentTimeMillis()) {
        val url = "${configuration.baseURL}/dorsalin/track".toHttpUrlOrNull() ?: return
        val body = JSONObject()
            .put("project_token", configuration.projectToken)
            .put("customer_ids", JSONObject(customerIds))
            .put("event_type", type)
            .put("properties", JSONObject(properties))
            .put("timestamp", timestamp)
        val request = Request.Builder().url(url).header("Authorization", configuration.authorization)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
