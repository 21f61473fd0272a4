/*
 * Binds the item_list_store_new layout, which has twelve public view fields. inflate builds the
 * tree without attaching it to the parent, optionally adds it, and passes the root to bind. bind
 * fetches each required view by ID in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws with the resource name of the first view not found. The
 * LinearLayout root is exposed both by getRoot and as storeItemContainer.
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
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemListStoreNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast. The same holds for
   * layoutLastItemMargin and storeItemBlockerOverlay.
   */
  @NonNull
  public final View layoutFirstItemMargin;

  @NonNull
  public final View layoutLastItemMargin;

  @NonNull
  public final TextView storeItemAddress;

  @NonNull
  public final ImageView storeItemAvailabilityImg;

  @NonNull
  public final TextView storeItemAvailabilityText;

  @NonNull
  public final View storeItemBlockerOverlay;

  @NonNull
  public final CardView storeItemCard;

  /**
   * Refers to the same object as rootView rather than to a descendant.
   */
  @NonNull
  public final LinearLayout storeItemContainer;

  @NonNull
  public final TextView storeItemGoAvailable;

  @NonNull
  public final TextView storeItemName;

  @NonNull
  public final TextView storeItemOpeningHours;

  @NonNull
  public final ImageView storeItemRadioImage;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it passes has
   * already been checked for null.
   */
  private ItemListStoreNewBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutFirstItemMargin, @NonNull View layoutLastItemMargin,
      @NonNull TextView storeItemAddress, @NonNull ImageView storeItemAvailabilityImg,
      @NonNull TextView storeItemAvailabilityText, @NonNull View storeItemBlockerOverlay,
      @NonNull CardView storeItemCard, @NonNull LinearLayout storeItemContainer,
      @NonNull TextView storeItemGoAvailable, @NonNull TextView storeItemName,
      @NonNull TextView storeItemOpeningHours, @NonNull ImageView storeItemRadioImage) {
    this.rootView = rootView;
    this.layoutFirstItemMargin = layoutFirstItemMargin;
    this.layoutLastItemMargin = layoutLastItemMargin;
    this.storeItemAddress = storeItemAddress;
    this.storeItemAvailabilityImg = storeItemAvailabilityImg;
    this.storeItemAvailabilityText = storeItemAvailabilityText;
    this.storeItemBlockerOverlay = storeItemBlockerOverlay;
    this.storeItemCard = storeItemCard;
    this.storeItemContainer = storeItemContainer;
    this.storeItemGoAvailable = storeItemGoAvailable;
    this.storeItemName = storeItemName;
    this.storeItemOpeningHours = storeItemOpeningHours;
    this.storeItemRadioImage = storeItemRadioImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListStoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters derived from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListStoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent while attachToRoot stays false. The explicit addView
    // below then attaches the view, and it throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_list_store_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListStoreNewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each findViewById, so after a break it identifies the failing
    // view. For example, a tree that lacks store_item_card but contains the six views looked up
    // before it leaves id equal to R.id.store_item_card.
    missingId: {
      id = R.id.layout_first_item_margin;
      View layoutFirstItemMargin = rootView.findViewById(id);
      if (layoutFirstItemMargin == null) {
        break missingId;
      }

      id = R.id.layout_last_item_margin;
      View layoutLastItemMargin = rootView.findViewById(id);
      if (layoutLastItemMargin == null) {
        break missingId;
      }

      id = R.id.store_item_address;
      TextView storeItemAddress = rootView.findViewById(id);
      if (storeItemAddress == null) {
        break missingId;
      }

      id = R.id.store_item_availability_img;
      ImageView storeItemAvailabilityImg = rootView.findViewById(id);
      if (storeItemAvailabilityImg == null) {
        break missingId;
      }

      id = R.id.store_item_availability_text;
      TextView storeItemAvailabilityText = rootView.findViewById(id);
      if (storeItemAvailabilityText == null) {
        break missingId;
      }

      id = R.id.store_item_blocker_overlay;
      View storeItemBlockerOverlay = rootView.findViewById(id);
      if (storeItemBlockerOverlay == null) {
        break missingId;
      }

      id = R.id.store_item_card;
      CardView storeItemCard = rootView.findViewById(id);
      if (storeItemCard == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, throwing ClassCastException if the layout's
      // root is not a LinearLayout. This happens before the remaining four lookups, so that error
      // takes precedence over a later missing view.
      LinearLayout storeItemContainer = (LinearLayout) rootView;

      id = R.id.store_item_go_available;
      TextView storeItemGoAvailable = rootView.findViewById(id);
      if (storeItemGoAvailable == null) {
        break missingId;
      }

      id = R.id.store_item_name;
      TextView storeItemName = rootView.findViewById(id);
      if (storeItemName == null) {
        break missingId;
      }

      id = R.id.store_item_opening_hours;
      TextView storeItemOpeningHours = rootView.findViewById(id);
      if (storeItemOpeningHours == null) {
        break missingId;
      }

      id = R.id.store_item_radio_image;
      ImageView storeItemRadioImage = rootView.findViewById(id);
      if (storeItemRadioImage == null) {
        break missingId;
      }

      return new ItemListStoreNewBinding((LinearLayout) rootView, layoutFirstItemMargin,
          layoutLastItemMargin, storeItemAddress, storeItemAvailabilityImg, storeItemAvailabilityText,
          storeItemBlockerOverlay, storeItemCard, storeItemContainer, storeItemGoAvailable,
          storeItemName, storeItemOpeningHours, storeItemRadioImage);
    }
    // getResourceName turns the numeric ID left in id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
