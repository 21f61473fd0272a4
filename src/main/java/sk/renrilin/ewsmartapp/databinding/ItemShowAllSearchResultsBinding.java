/*
 * Binds the item_show_all_search_results layout, a LinearLayout root with one required CardView.
 * Both inflate overloads end in bind, which finds that card or throws with its resource name.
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

public final class ItemShowAllSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView showAllResultsBtn;

  private ItemShowAllSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView showAllResultsBtn) {
    this.rootView = rootView;
    this.showAllResultsBtn = showAllResultsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAllSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAllSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because the inflater would otherwise return the parent
    // instead of the root that bind needs.
    View root = inflater.inflate(R.layout.item_show_all_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAllSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Exits the block only when the card is absent, so id is the one reported below.
    missingId: {
      id = R.id.show_all_results_btn;
      CardView showAllResultsBtn = rootView.findViewById(id);
      if (showAllResultsBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemShowAllSearchResultsBinding((LinearLayout) rootView, showAllResultsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
