/*
 * Binds the view_quantity_view layout, whose CardView root holds an add CardView, a quantity label
 * and a remove CardView. Both inflate overloads build the tree and call bind. bind looks up the
 * three children by id and returns the holder, or throws naming the first one missing. The root
 * type is CardView here, so getRoot and the cast in bind use CardView rather than a layout class.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewQuantityViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView nested inside the root CardView, distinct from rootView.
   */
  @NonNull
  public final CardView viewQuantityAdd;

  @NonNull
  public final TextView viewQuantityLabel;

  @NonNull
  public final CardView viewQuantityRemove;

  private ViewQuantityViewBinding(@NonNull CardView rootView, @NonNull CardView viewQuantityAdd,
      @NonNull TextView viewQuantityLabel, @NonNull CardView viewQuantityRemove) {
    this.rootView = rootView;
    this.viewQuantityAdd = viewQuantityAdd;
    this.viewQuantityLabel = viewQuantityLabel;
    this.viewQuantityRemove = viewQuantityRemove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated CardView as the result instead of parent. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_quantity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run add, label, remove; the first null exits with that id, so a missing remove card
    // is reported only if the add card and the label were both found.
    missingId: {
      id = R.id.view_quantity_add;
      CardView viewQuantityAdd = rootView.findViewById(id);
      if (viewQuantityAdd == null) {
        break missingId;
      }

      id = R.id.view_quantity_label;
      TextView viewQuantityLabel = rootView.findViewById(id);
      if (viewQuantityLabel == null) {
        break missingId;
      }

      id = R.id.view_quantity_remove;
      CardView viewQuantityRemove = rootView.findViewById(id);
      if (viewQuantityRemove == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ViewQuantityViewBinding((CardView) rootView, viewQuantityAdd, viewQuantityLabel,
          viewQuantityRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
