/*
 * Holds typed references into the view_parameters_item layout, whose root is a LinearLayout with a
 * guideline, a name text, a value text and a padding view. Both inflate overloads end in bind, and
 * callers can also pass an existing view tree to bind directly. bind looks up each child by id in
 * a fixed order. It then either builds the holder or throws, naming the first id it could not
 * find. The references are final and never change after construction.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewParametersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView productParamName;

  @NonNull
  public final TextView productParamValue;

  @NonNull
  public final View viewLastItemPadding;

  private ViewParametersItemBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView productParamName, @NonNull TextView productParamValue,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.productParamName = productParamName;
    this.productParamValue = productParamValue;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching, so the root gets no LayoutParams from
   * a parent.
   */
  @NonNull
  public static ViewParametersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParametersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root itself, not parent, while
    // parent still supplies the root's LayoutParams. Attaching is then done by hand. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_parameters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParametersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still set to that lookup. So only the first
    // missing view in this order is reported: if guideline and product_param_name resolve but
    // product_param_value does not, the message names product_param_value.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.product_param_name;
      TextView productParamName = rootView.findViewById(id);
      if (productParamName == null) {
        break missingId;
      }

      id = R.id.product_param_value;
      TextView productParamValue = rootView.findViewById(id);
      if (productParamValue == null) {
        break missingId;
      }

      id = R.id.view_last_item_padding;
      View viewLastItemPadding = rootView.findViewById(id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when every
      // child was found.
      return new ViewParametersItemBinding((LinearLayout) rootView, guideline, productParamName,
          productParamValue, viewLastItemPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
