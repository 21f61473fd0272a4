/*
 * Binds one store card in the store list: a CardView root with the store's name, address, opening
 * hours, an image and a LinearLayout with ID store_item_address_layout. storeCard is not looked up
 * by ID, so storeCard and getRoot() return the same object, and anything set on either applies to
 * the whole card. bind checks the remaining IDs in a fixed order and throws, naming the first one
 * missing.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimStoresItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openingHours;

  /**
   * Same instance as rootView, kept as a separate field so callers can reach the card by name.
   */
  @NonNull
  public final CardView storeCard;

  @NonNull
  public final LinearLayout storeItemAddressLayout;

  private ClaimStoresItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView openingHours,
      @NonNull CardView storeCard, @NonNull LinearLayout storeItemAddressLayout) {
    this.rootView = rootView;
    this.address = address;
    this.image = image;
    this.name = name;
    this.openingHours = openingHours;
    this.storeCard = storeCard;
    this.storeItemAddressLayout = storeItemAddressLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimStoresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimStoresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent calls parent.addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.claim_stores_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimStoresItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Address, image, name and opening hours are checked before the root is cast, so a missing
      // child among them is reported before any type mismatch.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.opening_hours;
      TextView openingHours = rootView.findViewById(id);
      if (openingHours == null) {
        break missingId;
      }

      // The store card is the root view itself
      CardView storeCard = (CardView) rootView;

      // The storeCard cast above does not update id. A root that is not a CardView therefore
      // throws a ClassCastException before this lookup, never the missing-ID exception.
      id = R.id.store_item_address_layout;
      LinearLayout storeItemAddressLayout = rootView.findViewById(id);
      if (storeItemAddressLayout == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts yield the same object that storeCard already
      // holds.
      return new ClaimStoresItemBinding((CardView) rootView, address, image, name, openingHours,
          storeCard, storeItemAddressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
