/*
 * Binds text to TextView fields while setting their visibility, and validates TextInputLayout
 * input. Validators take the error text from a caller-supplied map keyed by InputError and return
 * whether the input passed. The reset watchers clear that error on the next edit or check.
 */
package app.common.extensions

import android.util.Patterns
import android.widget.TextView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout

import gr.extensions.goneIf
import gr.extensions.invisibleIf
import gr.extensions.onTextChange

fun TextView.setTextOrInvisible(text: CharSequence?) {
    // The literal string "null", such as one produced by interpolating a null value, is hidden
    // like blank text.
    invisibleIf(text.isNullOrBlank() || text == "null")
    setText(text)
}

fun TextView.setTextOrGoneIf(text: CharSequence, block: (CharSequence) -> Boolean) {
    goneIf(block.invoke(text))
    setText(text)
}

fun TextView.setTextOrInvisibleIf(text: CharSequence, block: (CharSequence) -> Boolean) {
    invisibleIf(block.invoke(text))
    setText(text)
}

fun TextInputLayout.trimText() {
    editText?.setText(editText?.text?.trim())
}

fun TextInputLayout.addResetErrorTextWatcher() {
    editText?.onTextChange {
        error = null
    }
}

fun MaterialCheckBox.addResetErrorCheckWatcher(onChange: ((isChecked: Boolean) -> Unit)? = null) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        error = null
        onChange?.invoke(isChecked)
    }
}

fun TextInputLayout.validateEmail(email: String, onError: Map<InputError, String>): Boolean {
    return if (email.trim().isEmpty()) {
        error = onError[InputError.Empty]
        false
    } else {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = onError[InputError.Format]
            false
        } else {
            error = null
            true
        }
    }
}

fun TextInputLayout.validatePassword(password: String, onError: Map<InputError, String>): Boolean {
    val isValid = password.trim().isNotEmpty()
    error = if (!isValid) onError[InputError.Empty] else null
    return isValid
}
