/*
 * Wraps the fragment_invoice layout in a typed holder. inflate builds the view tree from that
 * layout, and bind finds fifteen child views by id inside a given root and stores them in public
 * final fields next to the root. Both inflate overloads end in bind, and the constructor is
 * private, so an instance only comes from a tree in which every child was found. The lookups run
 * in a fixed order inside a labeled block. The first id that yields null stops binding and raises
 * a NullPointerException naming that resource, so callers never see a partly filled instance.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentInvoiceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the view it receives to RelativeLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView invoiceBarcode;

  @NonNull
  public final TextView invoiceDphDph;

  @NonNull
  public final TextView invoiceDphRate;

  @NonNull
  public final TextView invoiceDphSum;

  @NonNull
  public final TextView invoiceDphWith;

  @NonNull
  public final TextView invoiceDphWithout;

  @NonNull
  public final TextView invoiceIcIcdph;

  @NonNull
  public final TextView invoiceIcdph;

  @NonNull
  public final TextView invoiceInternalNumber;

  @NonNull
  public final TextView invoicePriceSum;

  /**
   * Declared as a LinearLayout, so the element with this id must be a LinearLayout or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final LinearLayout invoiceProductsList;

  @NonNull
  public final TextView invoiceStoreAddress;

  @NonNull
  public final TextView invoiceStoreAddressAgain;

  @NonNull
  public final TextView invoiceStoreName;

  /**
   * Typed as the app's LoadingView, so the same type rule applies: a view with this id but another
   * class fails on assignment, not as missing.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Only bind calls this, after every view has been checked to be non-null; the constructor just
   * stores each reference.
   */
  private FragmentInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView invoiceBarcode,
                                 @NonNull TextView invoiceDphDph, @NonNull TextView invoiceDphRate,
                                 @NonNull TextView invoiceDphSum, @NonNull TextView invoiceDphWith,
                                 @NonNull TextView invoiceDphWithout, @NonNull TextView invoiceIcIcdph,
                                 @NonNull TextView invoiceIcdph, @NonNull TextView invoiceInternalNumber,
                                 @NonNull TextView invoicePriceSum, @NonNull LinearLayout invoiceProductsList,
                                 @NonNull TextView invoiceStoreAddress,
                                 @NonNull TextView invoiceStoreAddressAgain, @NonNull TextView invoiceStoreName,
                                 @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.invoiceBarcode = invoiceBarcode;
    this.invoiceDphDph = invoiceDphDph;
    this.invoiceDphRate = invoiceDphRate;
    this.invoiceDphSum = invoiceDphSum;
    this.invoiceDphWith = invoiceDphWith;
    this.invoiceDphWithout = invoiceDphWithout;
    this.invoiceIcIcdph = invoiceIcIcdph;
    this.invoiceIcdph = invoiceIcdph;
    this.invoiceInternalNumber = invoiceInternalNumber;
    this.invoicePriceSum = invoicePriceSum;
    this.invoiceProductsList = invoiceProductsList;
    this.invoiceStoreAddress = invoiceStoreAddress;
    this.invoiceStoreAddressAgain = invoiceStoreAddressAgain;
    this.invoiceStoreName = invoiceStoreName;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from the
    // parent's type while still returning the inflated root. Passing true would return the parent
    // instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      // Adding after inflating attaches the view the same way but keeps root pointing at the
      // layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still holding that
    // view's resource id. Example: if invoice_barcode and invoice_dph_dph are found but
    // invoice_dph_rate is absent, the block exits with id = R.id.invoice_dph_rate and no later id
    // is searched.
    missingId: {
      id = R.id.invoice_barcode;
      ImageView invoiceBarcode = rootView.findViewById(id);
      if (invoiceBarcode == null) {
        break missingId;
      }

      id = R.id.invoice_dph_dph;
      TextView invoiceDphDph = rootView.findViewById(id);
      if (invoiceDphDph == null) {
        break missingId;
      }

      id = R.id.invoice_dph_rate;
      TextView invoiceDphRate = rootView.findViewById(id);
      if (invoiceDphRate == null) {
        break missingId;
      }

      id = R.id.invoice_dph_sum;
      TextView invoiceDphSum = rootView.findViewById(id);
      if (invoiceDphSum == null) {
        break missingId;
      }

      id = R.id.invoice_dph_with;
      TextView invoiceDphWith = rootView.findViewById(id);
      if (invoiceDphWith == null) {
        break missingId;
      }

      id = R.id.invoice_dph_without;
      TextView invoiceDphWithout = rootView.findViewById(id);
      if (invoiceDphWithout == null) {
        break missingId;
      }

      id = R.id.invoice_ic_icdph;
      TextView invoiceIcIcdph = rootView.findViewById(id);
      if (invoiceIcIcdph == null) {
        break missingId;
      }

      id = R.id.invoice_icdph;
      TextView invoiceIcdph = rootView.findViewById(id);
      if (invoiceIcdph == null) {
        break missingId;
      }

      id = R.id.invoice_internal_number;
      TextView invoiceInternalNumber = rootView.findViewById(id);
      if (invoiceInternalNumber == null) {
        break missingId;
      }

      id = R.id.invoice_price_sum;
      TextView invoicePriceSum = rootView.findViewById(id);
      if (invoicePriceSum == null) {
        break missingId;
      }

      id = R.id.invoice_products_list;
      LinearLayout invoiceProductsList = rootView.findViewById(id);
      if (invoiceProductsList == null) {
        break missingId;
      }

      id = R.id.invoice_store_address;
      TextView invoiceStoreAddress = rootView.findViewById(id);
      if (invoiceStoreAddress == null) {
        break missingId;
      }

      id = R.id.invoice_store_address_again;
      TextView invoiceStoreAddressAgain = rootView.findViewById(id);
      if (invoiceStoreAddressAgain == null) {
        break missingId;
      }

      id = R.id.invoice_store_name;
      TextView invoiceStoreName = rootView.findViewById(id);
      if (invoiceStoreName == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new FragmentInvoiceBinding((RelativeLayout) rootView, invoiceBarcode, invoiceDphDph,
          invoiceDphRate, invoiceDphSum, invoiceDphWith, invoiceDphWithout, invoiceIcIcdph,
          invoiceIcdph, invoiceInternalNumber, invoicePriceSum, invoiceProductsList,
          invoiceStoreAddress, invoiceStoreAddressAgain, invoiceStoreName, loadingView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
