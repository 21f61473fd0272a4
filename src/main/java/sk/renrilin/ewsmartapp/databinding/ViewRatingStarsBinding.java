/*
 * Binds the view_rating_stars layout, a LinearLayout holding five ImageViews looked up as
 * product_star_1 through product_star_5. inflate produces the tree and passes its root to bind.
 * bind either returns a binding holding all five or throws on the first one missing.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewRatingStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five star fields are independent references in id order; nothing in this class ties them
   * to a rating value, so setting their images is up to the caller.
   */
  @NonNull
  public final ImageView productStar1;

  @NonNull
  public final ImageView productStar2;

  @NonNull
  public final ImageView productStar3;

  @NonNull
  public final ImageView productStar4;

  @NonNull
  public final ImageView productStar5;

  private ViewRatingStarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView productStar1,
      @NonNull ImageView productStar2, @NonNull ImageView productStar3,
      @NonNull ImageView productStar4, @NonNull ImageView productStar5) {
    this.rootView = rootView;
    this.productStar1 = productStar1;
    this.productStar2 = productStar2;
    this.productStar3 = productStar3;
    this.productStar4 = productStar4;
    this.productStar5 = productStar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rating_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingStarsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Stars are checked from 1 to 5. If product_star_2 and product_star_4 are both absent, only
    // product_star_2 is reported, because the block exits at the first null.
    missingId: {
      id = R.id.product_star_1;
      ImageView productStar1 = rootView.findViewById(id);
      if (productStar1 == null) {
        break missingId;
      }

      id = R.id.product_star_2;
      ImageView productStar2 = rootView.findViewById(id);
      if (productStar2 == null) {
        break missingId;
      }

      id = R.id.product_star_3;
      ImageView productStar3 = rootView.findViewById(id);
      if (productStar3 == null) {
        break missingId;
      }

      id = R.id.product_star_4;
      ImageView productStar4 = rootView.findViewById(id);
      if (productStar4 == null) {
        break missingId;
      }

      id = R.id.product_star_5;
      ImageView productStar5 = rootView.findViewById(id);
      if (productStar5 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ViewRatingStarsBinding((LinearLayout) rootView, productStar1, productStar2,
          productStar3, productStar4, productStar5);
    }
    // getResources is taken from the root view, so the name is resolved against that view's
    // context resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
