/*
 * Fetches one product by id or barcode over HTTP and stores the outcome under that id in the app
 * state's products map. The block given to load builds the GET request, runs it on OkHttp and
 * parses a successful body with parseProduct. It maps each failure to an ApiError and tags it with
 * the message from the coroutine context.
 */
package sk.renrilin.ewsmartapp.ui.claims

import app.AppState
import app.Msg
import app.S
import app.core.client.nay
import app.core.client.parseWithErrors
import app.products
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import gr.ApiError
import gr.Atom
import gr.CoroutineMsg
import gr.ErrorWithMsg
import gr.Json
import gr.JsonRoot
import gr.Result
import gr.await
import gr.get
import gr.getList
import gr.getNullString
import gr.getString
import gr.httpGet
import gr.load
import gr.log
import gr.rem
import gr.success
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import sk.renrilin.ewsmartapp.Product
import sk.renrilin.ewsmartapp.ProductId
import zoom.at

suspend fun Atom<AppState>.updateProduct(
    httpClient: OkHttpClient,
    msg: Msg.GetProduct
) {
    load(S.products.at(msg.productId)) {
        // Binds the product id so parse takes only the Json, as parseWithErrors expects.
        val parse = ::parseProduct % msg.productId

        val req = httpGet(
            nay("user/product-search/id-or-barcode/${msg.productId.value}"),
            headersOf("Content-Type", "application/json"),
        )

        // Declared outside the try so the catch branches can still report the status code, headers
        // and raw body gathered before a failure, and so finally can close the body.
        var response: Response? = null
        var body: ResponseBody? = null
        var bodyString: String? = null

        val result: Result<ApiError, Product> = try {
            response = httpClient.newCall(req).await()
            body = response.body
            if (response.isSuccessful) {
                bodyString = body!!.string()
                parseWithErrors(JsonRoot(JsonParser.parseString(bodyString))) { json: Json -> parse(json) }
            } else {
                Result.Failure(
                    ApiError.BadResponse(req.url.encodedPath, response.code, response.headers, "null", "")
                )
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // network error.
            if (e is CancellationException) throw e
            // Map transport and parsing failures to API errors
            val error: ApiError = when (e) {
                is JsonSyntaxException -> ApiError.BadResponse(
                    req.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    bodyString ?: e.message ?: "null",
                    e.toString(),
                )
                is SocketTimeoutException -> ApiError.Timeout(e.message ?: "")
                is IOException ->
                    if (e is UnknownHostException || e is ConnectException) {
                        // SocketTimeoutException is also an IOException, so its branch must stay
                        // above this one.
                        ApiError.NoConnection(e.message ?: "")
                    } else {
                        ApiError.IOException(
                            req.url.encodedPath,
                            response?.code ?: 0,
                            response?.headers ?: headersOf(),
                            bodyString ?: e.message ?: "null",
                            e.toString(),
                        )
                    }
                else -> ApiError.BadResponse(
                    req.url.encodedPath,
                    response?.code ?: 0,
                    response?.headers ?: headersOf(),
                    bodyString ?: e.message ?: "null",
                    e.toString(),
                )
            }
            val failure = Result.Failure(error)
            failure.log("http execute error")
            failure
        } finally {
            // Runs on success and failure alike; body stays null when the call itself threw.
            body?.close()
        }

        // Failures carry the message of the CoroutineMsg element in the current context, or null
        // when there is none.
        when (result) {
            is Result.Failure -> Result.Failure(ErrorWithMsg(coroutineContext[CoroutineMsg]?.msg, result.value))
            is Result.Success -> success(result.value)
        }
    }
}


/**
 * Reads only the first entry of the products array, and its first image. An empty array gives a
 * Product with null name and image: {"products":[]} yields Product(productId, null, null).
 */
fun parseProduct(productId: ProductId, json: Json): Product = Product(
    productId,
    json
        .get("products")
        .getList()
        .firstOrNull()
        ?.get("name")
        ?.getNullString(),
    json
        .get("products")
        .getList()
        .firstOrNull()
        ?.get("images")
        ?.getList()
        ?.firstOrNull()
        ?.getString(),
)
