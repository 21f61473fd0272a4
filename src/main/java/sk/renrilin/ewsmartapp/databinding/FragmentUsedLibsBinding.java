/*
 * Wraps the used-libs layout, whose root is a ScrollView with no child view held in a field.
 * inflate creates the layout and bind only checks and casts the root, so getRoot is the only way
 * to reach its views.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentUsedLibsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentUsedLibsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsedLibsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedLibsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_used_libs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedLibsBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no labeled block; a null root is reported by this
    // explicit check, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ScrollView.
    return new FragmentUsedLibsBinding((ScrollView) rootView);
  }
}
