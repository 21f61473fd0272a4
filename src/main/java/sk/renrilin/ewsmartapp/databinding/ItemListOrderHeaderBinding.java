/*
 * Gives typed references to the views of the order list header layout. inflate builds
 * R.layout.item_list_order_header, and bind checks its one required text view. bind then returns
 * both that view and the LinearLayout root, which doubles as orderItemContainer.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemListOrderHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderItemContainer;

  @NonNull
  public final TextView orderItemHeaderText;

  private ItemListOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderItemContainer, @NonNull TextView orderItemHeaderText) {
    this.rootView = rootView;
    this.orderItemContainer = orderItemContainer;
    this.orderItemHeaderText = orderItemHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the header root for
    // bind. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The root is used as the container directly, so it must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout orderItemContainer = (LinearLayout) rootView;

      id = R.id.order_item_header_text;
      TextView orderItemHeaderText = rootView.findViewById(id);
      if (orderItemHeaderText == null) {
        break missingId;
      }

      return new ItemListOrderHeaderBinding((LinearLayout) rootView, orderItemContainer,
          orderItemHeaderText);
    }
    // With a single lookup, the only ID this message can name is order_item_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
