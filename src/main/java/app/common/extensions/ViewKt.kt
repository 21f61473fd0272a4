/*
 * Launches activities and carries objects between them as Gson JSON strings in Intent extras, plus
 * helpers for fading a view and editing typed layout params. putExtra stores an object under its
 * class's full name, and each fromExtra variant reads that same key. The reading type must
 * therefore match the written one, and an intent holds only one such extra per type.
 */
package app.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import gr.extensions.getActivity

import sk.renrilin.ewsmartapp.gson

inline fun <reified A : Activity> Activity.start(config: Intent.() -> Unit = {}) {
    startActivity(Intent(this, A::class.java).apply(config))
}

fun View.animateAlpha(toValue: Float, duration: Long = 300, onEnd: () -> Unit = {}) {
    animate().alpha(toValue).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }
    })
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // The block runs only when the current params are a T, such as MarginLayoutParams; otherwise
    // nothing happens.
    if (layoutParams is T) block(layoutParams as T)
}

inline fun <reified T> Intent.putExtra(generic: T): Intent = putExtra(T::class.java.name, gson.toJson(generic, T::class.java))

inline fun <reified T> View.fromExtra(): T {
    val extra = getActivity().intent.getStringExtra(T::class.java.name)
    return gson.fromJson<T>(extra, T::class.java)
}

inline fun <reified T> View.fromExtra(default: T): T {
    // When the extra is missing, the default goes through a JSON round trip, so callers get an
    // equal copy rather than the default instance itself.
    val extra = getActivity().intent.getStringExtra(T::class.java.name) ?: gson.toJson(default)
    return gson.fromJson<T>(extra, T::class.java)
}

inline fun <reified T> Intent.fromExtra(): T {
    val extra = getStringExtra(T::class.java.name)
    return gson.fromJson<T>(extra, T::class.java)
}

inline fun <reified T> Intent.fromExtraNullable(): T? {
    return if (hasExtra(T::class.java.name)) {
        gson.fromJson<T>(getStringExtra(T::class.java.name), T::class.java)
    } else {
        null
    }
}

inline fun <reified T> Intent.fromExtra(default: T): T {
    val extra = getStringExtra(T::class.java.name) ?: gson.toJson(default)
    return gson.fromJson<T>(extra, T::class.java)
}
