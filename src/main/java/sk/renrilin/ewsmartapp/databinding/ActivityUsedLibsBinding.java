/*
 * Holds typed references to the activity_used_libs layout: a LinearLayout root and the FrameLayout
 * with id container. Both inflate overloads route the inflated root through bind. bind looks up
 * the container and throws a NullPointerException naming the id when it is missing, so a binding
 * exists only with both references set.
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

public final class ActivityUsedLibsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityUsedLibsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsedLibsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsedLibsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects. The
    // optional attach that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_used_libs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsedLibsBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.container)));
    }

    // The cast requires rootView to be a LinearLayout.
    return new ActivityUsedLibsBinding((LinearLayout) rootView, container);
  }
}
