/*
 * Keeps the stored product list and live autocomplete results for a product list screen. onCreate
 * registers on the default EventBus and loads every stored ProductDetail in reversed query order.
 * onMessageEvent reloads the list the same way, deleteProductItem removes one item, and onDestroy
 * unregisters. The two autocomplete methods send parallel product and category requests for the
 * same text. When the newest response of either kind arrives, the merged list is rebuilt from the
 * latest product and category results, and the view is refreshed with the combined hit count.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.adapter.ProductsCategoriesAutocompleteAdapter;
import sk.renrilin.ewsmartapp.event.RefreshDashboardProductListEvent;
import sk.renrilin.ewsmartapp.rest.LuigisBoxRestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.CategoriesLBAutocomplete;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductsLBAutocomplete;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IProductListView;

import timber.log.Timber;

public class ProductListViewModel extends AbstractViewModel<IProductListView> {

    /**
     * Points to a new list object after each reload, so a caller holding an earlier getProductList
     * result keeps the stale list.
     */
    private ArrayList<ProductDetail> mProductList;
    /**
     * Rows the adapter shows, rebuilt in place from both held responses; the object is never
     * replaced, so the adapter can keep its reference.
     */
    private ArrayList<ProductsCategoriesAutocompleteAdapter.DataWrapper> autocompleteData = new ArrayList<>();

    private ProductsLBAutocomplete autocompleteProducts;
    private CategoriesLBAutocomplete autocompleteCategories;
    private int autocompleteProductsCount = 0;
    private int autocompleteCategoriesCount = 0;
    /**
     * Only the response to this exact Call object is applied. If "ab" is typed and then "abc", a
     * late "ab" reply fails the identity check and is dropped.
     */
    private Call<ProductsLBAutocomplete> latestProductsCall;
    private Call<CategoriesLBAutocomplete> latestCategoriesCall;

    @Override
    public void onBindView(IProductListView view) {
        super.onBindView(view);
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // view model after it is destroyed.
        EventBus.getDefault().register(this);

        // The cast assumes the DAO hands back an ArrayList; the list is then reversed in place so
        // it shows query order backwards.
        mProductList = (ArrayList<ProductDetail>) ServiceLocator.get(DatabaseService.class).getProductDetailDao().queryForAll();
        Collections.reverse(mProductList);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public ArrayList<ProductDetail> getProductList() {
        return mProductList;
    }

    public ArrayList<ProductsCategoriesAutocompleteAdapter.DataWrapper> getAutocompleteData() {
        return autocompleteData;
    }

    public void deleteProductItem(ProductDetail productDetail) {
        ServiceLocator.get(DatabaseService.class).deleteProduct(productDetail);
        // Removing the item from the in-memory list avoids a second query; the match depends on
        // ProductDetail equality.
        mProductList.remove(productDetail);
    }

    public void clearAutocomplete() {
        // The hit lists inside the held responses are emptied as well, because every later rebuild
        // merges both responses and would otherwise bring back hits for the cleared text.
        if (autocompleteProducts != null && autocompleteProducts.getHits() != null) {
            autocompleteProducts.getHits().clear();
        }
        autocompleteProductsCount = 0;

        if (autocompleteCategories != null && autocompleteCategories.getHits() != null) {
            autocompleteCategories.getHits().clear();
        }
        autocompleteCategoriesCount = 0;

        if (autocompleteData != null) {
            autocompleteData.clear();
        }

        // Both counts are zero here, so the view is told there are no results.
        getViewOptional().refreshData(autocompleteProductsCount + autocompleteCategoriesCount);
    }

    public void autocompleteForProducts(String searchedText) {
        if (searchedText != null) {
            String siteId = BrandUtil.isNayBrand() ? "<LUIGIS_BOX_SITE_ID>" : "<LUIGIS_BOX_SITE_ID_SORTIMENT>";

            Call<ProductsLBAutocomplete> requestCall = ServiceLocator.get(LuigisBoxRestServiceProvider.class).provide().requestAutocompleteProducts(siteId, searchedText);
            latestProductsCall = requestCall;

            requestCall.enqueue(new Callback<ProductsLBAutocomplete>() {
                @Override
                public void onResponse(Call<ProductsLBAutocomplete> call, Response<ProductsLBAutocomplete> response) {
                    // An unsuccessful response, one without hits or one for an older text leaves
                    // the earlier results and the view as they were.
                    if (call == latestProductsCall && response.isSuccessful() && response.body() != null && response.body().getHits() != null) {

                        autocompleteProducts = response.body();

                        if (autocompleteProducts != null && autocompleteProducts.getHits() != null) {
                            autocompleteProductsCount = autocompleteProducts.getHits().size();
                        } else {
                            autocompleteProductsCount = 0;
                        }
                        autocompleteData.clear();
                        // Categories from the last category reply are merged with these products,
                        // so the list can show product hits first and category hits a moment
                        // later.
                        autocompleteData.addAll(ProductsCategoriesAutocompleteAdapter.extractAutocompleteDataWrappersWithShowMore(autocompleteProducts, autocompleteCategories));

                        // The count is product hits plus category hits (for example 5 + 3 = 8),
                        // not the size of autocompleteData, which may also hold a show-more row.
                        getViewOptional().refreshData(autocompleteProductsCount + autocompleteCategoriesCount);
                    }
                }

                @Override
                public void onFailure(Call<ProductsLBAutocomplete> call, Throwable t) {
                    // Failures are only logged, and the earlier results stay on screen.
                    Timber.e("Problem with obtain of autocomplete products list " + t);
                    Timber.e(t.getCause());
                }
            });
        }
    }

    public void autocompleteForCategories(String searchedText) {
        if (searchedText != null) {
            String siteId = BrandUtil.isNayBrand() ? "<LUIGIS_BOX_SITE_ID>" : "<LUIGIS_BOX_SITE_ID_SORTIMENT>";

            Call<CategoriesLBAutocomplete> requestCall = ServiceLocator.get(LuigisBoxRestServiceProvider.class).provide().requestAutocompleteCategories(siteId, searchedText);
            latestCategoriesCall = requestCall;

            requestCall.enqueue(new Callback<CategoriesLBAutocomplete>() {
                @Override
                public void onResponse(Call<CategoriesLBAutocomplete> call, Response<CategoriesLBAutocomplete> response) {
                    // Uses the same latest-call and non-null checks as the product callback, so
                    // stale or empty replies change nothing.
                    if (call == latestCategoriesCall && response.isSuccessful() && response.body() != null && response.body().getHits() != null) {

                        //filter only categories having entity id
                        response.body().getHits().removeAll(Products_list_utilsKt.filterCategoriesWithoutEntityId(response.body().getHits()));

                        // Stored only after filtering, so the category count and the merged rows
                        // include only the kept categories.
                        autocompleteCategories = response.body();

                        if (autocompleteCategories != null && autocompleteCategories.getHits() != null) {
                            autocompleteCategoriesCount = autocompleteCategories.getHits().size();
                        } else {
                            autocompleteCategoriesCount = 0;
                        }
                        autocompleteData.clear();
                        autocompleteData.addAll(ProductsCategoriesAutocompleteAdapter.extractAutocompleteDataWrappersWithShowMore(autocompleteProducts, autocompleteCategories));

                        getViewOptional().refreshData(autocompleteProductsCount + autocompleteCategoriesCount);
                    }
                }

                @Override
                public void onFailure(Call<CategoriesLBAutocomplete> call, Throwable t) {
                    Timber.e("Problem with obtain of autocomplete categories list " + t);
                    Timber.e(t.getCause());
                }
            });
        }
    }

    public void autocompleteAdapterShowMore() {
        autocompleteData.clear();
        // Shows every held hit without the show-more row; the count passed to the view stays the
        // same as before.
        autocompleteData.addAll(ProductsCategoriesAutocompleteAdapter.extractAutocompleteDataWrappersWithoutShowMore(autocompleteProducts, autocompleteCategories));
        getViewOptional().refreshData(autocompleteProductsCount + autocompleteCategoriesCount);
    }

    public void autocompleteAdapterHideCategories() {
        autocompleteData.clear();
        // Restores the shortened form that has a show-more row, which is also the form each new
        // response produces.
        autocompleteData.addAll(ProductsCategoriesAutocompleteAdapter.extractAutocompleteDataWrappersWithShowMore(autocompleteProducts, autocompleteCategories));
        getViewOptional().refreshData(autocompleteProductsCount + autocompleteCategoriesCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDashboardProductListEvent event) {
        mProductList = (ArrayList<ProductDetail>) ServiceLocator.get(DatabaseService.class).getProductDetailDao().queryForAll();
        Collections.reverse(mProductList);
    }
}
