/*
 * Holds typed references to the two TextViews of the item_availability_spinner layout under its
 * LinearLayout root. Callers obtain an instance from inflate, which inflates the layout and binds
 * its root, or from bind on a view inflated elsewhere. bind finds each child by ID and builds the
 * object only when both are present.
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

public final class ItemAvailabilitySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerAvailabilityCount;

  @NonNull
  public final TextView spinnerAvailabilityStore;

  /**
   * Private so that instances come only from bind, once both views have been found.
   */
  private ItemAvailabilitySpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerAvailabilityCount, @NonNull TextView spinnerAvailabilityStore) {
    this.rootView = rootView;
    this.spinnerAvailabilityCount = spinnerAvailabilityCount;
    this.spinnerAvailabilityStore = spinnerAvailabilityStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilitySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilitySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root layout params matched to it; false defers attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_availability_spinner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilitySpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The count is looked up before the store, so if both are missing the message names
      // spinner_availability_count.
      id = R.id.spinner_availability_count;
      TextView spinnerAvailabilityCount = rootView.findViewById(id);
      if (spinnerAvailabilityCount == null) {
        break missingId;
      }

      id = R.id.spinner_availability_store;
      TextView spinnerAvailabilityStore = rootView.findViewById(id);
      if (spinnerAvailabilityStore == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root view is not a LinearLayout.
      return new ItemAvailabilitySpinnerBinding((LinearLayout) rootView, spinnerAvailabilityCount,
          spinnerAvailabilityStore);
    }
    // Converts the numeric ID kept in id into its resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
