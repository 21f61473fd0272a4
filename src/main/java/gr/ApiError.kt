/*
 * Models failed API calls as a closed set of cases: NoConnection, Timeout and ServerErrorMessage
 * carry only text, while IOException and BadResponse also keep the request path, HTTP status code,
 * headers and raw body.
 */
package gr

import okhttp3.Headers

sealed class ApiError {
    data class NoConnection(val message: String) : ApiError()

    data class IOException(
            val path: String,
            val code: Int,
            val headers: Headers,
            val body: String,
            val description: String
    ) : ApiError()

    data class Timeout(val message: String) : ApiError()

    data class BadResponse(
            val path: String,
            val code: Int,
            val headers: Headers,
            val body: String,
            val description: String
    ) : ApiError()

    data class ServerErrorMessage(val message: String) : ApiError()
}
