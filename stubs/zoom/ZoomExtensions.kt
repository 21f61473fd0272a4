// Stand-in for the functional-optics library "zoom": the receiver forms of compose and at.
package zoom

/**
 * Receiver forms of lens, optional and compose, and at focuses a map key whose setter returns a
 * new map.
 */
fun <S, A> ((S) -> A).lens(setter: (S, A) -> S): Lens<S, A> = lens(this, setter)

fun <S, A> ((S) -> A?).optional(setter: (S, A) -> S): Optional<S, A> = optional(this, setter)

fun <A, B, C> Lens<A, B>.compose(inner: Lens<B, C>): Lens<A, C> = compose(this, inner)

fun <A, B, C> Lens<A, B>.compose(inner: Optional<B, C>): Optional<A, C> = compose(this, inner)

fun <A, B, C> Optional<A, B>.compose(inner: Lens<B, C>): Optional<A, C> = compose(this, inner)

fun <A, B, C> Optional<A, B>.compose(inner: Optional<B, C>): Optional<A, C> = compose(this, inner)

private fun <K, V> key(key: K): Optional<Map<K, V>, V> = optional({ it[key] }, { map, v -> map + (key to v) })

fun <A, K, V> Lens<A, Map<K, V>>.at(key: K): Optional<A, V> = compose(this, key(key))

fun <A, K, V> Optional<A, Map<K, V>>.at(key: K): Optional<A, V> = compose(this, key<K, V>(key))
