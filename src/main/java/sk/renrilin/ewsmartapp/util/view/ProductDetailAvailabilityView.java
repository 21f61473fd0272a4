/*
 * Shows a product's stock availability and a buy or reserve button, reading the product from the
 * attached fragment's view model and the chosen store from shared preferences. setFragment stores
 * the fragment and calls refreshAvailability. That method picks the all-stores or single-store
 * display depending on whether a store is saved, then styles the button. Each display method sets
 * the button's enabled state before setupButtonStyle reads it, so that order matters. Clicks on
 * the store area and the button are forwarded to the fragment, and destroyView drops the fragment
 * so later clicks and refreshes do nothing.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ViewProductDetailAvailabilityBinding;
import sk.renrilin.ewsmartapp.fragment.ProductDetailFragment;
import sk.renrilin.ewsmartapp.rest.model.Availability;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * ProductDetailAvailabilityView - Product Detail View showing Availability and Purchase.
 *
 */

public class ProductDetailAvailabilityView extends LinearLayout {

  /**
   * Compared with getAvailableForReservation as a flag: only the value 1 counts as reservable.
   */
  private final static int ONE_ITEM = 1;
  private final static int ZERO_ITEMS = 0;

  private ViewProductDetailAvailabilityBinding binding;
  private ProductDetailFragment mProductDetailFragment;
  /**
   * Re-read from preferences on every refresh; null selects the all-stores display.
   */
  private Store mChoosenStoreForProduct;

  public ProductDetailAvailabilityView(Context context) {
    super(context);
    init();
  }

  public ProductDetailAvailabilityView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ProductDetailAvailabilityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public ProductDetailAvailabilityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    // Inflates with attachToParent true, so the layout's children become children of this view.
    binding = ViewProductDetailAvailabilityBinding.inflate(LayoutInflater.from(getContext()), this, true);

