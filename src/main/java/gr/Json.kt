/*
 * Declares the sealed Json type that execute hands to parseJson.
 */
package gr

sealed class Json
