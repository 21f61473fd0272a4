// Stand-in for the Dorsalin tracking SDK's preferences store.
package com.dorsalin.sdk.preferences

import android.content.Context

class DorsalinPreferencesImpl(context: Context) {
    private val prefs = context.getSharedPreferences("dorsalin_sdk", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
