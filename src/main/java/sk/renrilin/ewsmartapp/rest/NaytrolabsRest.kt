/*
 * Registers, updates and deletes the FCM push token with the Naytrolabs service on IO-dispatcher
 * coroutines. Each action keeps its own Job, so a call is ignored while the previous job of the
 * same kind is still active. The functions are fire-and-forget and return nothing to the caller. A
 * successful register or update stores the token in SharedPrefsService. Exceptions are only
 * printed.
 */
package sk.renrilin.ewsmartapp.rest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sk.renrilin.ewsmartapp.service.SharedPrefsService
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

/**
 * The most recently launched job for each action. Each one is null until its function is first
 * called.
 */
private var registerJob: Job? = null
private var updateJob: Job? = null
private var deleteJob: Job? = null

private const val timeoutSeconds = 20L

fun registerNaytrolabsToken(token: String, userDrsId:String) {
    // A call made while the previous register job is active is dropped, not queued, so its token
    // is never sent.
    if (registerJob == null || !registerJob!!.isActive) {
        // A new scope is created for each call, so the job is not tied to any lifecycle.
        registerJob = CoroutineScope(Dispatchers.IO).launch {

            try {
                val service = ServiceLocator.get(NaytrolabsRestServiceProvider::class.java).getService()

                val tokenWrapper = TokenWrapper(token)
                val response = service.registerFCMToken(userDrsId, tokenWrapper)
                // A non-2xx response leaves the stored token unchanged. The catch covers network
                // and conversion errors.
                if (response.isSuccessful){
                    ServiceLocator.get(SharedPrefsService::class.java).setNaytrolabsUserFCMToken(token)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun updateNaytrolabsToken(oldToken: String, token: String, userDrsId: String) {
    if (updateJob == null || !updateJob!!.isActive) {
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val service = ServiceLocator.get(NaytrolabsRestServiceProvider::class.java).getService()

                val tokenWrapper = TokenWrapper(token)
                // The old token goes into the URL path to name the address being replaced. The new
                // token goes in the body.
                val response = service.updateFCMToken(userDrsId, oldToken, tokenWrapper)
                if (response.isSuccessful){
                    ServiceLocator.get(SharedPrefsService::class.java).setNaytrolabsUserFCMToken(token)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun deleteNaytrolabsToken(token: String, userDrsId: String) {
    if (deleteJob == null || !deleteJob!!.isActive) {
        deleteJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val service = ServiceLocator.get(NaytrolabsRestServiceProvider::class.java).getService()
                // The token is passed as a path segment, so Retrofit URL-encodes any reserved
                // characters in it.
                val response = service.deleteFCMToken(userDrsId, token)
                if (response.isSuccessful){
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
