/*
 * Binds the claims_history_item layout, whose root is a LinearLayout holding a CardView. Bind
 * finds the card by id and stores the root twice, as rootView and as productItemContainer, so both
 * refer to the same view.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView historyItem;

  @NonNull
  public final LinearLayout productItemContainer;

  private ClaimsHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull CardView historyItem,
      @NonNull LinearLayout productItemContainer) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.productItemContainer = productItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added below, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.claims_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsHistoryItemBinding bind(@NonNull View rootView) {
    // The only lookup is history_item, so it is the only id that can appear in the exception.
    int id;
    missingId: {
      id = R.id.history_item;
      CardView historyItem = rootView.findViewById(id);
      if (historyItem == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout productItemContainer = (LinearLayout) rootView;

      return new ClaimsHistoryItemBinding((LinearLayout) rootView, historyItem,
          productItemContainer);
    }
    // This is reached only when history_item was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
