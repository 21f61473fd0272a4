/*
 * Two kinds of input error: an empty value and a format error.
 */
package app.common.extensions

enum class InputError {
    Empty,
    Format
}
