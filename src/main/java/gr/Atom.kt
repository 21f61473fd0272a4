/*
 * Holds one value behind a lock and notifies registered listeners when an update changes it,
 * running them while the lock is still held.
 */
package gr

import java.util.concurrent.CopyOnWriteArraySet

class Atom<A>(init: A) {
    private var value = init
    private val watchers = CopyOnWriteArraySet<(A) -> Unit>()
    private val lock = Object()

    fun update(change: A.() -> A, onlyIf: (A) -> Boolean) {
        synchronized(lock) {
            if (onlyIf(value)) {
                change(value).let { new ->
                    if (new != value) {
                        value = new
                        watchers.forEach { it(value) }
                    }
                }
            }
        }
    }

    fun update(change: A.() -> A) {
        update(change) { true }
    }

    fun swap(change: (A) -> A) = update(change)

    fun watch(listener: (A) -> Unit) {
        synchronized(lock) {
            watchers += listener
            // New watchers get the current value at once, under the same lock as updates.
            listener(value)
        }
    }

    fun unwatch(listener: (A) -> Unit) {
        synchronized(lock) { watchers -= listener }
    }

    fun state() = synchronized(lock) { value }

}
