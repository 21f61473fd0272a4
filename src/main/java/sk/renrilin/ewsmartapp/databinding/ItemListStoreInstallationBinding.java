/*
 * Binds the item_list_store_installation layout. inflate builds the tree and passes it to bind,
 * which finds the card, the address layout and the name text by ID under a LinearLayout root. bind
 * returns them together, or throws naming the first view it could not find. The private
 * constructor means only bind creates instances, so all three public fields are set.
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

public final class ItemListStoreInstallationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView storeItem;

  @NonNull
  public final LinearLayout storeItemAddressLayout;

  @NonNull
  public final TextView storeItemName;

  private ItemListStoreInstallationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView storeItem, @NonNull LinearLayout storeItemAddressLayout,
      @NonNull TextView storeItemName) {
    this.rootView = rootView;
    this.storeItem = storeItem;
    this.storeItemAddressLayout = storeItemAddressLayout;
    this.storeItemName = storeItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is done explicitly below and
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_store_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreInstallationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the exception after the
    // block reports the earliest missing view.
    missingId: {
      id = R.id.store_item;
      CardView storeItem = rootView.findViewById(id);
      if (storeItem == null) {
        break missingId;
      }

      id = R.id.store_item_address_layout;
      LinearLayout storeItemAddressLayout = rootView.findViewById(id);
      if (storeItemAddressLayout == null) {
        break missingId;
      }

      id = R.id.store_item_name;
      TextView storeItemName = rootView.findViewById(id);
      if (storeItemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded, so a missing
      // view is reported before a wrong root type.
      return new ItemListStoreInstallationBinding((LinearLayout) rootView, storeItem,
          storeItemAddressLayout, storeItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
