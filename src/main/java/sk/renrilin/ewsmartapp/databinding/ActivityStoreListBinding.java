/*
 * Holds typed references to the views of the activity_store_list layout: its RelativeLayout root
 * and the FrameLayout with id store_list_container. Both inflate overloads hand the inflated root
 * to bind. bind resolves the container under that root and throws a NullPointerException naming
 * the id if it is absent, so a returned binding never holds null references.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ActivityStoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout storeListContainer;

  private ActivityStoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout storeListContainer) {
    this.rootView = rootView;
    this.storeListContainer = storeListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. The parent, if
    // given, only shapes layout parameters here, and the addView below runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreListBinding bind(@NonNull View rootView) {
    FrameLayout storeListContainer = (FrameLayout) rootView.findViewById(R.id.store_list_container);
    if (storeListContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.store_list_container)));
    }

    // The cast requires rootView to be a RelativeLayout, otherwise a ClassCastException is thrown.
    return new ActivityStoreListBinding((RelativeLayout) rootView, storeListContainer);
  }
}
