// Stand-in for the Dorsalin tracking SDK's store of the Firebase push token.
package com.dorsalin.sdk.repository

import com.dorsalin.sdk.preferences.DorsalinPreferencesImpl

class FirebaseTokenRepositoryImpl(private val preferences: DorsalinPreferencesImpl) {
    fun get(): String? = preferences.getString(KEY)

    fun set(token: String) = preferences.setString(KEY, token)

    private companion object {
        const val KEY = "firebase_token"
    }
}
