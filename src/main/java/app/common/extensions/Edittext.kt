/*
 * EditText helpers: one runs an action on the keyboard's Next key, the other validates the text
 * and shows or clears the error on an enclosing TextInputLayout.
 */
package app.common.extensions

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import gr.extensions.string

fun EditText.onKeyboardNext(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            action()
            // Returning true consumes only the Next action; other actions keep their default
            // handling.
            true
        } else {
            false
        }
    }
}

fun EditText.validate(check: ((value: String) -> Boolean)?, required: Boolean, message: String? = null) : Boolean {
    // Expects the TextInputLayout as the grandparent. Otherwise no error is shown, but the result
    // is still returned.
    val layout = parent.parent as? TextInputLayout
    // The required check runs first. An empty optional field still goes on to check.
    if (required && text.isEmpty()) {
        layout?.error = "Povinný údaj"
        return false
    }
    return when {
        check == null -> {
            layout?.error = null
            true
        }
        check(string) -> {
            layout?.error = null
            true
        }
        else -> {
            layout?.error = message
            false
        }
    }
}
