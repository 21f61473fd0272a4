/*
 * Binds the view_text_input_layout layout, exposing its edit text, error text and TextInputLayout.
 * The inflate overloads inflate that layout and pass its root to bind. bind resolves the three ids
 * and returns the binding only if all are present; otherwise it throws naming the first missing
 * one.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import sk.renrilin.ewsmartapp.R;

public final class ViewTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so whatever view carries text_input_edit_text must be an EditText or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextView textInputErrorText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewTextInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText textInputEditText, @NonNull TextView textInputErrorText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputErrorText = textInputErrorText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.view_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookup order (edit text, then error text, then layout) decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.text_input_edit_text;
      EditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_error_text;
      TextView textInputErrorText = rootView.findViewById(id);
      if (textInputErrorText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // All three views exist here; the root cast fails if the layout's root is not a
      // LinearLayout.
      return new ViewTextInputLayoutBinding((LinearLayout) rootView, textInputEditText,
          textInputErrorText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
