/*
 * Renders one invoice that is passed in through the fragment arguments. newInstance serializes the
 * invoice into the bundle, onCreate reads it back into mInvoice through parseBundle, and
 * onViewCreated either fills the inflated binding or shows an error when no invoice arrived.
 * Filling runs in three steps: header and totals, then one inflated row per ordered product
 * appended to the products list, then an optional barcode image. All display code reads the shared
 * mInvoice and binding fields, so it relies on onCreate having run before the view exists.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.FragmentInvoiceBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.Invoice;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.util.BarcodeGenerator;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class InvoiceFragment extends ProjectBaseFragment {

    private static final String ARG_INVOICE = "InvoiceFragment.ARG_STRING_ORDER_NUMBER";

    /**
     * Fixed rate shown only in the DPH rate label. The totals are not derived from it; they come
     * from the invoice's own prices with and without tax.
     */
    private static final double CZECH_DPH = 21.0;

    private Invoice mInvoice;

    private FragmentInvoiceBinding binding;

    public InvoiceFragment() {
    }

    /**
     * When the invoice is null, no arguments are set. parseBundle then leaves mInvoice null and
     * the screen shows the obtain-error message.
     */
    public static InvoiceFragment newInstance(Invoice shortOrders) {
        InvoiceFragment f = new InvoiceFragment();
        if (shortOrders != null) {
            f.setArguments(createBundle(shortOrders));
        }
        return f;
    }

    public static Bundle createBundle(Invoice orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_INVOICE, orderDetail);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that mInvoice is ready before any view code in onViewCreated runs.
        parseBundle();
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(AnalyticsService.class).screenShown(this.getClass().getSimpleName());
    }

    private void parseBundle() {
        Bundle args = getArguments();
        if (args != null) {
            mInvoice = (Invoice) args.getSerializable(ARG_INVOICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInvoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mInvoice != null) {
            // show info
            showInvoice();
        } else {
            showError(R.string.invoice_obtain_error);
        }
    }

    private void showInvoice() {
        binding.invoiceStoreName.setText(Util.getStoreName(requireActivity(), mInvoice.getStoreName()));
        binding.invoiceStoreAddress.setText(mInvoice.getAddress());
        binding.invoiceStoreAddressAgain.setText(mInvoice.getAddress());
        binding.invoiceIcIcdph.setText(getResources().getString(R.string.invoice_ic_icdph,
                (mInvoice.getIco() + ""), mInvoice.getIcdph()));
        binding.invoiceIcdph.setText(getResources().getString(R.string.invoice_icdph, mInvoice.getIcdph()));
        binding.invoiceInternalNumber.setText(getResources()
                .getString(R.string.invoice_internal_number, (mInvoice.getInvoiceInternalNumber() + "")));
        // Built by double concatenation, so 21.0 prints as "A 21.0%".
        binding.invoiceDphRate.setText("A " + CZECH_DPH + "%");
        binding.invoiceDphWith.setText(Util.mPriceFormat.get().format(mInvoice.getPriceWithDph()));
        binding.invoiceDphWithout.setText(Util.mPriceFormat.get().format(mInvoice.getPriceWithoutDph()));
        // The tax amount is the difference of the two totals, e.g. 12.10 with tax and 10.00
        // without gives 2.10. The same value fills both this field and the DPH sum below.
        binding.invoiceDphDph.setText(Util.mPriceFormat.get()
                .format(mInvoice.getPriceWithDph() - mInvoice.getPriceWithoutDph()));
        binding.invoiceDphSum.setText(Util.mPriceFormat.get()
                .format(mInvoice.getPriceWithDph() - mInvoice.getPriceWithoutDph()));
        // The formatted total followed by a space and the invoice's currency value.
        binding.invoicePriceSum.setText(
                Util.mPriceFormat.get().format(mInvoice.getPriceWithDph()) + " " + mInvoice.getCurrency());

        showProductsFrame();

        showBarcodeFrame();
    }

    private void showProductsFrame() {
        ArrayList<OrderProduct> products = mInvoice.getProducts();
        // A null or empty product list leaves the products container empty without error.
        if (products != null && products.size() > 0) {
            for (OrderProduct item : products) {
                // Each row is inflated without a parent and is attached by addView only after its
                // text fields are filled.
                LinearLayout productView =
                        (LinearLayout) getLayoutInflater().inflate(R.layout.view_invoice_product_item, null);

                getTextView(productView, R.id.invoice_product_item_barcode).setText(item.getBarcode());
                getTextView(productView, R.id.invoice_product_item_name).setText(item.getName());
                getTextView(productView, R.id.invoice_product_item_count).setText(
                        getResources().getString(R.string.invoice_ks, (item.getAmount() + "")));
                // Rows with no price keep their layout's default text in both price fields.
                if (item.getPrice() != null) {
                    getTextView(productView, R.id.invoice_product_item_price).setText(
                            getDecimalPriceOfProduct(item.getPrice()));
                    getTextView(productView, R.id.invoice_product_item_price_sum).setText(
                            getSumPriceOfProduct(item.getPrice(), item.getAmount()));
                }
                binding.invoiceProductsList.addView(productView);
            }
        }
    }

    private void showBarcodeFrame() {
        // The barcode view stays visible only if the invoice has a non-empty barcode and
        // BarcodeGenerator.generate returns true. A missing, empty or unrendered barcode hides the
        // view with GONE, so it takes no space.
        boolean showFrame = true;
        if (mInvoice.getBarcode() != null && !mInvoice.getBarcode().isEmpty()) {
            if (BarcodeGenerator.generate(binding.invoiceBarcode, mInvoice.getBarcode())) {
                showFrame = false;
            }
        }
        if (showFrame) {
            binding.invoiceBarcode.setVisibility(View.GONE);
        }
    }

    private TextView getTextView(LinearLayout piv, int id) {
        return (TextView) piv.findViewById(id);
    }

    /**
     * Converts the price to double before multiplying, so price 1.50 and amount 3 give the
     * formatted 4.5 followed by " A". A null price gives an empty string.
     */
    private String getSumPriceOfProduct(BigDecimal price, int amount) {
        if (price != null) {
            return Util.mPriceFormat.get().format(price.doubleValue() * amount) + " A";
        } else {
            return "";
        }
    }

    /**
     * Formats the unit price with the shared price formatter; a null price yields an empty string.
     */
    private String getDecimalPriceOfProduct(BigDecimal price) {
        if (price != null) {
            return Util.mPriceFormat.get().format(price.doubleValue());
        } else {
            return "";
        }
    }
}
