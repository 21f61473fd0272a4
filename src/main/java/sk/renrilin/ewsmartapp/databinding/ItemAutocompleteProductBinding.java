/*
 * Holds typed references to the views of the item_autocomplete_product layout. These are two
 * CardViews, two ImageViews, four TextViews, a rating bar and two LinearLayouts, all under a
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind looks up ten
 * children by ID and reuses the root for the eleventh field. The private constructor is only
 * called after every lookup has succeeded, so each public field is non-null once an instance
 * exists. The class keeps no other state.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemAutocompleteProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView autocompleteProduct;

  @NonNull
  public final TextView autocompleteProductItemAvailabilityText;

  @NonNull
  public final ImageView autocompleteProductItemImage;

  @NonNull
  public final ImageView autocompleteProductItemImageEmpty;

  @NonNull
  public final TextView autocompleteProductItemName;

  @NonNull
  public final AppCompatRatingBar autocompleteProductItemRatingView;

  @NonNull
  public final CardView autocompleteProductItemWebLink;

  @NonNull
  public final TextView autocompleteProductPriceBefore;

  @NonNull
  public final TextView autocompleteProductPriceCurrent;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout productItemContainer;

  /**
   * Private so that bind is the only way to build an instance; the caller must pass the arguments
   * in exactly this order, because several of them share a type and are not checked against each
   * other.
   */
  private ItemAutocompleteProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView autocompleteProduct,
      @NonNull TextView autocompleteProductItemAvailabilityText,
      @NonNull ImageView autocompleteProductItemImage,
      @NonNull ImageView autocompleteProductItemImageEmpty,
      @NonNull TextView autocompleteProductItemName,
      @NonNull AppCompatRatingBar autocompleteProductItemRatingView,
      @NonNull CardView autocompleteProductItemWebLink,
      @NonNull TextView autocompleteProductPriceBefore,
      @NonNull TextView autocompleteProductPriceCurrent, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout productItemContainer) {
    this.rootView = rootView;
    this.autocompleteProduct = autocompleteProduct;
    this.autocompleteProductItemAvailabilityText = autocompleteProductItemAvailabilityText;
    this.autocompleteProductItemImage = autocompleteProductItemImage;
    this.autocompleteProductItemImageEmpty = autocompleteProductItemImageEmpty;
    this.autocompleteProductItemName = autocompleteProductItemName;
    this.autocompleteProductItemRatingView = autocompleteProductItemRatingView;
    this.autocompleteProductItemWebLink = autocompleteProductItemWebLink;
    this.autocompleteProductPriceBefore = autocompleteProductPriceBefore;
    this.autocompleteProductPriceCurrent = autocompleteProductPriceCurrent;
    this.layoutContainer = layoutContainer;
    this.productItemContainer = productItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only to build matching layout params; false keeps the
    // inflater from attaching, so attaching happens once, below, when requested.
    View root = inflater.inflate(R.layout.item_autocomplete_product, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate always
      // passes null with false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // exception after it, so the return is reached only when all ten lookups found a view.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest in
      // this sequence is reported.
      id = R.id.autocomplete_product;
      CardView autocompleteProduct = rootView.findViewById(id);
      if (autocompleteProduct == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_item_availability_text;
      TextView autocompleteProductItemAvailabilityText = rootView.findViewById(id);
      if (autocompleteProductItemAvailabilityText == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_item_image;
      ImageView autocompleteProductItemImage = rootView.findViewById(id);
      if (autocompleteProductItemImage == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_item_image_empty;
      ImageView autocompleteProductItemImageEmpty = rootView.findViewById(id);
      if (autocompleteProductItemImageEmpty == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_item_name;
      TextView autocompleteProductItemName = rootView.findViewById(id);
      if (autocompleteProductItemName == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_item_rating_view;
      // findViewById is generic, so each local's declared type sets the cast; a view with this ID
      // but of another class fails with a ClassCastException rather than returning null.
      AppCompatRatingBar autocompleteProductItemRatingView = rootView.findViewById(id);
      if (autocompleteProductItemRatingView == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_item_web_link;
      CardView autocompleteProductItemWebLink = rootView.findViewById(id);
      if (autocompleteProductItemWebLink == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_price_before;
      TextView autocompleteProductPriceBefore = rootView.findViewById(id);
      if (autocompleteProductPriceBefore == null) {
        break missingId;
      }

      id = R.id.autocomplete_product_price_current;
      TextView autocompleteProductPriceCurrent = rootView.findViewById(id);
      if (autocompleteProductPriceCurrent == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // A LinearLayout found by ID among the root's descendants; it is a separate view from the
      // root held in productItemContainer.
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself, so it needs no check and cannot
      // be missing.
      LinearLayout productItemContainer = (LinearLayout) rootView;

      // The cast requires the layout's top view to be a LinearLayout, which the
      // productItemContainer cast above already relies on.
      return new ItemAutocompleteProductBinding((LinearLayout) rootView, autocompleteProduct,
          autocompleteProductItemAvailabilityText, autocompleteProductItemImage,
          autocompleteProductItemImageEmpty, autocompleteProductItemName,
          autocompleteProductItemRatingView, autocompleteProductItemWebLink,
          autocompleteProductPriceBefore, autocompleteProductPriceCurrent, layoutContainer,
          productItemContainer);
    }
    // id still names the lookup that broke; for example, if only autocomplete_product_price_before
    // is absent, every earlier check passes and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
