/*
 * Binds the claims_search_products_item layout, whose root is a ConstraintLayout, to typed
 * references for a CardView, two ImageViews, a LinearLayout and two TextViews. inflate builds the
 * tree and bind finds the six required children by ID, throwing with the name of the first one
 * that is absent. The resulting binding exposes the children as final fields that stay fixed for
 * its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsSearchProductsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Both claimProductEmptyImage and claimProductImage must exist in the layout, and bind fails if
   * either one is removed.
   */
  @NonNull
  public final ImageView claimProductEmptyImage;

  @NonNull
  public final ImageView claimProductImage;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView productName;

  private ClaimsSearchProductsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ImageView claimProductEmptyImage,
      @NonNull ImageView claimProductImage, @NonNull LinearLayout layoutContainer,
      @NonNull TextView orderDate, @NonNull TextView productName) {
    this.rootView = rootView;
    this.card = card;
    this.claimProductEmptyImage = claimProductEmptyImage;
    this.claimProductImage = claimProductImage;
    this.layoutContainer = layoutContainer;
    this.orderDate = orderDate;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsSearchProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, and the caller must size and
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsSearchProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the new root and not the parent. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.claims_search_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsSearchProductsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so the exception names the first absent view. For example,
    // with card and both images present but layout_container absent, the exception names
    // layout_container, and order_date and product_name are never searched.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.claim_product_empty_image;
      ImageView claimProductEmptyImage = rootView.findViewById(id);
      if (claimProductEmptyImage == null) {
        break missingId;
      }

      id = R.id.claim_product_image;
      ImageView claimProductImage = rootView.findViewById(id);
      if (claimProductImage == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a ConstraintLayout throws a ClassCastException
      // even though every child was found.
      return new ClaimsSearchProductsItemBinding((ConstraintLayout) rootView, card,
          claimProductEmptyImage, claimProductImage, layoutContainer, orderDate, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
