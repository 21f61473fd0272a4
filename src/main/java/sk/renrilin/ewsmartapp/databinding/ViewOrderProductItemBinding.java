/*
 * Binds one ordered product row on a ConstraintLayout root, exposing a claim button, product
 * image, name, price and a plain view for the transport line. inflate produces the row and hands
 * it to bind, which resolves the five ids in order and throws on the first absent one. bind can
 * also wrap a row inflated elsewhere. The references are final and tied to the one root they were
 * found in.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClaimProduct;

  @NonNull
  public final ImageView orderProductItemImage;

  @NonNull
  public final TextView orderProductItemName;

  @NonNull
  public final TextView orderProductItemPrice;

  @NonNull
  public final View orderTransportLine;

  private ViewOrderProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClaimProduct, @NonNull ImageView orderProductItemImage,
      @NonNull TextView orderProductItemName, @NonNull TextView orderProductItemPrice,
      @NonNull View orderTransportLine) {
    this.rootView = rootView;
    this.btnClaimProduct = btnClaimProduct;
    this.orderProductItemImage = orderProductItemImage;
    this.orderProductItemName = orderProductItemName;
    this.orderProductItemPrice = orderProductItemPrice;
    this.orderTransportLine = orderTransportLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_claim_product;
      Button btnClaimProduct = rootView.findViewById(id);
      if (btnClaimProduct == null) {
        break missingId;
      }

      id = R.id.order_product_item_image;
      ImageView orderProductItemImage = rootView.findViewById(id);
      if (orderProductItemImage == null) {
        break missingId;
      }

      id = R.id.order_product_item_name;
      TextView orderProductItemName = rootView.findViewById(id);
      if (orderProductItemName == null) {
        break missingId;
      }

      id = R.id.order_product_item_price;
      TextView orderProductItemPrice = rootView.findViewById(id);
      if (orderProductItemPrice == null) {
        break missingId;
      }

      // orderTransportLine only has to exist as some View, so a widget of any type with this id
      // satisfies the lookup.
      id = R.id.order_transport_line;
      View orderTransportLine = rootView.findViewById(id);
      if (orderTransportLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last, after all five lookups. A root of another type
      // therefore throws ClassCastException instead of the missing-view error, and a row missing
      // btn_claim_product, for example, never reaches this cast.
      return new ViewOrderProductItemBinding((ConstraintLayout) rootView, btnClaimProduct,
          orderProductItemImage, orderProductItemName, orderProductItemPrice, orderTransportLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
