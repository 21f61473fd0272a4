/*
 * Holds a typed reference to the single CardView of the item_call_infoline layout, under a
 * FrameLayout root. inflate inflates the layout and passes the root to bind. bind finds the card
 * by ID, and an instance is created only when that lookup succeeds.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemCallInfolineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView callInfolineContent;

  /**
   * Private, so bind is the only path to an instance, and only after the card has been found.
   */
  private ItemCallInfolineBinding(@NonNull FrameLayout rootView,
      @NonNull CardView callInfolineContent) {
    this.rootView = rootView;
    this.callInfolineContent = callInfolineContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallInfolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallInfolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done below, and only when
    // requested.
    View root = inflater.inflate(R.layout.item_call_infoline, parent, false);
    if (attachToParent) {
      // parent must not be null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallInfolineBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.call_infoline_content;
      CardView callInfolineContent = rootView.findViewById(id);
      if (callInfolineContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ItemCallInfolineBinding((FrameLayout) rootView, callInfolineContent);
    }
    // id can only be call_infoline_content here, as that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
