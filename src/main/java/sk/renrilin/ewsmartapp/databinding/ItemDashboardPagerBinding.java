/*
 * Gives typed access to a pager card layout that holds an image and a text inside a LinearLayout
 * root. Both inflate overloads end in bind, which finds each child by id once and keeps the
 * references in final fields. Callers can then reach the views without searching again.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemDashboardPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView swipingCardImage;

  @NonNull
  public final TextView swipingCardText;

  private ItemDashboardPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView swipingCardImage, @NonNull TextView swipingCardText) {
    this.rootView = rootView;
    this.swipingCardImage = swipingCardImage;
    this.swipingCardText = swipingCardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run image first, then text, so if both are absent only swiping_card_image is
      // reported.
      id = R.id.swiping_card_image;
      ImageView swipingCardImage = rootView.findViewById(id);
      if (swipingCardImage == null) {
        break missingId;
      }

      id = R.id.swiping_card_text;
      TextView swipingCardText = rootView.findViewById(id);
      if (swipingCardText == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ItemDashboardPagerBinding((LinearLayout) rootView, swipingCardImage,
          swipingCardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
