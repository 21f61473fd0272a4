/*
 * Gives typed references to every view of the cart item row layout, so callers fill a row without
 * searching the view tree themselves. Either inflate overload builds R.layout.item_list_cart and
 * passes the root to bind. bind looks up ten views by ID and either returns an instance holding
 * them all or throws, naming the first ID it could not find. The FrameLayout root serves both as
 * getRoot and as cartItemContainer, and every field is set once in the private constructor and
 * never reassigned.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.PriceView;
import sk.renrilin.ewsmartapp.util.view.QuantityView;

public final class ItemListCartBinding implements ViewBinding {

  /**
   * The same object as cartItemContainer; kept private and reached through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cartItemAvailabilityText;

  @NonNull
  public final FrameLayout cartItemContainer;

  @NonNull
  public final LinearLayout cartItemDescriptionLayout;

  @NonNull
  public final ImageView cartItemImage;

  @NonNull
  public final TextView cartItemName;

  @NonNull
  public final TextView cartItemNotAvailableFooterLabel;

  @NonNull
  public final LinearLayout cartItemNotAvailableFooterLayout;

  @NonNull
  public final PriceView cartItemPriceLayout;

  @NonNull
  public final QuantityView cartItemQuantity;

  @NonNull
  public final ImageButton cartItemRemove;

  @NonNull
  public final RelativeLayout parentView;

  private ItemListCartBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cartItemAvailabilityText, @NonNull FrameLayout cartItemContainer,
      @NonNull LinearLayout cartItemDescriptionLayout, @NonNull ImageView cartItemImage,
      @NonNull TextView cartItemName, @NonNull TextView cartItemNotAvailableFooterLabel,
      @NonNull LinearLayout cartItemNotAvailableFooterLayout,
      @NonNull PriceView cartItemPriceLayout, @NonNull QuantityView cartItemQuantity,
      @NonNull ImageButton cartItemRemove, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.cartItemAvailabilityText = cartItemAvailabilityText;
    this.cartItemContainer = cartItemContainer;
    this.cartItemDescriptionLayout = cartItemDescriptionLayout;
    this.cartItemImage = cartItemImage;
    this.cartItemName = cartItemName;
    this.cartItemNotAvailableFooterLabel = cartItemNotAvailableFooterLabel;
    this.cartItemNotAvailableFooterLayout = cartItemNotAvailableFooterLayout;
    this.cartItemPriceLayout = cartItemPriceLayout;
    this.cartItemQuantity = cartItemQuantity;
    this.cartItemRemove = cartItemRemove;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes from the XML, so the
    // caller must give the returned view layout params when attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params suited to
    // the parent's type while still returning the inflated row. With true it would return the
    // parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.item_list_cart, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.cart_item_availability_text;
      // findViewById checks the root and its descendants. The result is cast to the declared type,
      // so a view with this ID but another class throws ClassCastException instead of yielding
      // null.
      TextView cartItemAvailabilityText = rootView.findViewById(id);
      if (cartItemAvailabilityText == null) {
        break missingId;
      }

      // No lookup is needed: the container is the root itself. A root that is not a FrameLayout
      // throws ClassCastException at this cast, but only after the availability text has been
      // found.
      FrameLayout cartItemContainer = (FrameLayout) rootView;

      id = R.id.cart_item_description_layout;
      LinearLayout cartItemDescriptionLayout = rootView.findViewById(id);
      if (cartItemDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.cart_item_image;
      ImageView cartItemImage = rootView.findViewById(id);
      if (cartItemImage == null) {
        break missingId;
      }

      id = R.id.cart_item_name;
      TextView cartItemName = rootView.findViewById(id);
      if (cartItemName == null) {
        break missingId;
      }

      id = R.id.cart_item_not_available_footer_label;
      TextView cartItemNotAvailableFooterLabel = rootView.findViewById(id);
      if (cartItemNotAvailableFooterLabel == null) {
        break missingId;
      }

      id = R.id.cart_item_not_available_footer_layout;
      LinearLayout cartItemNotAvailableFooterLayout = rootView.findViewById(id);
      if (cartItemNotAvailableFooterLayout == null) {
        break missingId;
      }

      id = R.id.cart_item_price_layout;
      PriceView cartItemPriceLayout = rootView.findViewById(id);
      if (cartItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity;
      QuantityView cartItemQuantity = rootView.findViewById(id);
      if (cartItemQuantity == null) {
        break missingId;
      }

      id = R.id.cart_item_remove;
      ImageButton cartItemRemove = rootView.findViewById(id);
      if (cartItemRemove == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root goes in twice, as rootView and as
      // cartItemContainer.
      return new ItemListCartBinding((FrameLayout) rootView, cartItemAvailabilityText,
          cartItemContainer, cartItemDescriptionLayout, cartItemImage, cartItemName,
          cartItemNotAvailableFooterLabel, cartItemNotAvailableFooterLayout, cartItemPriceLayout,
          cartItemQuantity, cartItemRemove, parentView);
    }
    // id still holds the last ID set before the break, which is the first one in checking order
    // that was not found. If only cart_item_quantity is absent, the message ends with its resource
    // name in package:id/cart_item_quantity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
