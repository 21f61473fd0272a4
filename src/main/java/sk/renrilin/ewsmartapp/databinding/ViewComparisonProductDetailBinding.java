/*
 * Wraps the comparison product detail layout, giving typed access to its image, name, rating bar,
 * rating count and two price labels. inflate builds the layout and passes its root to bind, while
 * bind alone serves a view inflated elsewhere. In both cases each id is resolved once and stored
 * in a final field. detailProductLayout is not looked up by id: it is the root itself, so it and
 * getRoot() return the same LinearLayout.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewComparisonProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView comparisonProductImage;

  @NonNull
  public final TextView comparisonProductName;

  @NonNull
  public final AppCompatRatingBar comparisonProductRatingView;

  @NonNull
  public final LinearLayout detailProductLayout;

  @NonNull
  public final TextView productPriceBefore;

  @NonNull
  public final TextView productPriceCurrent;

  @NonNull
  public final TextView txtRatingsCount;

  private ViewComparisonProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView comparisonProductImage, @NonNull TextView comparisonProductName,
      @NonNull AppCompatRatingBar comparisonProductRatingView,
      @NonNull LinearLayout detailProductLayout, @NonNull TextView productPriceBefore,
      @NonNull TextView productPriceCurrent, @NonNull TextView txtRatingsCount) {
    this.rootView = rootView;
    this.comparisonProductImage = comparisonProductImage;
    this.comparisonProductName = comparisonProductName;
    this.comparisonProductRatingView = comparisonProductRatingView;
    this.detailProductLayout = detailProductLayout;
    this.productPriceBefore = productPriceBefore;
    this.productPriceCurrent = productPriceCurrent;
    this.txtRatingsCount = txtRatingsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparisonProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComparisonProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps one path through
    // bind for both the attached and the detached case. An attachToParent of true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_comparison_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparisonProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comparison_product_image;
      ImageView comparisonProductImage = rootView.findViewById(id);
      if (comparisonProductImage == null) {
        break missingId;
      }

      id = R.id.comparison_product_name;
      TextView comparisonProductName = rootView.findViewById(id);
      if (comparisonProductName == null) {
        break missingId;
      }

      id = R.id.comparison_product_rating_view;
      AppCompatRatingBar comparisonProductRatingView = rootView.findViewById(id);
      if (comparisonProductRatingView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the image, name and rating bar ids have been found. If any
      // of those three is absent, the missing-id error is thrown first.
      LinearLayout detailProductLayout = (LinearLayout) rootView;

      id = R.id.product_price_before;
      TextView productPriceBefore = rootView.findViewById(id);
      if (productPriceBefore == null) {
        break missingId;
      }

      id = R.id.product_price_current;
      TextView productPriceCurrent = rootView.findViewById(id);
      if (productPriceCurrent == null) {
        break missingId;
      }

      id = R.id.txt_ratings_count;
      TextView txtRatingsCount = rootView.findViewById(id);
      if (txtRatingsCount == null) {
        break missingId;
      }

      return new ViewComparisonProductDetailBinding((LinearLayout) rootView,
          comparisonProductImage, comparisonProductName, comparisonProductRatingView,
          detailProductLayout, productPriceBefore, productPriceCurrent, txtRatingsCount);
    }
    // For example, with product_price_current absent, the checks for image, name, rating bar and
    // product_price_before pass. id holds R.id.product_price_current at the break, and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
