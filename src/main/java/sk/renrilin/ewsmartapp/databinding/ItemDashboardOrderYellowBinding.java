/*
 * Holds typed references to the six views of the item_dashboard_order_yellow layout: one
 * ImageView, one CardView and four TextViews under a FrameLayout root. inflate inflates the yellow
 * layout and sends its root to bind. bind resolves each child by ID, and the private constructor
 * runs only when none is missing. The green and blue order bindings share these IDs, view types
 * and field names, so a caller can switch between the three by changing only which class it
 * inflates.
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

public final class ItemDashboardOrderYellowBinding implements ViewBinding {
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

  private ItemDashboardOrderYellowBinding(@NonNull FrameLayout rootView,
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
  public static ItemDashboardOrderYellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardOrderYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates only the yellow layout. Passing parent gives the root suitable layout params, and
    // false delays attaching to the explicit step below.
    View root = inflater.inflate(R.layout.item_dashboard_order_yellow, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardOrderYellowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because each check ends the search as soon as a view is missing, the reported ID is the
      // first absent one in this order, starting with img_big_icon.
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

      // Fails with a ClassCastException if the root is not a FrameLayout.
      return new ItemDashboardOrderYellowBinding((FrameLayout) rootView, imgBigIcon, layoutOrder,
          txtAdditionalText, txtOrderNumber, txtOrderState, txtOrderWarehouse);
    }
    // id holds the ID whose lookup returned null; getResourceName turns that number into a name,
    // so the message reports which view was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
