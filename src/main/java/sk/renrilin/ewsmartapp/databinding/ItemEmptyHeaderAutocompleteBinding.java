/*
 * Wraps the empty autocomplete header layout, whose root is the whole view tree. inflate creates
 * it from the layout resource, and bind wraps it after a null check; there is no cast, so any View
 * root works.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemEmptyHeaderAutocompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemEmptyHeaderAutocompleteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyHeaderAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyHeaderAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attachment waits for addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_header_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyHeaderAutocompleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Null is the only case rejected, since there are no child ids to verify.
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyHeaderAutocompleteBinding(rootView);
  }
}
