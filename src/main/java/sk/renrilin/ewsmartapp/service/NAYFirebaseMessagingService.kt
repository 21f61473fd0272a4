/*
 * Handles Firebase Cloud Messaging data pushes and token changes, and keeps the device token in
 * step with the app backend, the Naytrolabs helpers and the Dorsalin SDK. onMessageReceived passes
 * the data map to processPushNotification. For an advertisement push it records the id in
 * SharedPrefsService and broadcasts NEW_ADVERTISEMENT; for an order or claim push it posts a
 * notification that opens the matching detail screen. onNewToken and refreshToken both hand a
 * token to sendToBe, which acts only when a user id is stored. deleteToken runs the logout
 * sequence and ends by calling removeToken, which deletes the Firebase token in the background.
 */
package sk.renrilin.ewsmartapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import sk.renrilin.ewsmartapp.ClaimId
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity
import sk.renrilin.ewsmartapp.rest.deleteNaytrolabsToken
import sk.renrilin.ewsmartapp.rest.registerNaytrolabsToken
import sk.renrilin.ewsmartapp.rest.updateNaytrolabsToken
import sk.renrilin.ewsmartapp.rest.RestServiceProvider
import sk.renrilin.ewsmartapp.rest.model.NewAdvertisementsIdsList
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersAdd
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersDelete
import sk.renrilin.ewsmartapp.rest.model.UserFCMIdentifiersUpdate
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId
import sk.renrilin.ewsmartapp.ui.claims.getClaimDetailActivityPendingIntent
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

import timber.log.Timber

class NAYFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Only the data map is passed on; no other part of the message is read besides the logged
     * sender.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("FCM MESSAGE From: ${remoteMessage.from}")
        Timber.d("Message data payload: ${remoteMessage.data}")
        val data = remoteMessage.data
        processPushNotification(data)
    }

    /**
     * Firebase calls this when the token changes; sendToBe does nothing with the backend while no
     * userDrsId is stored, so a token issued before login is not registered here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("New token $token")
        sendToBe(token)
    }

    fun processPushNotification(data: Map<String, String>) {
        // A missing notification_type, or a value not named in NotificationType, maps to UNKNOWN
        // and is ignored.
        val type = NotificationType.values().firstOrNull { it.name == data["notification_type"] }
            ?: NotificationType.UNKNOWN
        when (type) {
            NotificationType.ADVERTISEMENT -> {
                ServiceLocator.get(SharedPrefsService::class.java).setFakeFirstAdvertAfterLoginMoreTab(false)
                ServiceLocator.get(SharedPrefsService::class.java).setFakeFirstAdvertAfterLoginMoreMenu(false)
                val advertId = data["advertisement_id"]
                val newAdvertIds = ServiceLocator.get(SharedPrefsService::class.java).newAdvertisementsIds.advertsIds
                // The stored id list is read, extended and written back as a new
                // NewAdvertisementsIdsList. A missing advertisement_id leaves the list unchanged,
                // and a non-numeric one makes toInt throw out of this method.
                advertId?.let { newAdvertIds.add(it.toInt()) }
                ServiceLocator.get(SharedPrefsService::class.java).newAdvertisementsIds =
                    NewAdvertisementsIdsList(newAdvertIds)
                // The unseen flag is cleared before the broadcast, so any receiver that reacts to
                // NEW_ADVERTISEMENT reads the updated state.
                ServiceLocator.get(SharedPrefsService::class.java).isUserSeenNewAdvertisements =
                    false
                sendBroadcast(Intent("NEW_ADVERTISEMENT"))
            }
            NotificationType.ORDER_STATE -> {
                val title = data["title"]
                val body = data["body"]
                val notificationChannelId = "ORDER_STATE_NOTIFICATION"
                // Order and claim notifications use this same id, so a new notification of either
                // kind replaces the one currently shown.
                val notificationId = 99999
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Notification channels exist only from API 26; creating a channel with the same
                // id on every push is accepted by the platform.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        notificationChannelId,
                        "Order state notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.description = "Push notification about order state."
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                val notificationBuilder =
                    NotificationCompat.Builder(this, notificationChannelId)
                val resultIntent = Intent(this, OrderDetailActivity::class.java)
                resultIntent.putExtra(
                    "order_date",
                    data["order_date"].toString()
                )
                resultIntent.putExtra(
                    "order_number",
                    data["order_number"].toString()
                )
                // A missing type_value becomes the string "null" through toString, and toInt then
                // throws NumberFormatException out of this method. A missing order_date or
                // order_number is passed on as the text "null".
                resultIntent.putExtra(
                    "order_type_value",
                    data["type_value"].toString().toInt()
                )
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // addParentStack adds OrderDetailActivity's declared parent beneath it, so Back
                // from the detail screen goes to that parent instead of leaving the app.
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addParentStack(OrderDetailActivity::class.java)
                stackBuilder.addNextIntent(resultIntent)
                var pendingIntent: PendingIntent? = null
                // FLAG_IMMUTABLE exists only from API 23. With request code 0 and
                // FLAG_UPDATE_CURRENT, each new order push updates the extras of the earlier
                // pending intent instead of creating a separate one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = stackBuilder
                        .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    pendingIntent = stackBuilder
                        .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val notification = notificationBuilder.setSmallIcon(R.drawable.push_logo_small)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
                notificationManager.notify(notificationId, notification)
            }
            NotificationType.CLAIM_STATE -> {
                val title = data["title"]
                val body = data["body"]
                val notificationChannelId = "CLAIM_STATE_NOTIFICATION"
                val notificationId = 99999
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        notificationChannelId,
                        "Claim state notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.description = "Push notification about claim state."
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                val notificationBuilder =
                    NotificationCompat.Builder(this, notificationChannelId)
                // A missing claim_number reaches ClaimId as the text "null".
                val notification = notificationBuilder.setSmallIcon(R.drawable.push_logo_small)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(
                        getClaimDetailActivityPendingIntent(
                            this,
                            ClaimId(data["claim_number"].toString())
                        )

                    )
                    .setAutoCancel(true)
                    .build()

                notificationManager.notify(notificationId, notification)
            }
            else -> {}
        }
    }


    companion object {

        /**
         * Fetches the current token asynchronously. Only a successful result with a non-null token
         * reaches sendToBe; a failed fetch is not handled here.
         */
        fun refreshToken() {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { result ->
                if (result != null) {
                    Timber.d("Push messaging token: $result")
                    sendToBe(result)
                }
            }
        }

        /**
         * Runs only for a stored non-empty userDrsId. If an earlier token is stored, the backend
         * is asked to replace it; otherwise to add it. isSendUserFcmToken is set on a successful
         * HTTP response and cleared when the update fails.
         */
        fun sendToBe(token: String) {
            try {
                val userDrsId = ServiceLocator.get(SharedPrefsService::class.java).userDrsId
                if (userDrsId != null && userDrsId != "") {
                    val userFcmToken = ServiceLocator.get(SharedPrefsService::class.java).userFcmToken
                    if (userFcmToken != null && userFcmToken != "") {
                        // The stored token is sent as oldToken together with the incoming one, so
                        // the backend can swap one for the other.
                        ServiceLocator.get(RestServiceProvider::class.java).provide().requestFirebaseFCMTokenUpdate(
                            UserFCMIdentifiersUpdate(
                                oldToken = userFcmToken,
                                newToken = token
                            )
                        )
                            .enqueue(object : Callback<LoginDrsId?> {
                                override fun onResponse(
                                    call: Call<LoginDrsId?>,
                                    response: Response<LoginDrsId?>
                                ) {
                                    if (response.isSuccessful) {
                                        ServiceLocator.get(SharedPrefsService::class.java).setIsSendUserFcmToken(true)
                                    } else {
                                        ServiceLocator.get(SharedPrefsService::class.java).setIsSendUserFcmToken(false)
                                    }
                                }

                                override fun onFailure(call: Call<LoginDrsId?>, t: Throwable) {
                                    Timber.d(t, "Error UPDATE FCM TOKEN: ${t.message}")
                                    ServiceLocator.get(SharedPrefsService::class.java).setIsSendUserFcmToken(false)
                                }
                            })
                    } else {
                        ServiceLocator.get(RestServiceProvider::class.java).provide()
                            .requestFirebaseFCMTokenAdd(UserFCMIdentifiersAdd(token = token))
                            .enqueue(object : Callback<LoginDrsId?> {
                                override fun onResponse(
                                    call: Call<LoginDrsId?>,
                                    response: Response<LoginDrsId?>
                                ) {
                                    // Unlike the update path, a failed or unsuccessful add leaves
                                    // isSendUserFcmToken at its previous value.
                                    if (response.isSuccessful) {
                                        ServiceLocator.get(SharedPrefsService::class.java).setIsSendUserFcmToken(true)
                                    }
                                }

                                override fun onFailure(call: Call<LoginDrsId?>, t: Throwable) {
                                    Timber.d(t, "Error ADD FCM TOKEN: ${t.message}")
                                }
                            })
                    }
                    // Naytrolabs
                    val naytrolabsUserToken = ServiceLocator.get(SharedPrefsService::class.java).naytrolabsUserFCMToken
                    // An empty stored Naytrolabs token leads to registration. A different stored
                    // token is updated to the new one. An equal token sends no request.
                    if (naytrolabsUserToken == "") {
                        registerNaytrolabsToken(token, userDrsId)
                    } else {
                        if (naytrolabsUserToken != token) {
                            updateNaytrolabsToken(
                                naytrolabsUserToken,
                                token,
                                userDrsId
                            )
                        }
                    }

                    // Dorsalin gets the token here and again inside identifyCustomer, which also
                    // stores the id and token on the located DorsalinCustomerService.
                    Dorsalin.trackPushToken(token)
                    ServiceLocator.get(DorsalinCustomerService::class.java).identifyCustomer(userDrsId, token)
                    // Written right away, without waiting for either request: DashboardActivity reads
                    // it as the device's token. A failed update clears isSendUserFcmToken, so the next
                    // resume adds this token instead of leaving only the old one on the backend.
                    ServiceLocator.get(SharedPrefsService::class.java).setUserFCMToken(token)
                } else {
                    // Uses a new instance, so the ids held by the located DorsalinCustomerService
                    // stay as they are.
                    DorsalinCustomerService().setCustomerRegisteredId("")
                }
            } catch (e: Throwable) {
                // Any throwable, including one raised while locating a service, is only logged. If
                // it is thrown before setUserFCMToken, the new token is not stored.
                Timber.d(e, "Error sending Firebase token to BE ${e.message}")
            }
        }

        /**
         * Logout: clears the Dorsalin push token and ends the session first. The delete request
         * sends the userFcmToken still stored at that moment.
         */
        fun deleteToken() {
            Dorsalin.trackPushToken("")
            val userDrsId = ServiceLocator.get(SharedPrefsService::class.java).userDrsId
            Dorsalin.trackSessionEnd(Calendar.getInstance().timeInMillis)
            if (userDrsId != null && userDrsId != "") {
                // The id is sent first with a blank token. stopTrackingPushToken then sends it
                // again and clears the registered id on that same located instance.
                ServiceLocator.get(DorsalinCustomerService::class.java).identifyCustomer(userDrsId, "")
                ServiceLocator.get(DorsalinCustomerService::class.java).stopTrackingPushToken()
                // Naytrolabs
                val naytrolabsUserToken = ServiceLocator.get(SharedPrefsService::class.java).naytrolabsUserFCMToken
                // Sends whatever Naytrolabs token is stored, even an empty one.
                deleteNaytrolabsToken(naytrolabsUserToken, userDrsId)
            } else {
                ServiceLocator.get(DorsalinCustomerService::class.java).stopTrackingPushToken()
            }

            // The token is read before the request and cleared only in the callbacks, so the
            // delete carries the token that was current at logout.
            val userFcmToken = ServiceLocator.get(SharedPrefsService::class.java).userFcmToken
            ServiceLocator.get(RestServiceProvider::class.java).provide()
                .requestFirebaseFCMTokenDelete(UserFCMIdentifiersDelete(token = userFcmToken))
                .enqueue(object : Callback<LoginDrsId?> {
                    // Both callbacks run the same cleanup, so the local logout completes whether
                    // or not the backend answered. identifyCustomer("", "") leaves empty values on
                    // the shared Dorsalin customer before anonymize.
                    override fun onResponse(
                        call: Call<LoginDrsId?>,
                        response: Response<LoginDrsId?>
                    ) {
                        ServiceLocator.get(SharedPrefsService::class.java).setUserFCMToken("")
                        ServiceLocator.get(SharedPrefsService::class.java).logoutClear()
                        ServiceLocator.get(DorsalinCustomerService::class.java).identifyCustomer("", "")
                        Dorsalin.anonymize()
                    }

                    override fun onFailure(call: Call<LoginDrsId?>, t: Throwable) {
                        ServiceLocator.get(SharedPrefsService::class.java).setUserFCMToken("")
                        ServiceLocator.get(SharedPrefsService::class.java).logoutClear()
                        ServiceLocator.get(DorsalinCustomerService::class.java).identifyCustomer("", "")
                        Dorsalin.anonymize()
                    }
                })

            // Called right after the delete request is enqueued, without waiting for its callback,
            // so the order of the two deletions is not fixed.
            removeToken()
        }

        fun removeToken() {
            // Without a connection, the Firebase token is kept. The Task returned by deleteToken
            // is not awaited, so its result and any error are not observed.
            if (ServiceLocator.get(ConnectionProvider::class.java).isConnectionAvailable()) {
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseMessaging.getInstance().deleteToken()
                }
            }
        }

    }

    /**
     * Constants are matched against notification_type by exact name; UNKNOWN is also the fallback
     * value.
     */
    enum class NotificationType {
        ADVERTISEMENT,
        ORDER_STATE,
        CLAIM_STATE,
        UNKNOWN
    }
}
