/*
 * Backs a product detail screen: it reads a product, barcode or SAP id from the creation bundle,
 * shows the product, refreshes it from the REST service, and drives the cart, purchase and
 * reservation actions. onCreate fills the fields from the bundle. onBindView then either re-shows
 * a product already held or calls getProduct, which for a barcode shows the locally stored copy
 * first and then requests a fresh one, and for a SAP id goes straight to the network. Each
 * successful fetch replaces mProductDetail, saves it to the local database, asks for a web link
 * and posts a dashboard refresh event. The cart, purchase and reservation actions read
 * mProductDetail and mSelectedStore, so they act on whatever the last load or setSelectedStore
 * left there.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.database.dao.CartItemDao;
import sk.renrilin.ewsmartapp.event.RefreshDashboardProductListEvent;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.UserIdentifiers;
import sk.renrilin.ewsmartapp.rest.model.WebLoginToken;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewGuestRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OrderNewRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Products;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IProductDetailView;

import timber.log.Timber;

/**
 * Keeps the loaded product in mProductDetail across view binds, so a view bound again is shown the
 * same product without a new request.
 */
public class ProductDetailViewModel extends AbstractViewModel<IProductDetailView> {

    /**
     * Bundle keys. Each createBundle overload writes only its own subset and parseBundle reads all
     * of them, so a string it did not write comes back null and a boolean comes back false.
     */
    private static final String ARG_STRING_BARCODE = "ProductDetailViewModel.ARG_STRING_BARCODE";
    private static final String ARG_STRING_SAP_ID = "ProductDetailViewModel.ARG_STRING_SAP_ID";
    private static final String ARG_BOOLEAN_SCANNER_RESULT = "ProductDetailViewModel.ARG_BOOLEAN_SCANNER_RESULT";
    public static final String ARG_HIDE_COMPARISON = "ProductDetailViewModel.ARG_HIDE_COMPARISON";
    private static final String ARG_BOOLEAN_IS_QR_CODE = "ProductDetailViewModel.ARG_BOOLEAN_IS_QR_CODE";
    private static final String ARG_STORE_ID = "ProductDetailViewModel.ARG_STORE_ID";
    private static final String ARG_PRODUCT_DETAIL = "ProductDetailViewModel.ARG_PRODUCT_DETAIL";
    /**
     * Only the first product in a response list is used; any later entries are ignored.
     */
    private static final int FIRST_ITEM = 0;

    /**
     * getProduct tries mBarcode first and uses mSapId only when no barcode was given.
     */
    private String mBarcode;
    private String mSapId;
    /**
     * An empty string rather than null when the bundle has no store key; getProduct compares it
     * with "" to decide whether to send the QR scan event.
     */
    private String storeId;

    /**
     * Chooses both the error text and the retry action in showErrorAndSetReaction: when true the
     * retry rescans, when false it repeats getProduct.
     */
    private boolean mScannerResult;
    /**
     * The current product. It is set from the bundle, the local database or the latest successful
     * response, and stays null until one of those supplies a product.
     */
    private ProductDetail mProductDetail = null;
    private boolean mHideComparisonButton;
    /**
     * Null until setSelectedStore is called; while it is null, onPurchaseButtonClick opens the
     * store picker and both public makeReservation overloads do nothing.
     */
    private Store mSelectedStore;
    private boolean isQRCode;


    /**
     * Bundle for opening by SAP id. getProduct then requests the product by id and does not read
     * the local database.
     */
    public static Bundle createBundle(final String sapId) {
        final Bundle args = new Bundle();
        args.putString(ARG_STRING_SAP_ID, sapId);
        return args;
    }

    /**
     * Bundle for opening from a scanned barcode. A non-empty storeId together with isQRCode true
     * makes getProduct send the QR scan event for the product.
     */
    public static Bundle createBundle(final String barCode, final boolean isScannerResult,
                                      boolean isQRCode, final String storeId) {
        final Bundle args = new Bundle();
        args.putString(ARG_STRING_BARCODE, barCode);
        args.putBoolean(ARG_BOOLEAN_SCANNER_RESULT, isScannerResult);
        args.putBoolean(ARG_BOOLEAN_IS_QR_CODE, isQRCode);
        args.putString(ARG_STORE_ID, storeId);
        return args;
    }

