/*
 * Binds the view_password_input_layout layout: a LinearLayout root holding an EditText, an error
 * TextView and a Material TextInputLayout. inflate builds the tree and hands it to bind. bind
 * finds the three children by id in a fixed order and returns the holder, or throws naming the
 * first one it did not find. The root is kept private and is reachable only through getRoot.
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

public final class ViewPasswordInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextView textInputErrorText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewPasswordInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ViewPasswordInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container LayoutParams are applied to
    // the LinearLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself instead of parent. parent
    // must be non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_password_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go edit text, error text, then input layout. A break on any of them keeps that id
    // for the message; if both the error text and the input layout are missing, only the error
    // text is named.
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

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ViewPasswordInputLayoutBinding((LinearLayout) rootView, textInputEditText,
          textInputErrorText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
