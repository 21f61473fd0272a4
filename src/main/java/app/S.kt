/*
 * Roots the accessor chain at AppState. S names the paths to session and products, and the lifted
 * forms let an outer path that ends at AppState continue into them.
 */
package app

import gr.ErrorWithMsg
import gr.State
import sk.renrilin.ewsmartapp.Product
import sk.renrilin.ewsmartapp.ProductId
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

object S

/**
 * session is typed as Optional, so anything chained after it, such as S.session.claims, is an
 * Optional as well.
 */
val S.session: Optional<AppState, NaySession>
    get() = AppState::session.optional { a, b -> a.copy(session = b) }

/**
 * products is a Lens over the whole map keyed by ProductId, so it is always reachable from
 * AppState.
 */
val S.products: Lens<AppState, Map<ProductId, State<ErrorWithMsg, Product>>>
    get() = AppState::products.lens { a, b -> a.copy(products = b) }

val <A> Lens<A, AppState>.session: Optional<A, NaySession>
    get() = this.compose(S.session)

val <A> Lens<A, AppState>.products: Lens<A, Map<ProductId, State<ErrorWithMsg, Product>>>
    get() = this.compose(S.products)

/**
 * Composing from an Optional base keeps the result an Optional.
 */
val <A> Optional<A, AppState>.session: Optional<A, NaySession>
    get() = this.compose(S.session)

val <A> Optional<A, AppState>.products: Optional<A, Map<ProductId, State<ErrorWithMsg, Product>>>
    get() = this.compose(S.products)
