/*
 * Holds typed references to the six views of the item_dashboard_order_green layout, under a
 * FrameLayout root: an ImageView, a CardView and four TextViews. inflate inflates that layout and
 * passes its root to bind. bind resolves the children by ID and builds an instance only once all
 * six have been found. The IDs, view types and field names are the same as in the blue and yellow
 * order bindings; only the inflated layout resource differs.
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

public final class ItemDashboardOrderGreenBinding implements ViewBinding {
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
   * Private, so instances come only from bind. The TextView arguments must keep this order, since
   * swapping two would compile but cross the fields.
   */
  private ItemDashboardOrderGreenBinding(@NonNull FrameLayout rootView,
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
  public static ItemDashboardOrderGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardOrderGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates only the green layout. parent supplies layout params, and the false flag means the
    // inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.item_dashboard_order_green, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOrderGreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, and the first null found ends the search, so any later
      // missing views are never reported.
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

      // Requires the root to be a FrameLayout, otherwise a ClassCastException is thrown.
      return new ItemDashboardOrderGreenBinding((FrameLayout) rootView, imgBigIcon, layoutOrder,
          txtAdditionalText, txtOrderNumber, txtOrderState, txtOrderWarehouse);
    }
    // For example, if all views up to txt_order_number are found but txt_order_state is not, id
    // holds txt_order_state and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
