/*
 * Binds the item_pager_accessory layout: a LinearLayout root holding an image and a name text,
 * both required and found by ID in bind. inflate calls bind after building the tree. If either
 * view is absent bind throws, so a returned binding always has both fields set.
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

public final class ItemPagerAccessoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pagerAccessoryImage;

  @NonNull
  public final TextView pagerAccessoryName;

  private ItemPagerAccessoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pagerAccessoryImage, @NonNull TextView pagerAccessoryName) {
    this.rootView = rootView;
    this.pagerAccessoryImage = pagerAccessoryImage;
    this.pagerAccessoryName = pagerAccessoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. The explicit addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerAccessoryBinding bind(@NonNull View rootView) {
    int id;
    // The image is searched first, so when both views are missing the error names
    // pager_accessory_image and the name lookup never runs.
    missingId: {
      id = R.id.pager_accessory_image;
      ImageView pagerAccessoryImage = rootView.findViewById(id);
      if (pagerAccessoryImage == null) {
        break missingId;
      }

      id = R.id.pager_accessory_name;
      TextView pagerAccessoryName = rootView.findViewById(id);
      if (pagerAccessoryName == null) {
        break missingId;
      }

      return new ItemPagerAccessoryBinding((LinearLayout) rootView, pagerAccessoryImage,
          pagerAccessoryName);
    }
    // Example message: "Missing required view with ID: sk.renrilin.ewsmartapp:id/pager_accessory_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
