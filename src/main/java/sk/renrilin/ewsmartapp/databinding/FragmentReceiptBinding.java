/*
 * Binds the receipt layout, whose root is a FrameLayout, to final typed view fields. Either
 * inflate overload ends in bind, which checks each required id under the root in field-name order.
 * bind passes everything to the private constructor only when no lookup returned null. On the
 * first missing id it throws a NullPointerException naming that id. receiptRoot is filled from the
 * root itself rather than from an id lookup.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView receiptBarcode;

  @NonNull
  public final CardView receiptDialog;

  @NonNull
  public final FrameLayout receiptDialogBackground;

  @NonNull
  public final CardView receiptDialogCancel;

  @NonNull
  public final FrameLayout receiptDialogContent;

  @NonNull
  public final CardView receiptDialogLink;

  @NonNull
  public final TextView receiptDphDph;

  @NonNull
  public final TextView receiptDphRate;

  @NonNull
  public final TextView receiptDphSum;

  @NonNull
  public final TextView receiptDphWith;

  @NonNull
  public final TextView receiptDphWithout;

  @NonNull
  public final TextView receiptIcIcdph;

  @NonNull
  public final TextView receiptIcdph;

  @NonNull
  public final TextView receiptInternalNumber;

  @NonNull
  public final TextView receiptPriceSum;

  @NonNull
  public final LinearLayout receiptProductsList;

  /**
   * Same object as rootView; bind fills it by casting rather than by findViewById, so the two
   * fields always refer to one view.
   */
  @NonNull
  public final FrameLayout receiptRoot;

  @NonNull
  public final TextView receiptStoreAddress;

  @NonNull
  public final TextView receiptStoreAddressAgain;

  @NonNull
  public final TextView receiptStoreName;

  /**
   * Separate from receiptStoreName: the two are looked up under different ids and may be two
   * distinct TextViews.
   */
  @NonNull
  public final TextView storeName;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * looked-up view has passed its null check.
   */
  private FragmentReceiptBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull ImageView receiptBarcode, @NonNull CardView receiptDialog,
      @NonNull FrameLayout receiptDialogBackground, @NonNull CardView receiptDialogCancel,
      @NonNull FrameLayout receiptDialogContent, @NonNull CardView receiptDialogLink,
      @NonNull TextView receiptDphDph, @NonNull TextView receiptDphRate,
      @NonNull TextView receiptDphSum, @NonNull TextView receiptDphWith,
      @NonNull TextView receiptDphWithout, @NonNull TextView receiptIcIcdph,
      @NonNull TextView receiptIcdph, @NonNull TextView receiptInternalNumber,
      @NonNull TextView receiptPriceSum, @NonNull LinearLayout receiptProductsList,
      @NonNull FrameLayout receiptRoot, @NonNull TextView receiptStoreAddress,
      @NonNull TextView receiptStoreAddressAgain, @NonNull TextView receiptStoreName,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.receiptBarcode = receiptBarcode;
    this.receiptDialog = receiptDialog;
    this.receiptDialogBackground = receiptDialogBackground;
    this.receiptDialogCancel = receiptDialogCancel;
    this.receiptDialogContent = receiptDialogContent;
    this.receiptDialogLink = receiptDialogLink;
    this.receiptDphDph = receiptDphDph;
    this.receiptDphRate = receiptDphRate;
    this.receiptDphSum = receiptDphSum;
    this.receiptDphWith = receiptDphWith;
    this.receiptDphWithout = receiptDphWithout;
    this.receiptIcIcdph = receiptIcIcdph;
    this.receiptIcdph = receiptIcdph;
    this.receiptInternalNumber = receiptInternalNumber;
    this.receiptPriceSum = receiptPriceSum;
    this.receiptProductsList = receiptProductsList;
    this.receiptRoot = receiptRoot;
    this.receiptStoreAddress = receiptStoreAddress;
    this.receiptStoreAddressAgain = receiptStoreAddressAgain;
    this.receiptStoreName = receiptStoreName;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no parent-specific layout
   * params.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind receives the layout root;
    // the parent view would be returned if the inflater had attached it.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it holds the id that came back
    // null.
    int id;
    // Lookups run alphabetically by field name; with receipt_barcode and store_name both absent,
    // the break happens at receipt_barcode and only that name is reported.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.receipt_barcode;
      ImageView receiptBarcode = rootView.findViewById(id);
      if (receiptBarcode == null) {
        break missingId;
      }

      id = R.id.receipt_dialog;
      CardView receiptDialog = rootView.findViewById(id);
      if (receiptDialog == null) {
        break missingId;
      }

      id = R.id.receipt_dialog_background;
      FrameLayout receiptDialogBackground = rootView.findViewById(id);
      if (receiptDialogBackground == null) {
        break missingId;
      }

      id = R.id.receipt_dialog_cancel;
      CardView receiptDialogCancel = rootView.findViewById(id);
      if (receiptDialogCancel == null) {
        break missingId;
      }

      id = R.id.receipt_dialog_content;
      FrameLayout receiptDialogContent = rootView.findViewById(id);
      if (receiptDialogContent == null) {
        break missingId;
      }

      id = R.id.receipt_dialog_link;
      CardView receiptDialogLink = rootView.findViewById(id);
      if (receiptDialogLink == null) {
        break missingId;
      }

      id = R.id.receipt_dph_dph;
      TextView receiptDphDph = rootView.findViewById(id);
      if (receiptDphDph == null) {
        break missingId;
      }

      id = R.id.receipt_dph_rate;
      TextView receiptDphRate = rootView.findViewById(id);
      if (receiptDphRate == null) {
        break missingId;
      }

      id = R.id.receipt_dph_sum;
      TextView receiptDphSum = rootView.findViewById(id);
      if (receiptDphSum == null) {
        break missingId;
      }

      id = R.id.receipt_dph_with;
      TextView receiptDphWith = rootView.findViewById(id);
      if (receiptDphWith == null) {
        break missingId;
      }

      id = R.id.receipt_dph_without;
      TextView receiptDphWithout = rootView.findViewById(id);
      if (receiptDphWithout == null) {
        break missingId;
      }

      id = R.id.receipt_ic_icdph;
      TextView receiptIcIcdph = rootView.findViewById(id);
      if (receiptIcIcdph == null) {
        break missingId;
      }

      id = R.id.receipt_icdph;
      TextView receiptIcdph = rootView.findViewById(id);
      if (receiptIcdph == null) {
        break missingId;
      }

      id = R.id.receipt_internal_number;
      TextView receiptInternalNumber = rootView.findViewById(id);
      if (receiptInternalNumber == null) {
        break missingId;
      }

      id = R.id.receipt_price_sum;
      TextView receiptPriceSum = rootView.findViewById(id);
      if (receiptPriceSum == null) {
        break missingId;
      }

      id = R.id.receipt_products_list;
      LinearLayout receiptProductsList = rootView.findViewById(id);
      if (receiptProductsList == null) {
        break missingId;
      }

      // Sits between two lookups only because of field order; it needs no null check, but a root
      // of another type throws ClassCastException here.
      FrameLayout receiptRoot = (FrameLayout) rootView;

      id = R.id.receipt_store_address;
      TextView receiptStoreAddress = rootView.findViewById(id);
      if (receiptStoreAddress == null) {
        break missingId;
      }

      id = R.id.receipt_store_address_again;
      TextView receiptStoreAddressAgain = rootView.findViewById(id);
      if (receiptStoreAddressAgain == null) {
        break missingId;
      }

      id = R.id.receipt_store_name;
      TextView receiptStoreName = rootView.findViewById(id);
      if (receiptStoreName == null) {
        break missingId;
      }

      // findViewById also matches rootView itself, so an id placed on the root view would be found
      // as well as one on a descendant.
      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      // Reached only when each of the twenty-one id lookups has found its view.
      return new FragmentReceiptBinding((FrameLayout) rootView, loadingView, receiptBarcode,
          receiptDialog, receiptDialogBackground, receiptDialogCancel, receiptDialogContent,
          receiptDialogLink, receiptDphDph, receiptDphRate, receiptDphSum, receiptDphWith,
          receiptDphWithout, receiptIcIcdph, receiptIcdph, receiptInternalNumber, receiptPriceSum,
          receiptProductsList, receiptRoot, receiptStoreAddress, receiptStoreAddressAgain,
          receiptStoreName, storeName);
    }
    // getResourceName maps the id to its package:type/entry form, for example one ending in
    // id/store_name, and throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