    /**
     * Bundle for a product that is already loaded; onBindView shows it directly and no request is
     * made, so the product must be Serializable.
     */
    public static Bundle createBundle(final ProductDetail productDetail, final boolean hideComparisonButton) {
        final Bundle args = new Bundle();
        args.putSerializable(ARG_PRODUCT_DETAIL, productDetail);
        args.putBoolean(ARG_HIDE_COMPARISON, hideComparisonButton);
        return args;
    }

    /**
     * The fields are filled here from the creation bundle; a null bundle leaves every field at its
     * default.
     */
    @Override
    public void onCreate(Bundle bundle, Bundle persistentState) {
        super.onCreate(bundle, persistentState);
        parseBundle(bundle);
    }

    /**
     * A bind with a product already held just shows it again. getProduct starts only while
     * mProductDetail is null, so binding again after a successful load makes no new request.
     */
    @Override
    public void onBindView(final IProductDetailView view) {
        super.onBindView(view);
        if (mProductDetail != null) {
            view.showProduct(mProductDetail, mHideComparisonButton);
        } else getProduct();
    }

    private void parseBundle(final Bundle bundle) {
        if (bundle != null) {
            mBarcode = bundle.getString(ARG_STRING_BARCODE);
            mSapId = bundle.getString(ARG_STRING_SAP_ID);
            mProductDetail = (ProductDetail) bundle.getSerializable(ARG_PRODUCT_DETAIL);
            mScannerResult = bundle.getBoolean(ARG_BOOLEAN_SCANNER_RESULT);
            mHideComparisonButton = bundle.getBoolean(ARG_HIDE_COMPARISON, false);
            isQRCode = bundle.getBoolean(ARG_BOOLEAN_IS_QR_CODE, false);
            storeId = bundle.getString(ARG_STORE_ID, "");
        }
    }

    /**
     * Returns the same value as getProductDetail: the held product, or null.
     */
    public ProductDetail getCachedProduct() {
        if (mProductDetail != null) {
            return mProductDetail;
        }
        return null;
    }

    /**
     * The barcode path shows the stored copy at once if one exists, then refreshes it from the
     * network; with no stored copy and no connection it shows a connection error and stops. The
     * SAP id path always goes to the network. With neither identifier, only an obtain error is
     * shown, without a retry action.
     */
    private void getProduct() {
        if (mBarcode != null) {
            getViewOptional().showProgress();
            // Local lookup keyed by the barcode; a hit is shown before any network call is made.
            mProductDetail = ServiceLocator.get(DatabaseService.class).getProductDetailDao().queryForId(mBarcode);

            if (mProductDetail != null) {
                getViewOptional().dismissProgress();
                getViewOptional().showProduct(mProductDetail, mHideComparisonButton);

                // Offline with a stored copy: the stored product stays on screen, and no request
                // or refreshing indicator follows.
                if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) return;
                // The QR scan event for a stored copy is sent here, so the response handler skips
                // it through storedCopyShown and the event goes out only once per load.
                if (!storeId.equals("") && isQRCode) getViewOptional().sendQRProductScanEventToDorsalin(mProductDetail.getSapId(), storeId);

                // Uses the refreshing indicator rather than progress because content is already
                // visible; dismissAnyProgress later hides both.
                getViewOptional().showRefreshing();
            } else if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
                getViewOptional().dismissProgress();
                getViewOptional().showError(R.string.loading_error_connection);
                return;
            }

