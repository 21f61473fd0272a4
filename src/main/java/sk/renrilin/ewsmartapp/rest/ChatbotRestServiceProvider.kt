/*
 * Sets up the chatbot API client once, when the provider is constructed, and then hands out that
 * same service instance. Construction first installs the Play Services security provider. It then
 * builds an OkHttp client with the Backend and logging interceptors and 20-second timeouts.
 * Finally it builds Retrofit with a base URL from string resources and a Gson converter. cancelAll
 * works on that client's dispatcher, so it stops every queued or running call made through the
 * provided service.
 */
package sk.renrilin.ewsmartapp.rest

import client.Backend
import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService
import sk.renrilin.ewsmartapp.util.sl.IService
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator
import timber.log.Timber

class ChatbotRestServiceProvider(val context: Context) : IService {

    private val mOkHttpClient: OkHttpClient
    private val mRetrofit: Retrofit
    private val mService: ChatbotRestService

    companion object {
        /**
         * Used for both the connect and read timeouts, in seconds. The write timeout keeps
         * OkHttp's default.
         */
        private const val CONNECTION_TIMEOUT_DURATION: Int = 20
        /**
         * The custom getter builds a new client on every read. Each provider instance therefore
         * keeps its own client and dispatcher, taken once in init.
         */
        val okHttpClient: OkHttpClient
            get() {
                val interceptor = HttpLoggingInterceptor()
                return OkHttpClient.Builder()
                    .addInterceptor(Backend)
                    .addInterceptor(interceptor)
                    .connectTimeout(CONNECTION_TIMEOUT_DURATION.toLong(), TimeUnit.SECONDS)
                    .readTimeout(CONNECTION_TIMEOUT_DURATION.toLong(), TimeUnit.SECONDS)
                    .build()
            }
    }

    init {
        // Runs before any client is built, so TLS connections use the updated provider. Failures
        // do not stop construction.
        updateAndroidSecurityProvider(context)
        mOkHttpClient = okHttpClient
        mRetrofit = Retrofit.Builder().baseUrl(context.resources.getString(R.string.chatbot_prod_base_url)).client(mOkHttpClient).addConverterFactory(GsonConverterFactory.create()).build()
        mService = mRetrofit.create(ChatbotRestService::class.java)
    }

    /**
     * Return instance of ChatbotRestService
     * @return service instance
     */
    fun provide(): ChatbotRestService {
        // Returns the same Retrofit proxy on every call.
        return mService
    }

    /**
     * Cancel all calls
     */
    fun cancelAll() {
        // Cancels both queued and in-flight calls. They then fail with a cancellation error in
        // their callbacks.
        mOkHttpClient.dispatcher.cancelAll()
    }

    /**
     * Install the Google Play security provider if needed; failures are logged
     * @param context
     */
    private fun updateAndroidSecurityProvider(context : Context) {
        // Both Play Services exceptions are handled the same way: they are logged to analytics and
        // Timber, and construction continues. Other exceptions propagate out of init.
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesRepairableException) {
            ServiceLocator.get(AnalyticsService::class.java).logError("security-provider", "Google play services exception: " + e.message)
            Timber.e(e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            ServiceLocator.get(AnalyticsService::class.java).logError("security-provider", "Google play services exception: " + e.message)
            Timber.e(e)
        }
    }
}
