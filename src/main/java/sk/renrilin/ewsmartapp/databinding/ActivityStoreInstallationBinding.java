/*
 * Holds typed references to the views of the activity_store_installation layout: its LinearLayout
 * root and the FrameLayout with id container. Both inflate overloads end in bind. bind looks the
 * container up under the root and throws a NullPointerException naming the missing id, so every
 * binding it returns has non-null references.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ActivityStoreInstallationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityStoreInstallationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters, and attaching happens afterwards
    // only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInstallationBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.container)));
    }

    // The cast assumes rootView is a LinearLayout; any other root type throws ClassCastException.
    return new ActivityStoreInstallationBinding((LinearLayout) rootView, container);
  }
}
