/*
 * Loads up to two product recommendations and shows them in two slots. It asks the Dorsalin API
 * for a recommendation list keyed by a brand-prefixed customer id, then fetches details for the
 * first one or two SAP ids from the web API. Each product found is shown in its slot, and an
 * auto-login web link is then requested for it. The callbacks share firstProductLoaded and
 * secondProductLoaded: only when both are set is progress dismissed and updateEmptyProductsState
 * run, which tells the view for each slot whether the product can be ordered. getWebUserLoginLink
 * is also called with an empty SAP id to get the link for the more-products button.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.event.RefreshDashboardProductListEvent;
import sk.renrilin.ewsmartapp.rest.DorsalinRestServiceProvider;
import sk.renrilin.ewsmartapp.rest.LuigisBoxRestServiceProvider;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.DorsalinExpirationData;
import sk.renrilin.ewsmartapp.rest.model.DorsalinExpirationRequest;
import sk.renrilin.ewsmartapp.rest.model.MyCustomerIds;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.UserIdentifiers;
import sk.renrilin.ewsmartapp.rest.model.WebLoginToken;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Products;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IExpirationCustomContentView;

/**
 * This class loads two products recommended by Dorsalin for the user and shows them.
 */

public class ExpirationCustomContentViewModel extends AbstractViewModel<IExpirationCustomContentView> {

    // EW specific prefix for registered customer ids sent to Dorsalin.
    private static final String EW_REGISTERED_ID_PREFIX = "D";
    // Nay specific prefix for customer ids sent to Dorsalin.
    private static final String NAY_REGISTERED_ID_PREFIX = "N";

    // First Product ID.
    private static final int FIRST_PRODUCT = 1;
    // Second Product ID.
    private static final int SECOND_PRODUCT = 2;

    /**
     * Index 0 is used both for the first id in the Dorsalin list and for the single product read
     * from a product-by-id response. The second recommendation is read at FIRST_ITEM + 1.
     */
    private static final int FIRST_ITEM = 0;

    /**
     * Details are kept per slot so updateEmptyProductsState can judge both slots after both
     * requests end. A slot stays null when its request fails or returns no product.
     */
    private ProductDetail mProductDetailFirst = null;
    /**
     * Completion flags are set on both success and failure, so a slot counts as finished even when
     * nothing was shown.
     */
    private Boolean firstProductLoaded = false;
    private ProductDetail mProductDetailSecond = null;
    private Boolean secondProductLoaded = false;

    // Download Service for web API.
    private RestServiceProvider mRestServiceProvider;
    // Download Service for Dorsalin API.
    private DorsalinRestServiceProvider mDorsalinRestServiceProvider;
    // Download Service for LuigisBox API.
    private LuigisBoxRestServiceProvider mLuigisBoxRestServiceProvider;

