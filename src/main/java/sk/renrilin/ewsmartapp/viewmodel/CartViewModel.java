/*
 * Builds the shopping cart from items stored in the local database. It fills in their product
 * details from the warehouse REST service and works out a price total and a checkout-enabled flag.
 * loadCart reads the selected store and the stored items, and loadCartProducts fetches products
 * asynchronously. Its callback matches products to items by SAP id before setCartItems and
 * refreshCartSummary update the view. Quantity changes are written back to the database, and a
 * removal triggers a full reload.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.text.TextUtils;

import eu.inloop.viewmodel.AbstractViewModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Availability;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.CartProductsRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Products;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.ICartView;

public class CartViewModel extends AbstractViewModel<ICartView> {

    private ArrayList<CartItem> mCartItemList = new ArrayList<>();

    private Integer mStoreId;
    private BigDecimal mCartPriceSum = BigDecimal.valueOf(0);
    private String mCartCurrency = null;
    private Store mStore;

    /**
     * Logs the error body when it can be read, and falls back to the HTTP message when reading
     * throws IOException or the body is null.
     */
    private static void logErrorResponse(String apiName, Response<?> response) {
        try {
            ServiceLocator.get(AnalyticsService.class).logError(apiName, response.errorBody().string());
        } catch (IOException | NullPointerException e) {
            ServiceLocator.get(AnalyticsService.class).logError(apiName, response.message());
        }
    }

    @Override
    public void onBindView(ICartView view) {
        super.onBindView(view);
        // A rebind with items already loaded reuses them. An empty cart is reloaded only when a
        // connection is available.
        if (!mCartItemList.isEmpty()) {
            view.setCartItemList(mCartItemList, mStoreId);
        } else if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            loadCart();
        }
    }

    /**
     * Load customer products in cart
     */
    public void loadCart() {
        getViewOptional().showProgress();

        String storeId = ServiceLocator.get(SharedPrefsService.class).getSelectedStoreId();
        // An empty or missing stored id leaves the previous mStoreId unchanged.
        if (!TextUtils.isEmpty(storeId)) {
            mStoreId = Integer.parseInt(storeId);
        }


        mStore = ServiceLocator.get(SharedPrefsService.class).getSelectedStore();
        ArrayList<CartItem> cartItemList = new ArrayList<>(ServiceLocator.get(DatabaseService.class).getCartItemDao().queryForAll());

        if (!cartItemList.isEmpty()) {
            loadCartProducts(cartItemList);
            // fetching of cart products is from WS, we have the result in asynchronous callback
        } else {
            setCartItems(cartItemList);
            getViewOptional().dismissProgress();
        }
    }

    private void loadCartProducts(ArrayList<CartItem> cartItemList) {
        getViewOptional().showProgress();

        CartProductsRequest productsRequest = CartProductsRequest.fromCartItemList(new AuthToken().generate().toString(),
                ServiceLocator.get(SharedPrefsService.class).getUserDrsId(), cartItemList);

        ServiceLocator.get(RestServiceProvider.class).provide().requestWarehouseProducts(productsRequest).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                getViewOptional().dismissProgress();

                // If the request fails or the body has no product list, the product details kept
                // with each local item are used instead. Either way the items go through the same
                // SAP id matching.
                if (response.isSuccessful() && response.body() != null && response.body().getProducts() != null) {

                    ArrayList<ProductDetail> products = (ArrayList<ProductDetail>) response.body().getProducts();
                    ArrayList<CartItem> cartItemListWithProducts = assignProductsToCart(cartItemList, products);
                    setCartItems(cartItemListWithProducts);

                } else {
                    // use products from local database
                    ArrayList<ProductDetail> products = new ArrayList<>();
                    for (CartItem item : cartItemList) {
                        products.add(item.getLocalProductDetail());
                    }
                    ArrayList<CartItem> cartItemListWithProducts = assignProductsToCart(cartItemList, products);
                    setCartItems(cartItemListWithProducts);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                getViewOptional().dismissProgress();
                ServiceLocator.get(AnalyticsService.class).logError("cart-products", t.getMessage());
                // The retry resends the same item list captured in this call and does not reread
                // the database.
                getViewOptional().showError(R.string.loading_error_connection, () -> {
                    loadCartProducts(cartItemList);
                });
            }
        });
    }

    /**
     * Each item takes the first product with an equal non-null SAP id, and items with no match are
     * dropped. Cart SAP ids A and B with products [A] give a one-item list.
     */
    private ArrayList<CartItem> assignProductsToCart(ArrayList<CartItem> cartItemList, ArrayList<ProductDetail> products) {
        ArrayList<CartItem> cartItemsWithProduct = new ArrayList<>();
        for (CartItem cartItem : cartItemList) {
            for (ProductDetail product : products) {
                if (product.getSapId() != null && product.getSapId().equals(cartItem.getSapId())) {
                    cartItem.setProduct(product);
                    cartItemsWithProduct.add(cartItem);
                    break;
                }
            }
        }
        return cartItemsWithProduct;
    }

    private void setCartItems(ArrayList<CartItem> cartItemList) {
        mCartItemList = cartItemList;
        getViewOptional().setCartItemList(mCartItemList, mStoreId);
        refreshCartSummary();
    }

    private void refreshCartSummary() {
        boolean isEnabled = false;
        // The total is reset on each call and summed as price times quantity: prices 2.50 x 3 and
        // 1.00 x 2 give 9.50. The currency is taken from the last item that has a price.
        mCartPriceSum = BigDecimal.ZERO;

        if (!mCartItemList.isEmpty()) {
            isEnabled = true;
            for (CartItem item : mCartItemList) {
                if (item.getProduct() == null) {
                    // If any item has no product, it returns before setCartSummary, so the view
                    // keeps its previous summary.
                    return;
                }
                BigDecimal storePrice = item.getProduct().getStorePrice();
                if (storePrice != null) {
                    mCartPriceSum = mCartPriceSum.add(storePrice.multiply(BigDecimal.valueOf(item.getQuantity())));
                    mCartCurrency = item.getProduct().getCurrency();
                }

                // With no store selected or no availability entry for it, availability counts as
                // 0, so any positive quantity disables checkout.
                int storeAvailability = 0;
                if (item.getProduct().getAvailability() != null && mStoreId != null) {
                    Availability availability = Util.getStoreAvailability(item.getProduct().getAvailability(), mStoreId);
                    if (availability != null) {
                        storeAvailability = availability.getCount();
                    }
                }
                if (item.getQuantity() > storeAvailability) {
                    isEnabled = false;
                }
            }
        }

        getViewOptional().setCartSummary(mCartPriceSum, mCartCurrency, isEnabled);
    }

    public void onItemQuantityUpdate(CartItem item, int quantity) {
        if (quantity == 0) {
            ServiceLocator.get(DatabaseService.class).getCartItemDao().delete(item);
            // The list is copied before removal so the instance already handed to the view is not
            // changed in place; loadCart then rebuilds it from the database.
            mCartItemList = new ArrayList<>(mCartItemList);
            mCartItemList.remove(item);
            loadCart();
        } else {
            item.setQuantity(quantity);
            ServiceLocator.get(DatabaseService.class).getCartItemDao().update(item);
        }
        refreshCartSummary();
    }

    public void onPayButtonClicked() {
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() || !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
            // Guests and users who are not loyalty users go to the guest form; everyone else goes
            // straight to payment method selection.
            getViewOptional().callFillGuestFormActivity(mCartPriceSum, mCartCurrency, mStore.isDashboardInStore());
        } else {
            getViewOptional().callPaymentMethodActivity(mCartPriceSum, mCartCurrency, mStore.isDashboardInStore());
        }
    }

    public void setCartStore(Store store) {
        // The store is persisted first because loadCart reads the selected store back from shared
        // preferences.
        ServiceLocator.get(SharedPrefsService.class).setSelectedStore(store);
        mStoreId = store.getId();
        loadCart();
    }
}
