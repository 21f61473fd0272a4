/*
 * Binds the claims_order_product_item layout, whose root is a ConstraintLayout, to typed
 * references for its eight required child views. The inflate methods build the view tree through a
 * LayoutInflater and pass its root to bind. bind looks up each child by ID and either returns a
 * binding that holds them all or throws. The fields are final, so a binding keeps referring to the
 * views of the one tree it was made from. Callers can inflate a new tree or bind a root that
 * already exists.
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

public final class ClaimsOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView claimDate;

  @NonNull
  public final ImageView claimProductEmptyImage;

  @NonNull
  public final ImageView claimProductImage;

  @NonNull
  public final TextView claimState;

  @NonNull
  public final ImageView claimStateCircle;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView productName;

  private ClaimsOrderProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull TextView claimDate, @NonNull ImageView claimProductEmptyImage,
      @NonNull ImageView claimProductImage, @NonNull TextView claimState,
      @NonNull ImageView claimStateCircle, @NonNull LinearLayout layoutContainer,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.card = card;
    this.claimDate = claimDate;
    this.claimProductEmptyImage = claimProductEmptyImage;
    this.claimProductImage = claimProductImage;
    this.claimState = claimState;
    this.claimStateCircle = claimStateCircle;
    this.layoutContainer = layoutContainer;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the layout_* attributes of the root tag, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that the call returns the new root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand
    // below. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.claims_order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsOrderProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching. For example, if card is found but
    // claim_date is absent, id is left as R.id.claim_date and none of the later lookups run.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.claim_date;
      TextView claimDate = rootView.findViewById(id);
      if (claimDate == null) {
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

      id = R.id.claim_state;
      TextView claimState = rootView.findViewById(id);
      if (claimState == null) {
        break missingId;
      }

      id = R.id.claim_state_circle;
      ImageView claimStateCircle = rootView.findViewById(id);
      if (claimStateCircle == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found. A root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ClaimsOrderProductItemBinding((ConstraintLayout) rootView, card, claimDate,
          claimProductEmptyImage, claimProductImage, claimState, claimStateCircle, layoutContainer,
          productName);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/claim_date after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
