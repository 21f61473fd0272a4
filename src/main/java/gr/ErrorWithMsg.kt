/*
 * Pairs an ApiError with the message it came from, which may be null.
 */
package gr

data class ErrorWithMsg(val msg: BaseMsg?, val error: ApiError)
