/*
 * Wraps OkHttp in coroutine-friendly helpers: builders produce Request objects for each HTTP
 * method, await suspends on an enqueued Call, and execute runs a request and turns the outcome
 * into a Result. A successful response's body is read as text, parsed with Gson and handed to the
 * caller's parseJson. Non-success codes and thrown exceptions become ApiError failures.
 * Cancellation passes through both await and execute unchanged, so enclosing coroutine scopes
 * still stop.
 */
package gr

import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Bridges OkHttp's callback API: the call is enqueued on OkHttp's dispatcher, and the coroutine
 * resumes with the response or with the IOException from onFailure.
 */
suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // If the coroutine was cancelled before this resume takes effect, the response is
                // closed here because no caller will receive it.
                continuation.resume(response) { response.close() }
            }

            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }
        })

        // Cancelling the coroutine cancels the HTTP call, which then reports onFailure; resuming
        // an already cancelled continuation is ignored.
        continuation.invokeOnCancellation {
            cancel()
        }
    }
}

/**
 * Callers supply only the method step, because the builder already carries the url and headers.
 */
fun request(
    url: HttpUrl,
    headers: Headers,
    config: (Request.Builder) -> Request.Builder
): Request =
    config(
        Request.Builder().url(url).headers(headers)
    ).build()

fun httpGet(
    url: HttpUrl,
    headers: Headers = headersOf()
): Request =
    request(url, headers, Request.Builder::get)

/**
 * Needs a distinct JVM name because it would otherwise compile to the same static signature as
 * httpGet(HttpUrl, Headers).
 */
@JvmName("httpGetOf")
fun HttpUrl.httpGet(headers: Headers = headersOf()): Request = httpGet(this, headers)

fun httpPost(
    url: HttpUrl,
    body: RequestBody,
    headers: Headers = headersOf()
): Request = request(url, headers) { builder -> builder.post(body) }

fun httpPut(
    url: HttpUrl,
    body: RequestBody,
    headers: Headers = headersOf()
): Request = request(url, headers) { builder -> builder.put(body) }

/**
 * Passing null sends a DELETE without a body.
 */
fun httpDelete(
    url: HttpUrl,
    headers: Headers = headersOf(),
    body: RequestBody?
): Request = request(url, headers) { builder -> builder.delete(body) }

/**
 * The interceptor is always added; enableIf only switches between logging full bodies and logging
 * nothing.
 */
fun OkHttpClient.Builder.logger(enableIf: Boolean) =
    addInterceptor(
        HttpLoggingInterceptor().apply {
            level =
                if (enableIf) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
        })

/**
 * Every exception other than cancellation is turned into a logged ApiError failure, never rethrown.
 */
suspend inline fun <V> OkHttpClient.execute(
    request: Request,
    parseJson: (Json) -> Result<ApiError, V>,
): Result<ApiError, V> {
    // Declared outside try so the catch branches can report whatever status code and raw text were
    // obtained before the failure.
    var body: ResponseBody? = null
    var json: String? = null
    var response: Response? = null
    try {
        response = newCall(request).await()
        body = response.body
        return if (response.isSuccessful) {
            json = body!!.string()
            parseJson(JsonRoot(JsonParser.parseString(json)))
        } else {
            // A non-success body is not read; for example, a 404 yields BadResponse(path, 404,
            // headers, "null", "").
            Result.Failure(
                ApiError.BadResponse(request.url.encodedPath, response.code, response.headers, "null", "")
            )
        }
    } catch (e: Exception) {
        // Rethrown so cancellation of the caller still propagates instead of becoming an ApiError.
        if (e is CancellationException) throw e
        // SocketTimeoutException is an IOException, so its branch must stay above the IOException
        // branch to be reported as Timeout.
        return when (e) {
            is JsonSyntaxException -> ApiError.BadResponse(
                path = request.url.encodedPath,
                code = response?.code ?: 0,
                headers = response?.headers ?: headersOf(),
                body = json ?: e.message ?: "null",
                description = e.toString()
            )

            is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
            is IOException -> {
                // Unresolvable hosts and refused connections count as no connection; other IO
                // errors keep the path, code and text.
                if (e is UnknownHostException || e is ConnectException)
                    ApiError.NoConnection(e.message ?: "")
                else
                    ApiError.IOException(
                        path = request.url.encodedPath,
                        code = response?.code ?: 0,
                        headers = response?.headers ?: headersOf(),
                        body = json ?: e.message ?: "null",
                        description = e.toString()
                    )
            }

            else -> ApiError.BadResponse(
                path = request.url.encodedPath,
                code = response?.code ?: 0,
                headers = response?.headers ?: headersOf(),
                body = json ?: e.message ?: "null",
                description = e.toString()
            )
        }.let { Result.Failure(it) }.also { it.log("http execute error") }
    } finally {
        // Closing the body in finally frees the connection whether parsing succeeds, fails or is
        // skipped for an error code.
        body?.close()
    }
}
