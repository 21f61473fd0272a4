/*
 * Binds the claims_product_item layout, whose root is a LinearLayout, to typed references for its
 * date, image and name views. inflate creates the tree and bind checks it. The same bind is also
 * called on the included item root by ClaimsProductDetailActivityBinding.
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

public final class ClaimsProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView name;

  private ClaimsProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView image, @NonNull LinearLayout layoutContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.claims_product_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so the exception names the first absent view. For example, it
    // names R.id.image when date exists but image does not.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // layoutContainer is the root itself, so it and getRoot() are the same object. This cast
      // runs before name is looked up, so a root that is not a LinearLayout throws a
      // ClassCastException even when name is also missing.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ClaimsProductItemBinding((LinearLayout) rootView, date, image, layoutContainer,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
