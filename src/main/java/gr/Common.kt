/*
 * Small generic helpers for immutable list and set toggling, enum lookup by name, and Crashlytics
 * reporting.
 */
package gr

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun production(action: () -> Unit) {
    action()
}

fun String.logErrorToCrashlytics() {
    FirebaseCrashlytics.getInstance().recordException(Throwable(this))
}

fun <A> A.log(tag: String = "NAY"): A {
    return this
}

fun <A> List<A>.addOrRemove(item: A) = when {
    // List minus removes only the first equal element, so toggling a on [a, a] yields [a].
    contains(item) -> this - item
    else -> this + item
}

fun <A> Set<A>.toggle(a: A) = when {
    contains(a) -> this - a
    else -> this + a
}

// Evaluates to Unit for any receiver.
val Any.seal: Unit
    get() = Unit

/**
 * An unmatched name makes enumValueOf throw, and that exception becomes null.
 */
inline fun <reified T : Enum<T>> enumOrNull(name: String) = try {
    enumValueOf<T>(name)
} catch (e: Exception) {
    null
}

inline fun debug(action: () -> Unit) {
}