    /**
     * Providers are looked up once here. getRecommendedProduct still fetches RestServiceProvider
     * from ServiceLocator on each call.
     */
    public ExpirationCustomContentViewModel() {
        mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);
        mDorsalinRestServiceProvider = ServiceLocator.get(DorsalinRestServiceProvider.class);
        mLuigisBoxRestServiceProvider = ServiceLocator.get(LuigisBoxRestServiceProvider.class);
    }

    @Override
    public void onCreate(Bundle args, Bundle savedState) {
        super.onCreate(args, savedState);
    }

    /**
     * Sends request to get token and LINK with that token.
     * Token is used to make auto login on eshop.
     * LINK is used as url into that login.
     */
    public void getWebUserLoginLink(final String sapIdForForward, final String productName, final int witchProduct) {

        UserIdentifiers userIdentifiers = new UserIdentifiers();
        // sapIdForForward must be non-null, because equals is called on it. An empty string asks
        // for the more-products link instead of a product link, and onResponse repeats the same
        // test to route the result.
        if (!sapIdForForward.equals("")) { // Product info request.
            userIdentifiers.setSapIdForForward(sapIdForForward);
        }

        // Create request to get token and LINK for specified userToken and login type.
        getViewOptional().showProgress();
        // Progress is shown before enqueue and dismissed in both callbacks. An unsuccessful
        // response shows nothing else.
        mRestServiceProvider.provide().requestWebLoginToken(userIdentifiers).enqueue(new Callback<WebLoginToken>() {
            @Override
            public void onResponse(Call<WebLoginToken> call, Response<WebLoginToken> response) {
                // Hide progress from user.
                getViewOptional().dismissProgress();
                if (response.isSuccessful()) {
                    if (!sapIdForForward.equals("")) { // Product info request.
                        // witchProduct is passed through so the view attaches the link to the
                        // right slot, for example SECOND_PRODUCT = 2 for the second card.
                        getViewOptional().setProductWebLink(response.body().getLink(), witchProduct);
                    } else { // MoreProducts request.
                        getViewOptional().showMoreProductsButton(response.body().getLink());
                    }
                }
            }

            @Override
            public void onFailure(Call<WebLoginToken> call, Throwable t) {
                // Hide progress from user.
                getViewOptional().dismissProgress();
            }
        });
    }

    /**
     * Sends request to get custom content data From Dorsalin API.
     */
    public void getDorsalinExpirationCustomContent() {
        // Create request to get customer data for specified customer id.
        DorsalinExpirationRequest dorsalinExpirationRequest = new DorsalinExpirationRequest();

        MyCustomerIds myCustomerIds = new MyCustomerIds();
        // The brand picks the id prefix, token and project id. A user with DRS id 123 is sent as
        // N123 for Nay and D123 otherwise.
        if (BrandUtil.isNayBrand()) {
            // Generate Nay specific customer id.
            myCustomerIds.setRegistered(NAY_REGISTERED_ID_PREFIX + ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
            dorsalinExpirationRequest.setToken("Token NAY_DORSALIN_API_TOKEN");
            dorsalinExpirationRequest.setProject_id("NAY_DORSALIN_PROJECT_ID");
        }
        else {
            // Generate EW specific customer id.
            myCustomerIds.setRegistered(EW_REGISTERED_ID_PREFIX + ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
            dorsalinExpirationRequest.setToken("Token EW_DORSALIN_API_TOKEN");
            dorsalinExpirationRequest.setProject_id("EW_DORSALIN_PROJECT_ID");
        }

        dorsalinExpirationRequest.setCustomer_ids(myCustomerIds);
        dorsalinExpirationRequest.setHtml_campaign_name("HTML node recommendations");


        // No progress is shown for this request, and its failure callback leaves the view
        // unchanged.
        mDorsalinRestServiceProvider.provide().requestDorsalinCustomContent(dorsalinExpirationRequest).enqueue(new Callback<DorsalinExpirationData>() {
            @Override
            public void onResponse(Call<DorsalinExpirationData> call, Response<DorsalinExpirationData> response) {
                // An unsuccessful response, a missing body or missing customer data all yield
                // null, which is handled the same as an empty list.
                ArrayList<String> products = response.isSuccessful() && response.body() != null && response.body().getCustomerData() != null
                        ? response.body().getCustomerData().getProducts() : null;
                if (products == null || products.isEmpty()) {
                    // No recommendation: the loading shown by the fragment goes and the empty
                    // state is shown.
                    getViewOptional().dismissProgress();
                    updateEmptyProductsState();
                    return;
                }
                // FIRST_ITEM + 2 is 2. A single-id list such as [A] marks the second slot finished
                // before anything is requested. The first response alone then meets the both-flags
                // condition, dismisses progress and runs the empty-state check. Ids beyond the
                // second are ignored.
                if (products.size() < FIRST_ITEM + 2) {
                    // One recommendation only: the second slot counts as finished and empty.
                    secondProductLoaded = true;
                }
                // Each call has its own try, so a JSONException for the first slot does not stop
                // the second slot's request.
                try {
                    getRecommendedProduct(products.get(FIRST_ITEM), FIRST_PRODUCT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (products.size() >= FIRST_ITEM + 2) {
                    try {
                        getRecommendedProduct(products.get(FIRST_ITEM + 1), SECOND_PRODUCT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DorsalinExpirationData> call, Throwable t) {
            }
        });
    }

    /**
     * Sends request to get details of the recommended product from web API.
     */
    public void getRecommendedProduct(final String productSapId, final int whichProduct) throws JSONException {

        // Show progress to user.
        getViewOptional().showProgress();

        // Get service for specified session.
        ServiceLocator.get(RestServiceProvider.class).provide().requestProductById(productSapId).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                // The flag is set before success is checked, so the slot completes whatever the
                // result.
                if (whichProduct == FIRST_PRODUCT) {
                    firstProductLoaded = true;
                } else {
                    secondProductLoaded = true;
                }
                // Progress stays up until both slots have finished, even though each call showed
                // it again.
                if (firstProductLoaded && secondProductLoaded) {
                    getViewOptional().dismissProgress();
                }
                if (response.isSuccessful()) {
                    // A successful response is assumed to have a body. Only the first product in
                    // the returned list is used.
                    ArrayList<ProductDetail> mProducts = (ArrayList<ProductDetail>) response.body().getProducts();
                    if (mProducts != null && mProducts.size() > 0) {
                        if (mProducts.get(FIRST_ITEM) != null) {
                            if (whichProduct == FIRST_PRODUCT) {
                                mProductDetailFirst = mProducts.get(FIRST_ITEM);
                                // The detail is stamped with the current time, formatted by Util's
                                // formatter, before it is shown.
                                mProductDetailFirst.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));
                                getViewOptional().showProduct(mProductDetailFirst, whichProduct);
                                // The follow-up login-link request uses this product's SAP id. It
                                // shows and dismisses progress on its own.
                                getWebUserLoginLink(productSapId, mProductDetailFirst.getName(), FIRST_PRODUCT);
                            } else {
                                mProductDetailSecond = mProducts.get(FIRST_ITEM);
                                mProductDetailSecond.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));
                                getViewOptional().showProduct(mProductDetailSecond, whichProduct);
                                getWebUserLoginLink(productSapId, mProductDetailSecond.getName(), SECOND_PRODUCT);
                            }
                            // One refresh event is posted for each product that is actually shown.
                            EventBus.getDefault().post(new RefreshDashboardProductListEvent());
                        }
                    }
                }
                // This check runs after the detail has been stored, so the slot just filled is
                // judged. It runs only in whichever callback finishes last.
                if (firstProductLoaded && secondProductLoaded) {
                    updateEmptyProductsState();
                }


            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                // A failed request also counts as finished, so the progress is still dismissed
                // and the availability check runs once the other slot completes.
                if (whichProduct == FIRST_PRODUCT) {
                    firstProductLoaded = true;
                } else {
                    secondProductLoaded = true;
                }
                if (firstProductLoaded && secondProductLoaded) {
                    getViewOptional().dismissProgress();
                    updateEmptyProductsState();
                }
                if ((whichProduct != FIRST_PRODUCT || mProductDetailFirst != null) && whichProduct == SECOND_PRODUCT) {
                    ProductDetail productDetail = mProductDetailSecond;
                }
            }
        });
    }

    /**
     * A slot counts as available only when its detail is non-null, its availability text is
     * non-null and differs from the brand's fixed text, and getAvailableForEshopOrder() is exactly
     * 1. For example, other text with flag 1 gives true, while the same text with flag 0 gives
     * false. The two brands differ only in the text compared.
     */
    private void updateEmptyProductsState() {
        if (BrandUtil.isNayBrand()) {
            boolean dataLayerAvailableFirstProduct = true;
            boolean dataLayerAvailableSecondProduct = true;
            // A null detail, meaning a failed or empty request, makes the first slot unavailable.
            if (mProductDetailFirst == null || (mProductDetailFirst != null && (mProductDetailFirst.getProductEshopAvailability() == null || (mProductDetailFirst.getProductEshopAvailability() != null && mProductDetailFirst.getProductEshopAvailability().equals("Na objednávku")) || mProductDetailFirst.getAvailableForEshopOrder() != 1))) {
                dataLayerAvailableFirstProduct = false;
            }
            if (mProductDetailSecond == null || (mProductDetailSecond != null && (mProductDetailSecond.getProductEshopAvailability() == null || (mProductDetailSecond.getProductEshopAvailability() != null && mProductDetailSecond.getProductEshopAvailability().equals("Na objednávku")) || mProductDetailSecond.getAvailableForEshopOrder() != 1))) {
                dataLayerAvailableSecondProduct = false;
            }
            // The view gets one flag per slot and decides what to show for each.
            getViewOptional().setVisibilityToEmptyProductsState(dataLayerAvailableFirstProduct, dataLayerAvailableSecondProduct);
        } else {
            boolean dataLayerAvailableFirstProduct = true;
            boolean dataLayerAvailableSecondProduct = true;
            // Same rule as the Nay branch, checked against the longer EW availability text.
            if (mProductDetailFirst == null || (mProductDetailFirst != null && (mProductDetailFirst.getProductEshopAvailability() == null || (mProductDetailFirst.getProductEshopAvailability() != null && mProductDetailFirst.getProductEshopAvailability().equals("Na objednávku - termín upřesníme")) || mProductDetailFirst.getAvailableForEshopOrder() != 1))) {
                dataLayerAvailableFirstProduct = false;
            }
            if (mProductDetailSecond == null || (mProductDetailSecond != null && (mProductDetailSecond.getProductEshopAvailability() == null || (mProductDetailSecond.getProductEshopAvailability() != null && mProductDetailSecond.getProductEshopAvailability().equals("Na objednávku - termín upřesníme")) || mProductDetailSecond.getAvailableForEshopOrder() != 1))) {
                dataLayerAvailableSecondProduct = false;
            }
            getViewOptional().setVisibilityToEmptyProductsState(dataLayerAvailableFirstProduct, dataLayerAvailableSecondProduct);
        }
    }
}
