/*
 * A singleton that JsonBuilder writes as the JSON null literal.
 */
package gr

object JsonNull
