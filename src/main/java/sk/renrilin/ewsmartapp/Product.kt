/*
 * Holds a product id; name and image are optional, defaulting to null.
 */
package sk.renrilin.ewsmartapp

data class Product(val productId : ProductId,
                   val productName : String? = null,
                   val productImage: String? = null)
