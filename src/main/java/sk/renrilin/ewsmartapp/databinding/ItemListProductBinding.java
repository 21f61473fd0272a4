/*
 * Gives typed references to the views of a product list entry. Either inflate overload builds
 * R.layout.item_list_product and passes the root to bind. bind looks up thirteen views by ID in a
 * fixed order and returns an instance holding them all, or throws naming the first ID not found.
 * The LinearLayout root serves both as getRoot and as productItemContainer, and every field is set
 * once in the private constructor.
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

public final class ItemListProductBinding implements ViewBinding {

  /**
   * The same object as productItemContainer; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProduct;

  /**
   * Typed as plain View, so any view class under empty_bottom_space satisfies bind.
   */
  @NonNull
  public final View emptyBottomSpace;

  /**
   * Found by its own ID, unlike productItemContainer, which is the root passed in.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView productItemAvailabilityText;

  @NonNull
  public final ImageView productItemChecked;

  @NonNull
  public final LinearLayout productItemContainer;

  @NonNull
  public final ImageView productItemImage;

  @NonNull
  public final ImageView productItemImageEmpty;

  @NonNull
  public final TextView productItemName;

  /**
   * A view under this ID must be an AppCompatRatingBar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar productItemRatingView;

  @NonNull
  public final CardView productItemWebLink;

  @NonNull
  public final TextView productListSearchCount;

  @NonNull
  public final TextView productPriceBefore;

  @NonNull
  public final TextView productPriceCurrent;

  /**
   * Private, so only bind builds instances, and only after every lookup has succeeded.
   */
  private ItemListProductBinding(@NonNull LinearLayout rootView, @NonNull CardView cardProduct,
      @NonNull View emptyBottomSpace, @NonNull LinearLayout layoutContainer,
      @NonNull TextView productItemAvailabilityText, @NonNull ImageView productItemChecked,
      @NonNull LinearLayout productItemContainer, @NonNull ImageView productItemImage,
      @NonNull ImageView productItemImageEmpty, @NonNull TextView productItemName,
      @NonNull AppCompatRatingBar productItemRatingView, @NonNull CardView productItemWebLink,
      @NonNull TextView productListSearchCount, @NonNull TextView productPriceBefore,
      @NonNull TextView productPriceCurrent) {
    this.rootView = rootView;
    this.cardProduct = cardProduct;
    this.emptyBottomSpace = emptyBottomSpace;
    this.layoutContainer = layoutContainer;
    this.productItemAvailabilityText = productItemAvailabilityText;
    this.productItemChecked = productItemChecked;
    this.productItemContainer = productItemContainer;
    this.productItemImage = productItemImage;
    this.productItemImageEmpty = productItemImageEmpty;
    this.productItemName = productItemName;
    this.productItemRatingView = productItemRatingView;
    this.productItemWebLink = productItemWebLink;
    this.productListSearchCount = productListSearchCount;
    this.productPriceBefore = productPriceBefore;
    this.productPriceCurrent = productPriceCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout params here. Attaching is left to addView
    // so that bind receives the row root, never the parent.
    View root = inflater.inflate(R.layout.item_list_product, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.card_product;
      // findViewById checks the root and every descendant and returns null when none has the ID,
      // which is what sends control to the break.
      CardView cardProduct = rootView.findViewById(id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.empty_bottom_space;
      View emptyBottomSpace = rootView.findViewById(id);
      if (emptyBottomSpace == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.product_item_availability_text;
      TextView productItemAvailabilityText = rootView.findViewById(id);
      if (productItemAvailabilityText == null) {
        break missingId;
      }

      id = R.id.product_item_checked;
      ImageView productItemChecked = rootView.findViewById(id);
      if (productItemChecked == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups. A non-LinearLayout root with all five
      // views present throws ClassCastException, while one missing an earlier view reports that ID
      // instead.
      LinearLayout productItemContainer = (LinearLayout) rootView;

      id = R.id.product_item_image;
      ImageView productItemImage = rootView.findViewById(id);
      if (productItemImage == null) {
        break missingId;
      }

      id = R.id.product_item_image_empty;
      ImageView productItemImageEmpty = rootView.findViewById(id);
      if (productItemImageEmpty == null) {
        break missingId;
      }

      id = R.id.product_item_name;
      TextView productItemName = rootView.findViewById(id);
      if (productItemName == null) {
        break missingId;
      }

      id = R.id.product_item_rating_view;
      AppCompatRatingBar productItemRatingView = rootView.findViewById(id);
      if (productItemRatingView == null) {
        break missingId;
      }

      id = R.id.product_item_web_link;
      CardView productItemWebLink = rootView.findViewById(id);
      if (productItemWebLink == null) {
        break missingId;
      }

      id = R.id.product_list_search_count;
      TextView productListSearchCount = rootView.findViewById(id);
      if (productListSearchCount == null) {
        break missingId;
      }

      id = R.id.product_price_before;
      TextView productPriceBefore = rootView.findViewById(id);
      if (productPriceBefore == null) {
        break missingId;
      }

      // This is the last lookup; finding it means all thirteen IDs resolved.
      id = R.id.product_price_current;
      TextView productPriceCurrent = rootView.findViewById(id);
      if (productPriceCurrent == null) {
        break missingId;
      }

      // productItemContainer and the first argument are the same LinearLayout.
      return new ItemListProductBinding((LinearLayout) rootView, cardProduct, emptyBottomSpace,
          layoutContainer, productItemAvailabilityText, productItemChecked, productItemContainer,
          productItemImage, productItemImageEmpty, productItemName, productItemRatingView,
          productItemWebLink, productListSearchCount, productPriceBefore, productPriceCurrent);
    }
    // id keeps the ID set before the break, so the first absent view in checking order is named.
    // If product_price_before is missing, the message ends with package:id/product_price_before,
    // and product_price_current is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
