/*
 * Binds the parameters group title layout, a LinearLayout root with one text view for the group
 * name. inflate inflates the layout and passes its root to bind, which looks up that single id and
 * wraps both views in a binding whose fields never change.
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

public final class ViewParametersGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productGroupName;

  private ViewParametersGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productGroupName) {
    this.rootView = rootView;
    this.productGroupName = productGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParametersGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParametersGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but the root is attached only by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_parameters_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParametersGroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.product_group_name;
      TextView productGroupName = rootView.findViewById(id);
      if (productGroupName == null) {
        break missingId;
      }

      // product_group_name is the only id checked, so it is the only name the exception below can
      // report. The cast follows the lookup and fails with ClassCastException for a root that is
      // not a LinearLayout.
      return new ViewParametersGroupTitleBinding((LinearLayout) rootView, productGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
