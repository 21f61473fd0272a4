package app.core.client

import client.baseUrl
import gr.ApiError
import gr.Json
import gr.JsonMismatch
import gr.Result
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** A main-API url: nay("user/stores") is <baseUrl>v2/user/stores. */
fun nay(path: String): HttpUrl = "${baseUrl}v2/$path".toHttpUrl()

/** A JSON shape the parser doesn't expect becomes a BadResponse instead of an exception. */
fun <V> parseWithErrors(json: Json, parse: (Json) -> V): Result<ApiError, V> = try {
    Result.Success(parse(json))
} catch (e: JsonMismatch) {
    Result.Failure(ApiError.BadResponse("", 0, headersOf(), json.toString(), e.toString()))
}
