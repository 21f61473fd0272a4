/*
 * Wraps a product's string id; two are equal when their values are equal.
 */
package sk.renrilin.ewsmartapp

data class ProductId(val value: String)
