/*
 * Gives typed references to the views of an order list entry, whose root is a CardView. Either
 * inflate overload builds R.layout.item_list_order_item and passes the root to bind. bind looks up
 * eighteen views by ID in a fixed order and returns an instance holding all of them, or throws
 * naming the first ID not found. The root serves both as getRoot and as orderItemContainer, and
 * all fields are set once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemListOrderItemBinding implements ViewBinding {

  /**
   * The same object as orderItemContainer; kept private and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final CardView orderItemContainer;

  @NonNull
  public final TextView orderItemDate;

  @NonNull
  public final TextView orderItemNumber;

  @NonNull
  public final TextView orderItemPlaceOfShopping;

  @NonNull
  public final LinearLayout orderItemPlaceOfShoppingLine;

  @NonNull
  public final TextView orderItemPrice;

  /**
   * The fields numbered 1 and 2 form two parallel slots, each made of a LinearLayout, an ImageView
   * and a TextView. bind requires every view of both slots to be present.
   */
  @NonNull
  public final LinearLayout orderItemProduct1;

  @NonNull
  public final LinearLayout orderItemProduct2;

  @NonNull
  public final ImageView orderItemProductImg1;

  @NonNull
  public final ImageView orderItemProductImg2;

  @NonNull
  public final TextView orderItemProductMore;

  @NonNull
  public final TextView orderItemProductName1;

  @NonNull
  public final TextView orderItemProductName2;

  @NonNull
  public final TextView orderItemState;

  @NonNull
  public final LinearLayout orderItemStateContent;

  /**
   * Declared as plain View, so bind accepts any view class under this ID, and callers must cast to
   * use anything beyond View methods. The same holds for orderItemStateView.
   */
  @NonNull
  public final View orderItemStateLine;

  @NonNull
  public final View orderItemStateView;

  @NonNull
  public final ConstraintLayout typeDateConstraint;

  /**
   * Private, so every instance comes from a bind call in which all eighteen lookups and the root
   * cast succeeded.
   */
  private ItemListOrderItemBinding(@NonNull CardView rootView, @NonNull TextView itemType,
      @NonNull CardView orderItemContainer, @NonNull TextView orderItemDate,
      @NonNull TextView orderItemNumber, @NonNull TextView orderItemPlaceOfShopping,
      @NonNull LinearLayout orderItemPlaceOfShoppingLine, @NonNull TextView orderItemPrice,
      @NonNull LinearLayout orderItemProduct1, @NonNull LinearLayout orderItemProduct2,
      @NonNull ImageView orderItemProductImg1, @NonNull ImageView orderItemProductImg2,
      @NonNull TextView orderItemProductMore, @NonNull TextView orderItemProductName1,
      @NonNull TextView orderItemProductName2, @NonNull TextView orderItemState,
      @NonNull LinearLayout orderItemStateContent, @NonNull View orderItemStateLine,
      @NonNull View orderItemStateView, @NonNull ConstraintLayout typeDateConstraint) {
    this.rootView = rootView;
    this.itemType = itemType;
    this.orderItemContainer = orderItemContainer;
    this.orderItemDate = orderItemDate;
    this.orderItemNumber = orderItemNumber;
    this.orderItemPlaceOfShopping = orderItemPlaceOfShopping;
    this.orderItemPlaceOfShoppingLine = orderItemPlaceOfShoppingLine;
    this.orderItemPrice = orderItemPrice;
    this.orderItemProduct1 = orderItemProduct1;
    this.orderItemProduct2 = orderItemProduct2;
    this.orderItemProductImg1 = orderItemProductImg1;
    this.orderItemProductImg2 = orderItemProductImg2;
    this.orderItemProductMore = orderItemProductMore;
    this.orderItemProductName1 = orderItemProductName1;
    this.orderItemProductName2 = orderItemProductName2;
    this.orderItemState = orderItemState;
    this.orderItemStateContent = orderItemStateContent;
    this.orderItemStateLine = orderItemStateLine;
    this.orderItemStateView = orderItemStateView;
    this.typeDateConstraint = typeDateConstraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets LayoutInflater build layout params for
    // that parent while still returning the card itself, which is what bind expects as its root.
    View root = inflater.inflate(R.layout.item_list_order_item, parent, false);
    // Attaching needs a non-null parent; inflate(inflater) always passes false, so it never
    // reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOrderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.item_type;
      // findViewById searches the root and its descendants. The result is cast to TextView, so a
      // view with this ID but of another class throws ClassCastException rather than breaking out.
      TextView itemType = rootView.findViewById(id);
      if (itemType == null) {
        break missingId;
      }

      // The container is the root itself, with no lookup. A root that is not a CardView fails here
      // with ClassCastException, but only after item_type has been found, so a missing item_type
      // is reported first.
      CardView orderItemContainer = (CardView) rootView;

      id = R.id.order_item_date;
      TextView orderItemDate = rootView.findViewById(id);
      if (orderItemDate == null) {
        break missingId;
      }

      id = R.id.order_item_number;
      TextView orderItemNumber = rootView.findViewById(id);
      if (orderItemNumber == null) {
        break missingId;
      }

      id = R.id.order_item_place_of_shopping;
      TextView orderItemPlaceOfShopping = rootView.findViewById(id);
      if (orderItemPlaceOfShopping == null) {
        break missingId;
      }

      id = R.id.order_item_place_of_shopping_line;
      LinearLayout orderItemPlaceOfShoppingLine = rootView.findViewById(id);
      if (orderItemPlaceOfShoppingLine == null) {
        break missingId;
      }

      id = R.id.order_item_price;
      TextView orderItemPrice = rootView.findViewById(id);
      if (orderItemPrice == null) {
        break missingId;
      }

      id = R.id.order_item_product_1;
      LinearLayout orderItemProduct1 = rootView.findViewById(id);
      if (orderItemProduct1 == null) {
        break missingId;
      }

      id = R.id.order_item_product_2;
      LinearLayout orderItemProduct2 = rootView.findViewById(id);
      if (orderItemProduct2 == null) {
        break missingId;
      }

      id = R.id.order_item_product_img_1;
      ImageView orderItemProductImg1 = rootView.findViewById(id);
      if (orderItemProductImg1 == null) {
        break missingId;
      }

      id = R.id.order_item_product_img_2;
      ImageView orderItemProductImg2 = rootView.findViewById(id);
      if (orderItemProductImg2 == null) {
        break missingId;
      }

      id = R.id.order_item_product_more;
      TextView orderItemProductMore = rootView.findViewById(id);
      if (orderItemProductMore == null) {
        break missingId;
      }

      id = R.id.order_item_product_name_1;
      TextView orderItemProductName1 = rootView.findViewById(id);
      if (orderItemProductName1 == null) {
        break missingId;
      }

      id = R.id.order_item_product_name_2;
      TextView orderItemProductName2 = rootView.findViewById(id);
      if (orderItemProductName2 == null) {
        break missingId;
      }

      id = R.id.order_item_state;
      TextView orderItemState = rootView.findViewById(id);
      if (orderItemState == null) {
        break missingId;
      }

      id = R.id.order_item_state_content;
      LinearLayout orderItemStateContent = rootView.findViewById(id);
      if (orderItemStateContent == null) {
        break missingId;
      }

      id = R.id.order_item_state_line;
      // Any view class is accepted for this ID, so only a complete absence breaks out here.
      View orderItemStateLine = rootView.findViewById(id);
      if (orderItemStateLine == null) {
        break missingId;
      }

      id = R.id.order_item_state_view;
      View orderItemStateView = rootView.findViewById(id);
      if (orderItemStateView == null) {
        break missingId;
      }

      id = R.id.type_date_constraint;
      // This is the last lookup; once it is found, nothing else can fail before construction.
      ConstraintLayout typeDateConstraint = rootView.findViewById(id);
      if (typeDateConstraint == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as orderItemContainer, both the same CardView.
      return new ItemListOrderItemBinding((CardView) rootView, itemType, orderItemContainer,
          orderItemDate, orderItemNumber, orderItemPlaceOfShopping, orderItemPlaceOfShoppingLine,
          orderItemPrice, orderItemProduct1, orderItemProduct2, orderItemProductImg1,
          orderItemProductImg2, orderItemProductMore, orderItemProductName1, orderItemProductName2,
          orderItemState, orderItemStateContent, orderItemStateLine, orderItemStateView,
          typeDateConstraint);
    }
    // id holds the ID set just before the break. For example, if the second product image is
    // absent while every earlier view was found, id is order_item_product_img_2. The message then
    // ends with package:id/order_item_product_img_2, and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
