/*
 * Binds the item_pager_image layout, a LinearLayout root with one required ZoomableDraweeView
 * child. bind finds that child by ID, and inflate creates the tree and delegates to bind.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.zoomable.ZoomableDraweeView;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomableDraweeView pagerImageView;

  private ItemPagerImageBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomableDraweeView pagerImageView) {
    this.rootView = rootView;
    this.pagerImageView = pagerImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_image_view;
      // The result of findViewById is cast to ZoomableDraweeView by the assignment. A view with
      // this ID but of another type therefore throws ClassCastException instead of breaking out.
      ZoomableDraweeView pagerImageView = rootView.findViewById(id);
      if (pagerImageView == null) {
        break missingId;
      }

      return new ItemPagerImageBinding((LinearLayout) rootView, pagerImageView);
    }
    // Reached only when pager_image_view is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
