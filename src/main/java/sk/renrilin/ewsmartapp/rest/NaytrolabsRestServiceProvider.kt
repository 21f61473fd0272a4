package sk.renrilin.ewsmartapp.rest

import client.Backend
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.renrilin.ewsmartapp.util.sl.IService

/**
 * Push-subscription back end. Built once by ServiceLocator with its own client.
 */
class NaytrolabsRestServiceProvider : IService {

    private val mService: NaytrolabsRestService

    companion object {
        /**
         * Retrofit requires the base URL to end with "/"; the service paths are relative to it.
         */
        private const val BASE_URL = "https://push.shop.example/"
        private const val CONNECTION_TIMEOUT_DURATION: Long = 20

        /**
         * A getter, so every read builds a new client, as in the other providers.
         */
        val okHttpClient: OkHttpClient
            get() {
                val interceptor = HttpLoggingInterceptor()
                return OkHttpClient.Builder()
                    .addInterceptor(Backend)
                    .addInterceptor(interceptor)
                    .connectTimeout(CONNECTION_TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .readTimeout(CONNECTION_TIMEOUT_DURATION, TimeUnit.SECONDS)
                    .build()
            }
    }

    init {
        mService = Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(NaytrolabsRestService::class.java)
    }

    fun getService(): NaytrolabsRestService {
        return mService
    }
}
