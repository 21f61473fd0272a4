/*
 * Binds the item_list_store_header layout. Its LinearLayout root doubles as the distance label
 * container and holds a single required label TextView, which bind finds by ID.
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

public final class ItemListStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storeDistanceLabelContainer;

  @NonNull
  public final TextView storeItemHeaderLabel;

  private ItemListStoreHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storeDistanceLabelContainer, @NonNull TextView storeItemHeaderLabel) {
    this.rootView = rootView;
    this.storeDistanceLabelContainer = storeDistanceLabelContainer;
    this.storeItemHeaderLabel = storeItemHeaderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attachment is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view error.
    LinearLayout storeDistanceLabelContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.store_item_header_label;
      TextView storeItemHeaderLabel = rootView.findViewById(id);
      if (storeItemHeaderLabel == null) {
        break missingId;
      }

      return new ItemListStoreHeaderBinding((LinearLayout) rootView, storeDistanceLabelContainer,
          storeItemHeaderLabel);
    }
    // Reached only when the label lookup returned null. At that point id still holds
    // R.id.store_item_header_label and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
