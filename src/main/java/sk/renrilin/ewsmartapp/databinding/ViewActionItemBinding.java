/*
 * Binds the view_action_item layout: a LinearLayout root with a required ImageView and TextView.
 * Both inflate overloads build the tree and call bind, which finds the image first, then the
 * title. It throws naming the first view that is missing.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productActionImage;

  @NonNull
  public final TextView productActionTitle;

  private ViewActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productActionImage, @NonNull TextView productActionTitle) {
    this.rootView = rootView;
    this.productActionImage = productActionImage;
    this.productActionTitle = productActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false because the inflater would otherwise return the parent rather than
    // the root that bind expects.
    View root = inflater.inflate(R.layout.view_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the later lookup; a missing product_action_image is reported even if the title
    // is also absent.
    missingId: {
      id = R.id.product_action_image;
      ImageView productActionImage = rootView.findViewById(id);
      if (productActionImage == null) {
        break missingId;
      }

      id = R.id.product_action_title;
      TextView productActionTitle = rootView.findViewById(id);
      if (productActionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewActionItemBinding((LinearLayout) rootView, productActionImage,
          productActionTitle);
    }
    // Reports the missing view by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
