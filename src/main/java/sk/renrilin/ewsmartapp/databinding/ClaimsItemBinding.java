/*
 * Binds the claims_item layout, whose root is a LinearLayout, to typed fields for the claim's
 * date, id, state, product name, two product images, a product card and an inner container.
 * Inflate reads the layout and passes its root to bind. Bind finds eight children by id in a fixed
 * order, throws on the first missing one, and stores the root twice, as rootView and as
 * productItemContainer.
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
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimDate;

  @NonNull
  public final TextView claimId;

  @NonNull
  public final CardView claimProduct;

  /**
   * A separate ImageView from claimProductImage; both are required, so the layout must contain
   * each of them.
   */
  @NonNull
  public final ImageView claimProductEmptyImage;

  @NonNull
  public final ImageView claimProductImage;

  @NonNull
  public final TextView claimProductName;

  @NonNull
  public final TextView claimState;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout productItemContainer;

  private ClaimsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView claimDate,
      @NonNull TextView claimId, @NonNull CardView claimProduct,
      @NonNull ImageView claimProductEmptyImage, @NonNull ImageView claimProductImage,
      @NonNull TextView claimProductName, @NonNull TextView claimState,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout productItemContainer) {
    this.rootView = rootView;
    this.claimDate = claimDate;
    this.claimId = claimId;
    this.claimProduct = claimProduct;
    this.claimProductEmptyImage = claimProductEmptyImage;
    this.claimProductImage = claimProductImage;
    this.claimProductName = claimProductName;
    this.claimState = claimState;
    this.layoutContainer = layoutContainer;
    this.productItemContainer = productItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.claims_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which id the exception names when several
      // are missing.
      id = R.id.claim_date;
      TextView claimDate = rootView.findViewById(id);
      if (claimDate == null) {
        break missingId;
      }

      id = R.id.claim_id;
      TextView claimId = rootView.findViewById(id);
      if (claimId == null) {
        break missingId;
      }

      id = R.id.claim_product;
      CardView claimProduct = rootView.findViewById(id);
      if (claimProduct == null) {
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

      id = R.id.claim_product_name;
      TextView claimProductName = rootView.findViewById(id);
      if (claimProductName == null) {
        break missingId;
      }

      id = R.id.claim_state;
      TextView claimState = rootView.findViewById(id);
      if (claimState == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // This is the root itself, so it cannot be missing. The same object is passed as both the
      // first and the last constructor argument.
      LinearLayout productItemContainer = (LinearLayout) rootView;

      // The root must be a LinearLayout, both for this cast and for the one just above.
      return new ClaimsItemBinding((LinearLayout) rootView, claimDate, claimId, claimProduct,
          claimProductEmptyImage, claimProductImage, claimProductName, claimState, layoutContainer,
          productItemContainer);
    }
    // The id still holds the last value assigned. For example, if claim_date and claim_id are
    // found but claim_product is not, the message names claim_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
