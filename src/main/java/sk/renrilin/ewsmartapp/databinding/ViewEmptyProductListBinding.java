/*
 * Gives typed access to the empty product list layout: its root LinearLayout, exposed again as
 * emptyView, and the loading_progress_text label inside it. Calls from either inflate overload
 * flow into bind, which performs the single id lookup and builds a binding whose fields never
 * change.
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

public final class ViewEmptyProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView loadingProgressText;

  private ViewEmptyProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView loadingProgressText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingProgressText = loadingProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // always receives the layout's own root. A true value must come with a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting the root first means a wrong root type fails with ClassCastException before the id
      // lookup. The missing-id path below can only name loading_progress_text.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.loading_progress_text;
      TextView loadingProgressText = rootView.findViewById(id);
      if (loadingProgressText == null) {
        break missingId;
      }

      return new ViewEmptyProductListBinding((LinearLayout) rootView, emptyView,
          loadingProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
