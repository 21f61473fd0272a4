/*
 * Binds the item_show_more_categories_autocomplete layout: a LinearLayout root holding a CardView
 * and a TextView, both required. inflate builds the tree and calls bind, which looks them up in
 * order. The button is checked before the text, so when both are missing the error names the
 * button. Otherwise bind passes both views to the private constructor.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemShowMoreCategoriesAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView showMoreCategoriesButton;

  @NonNull
  public final TextView showMoreCategoriesText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemShowMoreCategoriesAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull CardView showMoreCategoriesButton, @NonNull TextView showMoreCategoriesText) {
    this.rootView = rootView;
    this.showMoreCategoriesButton = showMoreCategoriesButton;
    this.showMoreCategoriesText = showMoreCategoriesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMoreCategoriesAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowMoreCategoriesAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the layout root rather than the parent;
    // attaching happens just after through addView.
    View root = inflater.inflate(R.layout.item_show_more_categories_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowMoreCategoriesAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first view that was
    // not found.
    missingId: {
      id = R.id.show_more_categories_button;
      CardView showMoreCategoriesButton = rootView.findViewById(id);
      if (showMoreCategoriesButton == null) {
        break missingId;
      }

      id = R.id.show_more_categories_text;
      TextView showMoreCategoriesText = rootView.findViewById(id);
      if (showMoreCategoriesText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemShowMoreCategoriesAutocompleteBinding((LinearLayout) rootView,
          showMoreCategoriesButton, showMoreCategoriesText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
