/*
 * Binds a store block, a LinearLayout root with the store's name, address, opening hours, an image
 * and an ImageView with ID claim_store_detail_button. The claim success screen binds this layout
 * as a nested section, so bind may run on a view found inside a larger layout instead of on one
 * inflated here. Children are looked up in a fixed order, and the first missing ID is named in the
 * thrown exception.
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
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView claimStoreDetailButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openingHours;

  private ClaimStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView claimStoreDetailButton, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView openingHours) {
    this.rootView = rootView;
    this.address = address;
    this.claimStoreDetailButton = claimStoreDetailButton;
    this.image = image;
    this.name = name;
    this.openingHours = openingHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent makes addView run on parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.claim_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order address, detail button, image, name, opening hours decides which ID is
      // reported when several are missing.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.claim_store_detail_button;
      ImageView claimStoreDetailButton = rootView.findViewById(id);
      if (claimStoreDetailButton == null) {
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

      // The root cast means any layout that includes this section must give it a LinearLayout
      // root. This includes the store section nested in the claim success screen.
      return new ClaimStoreBinding((LinearLayout) rootView, address, claimStoreDetailButton, image,
          name, openingHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
