/*
 * Binds the non-loyalty user overlay layout, keeping references to a card button view and two text
 * views. Unlike the other bindings here, the root is held as a plain View, so bind performs no
 * cast and accepts any root type that contains the three ids.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewOverlayNonLoyaltyUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * obtainCardBtn is typed as View rather than a button class, so any widget carrying
   * obtain_card_btn satisfies bind.
   */
  @NonNull
  public final View obtainCardBtn;

  @NonNull
  public final TextView obtainCardSubtext;

  @NonNull
  public final TextView obtainCardText;

  private ViewOverlayNonLoyaltyUserBinding(@NonNull View rootView, @NonNull View obtainCardBtn,
      @NonNull TextView obtainCardSubtext, @NonNull TextView obtainCardText) {
    this.rootView = rootView;
    this.obtainCardBtn = obtainCardBtn;
    this.obtainCardSubtext = obtainCardSubtext;
    this.obtainCardText = obtainCardText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayNonLoyaltyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayNonLoyaltyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. addView below does so only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.view_overlay_non_loyalty_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayNonLoyaltyUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.obtain_card_btn;
      View obtainCardBtn = rootView.findViewById(id);
      if (obtainCardBtn == null) {
        break missingId;
      }

      id = R.id.obtain_card_subtext;
      TextView obtainCardSubtext = rootView.findViewById(id);
      if (obtainCardSubtext == null) {
        break missingId;
      }

      id = R.id.obtain_card_text;
      TextView obtainCardText = rootView.findViewById(id);
      if (obtainCardText == null) {
        break missingId;
      }

      // This line is reached only when all three lookups have succeeded, and the root is passed
      // through without a cast.
      return new ViewOverlayNonLoyaltyUserBinding(rootView, obtainCardBtn, obtainCardSubtext,
          obtainCardText);
    }
    // If only obtain_card_subtext is missing, id still holds its value here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
