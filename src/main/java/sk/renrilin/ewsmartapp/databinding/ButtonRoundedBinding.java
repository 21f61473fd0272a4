/*
 * Holds typed references to the button_rounded layout: a CardView root that also serves as the
 * button, and the TextView button_text inside it. Both inflate overloads route the inflated root
 * through bind. bind looks up the text view and throws a NullPointerException naming the id if it
 * is missing.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ButtonRoundedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the same CardView object as rootView, because bind takes it from the root rather
   * than looking it up.
   */
  @NonNull
  public final CardView button;

  @NonNull
  public final TextView buttonText;

  private ButtonRoundedBinding(@NonNull CardView rootView, @NonNull CardView button,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRoundedBinding bind(@NonNull View rootView) {
    // Casting the root directly means a root that is not a CardView throws ClassCastException
    // before any lookup runs.
    CardView button = (CardView) rootView;

    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Holds a single lookup. If button_text is absent, id still equals R.id.button_text when the
    // block is left, and the message names that id.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = (TextView) rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      // The second cast of the same root repeats the first one, so it cannot fail here.
      return new ButtonRoundedBinding((CardView) rootView, button, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
