/*
 * Wraps the inflated fragment_order_detail view tree, whose root must be a ScrollView, and holds
 * forty of its child views in final public fields so callers reach them without repeated lookups.
 * Control enters through either inflate overload, which inflates the layout and hands its root to
 * bind, or through bind on a tree inflated elsewhere. bind looks up each required child by ID in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that resource. Otherwise it passes every view to the private constructor. After
 * construction the binding only holds references and does no further lookups.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

/**
 * ViewBinding implementation for the fragment_order_detail layout.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Root view of this binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Card holding the kiosk payment section. Like every view field here, it is assigned once by the
   * private constructor, which only bind calls after a null check, so it is non-null whenever a
   * binding exists.
   */
  @NonNull
  public final CardView kioskPaymentContent;

  @NonNull
  public final TextView kioskPaymentHeaderText;

  /**
   * Addresses 1 and 2 each get a name, an address and a city TextView plus their own CardView
   * container, bound under parallel IDs that differ only in the number.
   */
  @NonNull
  public final TextView orderAddress1Address;

  @NonNull
  public final TextView orderAddress1City;

  @NonNull
  public final CardView orderAddress1Content;

  @NonNull
  public final TextView orderAddress1Name;

  @NonNull
  public final TextView orderAddress2Address;

  @NonNull
  public final TextView orderAddress2City;

  @NonNull
  public final CardView orderAddress2Content;

  @NonNull
  public final TextView orderAddress2Name;

  /**
   * Both order buttons are held as CardView references, not Button, so only CardView and View
   * methods are available on them without a cast.
   */
  @NonNull
  public final CardView orderBtnShowHowToPickUpOrder;

  @NonNull
  public final CardView orderBtnShowInvoice;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final LinearLayout orderDetailState;

  @NonNull
  public final TextView orderPickDescription;

  @NonNull
  public final TextView orderPickNumber;

  /**
   * The barcode image, its RelativeLayout container and the ProgressBar are three separate
   * references, so the image, the spinner and the whole block can each be shown or hidden on its
   * own.
   */
  @NonNull
  public final ImageView orderPickNumberBarcode;

  @NonNull
  public final RelativeLayout orderPickNumberBarcodeContainer;

  @NonNull
  public final ProgressBar orderPickNumberBarcodeProgress;

  @NonNull
  public final LinearLayout orderPlaceOfShopping;

  @NonNull
  public final TextView orderPricePacking;

  @NonNull
  public final TextView orderPriceSum;

  @NonNull
  public final TextView orderProductCountHeader;

  @NonNull
  public final CardView orderProductsListContent;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final CardView orderSumContent;

  @NonNull
  public final LinearLayout orderSummariesList;

  @NonNull
  public final LinearLayout orderTakePlaceContent;

  @NonNull
  public final LinearLayout orderTransport;

  @NonNull
  public final CardView orderTransportContent;

  /**
   * Declared as plain View, so bind accepts any widget class under order_transport_line, and
   * callers get only View methods from this field.
   */
  @NonNull
  public final View orderTransportLine;

  @NonNull
  public final TextView orderTransportPrice;

  @NonNull
  public final TextView orderTransportType;

  @NonNull
  public final TextView orderTransportWhere;

  @NonNull
  public final CardView storePickupContent;

  @NonNull
  public final TextView txtOrderNumber;

  @NonNull
  public final TextView txtOrderPlaceOfShopping;

  @NonNull
  public final TextView txtQueuePosition;

  @NonNull
  public final TextView txtQueuePositionDescription;

  @NonNull
  public final TextView txtQueuePositionLabel;

  /**
   * Private, so bind is the only way to build a binding; it stores the given references as they
   * are, and its parameter order must match the argument order used in bind.
   */
  private FragmentOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull CardView kioskPaymentContent, @NonNull TextView kioskPaymentHeaderText,
      @NonNull TextView orderAddress1Address, @NonNull TextView orderAddress1City,
      @NonNull CardView orderAddress1Content, @NonNull TextView orderAddress1Name,
      @NonNull TextView orderAddress2Address, @NonNull TextView orderAddress2City,
      @NonNull CardView orderAddress2Content, @NonNull TextView orderAddress2Name,
      @NonNull CardView orderBtnShowHowToPickUpOrder, @NonNull CardView orderBtnShowInvoice,
      @NonNull TextView orderDate, @NonNull LinearLayout orderDetailState,
      @NonNull TextView orderPickDescription, @NonNull TextView orderPickNumber,
      @NonNull ImageView orderPickNumberBarcode,
      @NonNull RelativeLayout orderPickNumberBarcodeContainer,
      @NonNull ProgressBar orderPickNumberBarcodeProgress,
      @NonNull LinearLayout orderPlaceOfShopping, @NonNull TextView orderPricePacking,
      @NonNull TextView orderPriceSum, @NonNull TextView orderProductCountHeader,
      @NonNull CardView orderProductsListContent, @NonNull TextView orderState,
      @NonNull CardView orderSumContent, @NonNull LinearLayout orderSummariesList,
      @NonNull LinearLayout orderTakePlaceContent, @NonNull LinearLayout orderTransport,
      @NonNull CardView orderTransportContent, @NonNull View orderTransportLine,
      @NonNull TextView orderTransportPrice, @NonNull TextView orderTransportType,
      @NonNull TextView orderTransportWhere, @NonNull CardView storePickupContent,
      @NonNull TextView txtOrderNumber, @NonNull TextView txtOrderPlaceOfShopping,
      @NonNull TextView txtQueuePosition, @NonNull TextView txtQueuePositionDescription,
      @NonNull TextView txtQueuePositionLabel) {
    this.rootView = rootView;
    this.kioskPaymentContent = kioskPaymentContent;
    this.kioskPaymentHeaderText = kioskPaymentHeaderText;
    this.orderAddress1Address = orderAddress1Address;
    this.orderAddress1City = orderAddress1City;
    this.orderAddress1Content = orderAddress1Content;
    this.orderAddress1Name = orderAddress1Name;
    this.orderAddress2Address = orderAddress2Address;
    this.orderAddress2City = orderAddress2City;
    this.orderAddress2Content = orderAddress2Content;
    this.orderAddress2Name = orderAddress2Name;
    this.orderBtnShowHowToPickUpOrder = orderBtnShowHowToPickUpOrder;
    this.orderBtnShowInvoice = orderBtnShowInvoice;
    this.orderDate = orderDate;
    this.orderDetailState = orderDetailState;
    this.orderPickDescription = orderPickDescription;
    this.orderPickNumber = orderPickNumber;
    this.orderPickNumberBarcode = orderPickNumberBarcode;
    this.orderPickNumberBarcodeContainer = orderPickNumberBarcodeContainer;
    this.orderPickNumberBarcodeProgress = orderPickNumberBarcodeProgress;
    this.orderPlaceOfShopping = orderPlaceOfShopping;
    this.orderPricePacking = orderPricePacking;
    this.orderPriceSum = orderPriceSum;
    this.orderProductCountHeader = orderProductCountHeader;
    this.orderProductsListContent = orderProductsListContent;
    this.orderState = orderState;
    this.orderSumContent = orderSumContent;
    this.orderSummariesList = orderSummariesList;
    this.orderTakePlaceContent = orderTakePlaceContent;
    this.orderTransport = orderTransport;
    this.orderTransportContent = orderTransportContent;
    this.orderTransportLine = orderTransportLine;
    this.orderTransportPrice = orderTransportPrice;
    this.orderTransportType = orderTransportType;
    this.orderTransportWhere = orderTransportWhere;
    this.storePickupContent = storePickupContent;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderPlaceOfShopping = txtOrderPlaceOfShopping;
    this.txtQueuePosition = txtQueuePosition;
    this.txtQueuePositionDescription = txtQueuePositionDescription;
    this.txtQueuePositionLabel = txtQueuePositionLabel;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use scroll methods
   * such as scrollTo without a cast; the value is the same object bind received as rootView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent LayoutInflater cannot build
   * layout params for the root, so its layout_width and layout_height take effect only once the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater.inflate so the root gets layout params suited to that
   * container, but always with attachToRoot false, because true would make inflate return parent
   * instead of the layout root, and bind would then search and cast the wrong view.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Needs a tree that contains every required ID and has a ScrollView root; the root is cast only
   * at the end, so a different root type fails with ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out of the block and is reported by its ID.
    int id;
    // id is reassigned before each lookup, so at any break it holds exactly the ID that failed.
    // Lookups run in the order written and the first null wins: if both order_date and order_state
    // were absent, only order_date would be named, and the lookups after it would not run.
    missingId: {
      id = R.id.kiosk_payment_content;
      // findViewById searches rootView and its descendants and returns the first match, cast to
      // the assignment's type; a view under this ID with another class raises ClassCastException
      // here instead of being reported as missing.
      CardView kioskPaymentContent = rootView.findViewById(id);
      if (kioskPaymentContent == null) {
        break missingId;
      }

      id = R.id.kiosk_payment_header_text;
      TextView kioskPaymentHeaderText = rootView.findViewById(id);
      if (kioskPaymentHeaderText == null) {
        break missingId;
      }

      id = R.id.order_address_1_address;
      TextView orderAddress1Address = rootView.findViewById(id);
      if (orderAddress1Address == null) {
        break missingId;
      }

      id = R.id.order_address_1_city;
      TextView orderAddress1City = rootView.findViewById(id);
      if (orderAddress1City == null) {
        break missingId;
      }

      id = R.id.order_address_1_content;
      CardView orderAddress1Content = rootView.findViewById(id);
      if (orderAddress1Content == null) {
        break missingId;
      }

      id = R.id.order_address_1_name;
      TextView orderAddress1Name = rootView.findViewById(id);
      if (orderAddress1Name == null) {
        break missingId;
      }

      id = R.id.order_address_2_address;
      TextView orderAddress2Address = rootView.findViewById(id);
      if (orderAddress2Address == null) {
        break missingId;
      }

      id = R.id.order_address_2_city;
      TextView orderAddress2City = rootView.findViewById(id);
      if (orderAddress2City == null) {
        break missingId;
      }

      id = R.id.order_address_2_content;
      CardView orderAddress2Content = rootView.findViewById(id);
      if (orderAddress2Content == null) {
        break missingId;
      }

      id = R.id.order_address_2_name;
      TextView orderAddress2Name = rootView.findViewById(id);
      if (orderAddress2Name == null) {
        break missingId;
      }

      id = R.id.order_btn_show_how_to_pick_up_order;
      CardView orderBtnShowHowToPickUpOrder = rootView.findViewById(id);
      if (orderBtnShowHowToPickUpOrder == null) {
        break missingId;
      }

      id = R.id.order_btn_show_invoice;
      CardView orderBtnShowInvoice = rootView.findViewById(id);
      if (orderBtnShowInvoice == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_detail_state;
      LinearLayout orderDetailState = rootView.findViewById(id);
      if (orderDetailState == null) {
        break missingId;
      }

      id = R.id.order_pick_description;
      TextView orderPickDescription = rootView.findViewById(id);
      if (orderPickDescription == null) {
        break missingId;
      }

      id = R.id.order_pick_number;
      TextView orderPickNumber = rootView.findViewById(id);
      if (orderPickNumber == null) {
        break missingId;
      }

      id = R.id.order_pick_number_barcode;
      // Any ImageView under this ID passes; no image is set here, so it shows whatever the layout
      // defines until a caller changes it.
      ImageView orderPickNumberBarcode = rootView.findViewById(id);
      if (orderPickNumberBarcode == null) {
        break missingId;
      }

      id = R.id.order_pick_number_barcode_container;
      RelativeLayout orderPickNumberBarcodeContainer = rootView.findViewById(id);
      if (orderPickNumberBarcodeContainer == null) {
        break missingId;
      }

      id = R.id.order_pick_number_barcode_progress;
      ProgressBar orderPickNumberBarcodeProgress = rootView.findViewById(id);
      if (orderPickNumberBarcodeProgress == null) {
        break missingId;
      }

      id = R.id.order_place_of_shopping;
      LinearLayout orderPlaceOfShopping = rootView.findViewById(id);
      if (orderPlaceOfShopping == null) {
        break missingId;
      }

      id = R.id.order_price_packing;
      TextView orderPricePacking = rootView.findViewById(id);
      if (orderPricePacking == null) {
        break missingId;
      }

      id = R.id.order_price_sum;
      TextView orderPriceSum = rootView.findViewById(id);
      if (orderPriceSum == null) {
        break missingId;
      }

      id = R.id.order_product_count_header;
      TextView orderProductCountHeader = rootView.findViewById(id);
      if (orderProductCountHeader == null) {
        break missingId;
      }

      id = R.id.order_products_list_content;
      CardView orderProductsListContent = rootView.findViewById(id);
      if (orderProductsListContent == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = rootView.findViewById(id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.order_sum_content;
      CardView orderSumContent = rootView.findViewById(id);
      if (orderSumContent == null) {
        break missingId;
      }

      id = R.id.order_summaries_list;
      LinearLayout orderSummariesList = rootView.findViewById(id);
      if (orderSummariesList == null) {
        break missingId;
      }

      id = R.id.order_take_place_content;
      LinearLayout orderTakePlaceContent = rootView.findViewById(id);
      if (orderTakePlaceContent == null) {
        break missingId;
      }

      id = R.id.order_transport;
      LinearLayout orderTransport = rootView.findViewById(id);
      if (orderTransport == null) {
        break missingId;
      }

      id = R.id.order_transport_content;
      CardView orderTransportContent = rootView.findViewById(id);
      if (orderTransportContent == null) {
        break missingId;
      }

      id = R.id.order_transport_line;
      // Typed as View, so this check fails only when no view with this ID exists at all.
      View orderTransportLine = rootView.findViewById(id);
      if (orderTransportLine == null) {
        break missingId;
      }

      id = R.id.order_transport_price;
      TextView orderTransportPrice = rootView.findViewById(id);
      if (orderTransportPrice == null) {
        break missingId;
      }

      id = R.id.order_transport_type;
      TextView orderTransportType = rootView.findViewById(id);
      if (orderTransportType == null) {
        break missingId;
      }

      id = R.id.order_transport_where;
      TextView orderTransportWhere = rootView.findViewById(id);
      if (orderTransportWhere == null) {
        break missingId;
      }

      id = R.id.store_pickup_content;
      CardView storePickupContent = rootView.findViewById(id);
      if (storePickupContent == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      TextView txtOrderNumber = rootView.findViewById(id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_order_place_of_shopping;
      TextView txtOrderPlaceOfShopping = rootView.findViewById(id);
      if (txtOrderPlaceOfShopping == null) {
        break missingId;
      }

      id = R.id.txt_queue_position;
      TextView txtQueuePosition = rootView.findViewById(id);
      if (txtQueuePosition == null) {
        break missingId;
      }

      id = R.id.txt_queue_position_description;
      TextView txtQueuePositionDescription = rootView.findViewById(id);
      if (txtQueuePositionDescription == null) {
        break missingId;
      }

      id = R.id.txt_queue_position_label;
      TextView txtQueuePositionLabel = rootView.findViewById(id);
      // Last required lookup. A view added to the layout and to this class needs its own step here
      // and a matching constructor parameter, or the new field would have no value to receive.
      if (txtQueuePositionLabel == null) {
        break missingId;
      }

      // Reached only when all forty lookups found a view. Arguments must follow the constructor's
      // parameter order exactly: most are TextView or CardView, so swapping two of the same type
      // compiles silently and binds each field to the wrong widget.
      return new FragmentOrderDetailBinding((ScrollView) rootView, kioskPaymentContent,
          kioskPaymentHeaderText, orderAddress1Address, orderAddress1City, orderAddress1Content,
          orderAddress1Name, orderAddress2Address, orderAddress2City, orderAddress2Content,
          orderAddress2Name, orderBtnShowHowToPickUpOrder, orderBtnShowInvoice, orderDate,
          orderDetailState, orderPickDescription, orderPickNumber, orderPickNumberBarcode,
          orderPickNumberBarcodeContainer, orderPickNumberBarcodeProgress, orderPlaceOfShopping,
          orderPricePacking, orderPriceSum, orderProductCountHeader, orderProductsListContent,
          orderState, orderSumContent, orderSummariesList, orderTakePlaceContent, orderTransport,
          orderTransportContent, orderTransportLine, orderTransportPrice, orderTransportType,
          orderTransportWhere, storePickupContent, txtOrderNumber, txtOrderPlaceOfShopping,
          txtQueuePosition, txtQueuePositionDescription, txtQueuePositionLabel);
    }
    // getResourceName yields the full package:type/entry form, such as
    // sk.renrilin.ewsmartapp:id/order_date, so the message names the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never gets a binding with some fields unset; the
    // message is the fixed prefix followed by the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
