/*
 * Holds direct references to the views of the comparison parameter row so callers can fill a name
 * and two values without repeated lookups. A binding comes either from inflate, which inflates the
 * layout and hands the new root to bind, or from bind on a view that already exists. Both paths
 * end in the same lookup of four ids. The fields are set once in the private constructor and never
 * change, so each binding belongs to the one view tree it was built from.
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

public final class ViewComparisonParametersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comparisonParamName;

  @NonNull
  public final TextView comparisonParamValue1;

  @NonNull
  public final TextView comparisonParamValue2;

  @NonNull
  public final View viewLastItemPadding;

  private ViewComparisonParametersItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comparisonParamName, @NonNull TextView comparisonParamValue1,
      @NonNull TextView comparisonParamValue2, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.comparisonParamName = comparisonParamName;
    this.comparisonParamValue1 = comparisonParamValue1;
    this.comparisonParamValue2 = comparisonParamValue2;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparisonParametersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComparisonParametersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root. Attaching is done separately below, so the root is added at most once.
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_comparison_parameters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparisonParametersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comparison_param_name;
      TextView comparisonParamName = rootView.findViewById(id);
      if (comparisonParamName == null) {
        break missingId;
      }

      id = R.id.comparison_param_value1;
      TextView comparisonParamValue1 = rootView.findViewById(id);
      if (comparisonParamValue1 == null) {
        break missingId;
      }

      id = R.id.comparison_param_value2;
      TextView comparisonParamValue2 = rootView.findViewById(id);
      if (comparisonParamValue2 == null) {
        break missingId;
      }

      id = R.id.view_last_item_padding;
      View viewLastItemPadding = rootView.findViewById(id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view error.
      return new ViewComparisonParametersItemBinding((LinearLayout) rootView, comparisonParamName,
          comparisonParamValue1, comparisonParamValue2, viewLastItemPadding);
    }
    // For example, if only comparison_param_value2 is absent, the first two checks pass and id is
    // left at R.id.comparison_param_value2, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
