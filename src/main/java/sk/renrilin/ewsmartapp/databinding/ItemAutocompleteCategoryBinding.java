/*
 * Holds typed references to the views of the item_autocomplete_category layout: a LinearLayout
 * root, a CardView and a TextView. Callers either use inflate, which inflates the layout and
 * passes its root to bind, or call bind on a view that is already inflated. bind is the only
 * caller of the private constructor, so an instance exists only after both child lookups have
 * succeeded.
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

public final class ItemAutocompleteCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView autocompleteCategoryItem;

  @NonNull
  public final TextView autocompleteCategoryName;

  private ItemAutocompleteCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView autocompleteCategoryItem, @NonNull TextView autocompleteCategoryName) {
    this.rootView = rootView;
    this.autocompleteCategoryItem = autocompleteCategoryItem;
    this.autocompleteCategoryName = autocompleteCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false stops the
    // inflater from attaching; attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_autocomplete_category, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.autocomplete_category_item;
      CardView autocompleteCategoryItem = rootView.findViewById(id);
      if (autocompleteCategoryItem == null) {
        break missingId;
      }

      id = R.id.autocomplete_category_name;
      TextView autocompleteCategoryName = rootView.findViewById(id);
      if (autocompleteCategoryName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemAutocompleteCategoryBinding((LinearLayout) rootView, autocompleteCategoryItem,
          autocompleteCategoryName);
    }
    // id still holds the ID that failed, so if the card is found but the text is not, the message
    // names autocomplete_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
