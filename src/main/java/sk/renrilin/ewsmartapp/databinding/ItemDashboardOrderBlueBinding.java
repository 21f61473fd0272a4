/*
 * Holds typed references to the six views of the item_dashboard_order_blue layout: an ImageView, a
 * CardView and four TextViews under a FrameLayout root. inflate inflates that layout and passes
 * its root to bind. bind finds each child by ID, and the private constructor runs only after all
 * six have been found. ItemDashboardOrderGreenBinding and ItemDashboardOrderYellowBinding use the
 * same IDs, view types and field names, and differ only in the layout they inflate, so code that
 * fills one of them can fill the others field by field.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemDashboardOrderBlueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBigIcon;

  @NonNull
  public final CardView layoutOrder;

  @NonNull
  public final TextView txtAdditionalText;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderState;

  @NonNull
  public final TextView txtOrderWarehouse;

  /**
   * Private, so bind is the only caller; the four TextView arguments share a type, so their order
   * here must match the call in bind.
   */
  private ItemDashboardOrderBlueBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBigIcon, @NonNull CardView layoutOrder,
      @NonNull TextView txtAdditionalText, @NonNull TextView txtOrderNumber,
      @NonNull TextView txtOrderState, @NonNull TextView txtOrderWarehouse) {
    this.rootView = rootView;
    this.imgBigIcon = imgBigIcon;
    this.layoutOrder = layoutOrder;
    this.txtAdditionalText = txtAdditionalText;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderState = txtOrderState;
    this.txtOrderWarehouse = txtOrderWarehouse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOrderBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardOrderBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates only the blue layout. parent gives the root matching layout params, and false
    // leaves attaching to the code below.
    View root = inflater.inflate(R.layout.item_dashboard_order_blue, parent, false);
    if (attachToParent) {
      // A null parent is allowed only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOrderBlueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in field-name order, so if both img_big_icon and txt_order_state are
      // missing, only img_big_icon is reported.
      id = R.id.img_big_icon;
      ImageView imgBigIcon = rootView.findViewById(id);
      if (imgBigIcon == null) {
        break missingId;
      }

      id = R.id.layout_order;
      CardView layoutOrder = rootView.findViewById(id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.txt_additional_text;
      TextView txtAdditionalText = rootView.findViewById(id);
      if (txtAdditionalText == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      TextView txtOrderNumber = rootView.findViewById(id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_order_state;
      TextView txtOrderState = rootView.findViewById(id);
      if (txtOrderState == null) {
        break missingId;
      }

      id = R.id.txt_order_warehouse;
      TextView txtOrderWarehouse = rootView.findViewById(id);
      if (txtOrderWarehouse == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type fails here with a ClassCastException.
      return new ItemDashboardOrderBlueBinding((FrameLayout) rootView, imgBigIcon, layoutOrder,
          txtAdditionalText, txtOrderNumber, txtOrderState, txtOrderWarehouse);
    }
    // id keeps the last ID tried, which is the one that broke out of the block, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
