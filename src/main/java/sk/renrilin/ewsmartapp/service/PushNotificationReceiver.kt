/*
 * Turns a notification-click broadcast into an activity launch. onReceive first looks in the
 * extras for the custom-data entry, rewrites its map-style string as JSON and reads the
 * notification type and order fields from it. Only an ORDER_STATE payload whose fields all parse
 * opens order detail. In every other case the intent action decides: a Dorsalin push click opens
 * custom content if shared prefs hold a user id, and the splash screen if they do not.
 */
package sk.renrilin.ewsmartapp.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import org.json.JSONException
import org.json.JSONObject
import sk.renrilin.ewsmartapp.activity.ExpirationCustomContentActivity
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity
import sk.renrilin.ewsmartapp.activity.SplashActivity
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

/**
 * Routes a tapped notification. Order-state payloads open order detail, and Dorsalin push clicks
 * open custom content or the splash screen.
 */
class PushNotificationReceiver: BroadcastReceiver() {

    companion object {
        /**
         * Extras key whose value is the payload map, seen here only through its toString form.
         */
        private const val bundle_key = "NotificationCustomData"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The type stays UNKNOWN unless every read below succeeds, and an UNKNOWN type makes the
        // method fall through to the action-based branch.
        var notificationType = NAYFirebaseMessagingService.NotificationType.UNKNOWN
        var orderDate: String? = null
        var orderNumber: String? = null
        var orderTypeValue: Int? = null

        intent.extras?.apply {
            for (key in this.keySet()) {
                if ((key == bundle_key) && (this[key] != null)) {
                    // turn the "{key=value, ...}" map string into JSON
                    var json = ""

                    // Whitespace is removed first, so any spaces inside values are lost. Example:
                    // {notification_type=ORDER_STATE, order_number=12} becomes
                    // {"notification_type"="ORDER_STATE","order_number"="12"}. The rewrite assumes
                    // that no key or value contains {, }, = or a comma.
                    for(i in this[key].toString().replace("\\s".toRegex(), "")) {
                        when (i) {
                            '{' -> {
                                json += "$i\""
                            }
                            '=' -> {
                                json += "\"$i\""
                            }
                            '}' -> {
                                json += "\"$i"
                            }
                            ',' -> {
                                json += "\"$i\""
                            }
                            else -> {
                                json += i
                            }
                        }
                    }

                    // Both exception types are swallowed, so a malformed payload leaves the type
                    // as UNKNOWN and no error is reported.
                    try {
                        JSONObject(json).apply {

                            // get throws JSONException when the key is missing, and valueOf throws
                            // IllegalArgumentException for a name that is not an enum constant.
                            // Both are caught below.
                            val parsedType = NAYFirebaseMessagingService.NotificationType.valueOf(
                                get(PushNotificationConstants.EXTRA_KEY_NOTIFICATION_TYPE).toString() ?: "UNKNOWN"
                            )

                            orderDate = get(PushNotificationConstants.EXTRA_KEY_ORDER_DATE).toString()
                            orderNumber = get(PushNotificationConstants.EXTRA_KEY_ORDER_NUMBER).toString()
                            // toInt throws NumberFormatException for text that is not a number. It
                            // is a subclass of IllegalArgumentException, so the catch below covers
                            // it.
                            orderTypeValue = get(PushNotificationConstants.EXTRA_KEY_TYPE_VALUE).toString().toInt()
                            // The type is assigned last, so a failure on any earlier field keeps
                            // it UNKNOWN even when orderDate or orderNumber were already set.
                            notificationType = parsedType
                        }
                    } catch (e: JSONException) {
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
        }

        if (notificationType == NAYFirebaseMessagingService.NotificationType.ORDER_STATE) {
            Intent(context, OrderDetailActivity::class.java).apply {
                putExtra(PushNotificationConstants.EXTRA_KEY_ORDER_DATE, orderDate)
                putExtra(PushNotificationConstants.EXTRA_KEY_ORDER_NUMBER, orderNumber)
                // orderTypeValue can be null here only if the type is not ORDER_STATE, so this
                // branch always has it set.
                putExtra(PushNotificationConstants.EXTRA_KEY_ORDER_TYPE_VALUE, orderTypeValue)

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // brings an existing instance to the top instead of stacking a new one above it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                ContextCompat.startActivity(context, this, null)
            }
        } else {
            // Any action other than an Dorsalin push click starts nothing.
            when (intent.action) {
                "com.dorsalin.sdk.action.PUSH_CLICKED" -> {
                    // A stored user id decides whether the click can open custom content or must
                    // go through the splash screen.
                    if (ServiceLocator[SharedPrefsService::class.java].userDrsId != null) {
                        Intent(context, ExpirationCustomContentActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            // flags is first replaced and then OR-ed, which gives the same
                            // CLEAR_TOP plus NEW_TASK pair as the order branch.
                            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                            // The literal key has the same text as EXTRA_KEY_CLICK_ACTION.
                            putExtra("click_action", PushNotificationConstants.ACTION_DORSALIN_CUSTOM_CONTENT_NOTIFICATION_CLICKED)

                            ContextCompat.startActivity(context, this,null)
                        }
                    } else {
                        Intent(context, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                            ContextCompat.startActivity(context, this,null)
                        }
                    }
                }
            }
        }
    }
}
