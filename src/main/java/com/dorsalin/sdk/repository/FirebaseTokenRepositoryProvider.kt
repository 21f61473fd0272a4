/*
 * Builds a token repository backed by context-based preferences.
 */
package com.dorsalin.sdk.repository

import android.content.Context
import com.dorsalin.sdk.preferences.DorsalinPreferencesImpl

object FirebaseTokenRepositoryProvider {
    /**
     * Each call creates new instances; nothing is cached.
     */
    fun get(context: Context): FirebaseTokenRepositoryImpl {
        return FirebaseTokenRepositoryImpl(DorsalinPreferencesImpl(context))
    }
}
