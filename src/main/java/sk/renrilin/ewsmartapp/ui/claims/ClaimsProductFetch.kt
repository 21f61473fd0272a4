/*
 * Looks up every product to claim over HTTP, by id or barcode, in one concurrent async job per
 * product. Each job parses a successful body as JSON via parseProductToClaim and maps any error to
 * an ApiError. After awaitAll, failed lookups are dropped and the rest are returned as one
 * success, even when all of them failed.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.core.client.nay
import app.core.client.parseWithErrors
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.JsonRoot
import gr.Result
import gr.await
import gr.httpGet
import gr.log
import gr.success
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import sk.renrilin.ewsmartapp.ProductToClaim

internal suspend fun CoroutineScope.fetchClaimProducts(
    products: List<ProductToClaim>,
    httpClient: OkHttpClient
) = products
    .map { pr ->
        async {
            // Leading zeros are stripped, so id "000123" is requested as "123".
            val url = nay("user/product-search/id-or-barcode/${pr.id.trimStart('0')}")
            val request = url.httpGet(headersOf("Content-Type", "application/json"))
            // Declared outside try so that catch and finally can still read the response and body.
            var response: Response? = null
            var body: ResponseBody? = null
            // Raw response text, reported when parsing fails
            var exceptionBody: String? = null
            val result = try {
                response = httpClient.newCall(request).await()
                body = response.body
                if (response.isSuccessful) {
                    // The text is stored before parsing so a JsonSyntaxException can report the
                    // raw body, which can be read only once.
                    exceptionBody = body!!.string()
                    val json = JsonParser.parseString(exceptionBody)
                    JsonRoot(json).parseWithErrors { pr.parseProductToClaim(it) }
                } else {
                    // A non-success status is not thrown; it becomes BadResponse with code and
                    // headers, and the body is not read.
                    Result.Failure(
                        ApiError.BadResponse(
                            request.url.encodedPath,
                            response.code,
                            response.headers,
                            "null",
                            ""
                        )
                    )
                }
            } catch (e: Exception) {
                // Cancellation must propagate, or cancelling the scope would be recorded as a
                // failed lookup.
                if (e is CancellationException) throw e
                // SocketTimeoutException is itself an IOException, so its branch must come first
                // to yield Timeout.
                val apiError = when (e) {
                    is JsonSyntaxException -> {
                        ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            exceptionBody ?: e.message.toString(),
                            e.toString()
                        )
                    }
                    is SocketTimeoutException -> {
                        ApiError.Timeout(e.message ?: "")
                    }
                    is IOException -> {
                        // Unknown host and refused connection mean no connection; other I/O errors
                        // keep path, code and headers.
                        if (e is UnknownHostException || e is ConnectException) {
                            ApiError.NoConnection(e.message ?: "")
                        } else {
                            ApiError.IOException(
                                request.url.encodedPath,
                                response?.code ?: 0,
                                response?.headers ?: headersOf(),
                                exceptionBody ?: e.message.toString(),
                                e.toString()
                            )
                        }
                    }
                    else -> {
                        // Also covers the NullPointerException from body!! when a successful
                        // response has no body.
                        ApiError.BadResponse(
                            request.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            exceptionBody ?: e.message.toString(),
                            e.toString()
                        )
                    }
                }
                Result.Failure(apiError).apply { log("http execute error") }
            } finally {
                // Runs on success and failure alike to release the body; body is still null if the
                // call never returned.
                body?.close()
            }
            // Failures gain the CoroutineMsg text from the context, or null when none is present.
            when (result) {
                is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
                is Result.Success -> result.value.success()
            }
        }
    }
    .awaitAll()
    .mapNotNull { (it as? Result.Success)?.value }
    .success()
