/*
 * Binds a queue-position dashboard item whose FrameLayout root holds an icon, an order card and
 * four text views. inflate builds the view tree from its layout, then bind resolves the six
 * children by id in a fixed order and hands them to the private constructor. The first missing
 * child stops binding with a NullPointerException naming that id. The object only holds view
 * references, so it stays valid as long as the caller keeps the view tree.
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

public final class ItemDashboardQueuePositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBigIcon;

  @NonNull
  public final CardView layoutOrder;

  @NonNull
  public final TextView txtLabelTitle;

  @NonNull
  public final TextView txtOrderLocation;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtQueuePosition;

  private ItemDashboardQueuePositionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBigIcon, @NonNull CardView layoutOrder,
      @NonNull TextView txtLabelTitle, @NonNull TextView txtOrderLocation,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtQueuePosition) {
    this.rootView = rootView;
    this.imgBigIcon = imgBigIcon;
    this.layoutOrder = layoutOrder;
    this.txtLabelTitle = txtLabelTitle;
    this.txtOrderLocation = txtOrderLocation;
    this.txtOrderNumber = txtOrderNumber;
    this.txtQueuePosition = txtQueuePosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardQueuePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root with no parent layout parameters; the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardQueuePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only sizes the root's layout
    // parameters; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_queue_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardQueuePositionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both img_big_icon and layout_order absent only
      // img_big_icon is named in the error.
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

      id = R.id.txt_label_title;
      TextView txtLabelTitle = rootView.findViewById(id);
      if (txtLabelTitle == null) {
        break missingId;
      }

      id = R.id.txt_order_location;
      TextView txtOrderLocation = rootView.findViewById(id);
      if (txtOrderLocation == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      TextView txtOrderNumber = rootView.findViewById(id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_queue_position;
      TextView txtQueuePosition = rootView.findViewById(id);
      if (txtQueuePosition == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException even after all six lookups succeed.
      return new ItemDashboardQueuePositionBinding((FrameLayout) rootView, imgBigIcon, layoutOrder,
          txtLabelTitle, txtOrderLocation, txtOrderNumber, txtQueuePosition);
    }
    // This is reached only after a null lookup, with id holding that lookup's id. The name has the
    // package:type/entry form, e.g. "sk.renrilin.ewsmartapp:id/txt_order_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
