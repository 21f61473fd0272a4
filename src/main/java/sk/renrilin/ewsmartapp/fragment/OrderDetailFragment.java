/*
 * Shows the details of one order that is handed in through the fragment arguments as a serialized
 * OrderDetail. The arguments are read in onCreate, the views are inflated in onCreateView, and
 * onViewCreated fills them, so every method that touches views relies on that order. The fragment
 * implements IBarcodeView and passes itself to setModelView, so the barcode view model can drive
 * the pick-up barcode through it. The invoice button goes through InvoicePdfProvider: a permission
 * check, then a download, with progress reported back through a listener. That listener casts the
 * host to OrderDetailActivity.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import sk.renrilin.ewsmartapp.DocType;
import sk.renrilin.ewsmartapp.ProductToClaim;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.BarcodeActivity;
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentOrderDetailBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderAddress;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.service.InvoicePdfProvider;
import sk.renrilin.ewsmartapp.ui.claims.Product_detailKt;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.BarcodeViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IBarcodeView;

public class OrderDetailFragment extends ProjectBaseFragment<IBarcodeView, BarcodeViewModel> implements IBarcodeView {

    /**
     * Request code handed to InvoicePdfProvider.verifyPermission so that the storage permission
     * request for the invoice download can be told apart from other requests.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;

    /**
     * Created in onCreateView. Every view read or write goes through it, so none of the view
     * methods below may run before that point.
     */
    private FragmentOrderDetailBinding binding;

    private InvoicePdfProvider mInvoicePdfProvider;
    /**
     * Filled only by parseBundle. It stays null when the fragment has no arguments, and then
     * onViewCreated skips showOrderDetail.
     */
    private OrderDetail mOrderDetail;

    //************************************************************************************************
    // LIFECYCLE
    //************************************************************************************************

    private static final String ARG_ORDER_DETAIL = "OrderDetailFragment.ARG_STRING_ORDER_NUMBER";

    /**
     * Preferred way to build the fragment, because onCreate expects the order to be in the
     * arguments rather than set afterwards.
     */
    public static OrderDetailFragment newInstance(OrderDetail orderDetail) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = createBundle(orderDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the exact bundle that parseBundle reads back. putSerializable requires OrderDetail to
     * be Serializable.
     */
    public static Bundle createBundle(OrderDetail orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER_DETAIL, orderDetail);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order here so mOrderDetail is ready before onViewCreated calls
        // showOrderDetail.
        parseBundle();
    }

    private void parseBundle() {
        Bundle args = getArguments();
        if (args != null) {
            mOrderDetail = (OrderDetail) args.getSerializable(ARG_ORDER_DETAIL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false);

        // Both listeners are set before the order is known. The barcode click handler later reads
        // mOrderDetail directly.
        binding.orderBtnShowInvoice.setOnClickListener(v -> onOrderInvoiceClicked());
        binding.orderPickNumberBarcode.setOnClickListener(v -> onOrderPickBarcodeClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an order, the views keep their layout defaults and nothing is filled in.
        if (mOrderDetail != null) {
            showOrderDetail();
        }
        // The invoice provider and the view model link are set up even when there is no order,
        // after the views are filled.
        initInvoicePdfProvider();
        setModelView(this);
    }

    //************************************************************************************************
    // IBarcodeView implementation
    //************************************************************************************************

    @Override
    public void showBarcodeLoading() {
        // Called by the barcode view model around its barcode work. It only toggles the progress
        // indicator next to the barcode image.
        binding.orderPickNumberBarcodeProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBarcodeLoading() {
        binding.orderPickNumberBarcodeProgress.setVisibility(View.GONE);
    }

    @Override
    public String getCardNumber() {
        // Supplies the value to encode as the barcode. Here that is the order number, or null when
        // no order was passed.
        return mOrderDetail == null ? null : mOrderDetail.getNumber();
    }

    @Override
    public void displayBarcode(Bitmap barcode, String number) {
        // Only the bitmap is used. The number text was already set by setVisibilityToBarcode.
        binding.orderPickNumberBarcode.setImageBitmap(barcode);
    }

    @Override
    public void displayErrorMessage() {
        // On failure, both the barcode image and the number under it are hidden, and the
        // description text is replaced with the error string.
        binding.orderPickNumberBarcode.setVisibility(View.GONE);
        binding.orderPickNumber.setVisibility(View.GONE);
        binding.orderPickDescription.setText(R.string.order_detail_pick_barcode_error);
    }

    //************************************************************************************************
    // PRIVATE
    //************************************************************************************************

    private void showOrderDetail() {

        // Shows the invoice button for any non-null id. The check near the end of this method
        // hides it again for an empty id, so "" ends up hidden.
        if (mOrderDetail.getInvoiceId() != null) {
            binding.orderBtnShowInvoice.setVisibility(View.VISIBLE);
        }

        binding.orderDate.setText(mOrderDetail.getDate());
        binding.orderState.setText(mOrderDetail.getStateDescription());

        binding.orderState.setTextColor(Util.getOrderStateTextColor(requireContext(), mOrderDetail.getStateValue()));

        binding.orderBtnShowHowToPickUpOrder.setOnClickListener(v -> {

        });

        // Decision table. If the order is in the store and its state allows a pick-up number, a
        // non-empty ticket shows the queue number, otherwise the barcode with the first kiosk
        // texts. If the order is not in the store but the state allows it, the barcode shows with
        // the second texts. Every other case hides both sections.
        if (mOrderDetail.getDashboardInStore()) {
            if (Util.canShowTakeNumber(mOrderDetail.getStateValue())) {
                if (mOrderDetail.getTicketNumber() != null && !mOrderDetail.getTicketNumber().isEmpty()) {
                    setVisibilityToBarcode(false);
                    setVisibilityToQueueNumber(true);
                } else {
                    setVisibilityToBarcode(true);
                    binding.orderPickDescription.setText(R.string.order_detail_pick_description);
                    binding.kioskPaymentHeaderText.setText(R.string.order_detail_kiosk_text);
                    setVisibilityToQueueNumber(false);
                }
            } else {
                // hide barcode and queue number
                setVisibilityToBarcode(false);
                setVisibilityToQueueNumber(false);
            }
        } else {
            if (Util.canShowTakeNumber(mOrderDetail.getStateValue())) {
                setVisibilityToBarcode(true);
                binding.orderPickDescription.setText(R.string.order_detail_pick_description2);
                binding.kioskPaymentHeaderText.setText(R.string.order_detail_kiosk_text2);
                setVisibilityToQueueNumber(false);
            } else {
                // hide barcode and queue number
                setVisibilityToBarcode(false);
                setVisibilityToQueueNumber(false);
            }
        }


        binding.txtOrderNumber.setText(mOrderDetail.getNumber());
        // Set unconditionally, so a null ticket would format to the text "null". That text is only
        // visible when the queue section is shown, which requires a non-empty ticket.
        binding.txtQueuePosition.setText(String.format("%s", mOrderDetail.getTicketNumber()));
        binding.orderPriceSum.setText(Util.getPrice(mOrderDetail.getAmount(), mOrderDetail.getCurrency()));
        showOrderProductFrame();

        // Order of precedence for the place of shopping: a store order with a named store shows
        // the store name; otherwise an eshop order or an offline order shows its label; anything
        // else hides the row.
        if (mOrderDetail.isStoreOrder() && mOrderDetail.getTransfer() != null && !TextUtils.isEmpty(mOrderDetail.getTransfer().getStore())) {
            binding.orderPlaceOfShopping.setVisibility(View.VISIBLE);
            binding.txtOrderPlaceOfShopping.setText(mOrderDetail.getTransfer().getStore());
        } else if (mOrderDetail.isEshopOrder()) {
            binding.orderPlaceOfShopping.setVisibility(View.VISIBLE);
            binding.txtOrderPlaceOfShopping.setText(R.string.order_type_eshop);
        } else if (mOrderDetail.isOfflineOrder()) {
            binding.orderPlaceOfShopping.setVisibility(View.VISIBLE);
            binding.txtOrderPlaceOfShopping.setText(R.string.order_type_offline);
        } else {
            binding.orderPlaceOfShopping.setVisibility(View.GONE);
        }

        if (mOrderDetail.getTransfer() != null) {
            binding.orderTransportType.setText(mOrderDetail.getTransfer().getDescription());
            // A zero transfer price prints the "free" string. The transfer price fills both the
            // transport row and the packing row, so the two always show the same value.
            if (mOrderDetail.getTransfer().getPrice().doubleValue() == 0.0) {
                binding.orderTransportPrice.setText(getString(R.string.order_detail_price_free));
                binding.orderPricePacking.setText(getString(R.string.order_detail_price_free));
            } else {
                binding.orderTransportPrice.setText(Util.getPrice(mOrderDetail.getTransfer().getPrice(), mOrderDetail.getCurrency()));
                binding.orderPricePacking.setText(Util.getPrice(mOrderDetail.getTransfer().getPrice(), mOrderDetail.getCurrency()));
            }
            // The pick-up place row and its separator appear only when the transfer names a store.
            if (!TextUtils.isEmpty(mOrderDetail.getTransfer().getStore())) {
                binding.orderTakePlaceContent.setVisibility(View.VISIBLE);
                binding.orderTransportLine.setVisibility(View.VISIBLE);
                binding.orderTransportWhere.setText(mOrderDetail.getTransfer().getStore());
            } else {
                binding.orderTakePlaceContent.setVisibility(View.GONE);
                binding.orderTransportLine.setVisibility(View.GONE);
            }
        }

        showAddressFrame();

        // Final say on invoice visibility: a null or empty id hides the button.
        if (mOrderDetail.getInvoiceId() == null || mOrderDetail.getInvoiceId().isEmpty()) {
            binding.orderBtnShowInvoice.setVisibility(View.GONE);
        }

        // Picks the plural form of the header from the product count. A count of 1 uses "one", 2
        // to 4 use "few", and 0 or 5 and more use "more". For example, 3 products select
        // order_summary_header_few with "3" as the argument.
        if (mOrderDetail.getProducts().size() == 1) {
            binding.orderProductCountHeader.setText(getResources().getString(R.string.order_summary_header_one, "" + mOrderDetail.getProducts().size()));
        } else if (mOrderDetail.getProducts().size() > 1 && mOrderDetail.getProducts().size() <= 4) {
            binding.orderProductCountHeader.setText(getResources().getString(R.string.order_summary_header_few, "" + mOrderDetail.getProducts().size()));
        } else {
            binding.orderProductCountHeader.setText(getResources().getString(R.string.order_summary_header_more, "" + mOrderDetail.getProducts().size()));
        }

    }

    /**
     * Fills the first address, and the second when it applies. Each missing or empty name, street
     * or city is replaced by the empty-address placeholder. Nothing happens when the address list
     * is null or empty, so the layout defaults stay.
     */
    private void showAddressFrame() {
        if (mOrderDetail.getAddresses() != null && mOrderDetail.getAddresses().size() > 0) {
            OrderAddress orderAddress = mOrderDetail.getAddresses().get(0);

            if (orderAddress.getName() != null && !orderAddress.getName().isEmpty()) {
                binding.orderAddress1Name.setText(orderAddress.getName());
            } else {
                binding.orderAddress1Name.setText(getString(R.string.order_detail_empty_address));
            }
            if (orderAddress.getAddress() != null && !orderAddress.getAddress().isEmpty()) {
                binding.orderAddress1Address.setText(orderAddress.getAddress());
            } else {
                binding.orderAddress1Address.setText(getString(R.string.order_detail_empty_address));
            }
            if (orderAddress.getCity() != null && !orderAddress.getCity().isEmpty()) {
                binding.orderAddress1City.setText(orderAddress.getCity());
            } else {
                binding.orderAddress1City.setText(getString(R.string.order_detail_empty_address));
            }

            // The second address block is hidden when there is only one address or when the
            // transfer has a non-null store, so a store pick-up never shows it. Here a store of ""
            // also counts, unlike the TextUtils.isEmpty checks above.
            if (1 == mOrderDetail.getAddresses().size() || (mOrderDetail.getTransfer() != null && mOrderDetail.getTransfer().getStore() != null)) {
                binding.orderAddress2Content.setVisibility(View.GONE);
            } else if (2 == mOrderDetail.getAddresses().size()) {

                // Reached only with exactly two addresses and no store. With three or more,
                // neither branch runs and the block keeps its layout default visibility.
                OrderAddress orderAddress2 = mOrderDetail.getAddresses().get(1);
                binding.orderAddress2Content.setVisibility(View.VISIBLE);

                if (orderAddress2.getName() != null && !orderAddress2.getName().isEmpty()) {
                    binding.orderAddress2Name.setText(orderAddress2.getName());
                } else {
                    binding.orderAddress2Name.setText(getString(R.string.order_detail_empty_address));
                }
                if (orderAddress2.getAddress() != null && !orderAddress2.getAddress().isEmpty()) {
                    binding.orderAddress2Address.setText(orderAddress2.getAddress());
                } else {
                    binding.orderAddress2Address.setText(getString(R.string.order_detail_empty_address));
                }
                if (orderAddress2.getCity() != null && !orderAddress2.getCity().isEmpty()) {
                    binding.orderAddress2City.setText(orderAddress2.getCity());
                } else {
                    binding.orderAddress2City.setText(getString(R.string.order_detail_empty_address));
                }
            }
        }
    }

    /**
     * Inflates one row per product and appends it to orderSummariesList. The list is not cleared
     * first, so each call adds another full set of rows.
     */
    private void showOrderProductFrame() {
        ArrayList<OrderProduct> orderProducts = mOrderDetail.getProducts();
        if (orderProducts.isEmpty()) {
            binding.orderProductsListContent.setVisibility(View.GONE);
        } else {
            binding.orderProductsListContent.setVisibility(View.VISIBLE);
        }

        if (orderProducts != null && orderProducts.size() > 0) {

            for (int i = 0; i < orderProducts.size(); i++) {
                final OrderProduct orderProduct = orderProducts.get(i);
                // Inflated without a parent. The row is attached later by addView at the end of
                // the loop.
                final ViewGroup itemView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_order_product_item, null);

                TextView productName = itemView.findViewById(R.id.order_product_item_name);
                // Renders "amount x name", for example "2x Cable". The English locale keeps the
                // digits in ASCII whatever the device language.
                productName.setText(String.format(Locale.ENGLISH, "%dx %s", orderProduct.getAmount(), orderProduct.getName()));
                productName.setOnClickListener(v -> {
                    // Only top-level items whose type is "product" log the click and open the
                    // product detail by barcode. Clicks on child items or other types do nothing.
                    if (!orderProduct.isChild() && "product".equals(orderProduct.getType())) {
                        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(v.getId()), orderProduct.getName());
                        ProductDetailActivity.call(requireActivity(), orderProduct.getBarcode());
                    }
                });

                TextView productPrice = itemView.findViewById(R.id.order_product_item_price);
                productPrice.setText(Util.getPrice(orderProduct.getPrice(), mOrderDetail.getCurrency()));

                ImageView productImage = itemView.findViewById(R.id.order_product_item_image);
                if (orderProduct.getImage() != null && !orderProduct.getImage().isEmpty()) {
                    PicassoProvider.load(requireActivity(), orderProduct.getImage())
                            .placeholder(R.drawable.empty_image)
                            .into(productImage);
                }

                View transportLine = itemView.findViewById(R.id.order_transport_line);

                // Hides the separator under the last row so the list does not end with a dividing
                // line.
                if (i == orderProducts.size() - 1) {
                    transportLine.setVisibility(View.GONE);
                } else {
                    transportLine.setVisibility(View.VISIBLE);
                }

                Button claimBtn = itemView.findViewById(R.id.btn_claim_product);
                // A claim needs both the order's invoice id and the product's barcode. Without
                // either, the claim button is hidden.
                if (null != mOrderDetail.getInvoiceId() && null != orderProduct.getBarcode()) {
                    claimBtn.setVisibility(View.VISIBLE);
                    // Copies the loop index into an effectively final local so the lambda can
                    // capture it. The claim gets the 1-based position, so the third row sends "3".
                    int productNumber = i;
                    claimBtn.setOnClickListener(v -> {
                        Product_detailKt.startClaimProductDetailActivity(getActivity(),
                                new ProductToClaim(
                                        orderProduct.getBarcode(),
                                        orderProduct.getName(),
                                        orderProduct.getImage(),
                                        new DocType.Order(
                                                mOrderDetail.getNumber(),
                                                mOrderDetail.getInvoiceId(),
                                                Integer.toString(productNumber + 1)
                                        ),
                                        mOrderDetail.getDateObject()

                                ));
                    });
                } else {
                    claimBtn.setVisibility(View.GONE);
                }
                // The rows are added in product order, which is what keeps the claim position
                // above in line with the list index.
                binding.orderSummariesList.addView(itemView);
            }
        }
    }

    private void initInvoicePdfProvider() {
        // The provider comes from the service locator. The listener set here receives start,
        // finish and error events for the download started in onOrderInvoiceClicked.
        mInvoicePdfProvider = ServiceLocator.get(InvoicePdfProvider.class);
        mInvoicePdfProvider.setOnProgressListener(new InvoicePdfProvider.OnProgressListener() {
            @Override
            public void onStarted() {
                // Each callback checks isAdded because the download can end after the fragment is
                // detached, and requireActivity would then throw.
                if (isAdded()) {
                    ((OrderDetailActivity) requireActivity()).showTransparentProgress();
                }
            }

            @Override
            public void onFinished(String uri) {
                if (isAdded()) {
                    ((OrderDetailActivity) requireActivity()).dismissTransparentProgress();
                    // Hides the progress overlay first, then hands the downloaded file's uri to an
                    // app able to open PDFs.
                    mInvoicePdfProvider.intentToSomePdfApp(requireActivity(), uri);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (isAdded()) {
                    ((OrderDetailActivity) requireActivity()).dismissTransparentProgress();
                    // Errors dismiss the same overlay and show the provider's message in a dialog.
                    DialogUtil.showError(requireContext(), errorMessage);
                }
            }
        });
    }

    private void setVisibilityToQueueNumber(boolean yes) {
        if (yes) {
            // Shows or hides the whole store pick-up block, which holds the queue number text.
            binding.storePickupContent.setVisibility(View.VISIBLE);
        } else {
            binding.storePickupContent.setVisibility(View.GONE);
        }
    }

    private void setVisibilityToBarcode(boolean yes) {
        if (yes) {
            binding.kioskPaymentContent.setVisibility(View.VISIBLE);
            // Each time the barcode section is shown, the order number text under the barcode is
            // refreshed.
            binding.orderPickNumber.setText(mOrderDetail.getNumber());
        } else {
            binding.kioskPaymentContent.setVisibility(View.GONE);
        }
    }

//************************************************************************************************
// UI EVENTS
//************************************************************************************************

    protected void onOrderInvoiceClicked() {
        // Logs the invoice click under fixed ids before the permission check, so the click is
        // recorded even if permission is then refused.
        ServiceLocator.get(AnalyticsService.class).clickPerformed("order_btn_show_invoice", "click_order_generate_pdf_invoice");
        // The download runs inside the callback handed to verifyPermission, not directly. It needs
        // the order's number and invoice id, and it is skipped when there is no order.
        mInvoicePdfProvider.verifyPermission(requireActivity(), REQUEST_PERMISSION_STORAGE, () -> {
            if (mOrderDetail != null) {
                // download invoice pdf
                mInvoicePdfProvider.loadInvoicePdf(requireActivity(), mOrderDetail.getNumber(), mOrderDetail.getInvoiceId());
            }
        });
    }

    protected void onOrderPickBarcodeClicked() {
        // Opens the separate barcode screen for the same order number, marked as an ORDER_NUMBER
        // barcode.
        BarcodeActivity.call(requireActivity(), mOrderDetail.getNumber(), BarcodeViewModel.BarcodeType.ORDER_NUMBER);
    }
}
