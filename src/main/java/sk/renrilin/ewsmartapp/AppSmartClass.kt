/*
 * Application entry point that configures libraries when the process starts and connects a message
 * loop to the shared app state. onCreate sets up Firebase, fonts through ViewPump, the image
 * loaders and the service locator. It then restores a session from shared preferences into the
 * state and starts draining the message inbox. Each message is passed, together with a lazily
 * built OkHttp client, to the state's update function. Crashes in that loop are logged and
 * reported to Crashlytics.
 */
package sk.renrilin.ewsmartapp

import client.Backend
import android.app.Application
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import androidx.appcompat.app.AppCompatDelegate
import app.Msg
import app.NaySession
import app.update
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gr.extensions.connectivityManager
import gr.log
import gr.logger
import gr.processMessages
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import sk.renrilin.ewsmartapp.service.LocationProvider
import sk.renrilin.ewsmartapp.service.RegisteredIdManager
import sk.renrilin.ewsmartapp.service.SharedPrefsService
import sk.renrilin.ewsmartapp.util.PicassoProvider
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

class AppSmartClass : Application() {

    /**
     * Assigned in onCreate, so reading it before the Application is created throws.
     */
    lateinit var registeredIdManager: RegisteredIdManager

    /**
     * Built on first access, which is the first message handled below. Every request goes through
     * the Backend interceptor, with a 10-second connect timeout and a 15-second read timeout.
     */
    private val httpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(Backend)
            .logger(false)
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    private fun isConnected(): Boolean {
        val connectivityManager = baseContext.connectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null && (
            capabilities.hasTransport(TRANSPORT_CELLULAR)
                || capabilities.hasTransport(TRANSPORT_WIFI)
            )
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        initDorsalin()

        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("/robotoregular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        instance = this

        registeredIdManager = RegisteredIdManager(context = this)
        // Must run before the LocationProvider and SharedPrefsService lookups below, which resolve
        // through the locator.
        ServiceLocator.init(applicationContext)
        PicassoProvider.init(applicationContext)
        Fresco.initialize(this)
        FirebaseCrashlytics.getInstance().sendUnsentReports()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        FirebaseCrashlytics.getInstance().sendUnsentReports()

        ServiceLocator.get(LocationProvider::class.java).requestLocationUpdate(this)

        privateAppState.update {
            // A stored user id becomes a NaySession whose second field is null. With no stored id,
            // the session is set to null.
            val naySession = ServiceLocator.get(SharedPrefsService::class.java).getUserDrsId()?.let { NaySession(it, null) }
            copy(session = naySession)
        }

        val messages = messageInbox
        // Messages are handled one by one on a dedicated single-thread dispatcher
        messages.processMessages(
            { msg, err ->
                msg?.log("State coroutine crashed")
                // The exception is recorded even when no message is attached; the message itself
                // is logged only when present.
                FirebaseCrashlytics.getInstance().recordException(err)
            }
        ) { msg: Msg ->
            msg.log("MSG")
            // The same client instance is handed to every update, together with the message being
            // processed.
            privateAppState.update(httpClient, msg)
        }
    }

    companion object {
        /**
         * Lateinit and assigned in onCreate, so any access before the Application is created
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppSmartClass
    }
}
