/*
 * Binds the view_comparison_parameters_group_title layout, a LinearLayout root holding one
 * required TextView. inflate builds the tree and bind looks up that text view, throwing with its
 * resource name if it is absent.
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

public final class ViewComparisonParametersGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productGroupName;

  private ViewComparisonParametersGroupTitleBinding(@NonNull LinearLayout rootView,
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
  public static ViewComparisonParametersGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComparisonParametersGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.view_comparison_parameters_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparisonParametersGroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // The only exit from this block is a missing product_group_name, so the error always names
    // that id.
    missingId: {
      id = R.id.product_group_name;
      TextView productGroupName = rootView.findViewById(id);
      if (productGroupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewComparisonParametersGroupTitleBinding((LinearLayout) rootView, productGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
