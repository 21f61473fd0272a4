/*
 * Provides lenses over OrderProductsResult: each pairs a property reference as getter with a
 * copy-based setter, so an update returns a new instance. All three fields are non-null, so each
 * base accessor is a Lens. Extension properties on Lens and Optional compose these with an outer
 * focus through the compose extension, so callers can reach a field from an enclosing structure.
 */
package sk.renrilin.ewsmartapp

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens

/****************************************************
 * Lenses for OrderProductsResult
 ***************************************************/
object OrderProductsResultZoom

/**
 * Setting this replaces the whole list; it does not address single elements.
 */
val OrderProductsResultZoom.products : Lens<OrderProductsResult, List<ProductToClaim>>
    get() = lens(OrderProductsResult::products, { a: OrderProductsResult, b: List<ProductToClaim> -> a.copy(products = b) })

val OrderProductsResultZoom.count : Lens<OrderProductsResult, Int>
    get() = lens(OrderProductsResult::count, { a: OrderProductsResult, b: Int -> a.copy(count = b) })

val OrderProductsResultZoom.total : Lens<OrderProductsResult, Int>
    get() = lens(OrderProductsResult::total, { a: OrderProductsResult, b: Int -> a.copy(total = b) })

/**
 * A Lens composed with a Lens stays a Lens, because the field is always present.
 */
val <A> Lens<A, OrderProductsResult>.products : Lens<A, List<ProductToClaim>>
    get() = this.compose(OrderProductsResultZoom.products)

val <A> Lens<A, OrderProductsResult>.count : Lens<A, Int>
    get() = this.compose(OrderProductsResultZoom.count)

val <A> Lens<A, OrderProductsResult>.total : Lens<A, Int>
    get() = this.compose(OrderProductsResultZoom.total)

/**
 * With an Optional outer focus the result is an Optional, because the enclosing result may be
 * absent.
 */
val <A> Optional<A, OrderProductsResult>.products : Optional<A, List<ProductToClaim>>
    get() = this.compose(OrderProductsResultZoom.products)

val <A> Optional<A, OrderProductsResult>.count : Optional<A, Int>
    get() = this.compose(OrderProductsResultZoom.count)

val <A> Optional<A, OrderProductsResult>.total : Optional<A, Int>
    get() = this.compose(OrderProductsResultZoom.total)
