/*
 * Binds the plain empty header layout, which has no child views, and keeps only its root. inflate
 * turns the layout into views and passes them to bind, which just checks that the root is
 * non-null.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemEmptyHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyHeaderBinding(rootView);
  }
}