            // Captured before the request because the response overwrites mProductDetail. Example:
            // a stored copy is found, the event is sent at the earlier step, and this flag is
            // true, so the response does not send the event again.
            final boolean storedCopyShown = mProductDetail != null;
            ServiceLocator.get(RestServiceProvider.class).provide().requestProduct(mBarcode).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    // Hides both indicators on every outcome, because either one may be showing,
                    // depending on whether a stored copy was found.
                    dismissAnyProgress();
                    if (response.isSuccessful()) {
                        ArrayList<ProductDetail> products = (ArrayList<ProductDetail>) response.body().getProducts();
                        // The list must have a non-null first entry; otherwise the error with its
                        // retry action is shown.
                        if (products != null && products.size() > 0 && products.get(FIRST_ITEM) != null) {
                            mProductDetail = products.get(FIRST_ITEM);
                            // Starts the web link request. Its own callback sets the product name
                            // link, separately from the rest of this handler.
                            getWebUserLoginLink(mProductDetail.getSapId(), mProductDetail.getProductUrl());
                            // Stamps the fetch time, formatted with Util.mFancyDateTimeFormat,
                            // before saving, so the stored copy records when it was refreshed.
                            mProductDetail.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));                                // current date time

                            // createOrUpdate inserts the fresh copy or replaces the existing row
                            // with the same id.
                            ServiceLocator.get(DatabaseService.class).getProductDetailDao().createOrUpdate(mProductDetail);
                            getViewOptional().showProduct(mProductDetail, mHideComparisonButton);
                            if (!storeId.equals("") && isQRCode && !storedCopyShown)
                                getViewOptional().sendQRProductScanEventToDorsalin(mProductDetail.getSapId(), storeId);
                            // Tells the dashboard to reload its product list now that the stored
                            // product data has changed.
                            EventBus.getDefault().post(new RefreshDashboardProductListEvent());
                        } else {
                            showErrorAndSetReaction();
                        }
                    } else {
                        // An error status keeps a product already on screen from the database and
                        // reports an error only when nothing is shown.
                        if (mProductDetail == null) {
                            showErrorAndSetReaction();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    // The failure is only logged here; the user sees an error only when no product
                    // is held.
                    Timber.e("Problem with obtain of product by barcode " + t);

                    dismissAnyProgress();
                    if (mProductDetail == null) {
                        showErrorAndSetReaction();
                    }
                }
            });
        } else if (mSapId != null) {
            // No database read on this path; the progress indicator stays until the response or
            // the failure arrives.
            getViewOptional().showProgress();
            ServiceLocator.get(RestServiceProvider.class).provide().requestProductById(mSapId).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    dismissAnyProgress();
                    if (response.isSuccessful()) {
                        ArrayList<ProductDetail> products = (ArrayList<ProductDetail>) response.body().getProducts();
                        if (products != null && products.size() > 0 && products.get(FIRST_ITEM) != null) {
                            mProductDetail = products.get(FIRST_ITEM);
                            getWebUserLoginLink(mProductDetail.getSapId(), mProductDetail.getProductUrl());

                            mProductDetail.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));                                // current date time

                            ServiceLocator.get(DatabaseService.class).getProductDetailDao().createOrUpdate(mProductDetail);
                            getViewOptional().showProduct(mProductDetail, mHideComparisonButton);
                            // Unlike the barcode path, no QR scan event is sent for a product
                            // opened by SAP id.
                            EventBus.getDefault().post(new RefreshDashboardProductListEvent());
                        } else {
                            showErrorAndSetReaction();
                        }
                    } else {
                        if (mProductDetail == null) {
                            showErrorAndSetReaction();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    Timber.e("Problem with obtain of product by barcode " + t);

                    dismissAnyProgress();
                    if (mProductDetail == null) {
                        showErrorAndSetReaction();
                    }
                }
            });
        } else
            getViewOptional().showError(R.string.product_barcode_obtain_error);
    }

    /**
     * Adds one unit of the held product to the cart and does nothing while no product is held. An
     * existing cart row for the product has its quantity raised by one (2 becomes 3); otherwise a
     * row with quantity 1 is created. Guests and users who are not loyalty users get the full
     * ProductDetail embedded in the new row, and the others get only the SAP id and the quantity.
     */
    public void addProductToCart() {
        if (mProductDetail != null) {
            final CartItemDao dao = ServiceLocator.get(DatabaseService.class).getCartItemDao();
            final CartItem existingItem = dao.queryForProduct(mProductDetail);
            if (existingItem != null) {
                existingItem.setQuantity(existingItem.getQuantity() + 1);
                dao.update(existingItem);
            } else {
                if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() || !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
                    dao.create(new CartItem(mProductDetail.getSapId(), 1, mProductDetail));
                } else {
                    dao.create(new CartItem(mProductDetail.getSapId(), 1));
                }
            }
            // Analytics is logged both when a row's quantity is raised and when a new row is
            // created.
            ServiceLocator.get(AnalyticsService.class).shopping("shopping_add_to_cart", mProductDetail.getName());
        }
    }

    /**
     * Decision order: with no store selected, the store picker opens; a store with warehouse
     * mobile shopping opens the cart. Otherwise, when showLastItemDialog is true and the store's
     * availability entry for this product exists and is exposed, the last-item dialog comes first.
     * After that, guests and users who are not loyalty users get the guest form, and everyone else
     * gets the reservation dialog.
     */
    public void onPurchaseButtonClick(final boolean showLastItemDialog) {
        if (getSelectedStore() != null) {
            if (getSelectedStore().isWarehouseMobileShopping()) {
                getViewOptional().callShoppingCart();
            } else {
                if (showLastItemDialog && mProductDetail.getAvailability() != null
                        && Util.getStoreAvailability(mProductDetail.getAvailability(), getSelectedStore().getId()) != null
                        && Util.getStoreAvailability(mProductDetail.getAvailability(), getSelectedStore().getId()).isExposed()) {
                    getViewOptional().showLastItemDialog();
                } else if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() || !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
                    getViewOptional().callGuestForm();
                } else {
                    getViewOptional().showReservationDialog();
                }
            }
        } else {
            getViewOptional().callStorePicker();
        }
    }

    public Store getSelectedStore() {
        return mSelectedStore;
    }

    /**
     * Only stores with warehouse mobile shopping are also written to shared preferences; any other
     * store, or null, changes only this field.
     */
    public void setSelectedStore(final Store selectedStore) {
        mSelectedStore = selectedStore;
        if (mSelectedStore != null && mSelectedStore.isWarehouseMobileShopping()) {
            ServiceLocator.get(SharedPrefsService.class).setSelectedStore(mSelectedStore);
        }
    }

    public ProductDetail getProductDetail() {
        return mProductDetail;
    }

    /**
     * Reservation without guest data, used by the reservation dialog path.
     */
    public void makeReservation() {
        if (mProductDetail != null && mSelectedStore != null) {
            makeReservation(mProductDetail, mSelectedStore, null);
        }
    }

    /**
     * Reservation carrying the details entered in the guest form.
     */
    public void makeReservation(final GuestFormCredentials guestFormCredentials) {
        if (mProductDetail != null && mSelectedStore != null) {
            makeReservation(mProductDetail, mSelectedStore, guestFormCredentials);
        }
    }

    /**
     * Checks the connection first, then orders one unit of the product at the given store. A guest
     * gets a guest order; anyone else gets a regular order with a newly generated AuthToken and
     * the value of getUserDrsId. The arguments are passed into the callbacks, so a retry repeats
     * the same reservation even if the held product or store changes meanwhile.
     */
    private void makeReservation(final ProductDetail productDetail, final Store store, final GuestFormCredentials guestFormCredentials) {
        if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().showError(R.string.loading_error_connection);
            return;
        }
        getViewOptional().showProgress();
        final Call<OrderDetail> call;
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestGuestOrderCreate(OrderNewGuestRequest.fromCartItemList(guestFormCredentials,
                    String.valueOf(store.getId()), 1,
                    Collections.singletonList(new CartItem(productDetail.getSapId(), 1))));
        } else {
            call = ServiceLocator.get(RestServiceProvider.class).provide().requestOrderCreate(OrderNewRequest.fromCartItemList(
                            new AuthToken().generate().toString(), ServiceLocator.get(SharedPrefsService.class).getUserDrsId(), String.valueOf(store.getId()),
                            guestFormCredentials, 1, Collections.singletonList(new CartItem(productDetail.getSapId(), 1))));
        }
        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(final Call<OrderDetail> call, final Response<OrderDetail> response) {
                // Runs for every HTTP response, including error statuses; onReservationSuccess
                // itself checks the status.
                onReservationSuccess(productDetail, store, guestFormCredentials, response);

                if (response.isSuccessful()) {
                    // A guest token in a successful response body is stored in shared preferences.
                    if (response.body() != null && response.body().getGuestUserToken() != null) {
                        ServiceLocator.get(SharedPrefsService.class).setGuestToken(response.body().getGuestUserToken());
                    }
                }
            }

            @Override
            public void onFailure(final Call<OrderDetail> call, final Throwable t) {
                onReservationFailure(productDetail, store, guestFormCredentials);
            }
        });
    }

    /**
     * Hides progress, then on success opens the reservation-done screen and logs analytics. On an
     * error status it shows the response message when that is non-empty, or else a generic
     * reservation error, each with a retry that calls makeReservation with the same arguments.
     */
    private void onReservationSuccess(final ProductDetail productDetail,
                                      final Store store,
                                      final GuestFormCredentials guestFormCredentials,
                                      final Response response) {
        getViewOptional().dismissProgress();
        if (response.isSuccessful()) {
            getViewOptional().showReservationDoneActivity();
            ServiceLocator.get(AnalyticsService.class).shopping("shopping_reservation", productDetail.getName());
        } else {
            if (response.message() != null && !response.message().isEmpty()) {
                getViewOptional().showError(response.message(), () -> makeReservation(productDetail, store, guestFormCredentials));
            } else {
                getViewOptional().showError(R.string.reservation_make_error, () -> makeReservation(productDetail, store, guestFormCredentials));
            }
        }
    }

    /**
     * A network failure always shows the generic reservation error, with the same retry.
     */
    private void onReservationFailure(final ProductDetail productDetail,
                                      final Store store,
                                      final GuestFormCredentials guestFormCredentials) {
        getViewOptional().dismissProgress();
        getViewOptional().showError(R.string.reservation_make_error, () -> makeReservation(productDetail, store, guestFormCredentials));
    }

    /**
     * Get web user login link with prepared product in e-shop web app.
     *
     * @param sapId to prepare identification of product in e-shop based on product sapId
     * @param productUrl fallback e-shop web app product url
     */
    public void getWebUserLoginLink(String sapId, String productUrl) {

        // Falls back to productUrl in every case but one: a non-empty sapId, a user not logged in
        // as a guest, and a successful response whose body holds a non-empty link. Example: a
        // guest always gets productUrl and no request is sent.
        UserIdentifiers userIdentifiers = new UserIdentifiers();
        // sapId must be non-null here, because equals is called on it.
        if (!sapId.equals("")) {
            userIdentifiers.setSapIdForForward(sapId);
            if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
                ServiceLocator.get(RestServiceProvider.class).provide().requestWebLoginToken(userIdentifiers).enqueue(new Callback<WebLoginToken>() {
                    @Override
                    public void onResponse(Call<WebLoginToken> call, Response<WebLoginToken> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getLink() != null && !response.body().getLink().equals("")) {
                                getViewOptional().setProductNameWebLink(response.body().getLink());
                            } else {
                                getViewOptional().setProductNameWebLink(productUrl);
                            }
                        } else {
                            getViewOptional().setProductNameWebLink(productUrl);
                        }
                    }

                    @Override
                    public void onFailure(Call<WebLoginToken> call, Throwable t) {
                        getViewOptional().setProductNameWebLink(productUrl);

                    }
                });
            } else {
                getViewOptional().setProductNameWebLink(productUrl);
            }
        } else {
            getViewOptional().setProductNameWebLink(productUrl);
        }
    }

    /**
     * After a scan-based open, the retry goes back to the scanner. Otherwise it runs getProduct
     * again with the same identifiers, which for a barcode reads the local database first.
     */
    private void showErrorAndSetReaction() {
        getViewOptional().showError(
                mScannerResult ? R.string.product_barcode_scan_error : R.string.product_barcode_obtain_error,
                () -> {
                    if (mScannerResult)
                        getViewOptional().scanProductAgain();
                    else
                        getProduct();
                }
        );
    }

    /**
     * Hides both indicators, because the barcode path may show refreshing while the other paths
     * show progress.
     */
    private void dismissAnyProgress() {
        getViewOptional().dismissRefreshing();
        getViewOptional().dismissProgress();
    }
}
