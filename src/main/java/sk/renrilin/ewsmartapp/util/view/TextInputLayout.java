/*
 * A compound text-input widget: a LinearLayout that inflates a generated binding with an inner
 * layout view, an edit text and a separate error label, and passes hint, text, color and
 * input-type calls on to them. Every constructor runs init, so the binding exists before any other
 * method uses it. setError shows the error label, and a watcher hides it again whenever the text
 * changes, including through setText.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ViewTextInputLayoutBinding;

public class TextInputLayout extends LinearLayout {

    private boolean isPasswordView = false;
    private ViewTextInputLayoutBinding binding;

    public TextInputLayout(Context context) {
        super(context);
        init();
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // Passing true attaches the inflated views as children of this layout, so no separate
        // addView is needed.
        binding = ViewTextInputLayoutBinding
                .inflate(LayoutInflater.from(getContext()), this, true);

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE, unlike GONE, keeps the label's space reserved, so the views around it
                // do not shift when an error appears or clears.
                binding.textInputErrorText.setVisibility(INVISIBLE);
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state goes to the inner layout view, and the two color resources below make
        // the change visible on the text.
        binding.textInputLayout.setEnabled(enabled);

        if (enabled) {
            binding.textInputEditText.setTextColor(getResources().getColor(R.color.text_input_text_color));
        } else {
            binding.textInputEditText.setTextColor(getResources().getColor(R.color.global_text_disabled));
        }
    }

    public EditText getEditText() {
        return binding.textInputEditText;
    }

    public void setInputType(int type) {
        binding.textInputEditText.setInputType(type);
    }

    public void setHint(int hintId) {
        binding.textInputLayout.setHint(getContext().getString(hintId));
    }

    /**
     * The context argument is used only to reach the assets; the hint string still comes from
     * getContext. The font file is loaded again on every call.
     */
    public void setHint(int hintId, Context context) {
        binding.textInputLayout.setHint(getContext().getString(hintId));
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/robotoregular.ttf");
        binding.textInputLayout.setTypeface(typeface);
    }

    public void setHint(String hint) {
        binding.textInputLayout.setHint(hint);
    }

    public void hideHint() {
        // A null hint removes the hint text entirely.
        binding.textInputLayout.setHint(null);
    }

    /**
     * The argument is a color resource id, which is resolved here rather than taken as an ARGB
     * value.
     */
    public void setTextColor(int color) {
        binding.textInputEditText.setTextColor(getContext().getResources().getColor(color));
    }

    public void setHintTextColor(int color) {
        binding.textInputEditText.setHintTextColor(getContext().getResources().getColor(color));
    }

    public String getText() {
        // Returns a String snapshot of the current text, so later edits do not change it.
        return binding.textInputEditText.getText().toString();
    }

    public void setText(String text) {
        binding.textInputEditText.setText(text);
    }

    public void setEmptyText() {
        binding.textInputEditText.setText("");
    }

    /**
     * errorId is a string resource id; the label stays visible until the next text change.
     */
    public void setError(int errorId) {
        binding.textInputErrorText.setText(errorId);
        binding.textInputErrorText.setVisibility(VISIBLE);
    }

    public void setError(String errorText) {
        binding.textInputErrorText.setText(errorText);
        binding.textInputErrorText.setVisibility(VISIBLE);
    }

    /**
     * This is the same layout resource that the generated binding inflates.
     */
    public int getLayout() {
        return R.layout.view_text_input_layout;
    }
}
