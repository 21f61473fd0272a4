/*
 * Bundles a product list with two integers, count and total.
 */
package sk.renrilin.ewsmartapp

data class OrderProductsResult(
    val products: List<ProductToClaim>,
    val count: Int,
    val total: Int
)
