/*
 * Binds the multiline_radio_button layout: a LinearLayout root with one RadioButton and two
 * TextViews, all required. Both inflate overloads end in bind, which searches the tree for each id
 * in turn. It throws naming the first view it cannot find; otherwise it builds the binding from
 * the found views.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class MultilineRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView radioMessage;

  @NonNull
  public final TextView radioTitle;

  private MultilineRadioButtonBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
      @NonNull TextView radioMessage, @NonNull TextView radioTitle) {
    this.rootView = rootView;
    this.radio = radio;
    this.radioMessage = radioMessage;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilineRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilineRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs;
    // attachment is done below.
    View root = inflater.inflate(R.layout.multiline_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The order radio, radio_message, radio_title decides which id is reported when several are
    // missing; the first absent one wins.
    missingId: {
      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio_message;
      TextView radioMessage = rootView.findViewById(id);
      if (radioMessage == null) {
        break missingId;
      }

      id = R.id.radio_title;
      TextView radioTitle = rootView.findViewById(id);
      if (radioTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MultilineRadioButtonBinding((LinearLayout) rootView, radio, radioMessage,
          radioTitle);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
