/*
 * Small helpers over Android views, contexts and drawables used across the screens. Most wrap one
 * platform call: visibility switches, resource lookups, dp-to-pixel conversion, text access, and a
 * text-change listener that reports only the resulting text. Two keep state or walk structure:
 * activity climbs the context's wrapper chain, and debounceClick keeps the time of the last
 * accepted click inside its own listener.
 */
package gr.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** The activity this view's context wraps. */
val View.activity: AppCompatActivity
    get() {
        var context = context
        // Each step unwraps one ContextWrapper layer; a context that is neither an
        // AppCompatActivity nor a wrapper stops the loop with ClassCastException.
        while (context !is AppCompatActivity) context = (context as ContextWrapper).baseContext
        return context
    }

/** Ignores clicks that come within 500 ms of the last accepted one. */
fun View.debounceClick(action: (View) -> Unit) {
    // Captured by this listener only; calling debounceClick again installs a new listener that
    // starts from zero.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000, 1300 and 1600 ms: 1300 is dropped (300 < 500), and since a
        // dropped click leaves last alone, 1600 passes (600 ≥ 500).
        if (now - last >= 500) {
            last = now
            action(it)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.goneIf(condition: Boolean) = visibleIf(!condition)

fun View.invisibleIf(condition: Boolean) {
    // INVISIBLE keeps the view's space in the layout, unlike goneIf.
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * Throws NullPointerException where getDrawable returns null; the Context form below returns that
 * null instead.
 */
fun View.drawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

fun View.color(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * Truncates toward zero: 10 dp at density 1.5 gives 15, and 3 dp at 1.33 gives 3.
 */
fun View.px(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

fun Drawable.tintColor(color: Int) = DrawableCompat.setTint(this, color)

fun Context.dimen(@DimenRes id: Int): Float = resources.getDimension(id)

fun Context.string(@StringRes id: Int): String = getString(id)

fun View.string(@StringRes id: Int, vararg args: Any?): String = resources.getString(id, *args)

val TextView.string: String
    get() = text.toString()

fun TextView.setString(value: String) {
    text = value
}

fun EditText.onTextChange(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    // Reports the whole text after each change; a null Editable arrives as the text "null".
    override fun afterTextChanged(s: Editable?) = action(s.toString())
})

/**
 * Opens the file named by the package name plus "_preferences", readable only by this app.
 */
val Context.preferences: SharedPreferences
    get() = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

/** Lays the content out behind the status and navigation bars. */
@Suppress("DEPRECATION")
fun Activity.fullscreen() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
}

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
