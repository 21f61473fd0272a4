package gr

import android.view.View
import app.AppState
import zoom.Optional
import zoom.optional

fun <V> success(value: V): Result<Nothing, V> = Result.Success(value)

@JvmName("successOf")
fun <V> V.success(): Result<Nothing, V> = success(this)

fun <E> failure(error: E): Result<E, Nothing> = Result.Failure(error)

fun <E, V> Result<E, V>.toState(): State<E, V> = when (this) {
    is Result.Success -> Content(value)
    is Result.Failure -> Failure(value)
}

val <E, V> State<E, V>?.contentOrNull: V?
    get() = (this as? Content)?.value

/** The focused Content itself; setting it replaces whatever state was there. */
@Suppress("UNCHECKED_CAST")
val <S, E, V> Optional<S, State<E, V>>.contentState: Optional<S, Content<V>>
    get() = optional({ get(it) as? Content<V> }, { s, c -> set(s, c) })

/** The value of a Content; setting it keeps the Content's update. */
val <S, E, V> Optional<S, State<E, V>>.content: Optional<S, V>
    get() = optional({ get(it).contentOrNull }, { s, v -> set(s, Content(v, (get(s) as? Content)?.update)) })

/** Unlike optional, setting null clears the field. */
fun <S, A> nullableOptional(get: (S) -> A?, set: (S, A?) -> S): Optional<S, A> = optional(get, set)

/** Partial application: binds the first argument. */
operator fun <A, B, C> ((A, B) -> C).rem(a: A): (B) -> C = { b -> this(a, b) }

/** Loading while block runs, then its result as Content or Failure. */
suspend fun <A> Atom<AppState>.load(
    ref: Optional<AppState, State<ErrorWithMsg, A>>,
    block: suspend () -> Result<ErrorWithMsg, A>
) {
    update(ref, Loading)
    update(ref, block().toState())
}

/** Keeps a loaded Content on screen with Update.Running while reloading; a first load shows Loading. */
suspend fun <A> Atom<AppState>.loadOrUpdate(
    ref: Optional<AppState, State<ErrorWithMsg, A>>,
    block: suspend () -> Result<ErrorWithMsg, A>
) {
    when (val prev = ref.get(state())) {
        is Content -> update(ref, prev.copy(update = Update.Running))
        else -> update(ref, Loading)
    }
    update(ref, block().toState())
}

/** Shows one of loading, error or content for this state. */
fun <A> State<ErrorWithMsg, A>.show(
    loading: View,
    error: View,
    swipeRefresh: View,
    errorMessage: (ErrorWithMsg) -> Unit,
    content: (A, Update<ErrorWithMsg>?) -> Unit
) {
    loading.visibility = if (this is Loading) View.VISIBLE else View.GONE
    error.visibility = if (this is Failure) View.VISIBLE else View.GONE
    swipeRefresh.visibility = if (this is Content) View.VISIBLE else View.GONE
    when (this) {
        is Failure -> errorMessage(value)
        is Content -> content(value, update)
        else -> Unit
    }
}
