package gr

import app.AppState

import zoom.Setter
import zoom.rem

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <A> Atom<AppState>.update(setter: Setter<AppState, A>, value: A, onlyIf: (AppState) -> Boolean = { true }) {
    update(setter rem value, onlyIf)
}

@ExperimentalCoroutinesApi
val <A> Atom<A>.flow: Flow<A> get() = callbackFlow {
    // trySend drops the value instead of suspending when the buffer is full, so the Atom's lock is
    // never held waiting on a collector.
    val listener: (A) -> Unit = { trySend(it) }
    watch(listener)
    // Removes the listener when the collector cancels, so watchers do not grow.
    awaitClose { unwatch(listener) }
}
