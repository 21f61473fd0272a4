/*
 * Gives typed references to the views of the cart footer layout. Either inflate overload builds
 * R.layout.item_list_cart_footer and passes the root to bind. bind finds three views by ID and
 * returns them together, or throws naming the first ID not found. The LinearLayout root is both
 * getRoot and cartFooterContainer.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemListCartFooterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cartFooterContainer;

  @NonNull
  public final CardView cartFooterSelectArea;

  @NonNull
  public final LinearLayout cartFooterStoreArea;

  @NonNull
  public final TextView cartFooterStoreName;

  private ItemListCartFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cartFooterContainer, @NonNull CardView cartFooterSelectArea,
      @NonNull LinearLayout cartFooterStoreArea, @NonNull TextView cartFooterStoreName) {
    this.rootView = rootView;
    this.cartFooterContainer = cartFooterContainer;
    this.cartFooterSelectArea = cartFooterSelectArea;
    this.cartFooterStoreArea = cartFooterStoreArea;
    this.cartFooterStoreName = cartFooterStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done by addView so that
    // the inflated root, not the parent, reaches bind. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_cart_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCartFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another class fails with ClassCastException
      // before any ID is checked, and id is never read on that path.
      LinearLayout cartFooterContainer = (LinearLayout) rootView;

      id = R.id.cart_footer_select_area;
      CardView cartFooterSelectArea = rootView.findViewById(id);
      if (cartFooterSelectArea == null) {
        break missingId;
      }

      id = R.id.cart_footer_store_area;
      LinearLayout cartFooterStoreArea = rootView.findViewById(id);
      if (cartFooterStoreArea == null) {
        break missingId;
      }

      id = R.id.cart_footer_store_name;
      TextView cartFooterStoreName = rootView.findViewById(id);
      if (cartFooterStoreName == null) {
        break missingId;
      }

      return new ItemListCartFooterBinding((LinearLayout) rootView, cartFooterContainer,
          cartFooterSelectArea, cartFooterStoreArea, cartFooterStoreName);
    }
    // If the select area is found but cart_footer_store_area is absent, the break leaves id at
    // that value and the message names cart_footer_store_area; the store name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
