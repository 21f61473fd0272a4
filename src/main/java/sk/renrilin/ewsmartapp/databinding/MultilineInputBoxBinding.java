/*
 * Binds the multiline_input_box layout: a CardView root with an EditText, two TextViews and a
 * LinearLayout, all required. inflate builds the tree and calls bind, which looks up the four
 * views in a fixed order and throws for the first missing one. Each binding keeps final references
 * to one inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class MultilineInputBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView inputRequired;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private MultilineInputBoxBinding(@NonNull CardView rootView, @NonNull EditText inputEdit,
      @NonNull TextView inputRequired, @NonNull TextView inputTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.inputRequired = inputRequired;
    this.inputTitle = inputTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilineInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilineInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.multiline_input_box, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineInputBoxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup, so a break leaves it at the view that was not found, such as
    // title_layout when only that view is absent.
    missingId: {
      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_required;
      TextView inputRequired = rootView.findViewById(id);
      if (inputRequired == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new MultilineInputBoxBinding((CardView) rootView, inputEdit, inputRequired, inputTitle,
          titleLayout);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
