package client

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting for every back end: when the system property ewsmartapp.backend holds a URL
 * (e.g. http://127.0.0.1:8080), each request goes to its scheme, host and port, keeping path and
 * query. Without it the production URLs stay.
 */
object Backend : Interceptor {
    const val PROPERTY = "ewsmartapp.backend"

    override fun intercept(chain: Interceptor.Chain): Response {
        val target = System.getProperty(PROPERTY)?.toHttpUrl() ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
