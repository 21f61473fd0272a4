package sk.renrilin.ewsmartapp.service

import android.content.Context

/**
 * Keeps the prefixed customer id last identified to Dorsalin as "registered", in its own private
 * preferences file, so it survives restarts.
 */
class RegisteredIdManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun setRegisteredID(registeredId: String) {
        preferences.edit().putString(KEY_REGISTERED_ID, registeredId).apply()
    }

    private companion object {
        const val PREFERENCES = "registered_id_preferences"
        const val KEY_REGISTERED_ID = "registered_id"
    }
}
