/*
 * Wraps a TextInputLayout with a password field, the material toggle that shows or hides the text,
 * and a separate error text below; the error appears on setError and disappears on the next edit.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import sk.renrilin.ewsmartapp.databinding.ViewPasswordInputLayoutBinding;

/**
 * Password field with a show/hide toggle and an error line under it, like the project's
 * TextInputLayout.
 */
public class PasswordInputLayout extends LinearLayout {

    private ViewPasswordInputLayoutBinding binding;

    public PasswordInputLayout(Context context) {
        super(context);
        init();
    }

    public PasswordInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewPasswordInputLayoutBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        // The password variation masks the characters; the end icon toggle switches that masking
        // on and off.
        binding.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // INVISIBLE rather than GONE keeps the error line's height, so fields below do not
            // move when an edit hides it.
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error.
                binding.textInputErrorText.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * A password input type switches the field to a monospace font, so the regular font is set
     * again on both the field and the hint.
     */
    public void setHint(int hintId, Context context) {
        // The hint text is resolved through this view's own context, while the font asset is
        // loaded through the passed context.
        binding.textInputLayout.setHint(getContext().getString(hintId));
        // A new Typeface is created from the asset on each call.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/robotoregular.ttf");
        binding.textInputLayout.setTypeface(typeface);
        binding.textInputEditText.setTypeface(typeface);
    }

    public String getText() {
        // The field's current content, an empty string when nothing is typed.
        return binding.textInputEditText.getText().toString();
    }

    public void setError(String errorText) {
        // Repeated calls replace the text; the line stays visible until the next edit to the
        // field.
        binding.textInputErrorText.setText(errorText);
        binding.textInputErrorText.setVisibility(VISIBLE);
    }
}
