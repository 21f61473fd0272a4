/*
 * Holds the string constants that push-notification code shares: the intent action names, the keys
 * used to read payload fields or put intent extras, and the notification channel ids.
 */
package sk.renrilin.ewsmartapp.service

class PushNotificationConstants {
    companion object {
        const val ACTION_NEW_ADVERTISEMENT = "NEW_ADVERTISEMENT"
        const val ACTION_OPEN_ORDER_DETAIL_ACTIVITY = "OPEN_ORDER_DETAIL_ACTIVITY"
        const val ACTION_DORSALIN_CUSTOM_CONTENT_NOTIFICATION_CLICKED =
            "DORSALIN_CUSTOM_CONTENT_NOTIFICATION_CLICKED"

        // push notification extra keys:
        const val EXTRA_KEY_ADVERTISEMENT_ID = "advertisement_id"
        const val EXTRA_KEY_TITLE = "title"
        const val EXTRA_KEY_BODY = "body"
        const val EXTRA_KEY_CLICK_ACTION = "click_action"
        const val EXTRA_KEY_NOTIFICATION_TYPE = "notification_type"
        const val EXTRA_KEY_ORDER_DATE = "order_date"
        const val EXTRA_KEY_ORDER_NUMBER = "order_number"
        /**
         * The receiver reads the order type from the payload under this key.
         */
        const val EXTRA_KEY_TYPE_VALUE = "type_value"
        /**
         * The receiver puts the order type on the order-detail intent under this key, which
         * differs from the payload key above.
         */
        const val EXTRA_KEY_ORDER_TYPE_VALUE = "order_type_value"
        /**
         * The key string is claim_number, not claim_id, so any lookup must use that exact text.
         */
        const val EXTRA_KEY_CLAIM_ID = "claim_number"

        // notification channels:
        const val CHANNEL_ID_ORDER_STATE_NOTIFICATION = "ORDER_STATE_NOTIFICATION"
        const val CHANNEL_ID_CLAIM_STATE_NOTIFICATION = "CLAIM_STATE_NOTIFICATION"
    }
}
