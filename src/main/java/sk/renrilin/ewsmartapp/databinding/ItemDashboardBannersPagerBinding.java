/*
 * Holds a typed reference to the single ImageView of the item_dashboard_banners_pager layout,
 * under a FrameLayout root. inflate inflates that layout and passes its root to bind. bind finds
 * the image by ID and builds the instance only when the image is present.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemDashboardBannersPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerCardImage;

  /**
   * Private, so instances come from bind alone and bannerCardImage is never null.
   */
  private ItemDashboardBannersPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerCardImage) {
    this.rootView = rootView;
    this.bannerCardImage = bannerCardImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBannersPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBannersPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params; whether the view joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_dashboard_banners_pager, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not supported, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBannersPagerBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_card_image;
      ImageView bannerCardImage = rootView.findViewById(id);
      if (bannerCardImage == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a FrameLayout.
      return new ItemDashboardBannersPagerBinding((FrameLayout) rootView, bannerCardImage);
    }
    // Only banner_card_image can be missing here, and its resource name is used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