    binding.availabilityStoreArea.setOnClickListener(this::onSpinnerAreaClick);
    binding.availabilityButton.setOnClickListener(this::onPurchaseButtonClick);
  }

  public void setFragment(ProductDetailFragment productDetailFragment) {
    mProductDetailFragment = productDetailFragment;
    // Refreshes at once, because getProductDetail returns null and nothing is drawn until a
    // fragment is set.
    refreshAvailability();
  }

  public void refreshAvailability() {
    mChoosenStoreForProduct = ServiceLocator.get(SharedPrefsService.class).getProductSelectedStore();

    // Without a fragment or product detail the call leaves every child untouched.
    if (getProductDetail() != null) {

      if (mChoosenStoreForProduct == null) {
        showAvailabilityInAllStores(getProductDetail());
      } else {
        showAvailabilityInSingleStore(getProductDetail(), mChoosenStoreForProduct);
      }

      // A reservable product is styled for the chosen store, which may be null. Otherwise it gets
      // the null-store style, whose background then turns to the disabled colour because the
      // display methods have already disabled the button.
      if (getProductDetail().getAvailableForReservation() == ONE_ITEM) {
        setupButtonStyle(mChoosenStoreForProduct);
      } else {
        setupButtonStyle(null);
      }
    }
  }

  /**
   * Hides the store name, spinner, icon and warning before the shared label helper runs, here with
   * no store id or name.
   */
  private void showAvailabilityInAllStores(ProductDetail detail) {
    binding.availabilityStoreName.setVisibility(GONE);
    binding.availabilitySpinnerIcon.setVisibility(GONE);
    binding.availabilityIcon.setVisibility(GONE);
    binding.warningLabel.setVisibility(GONE);

    // Becomes 0 when the product has no availability list, which then keeps the button disabled.
    int sumAvailable = (detail.getAvailability() != null) ? Util.getSumOfAvailabileOnStores(detail.getAvailability()) : 0;
    Util.setupAvailabilityLabelCart(getContext(), detail, null,
            binding.availabilityIcon,
            binding.availabilityStoreName,
            binding.availabilitySpinnerIcon,
            null);

    if (detail.getAvailableForReservation() == 1) {
      int sumAvailableOnline = 0;
      int sumExposed = 0;

      if (detail.getAvailability() != null) {
        sumAvailableOnline = Util.getSumOfProductsAvailabileOnStores(detail.getAvailability());
        sumExposed = Util.getSumOfExposedAvailabileOnStores(detail.getAvailability());
      }

      // The button is disabled with the exposed warning when exposed pieces cover the online
      // count. Example: 2 online and 2 exposed disables it. A missing list gives 0 and 0, which
      // also disables it.
      if (sumExposed >= sumAvailableOnline) {
        binding.availabilityButton.setEnabled(false);
        binding.warningLabel.setVisibility(VISIBLE);
        binding.warningLabel.setText(R.string.product_detail_warning_exposed);
      } else {
        // Enabled only if some store reports stock.
        binding.availabilityButton.setEnabled(sumAvailable != 0);
      }
    } else {
      binding.availabilityButton.setEnabled(false);
    }
  }

  /**
   * Shows one store's stock; store must be non-null because its id and name are read.
   */
  private void showAvailabilityInSingleStore(ProductDetail detail, Store store) {
    binding.availabilityStoreName.setVisibility(VISIBLE);
    binding.availabilitySpinnerIcon.setVisibility(VISIBLE);
    binding.availabilityIcon.setVisibility(VISIBLE);

    int storeAvailable = 0;
    boolean exposed = false;

    if (detail.getAvailability() != null) {
      // Without an entry for this store, the count stays 0 and exposed stays false.
      Availability availability = Util.getStoreAvailability(detail.getAvailability(), store.getId());
      if (availability != null) {
        storeAvailable = availability.getCount();
        exposed = availability.isExposed();
      }
    }

    Util.setupAvailabilityLabelCart(getContext(), detail, store.getId(), binding.availabilityIcon,
            binding.availabilityStoreName,
            binding.availabilitySpinnerIcon,
            store.getName());

    if (detail.getAvailableForReservation() == ONE_ITEM) {
      // A count of 0 disables the button without a warning. A non-exposed positive count, or a
      // store without warehouse mobile shopping, enables it. Any remaining case disables it and
      // shows a warning.
      if (storeAvailable == 0) {
        binding.availabilityButton.setEnabled(false);
        binding.warningLabel.setVisibility(GONE);
      } else if ((!exposed && storeAvailable > 0) ||
              !store.isWarehouseMobileShopping()) {

        binding.availabilityButton.setEnabled(true);
        binding.warningLabel.setVisibility(GONE);
      } else {
        binding.availabilityButton.setEnabled(false);
        binding.warningLabel.setVisibility(VISIBLE);
        if (exposed) {
          binding.warningLabel.setText(R.string.product_detail_warning_exposed);
        } else {
          binding.warningLabel.setText(R.string.product_detail_warning_last);
        }
      }
    } else {
      binding.availabilityButton.setEnabled(false);
      binding.warningLabel.setVisibility(GONE);
    }
  }

  /**
   * Null stores and warehouse-mobile-shopping stores get the green buy look; other stores get the
   * primary-coloured reservation look. A disabled button then has its background replaced, so
   * callers must set enabled state first.
   */
  private void setupButtonStyle(Store chosenStore) {

    Drawable drawable;

    if (chosenStore == null || chosenStore.isWarehouseMobileShopping()) {
      binding.availabilityButton.setCardBackgroundColor(ContextCompat.getColor(binding.availabilityButton.getContext(), R.color.payment_button_green));
      binding.availabilityButtonText.setText(R.string.store_list_buy_button);
      drawable = ContextCompat.getDrawable(binding.availabilityButton.getContext(), R.drawable.ic_shopping_cart_nay_go);
    } else {
      binding.availabilityButton.setCardBackgroundColor(ContextCompat.getColor(binding.availabilityButton.getContext(), R.color.colorPrimary));
      binding.availabilityButtonText.setText(R.string.store_list_reservation_button);
      drawable = ContextCompat.getDrawable(binding.availabilityButton.getContext(), R.drawable.ic_shopping_cart_reservation);
    }

    if (!binding.availabilityButton.isEnabled()) {
      binding.availabilityButton.setCardBackgroundColor(ContextCompat.getColor(binding.availabilityButton.getContext(), R.color.purchase_button_disable));
      // The store area stays visible so the user can still open the store picker and switch store.
      binding.availabilityStoreArea.setVisibility(VISIBLE);
    }

    // getDrawable may return null; then the text colour and image keep their previous values.
    if (drawable != null) {

      int color = ContextCompat.getColor(binding.availabilityButton.getContext(),
              binding.availabilityButton.isEnabled() ? R.color.white : R.color.charcoal_grey_50);

      // MULTIPLY with white keeps the icon's own colours; with the grey it darkens them to match
      // the disabled text.
      drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

      binding.availabilityButtonText.setTextColor(color);
      binding.availabilityButtonImage.setImageDrawable(drawable);
    }

  }

  /**
   * Opens the fragment's store picker; after destroyView the click is ignored.
   */
  public void onSpinnerAreaClick(View v) {
    if (mProductDetailFragment != null) {
      mProductDetailFragment.callStorePicker();
    }
  }

  public void onPurchaseButtonClick(View v) {
    if (mProductDetailFragment != null) {
      mProductDetailFragment.getViewModel().onPurchaseButtonClick(true);
    }
  }

  /**
   * Returns the view model's selected store, or null without a fragment; this is separate from the
   * preference-based store used above.
   */
  private Store getSelectedStore() {
    if (mProductDetailFragment != null) {
      return mProductDetailFragment.getViewModel().getSelectedStore();
    }
    return null;
  }

  private ProductDetail getProductDetail() {
    if (mProductDetailFragment != null) {
      return mProductDetailFragment.getViewModel().getProductDetail();
    }
    return null;
  }

  /**
   * Clears the fragment reference so click handlers and refreshAvailability stop reaching it.
   */
  public void destroyView() {
    mProductDetailFragment = null;
  }
}
