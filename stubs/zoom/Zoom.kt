// Stand-in for the functional-optics library "zoom" (lenses and optionals), written from its callers.
package zoom

interface Setter<S, A> {
    fun set(s: S, a: A): S
}

interface Lens<S, A> : Setter<S, A> {
    fun get(s: S): A
}

interface Optional<S, A> : Setter<S, A> {
    fun get(s: S): A?
}

fun <S, A> lens(getter: (S) -> A, setter: (S, A) -> S): Lens<S, A> = object : Lens<S, A> {
    override fun get(s: S): A = getter(s)
    override fun set(s: S, a: A): S = setter(s, a)
}

fun <S, A> optional(getter: (S) -> A?, setter: (S, A) -> S): Optional<S, A> = object : Optional<S, A> {
    override fun get(s: S): A? = getter(s)
    override fun set(s: S, a: A): S = setter(s, a)
}

fun <A, B, C> compose(outer: Lens<A, B>, inner: Lens<B, C>): Lens<A, C> =
    lens({ inner.get(outer.get(it)) }, { a, c -> outer.set(a, inner.set(outer.get(a), c)) })

fun <A, B, C> compose(outer: Lens<A, B>, inner: Optional<B, C>): Optional<A, C> =
    optional({ inner.get(outer.get(it)) }, { a, c -> outer.set(a, inner.set(outer.get(a), c)) })

/** Setting through an absent outer focus leaves the whole unchanged. */
fun <A, B, C> compose(outer: Optional<A, B>, inner: Lens<B, C>): Optional<A, C> =
    optional({ outer.get(it)?.let(inner::get) }, { a, c -> outer.get(a)?.let { outer.set(a, inner.set(it, c)) } ?: a })

fun <A, B, C> compose(outer: Optional<A, B>, inner: Optional<B, C>): Optional<A, C> =
    optional({ outer.get(it)?.let(inner::get) }, { a, c -> outer.get(a)?.let { outer.set(a, inner.set(it, c)) } ?: a })

fun <A, K, V> at(optional: Optional<A, Map<K, V>>, key: K): Optional<A, V> = optional.at(key)

infix operator fun <S, A> Setter<S, A>.rem(value: A): (S) -> S = { set(it, value) }

/** Applies f to the focus; with no focus the whole is returned unchanged. */
fun <S, A> Optional<S, A>.modify(f: (A) -> A): (S) -> S = { s -> get(s)?.let { set(s, f(it)) } ?: s }

@JvmName("modifyLens")
fun <S, A> Lens<S, A>.modify(f: (A) -> A): (S) -> S = { s -> set(s, f(get(s))) }
