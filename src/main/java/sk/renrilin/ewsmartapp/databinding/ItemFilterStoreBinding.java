/*
 * Binds a store-filter row: a LinearLayout root holding one TextView. inflate builds the view tree
 * and passes it to bind, which resolves that single child by id. bind stores it in a final field
 * where callers set its text or listeners.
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

public final class ItemFilterStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and cast as a TextView, so the view with this id in the layout must be a TextView or
   * a subclass of it.
   */
  @NonNull
  public final TextView spinnerFilterStore;

  private ItemFilterStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerFilterStore) {
    this.rootView = rootView;
    this.spinnerFilterStore = spinnerFilterStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; addView does so only when attachToParent is
    // true, and then parent cannot be null.
    View root = inflater.inflate(R.layout.item_filter_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterStoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.spinner_filter_store;
      TextView spinnerFilterStore = rootView.findViewById(id);
      if (spinnerFilterStore == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new ItemFilterStoreBinding((LinearLayout) rootView, spinnerFilterStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
