/*
 * Holds typed references to the views of the item_list_store layout. inflate builds the view tree
 * from that layout and hands it to bind. bind looks up each required child by ID and either
 * returns a binding holding all of them or throws if one is missing. Callers either inflate a
 * fresh tree or pass an already inflated root to bind directly. The root must be a LinearLayout,
 * and it is kept both as the private root and as the public storeItemRoot field.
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

/**
 * Instances exist only through bind because the constructor is private, so every field is non-null
 * once an instance is returned.
 */
public final class ItemListStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeItemAddress;

  @NonNull
  public final LinearLayout storeItemAddressLayout;

  @NonNull
  public final TextView storeItemDistance;

  @NonNull
  public final TextView storeItemName;

  @NonNull
  public final TextView storeItemOpening;

  @NonNull
  public final TextView storeItemOpeningHours;

  /**
   * Same object as the root view returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout storeItemRoot;

  @NonNull
  public final CardView storeOpeningDot;

  @NonNull
  public final LinearLayout storeOpeningHoursActual;

  private ItemListStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView storeItemAddress,
      @NonNull LinearLayout storeItemAddressLayout, @NonNull TextView storeItemDistance,
      @NonNull TextView storeItemName, @NonNull TextView storeItemOpening,
      @NonNull TextView storeItemOpeningHours, @NonNull LinearLayout storeItemRoot,
      @NonNull CardView storeOpeningDot, @NonNull LinearLayout storeOpeningHoursActual) {
    this.rootView = rootView;
    this.storeItemAddress = storeItemAddress;
    this.storeItemAddressLayout = storeItemAddressLayout;
    this.storeItemDistance = storeItemDistance;
    this.storeItemName = storeItemName;
    this.storeItemOpening = storeItemOpening;
    this.storeItemOpeningHours = storeItemOpeningHours;
    this.storeItemRoot = storeItemRoot;
    this.storeOpeningDot = storeOpeningDot;
    this.storeOpeningHoursActual = storeOpeningHoursActual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout parameters taken from a container, because no
    // parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent without adding the view. Attaching happens on the next line instead, so parent must
    // be non-null when attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_list_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out at the first null leaves
    // id naming exactly that view. For example, if store_item_distance is absent, the two earlier
    // lookups succeed and the error names store_item_distance.
    missingId: {
      id = R.id.store_item_address;
      TextView storeItemAddress = rootView.findViewById(id);
      if (storeItemAddress == null) {
        break missingId;
      }

      id = R.id.store_item_address_layout;
      LinearLayout storeItemAddressLayout = rootView.findViewById(id);
      if (storeItemAddressLayout == null) {
        break missingId;
      }

      id = R.id.store_item_distance;
      TextView storeItemDistance = rootView.findViewById(id);
      if (storeItemDistance == null) {
        break missingId;
      }

      id = R.id.store_item_name;
      TextView storeItemName = rootView.findViewById(id);
      if (storeItemName == null) {
        break missingId;
      }

      id = R.id.store_item_opening;
      TextView storeItemOpening = rootView.findViewById(id);
      if (storeItemOpening == null) {
        break missingId;
      }

      id = R.id.store_item_opening_hours;
      TextView storeItemOpeningHours = rootView.findViewById(id);
      if (storeItemOpeningHours == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs before the last two
      // lookups, so that error wins over a later missing view.
      LinearLayout storeItemRoot = (LinearLayout) rootView;

      id = R.id.store_opening_dot;
      CardView storeOpeningDot = rootView.findViewById(id);
      if (storeOpeningDot == null) {
        break missingId;
      }

      id = R.id.store_opening_hours_actual;
      LinearLayout storeOpeningHoursActual = rootView.findViewById(id);
      if (storeOpeningHoursActual == null) {
        break missingId;
      }

      return new ItemListStoreBinding((LinearLayout) rootView, storeItemAddress,
          storeItemAddressLayout, storeItemDistance, storeItemName, storeItemOpening,
          storeItemOpeningHours, storeItemRoot, storeOpeningDot, storeOpeningHoursActual);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "sk.renrilin.ewsmartapp:id/store_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
