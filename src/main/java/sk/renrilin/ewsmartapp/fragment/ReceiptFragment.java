/*
 * Shows one order receipt: a store header, a VAT recapitulation with totals, and one inflated row
 * per product. The receipt travels as a Serializable argument, is read in onCreate and drawn in
 * onViewCreated; when it is missing, an error string appears instead. A hint overlay fades in only
 * while a SharedPrefsService flag is set, and the flag is cleared on that first showing. Each
 * onStart reports the screen to the analytics service.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentReceiptBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.OrderReceipt;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ReceiptFragment extends ProjectBaseFragment {

    /**
     * Bundle key shared by createBundle and parseBundle.
     */
    private static final String ARG_RECEIPT = "InvoiceFragment.ARG_STRING_RECEIPT_NUMBER";

    private FragmentReceiptBinding binding;
    private OrderReceipt mReceipt;

    /**
     * A null receipt leaves the fragment without arguments, so mReceipt stays null and the error
     * is shown.
     */
    public static ReceiptFragment newInstance(OrderReceipt receipt) {
        ReceiptFragment fragment = new ReceiptFragment();
        if (receipt != null) {
            fragment.setArguments(createBundle(receipt));
        }
        return fragment;
    }

    public static Bundle createBundle(OrderReceipt receipt) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RECEIPT, receipt);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed in onCreate so mReceipt is set before onViewCreated renders it.
        parseBundle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every start, not only the first, using the class's simple name.
        ServiceLocator.get(AnalyticsService.class).screenShown(this.getClass().getSimpleName());
    }

    private void parseBundle() {
        if (getArguments() != null) {
            mReceipt = (OrderReceipt) getArguments().getSerializable(ARG_RECEIPT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReceiptBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mReceipt != null) {
            showReceipt();
        } else {
            showError(R.string.receipt_error);
        }
        // The hint runs whether or not the receipt was found.
        showReceiptHintDialog();
    }

    private void showReceiptHintDialog() {
        // The flag is cleared straight after, so only the first opening fades the overlay in;
        // later openings hide both its background and its content.
        if (ServiceLocator.get(SharedPrefsService.class).isFirstOpenOrderDetail()) {
            binding.receiptDialog.setAlpha(0f);
            binding.receiptDialog.animate().alpha(1f).setDuration(400).start();

            // The link opens a page in WebViewActivity, fades the content out and hides the
            // background.
            binding.receiptDialogLink.setOnClickListener(view -> {
                WebViewActivity.call(requireActivity(), getResources().getString(R.string.receipt_dialog_button_link), "");
                binding.receiptDialogContent.animate().alpha(0f).setDuration(400).start();

                binding.receiptDialogBackground.setVisibility(View.GONE);
            });

            binding.receiptDialogBackground.setOnClickListener(view -> {
                binding.receiptDialogBackground.setVisibility(View.GONE);
                binding.receiptDialogContent.setVisibility(View.GONE);
            });

            ServiceLocator.get(SharedPrefsService.class).setFirstOpenOrderDetail(false);
        } else {
            binding.receiptDialogBackground.setVisibility(View.GONE);
            binding.receiptDialogContent.setVisibility(View.GONE);
        }
    }

    private void showReceipt() {
        // Header texts start from resources; the transfer data below then overwrites the store
        // name or hides it.
        binding.storeName.setText(R.string.store_name);
        binding.receiptStoreAddress.setText(getString(R.string.store_address));
        binding.receiptIcIcdph.setText(getResources().getString(R.string.invoice_ic_icdph, getString(R.string.store_ico), getString(R.string.store_ic_dph)));

        // A null store hides the name view rather than keeping the default text.
        if (mReceipt.getTransfer().getStore() != null) {
            binding.storeName.setText(mReceipt.getTransfer().getStore());
        } else {
            binding.storeName.setVisibility(View.GONE);
        }

        if (mReceipt.getTransfer().getStoreAddress() != null) {
            binding.receiptStoreAddressAgain.setText(mReceipt.getTransfer().getStoreAddress());
        } else {
            binding.receiptStoreAddressAgain.setVisibility(View.GONE);
        }

        binding.receiptInternalNumber.setText(getResources().getString(R.string.invoice_internal_number, mReceipt.getNumber()));
        // The rate is shown as its raw value followed by a percent sign.
        binding.receiptDphRate.setText(mReceipt.getDphRecapitulation().getRate() + " %");

        binding.receiptDphWith.setText(Util.getPrice(mReceipt.getDphRecapitulation().getWith(), mReceipt.getCurrency()));
        binding.receiptDphWith.setText(Util.getPrice(mReceipt.getDphRecapitulation().getWith(), mReceipt.getCurrency()));
        binding.receiptDphWithout.setText(Util.getPrice(mReceipt.getDphRecapitulation().getWithout(), mReceipt.getCurrency()));
        // The VAT amount is the total with VAT minus the total without; for example 12.00 with and
        // 10.00 without gives 2.00 in the receipt's currency.
        binding.receiptDphDph.setText(Util.getPrice(mReceipt.getDphRecapitulation().getWith() - mReceipt.getDphRecapitulation().getWithout(), mReceipt.getCurrency()));
        binding.receiptDphSum.setText(Util.getPrice(mReceipt.getDphRecapitulation().getWith() - mReceipt.getDphRecapitulation().getWithout(), mReceipt.getCurrency()));
        binding.receiptPriceSum.setText(Util.getPrice(mReceipt.getDphRecapitulation().getWith(), mReceipt.getCurrency()));
        binding.receiptIcdph.setText(getResources().getString(R.string.invoice_icdph, getString(R.string.store_ic_dph)));
        showProductsFrame();
    }


    /**
     * Appends one row per product to receiptProductsList; a null or empty list adds nothing.
     */
    private void showProductsFrame() {
        ArrayList<OrderProduct> products = mReceipt.getProducts();
        if (products != null && products.size() > 0) {
            for (OrderProduct product : products) {
                LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.view_invoice_product_item, null);
                getTextView(inflate, R.id.invoice_product_item_barcode).setText(product.getBarcode());
                getTextView(inflate, R.id.invoice_product_item_name).setText(product.getName());
                getTextView(inflate, R.id.invoice_product_item_count).setText(getResources().getString(R.string.invoice_ks, "" + product.getAmount()));
                // Without a price, the unit price and line total cells keep their layout text.
                if (product.getPrice() != null) {
                    getTextView(inflate, R.id.invoice_product_item_price).setText(getDecimalPriceOfProduct(product.getPrice()));
                    getTextView(inflate, R.id.invoice_product_item_price_sum).setText(getSumPriceOfProduct(product.getPrice(), product.getAmount()));
                }
                binding.receiptProductsList.addView(inflate);
            }
        }
    }

    private TextView getTextView(LinearLayout layout, int id) {
        return (TextView) layout.findViewById(id);
    }

    /**
     * Multiplies as a double before formatting; for example price 1.25 and count 3 give 3.75,
     * followed by a space and the receipt currency.
     */
    private String getSumPriceOfProduct(BigDecimal price, int count) {
        if (price != null) {
            return Util.mPriceFormat.get().format(price.doubleValue() * count) + " " + mReceipt.getCurrency();
        } else {
            return "";
        }
    }

    /**
     * Formats the unit price the same way without multiplying; a null price yields an empty
     * string.
     */
    private String getDecimalPriceOfProduct(BigDecimal price) {
        if (price != null) {
            return Util.mPriceFormat.get().format(price.doubleValue()) + " " + mReceipt.getCurrency();
        } else {
            return "";
        }
    }
}
