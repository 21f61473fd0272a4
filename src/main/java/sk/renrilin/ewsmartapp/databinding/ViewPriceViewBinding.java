/*
 * Binds the view_price_view layout, a LinearLayout root holding a single price TextView. inflate
 * builds the tree and passes it to bind, which finds that one child or throws with its resource
 * name.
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

public final class ViewPriceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productPriceCurrentForList;

  private ViewPriceViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productPriceCurrentForList) {
    this.rootView = rootView;
    this.productPriceCurrentForList = productPriceCurrentForList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures inflate returns the layout's root for bind; parent, if given,
    // only supplies LayoutParams until addView runs.
    View root = inflater.inflate(R.layout.view_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block always means
    // product_price_current_for_list was not found.
    missingId: {
      id = R.id.product_price_current_for_list;
      TextView productPriceCurrentForList = rootView.findViewById(id);
      if (productPriceCurrentForList == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a LinearLayout.
      return new ViewPriceViewBinding((LinearLayout) rootView, productPriceCurrentForList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
