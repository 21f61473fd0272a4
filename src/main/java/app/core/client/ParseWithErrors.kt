/*
 * Lets a Json value call parseWithErrors on itself, passing itself along.
 */
package app.core.client

import gr.ApiError
import gr.Json
import gr.Result

fun <V> Json.parseWithErrors(parse: (Json) -> V): Result<ApiError, V> = parseWithErrors(this, parse)
