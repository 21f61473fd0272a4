/*
 * Binds a small card with a title and a text view. The claim detail content uses this layout
 * twice, for description and for stateText, and bind finds both children by ID under the CardView
 * root, throwing with the missing ID if either is absent.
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

public final class ClaimDetailInfoBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ClaimDetailInfoBoxBinding(@NonNull CardView rootView, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimDetailInfoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimDetailInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same flow as the other inflate overloads: inflate without attaching, add the root to
    // parent only when asked, then bind.
    View root = inflater.inflate(R.layout.claim_detail_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimDetailInfoBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text is checked before title, so when both are missing the message names text.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws a ClassCastException here rather than the missing-ID
      // exception.
      return new ClaimDetailInfoBoxBinding((CardView) rootView, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
