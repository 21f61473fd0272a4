/*
 * Binds one invoice product row, exposing the barcode, count, name, price and price sum labels as
 * final fields. Either inflate overload produces the row and passes it to bind, which looks up the
 * five ids in order and fails on the first absent one. bind can also be called directly on a view
 * inflated elsewhere. The root is kept as a LinearLayout and returned unchanged by getRoot().
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewInvoiceProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceProductItemBarcode;

  @NonNull
  public final TextView invoiceProductItemCount;

  @NonNull
  public final TextView invoiceProductItemName;

  @NonNull
  public final TextView invoiceProductItemPrice;

  @NonNull
  public final TextView invoiceProductItemPriceSum;

  private ViewInvoiceProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceProductItemBarcode, @NonNull TextView invoiceProductItemCount,
      @NonNull TextView invoiceProductItemName, @NonNull TextView invoiceProductItemPrice,
      @NonNull TextView invoiceProductItemPriceSum) {
    this.rootView = rootView;
    this.invoiceProductItemBarcode = invoiceProductItemBarcode;
    this.invoiceProductItemCount = invoiceProductItemCount;
    this.invoiceProductItemName = invoiceProductItemName;
    this.invoiceProductItemPrice = invoiceProductItemPrice;
    this.invoiceProductItemPriceSum = invoiceProductItemPriceSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params that match it. The root is
    // attached by addView when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_invoice_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if invoice_product_item_name is absent, the barcode and count lookups succeed
    // and id is left at R.id.invoice_product_item_name. The remaining price lookups never run.
    missingId: {
      id = R.id.invoice_product_item_barcode;
      TextView invoiceProductItemBarcode = rootView.findViewById(id);
      if (invoiceProductItemBarcode == null) {
        break missingId;
      }

      id = R.id.invoice_product_item_count;
      TextView invoiceProductItemCount = rootView.findViewById(id);
      if (invoiceProductItemCount == null) {
        break missingId;
      }

      id = R.id.invoice_product_item_name;
      TextView invoiceProductItemName = rootView.findViewById(id);
      if (invoiceProductItemName == null) {
        break missingId;
      }

      id = R.id.invoice_product_item_price;
      TextView invoiceProductItemPrice = rootView.findViewById(id);
      if (invoiceProductItemPrice == null) {
        break missingId;
      }

      id = R.id.invoice_product_item_price_sum;
      TextView invoiceProductItemPriceSum = rootView.findViewById(id);
      if (invoiceProductItemPriceSum == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups pass, so a wrong root type surfaces
      // here as ClassCastException.
      return new ViewInvoiceProductItemBinding((LinearLayout) rootView, invoiceProductItemBarcode,
          invoiceProductItemCount, invoiceProductItemName, invoiceProductItemPrice,
          invoiceProductItemPriceSum);
    }
    // getResourceName gives the package:type/name form, for example
    // "sk.renrilin.ewsmartapp:id/invoice_product_item_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
