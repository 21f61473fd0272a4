/*
 * Drives a product search screen in two modes: a typed phrase, sent through
 * LuigisBoxRestServiceProvider for product and category hits, or a category id, sent through
 * RestServiceProvider for that category's products and subcategories. createBundle packs the
 * arguments, onCreate reads them, and onBindView either starts the first load or pushes data
 * already held to the view. Each response callback appends to or replaces searchedProducts or
 * searchedCategories, then rebuilds the shared searchLBdata list from both and reports the
 * combined count to the view. Scroll-driven paging goes through needToLoadAnotherProducts and
 * loadNextPage, and loadingInProgress holds back new scroll loads while a request is running.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.SearchListAdapterLB;
import sk.renrilin.ewsmartapp.rest.LuigisBoxRestServiceProvider;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.CategoriesLBSearch;
import sk.renrilin.ewsmartapp.rest.model.CategoryAttributesLB;
import sk.renrilin.ewsmartapp.rest.model.CategoryDetailLB;
import sk.renrilin.ewsmartapp.rest.model.CategoryPecka;
import sk.renrilin.ewsmartapp.rest.model.ProductAttributesLBSearch;
import sk.renrilin.ewsmartapp.rest.model.ProductDetailLBSearch;
import sk.renrilin.ewsmartapp.rest.model.ProductDetailSmall;
import sk.renrilin.ewsmartapp.rest.model.ProductsLBSearch;
import sk.renrilin.ewsmartapp.rest.model.UserIdentifiers;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.ProductsOfCategory;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IProductListSearchView;

import timber.log.Timber;

/**
 * View model bound to an IProductListSearchView, which it drives only through getViewOptional()
 * from callbacks and public calls.
 */
public class ProductListSearchViewModel extends AbstractViewModel<IProductListSearchView> {

   /**
    * Bundle keys shared by createBundle and parseBundle; a key written by one overload and not the
    * other is read back as null.
    */
   private static final String ARG_STRING_PRODUCT_NAME = "ProductListSearchViewModel.ARG_STRING_PRODUCT_NAME";
    private static final String ARG_STRING_CATEGORY_NAME = "ProductListSearchViewModel.ARG_STRING_CATEGORY_NAME";
    private static final String ARG_STRING_CATEGORY_ID = "ProductListSearchViewModel.ARG_STRING_CATEGORY_ID";

    private static final String ARG_BOOLEAN_IS_SEARCH_FOR_PRODUCT = "ProductListSearchViewModel.ARG_BOOLEAN_IS_SEARCH_FOR_PRODUCT";

    /**
     * Page size sent with every page request in both modes.
     */
    private static final int QUERY_LIMIT = 10;
    /**
     * Starts at FIRST_PAGE in phrase mode and grows by one only when a response reports a
     * non-empty next page, so a final page leaves it unchanged.
     */
    public int nextPageInPagination; //page of the Luigi's Box search results
    public int offset;
    private static final int FIRST_PAGE = 1;

    /**
     * Chooses the request family: true runs the product and category search, false runs the
     * category-content requests that need categoryId.
     */
    private boolean isSearchForProduct;

    /**
     * Set before each request and cleared in that request's callbacks; one flag is shared by the
     * product and category requests, so the first callback to finish clears it.
     */
    private boolean loadingInProgress = false;
    private String searchForPhrase;
    private String categoryName;
    private String categoryId;

    /**
     * In phrase mode this is total_hits from the first page only; in category mode every page
     * response overwrites it with the category's total.
     */
    private int totalCount;
    /**
     * Category-mode offset: the number of category products received so far, sent as the start
     * index of the next page.
     */
    private int actualCount;

    /**
     * Null until the first successful products response; callbacks and onBindView use null to mean
     * that the first page has not arrived yet.
     */
    private ArrayList<ProductDetailLBSearch> searchedProducts;
    private ArrayList<CategoryDetailLB> searchedCategories;
    /**
     * Combined product and category rows for the adapter; the list instance is cleared and
     * refilled in place, never reassigned.
     */
    private ArrayList<SearchListAdapterLB.DataWrapper> searchLBdata = new ArrayList<>();

    /**
     * Cached sizes of the two lists, summed for every refreshData call.
     */
    private int searchedProductsCount = 0;
    private int searchedCategoriesCount = 0;

    /**
     * Chooses which SearchListAdapterLB extraction the product callbacks use when they rebuild
     * searchLBdata.
     */
    private boolean areAllCategoriesVisible = false;

    /**
     * Phrase-mode arguments; the category keys stay absent, so parseBundle reads them as null.
     */
    public static Bundle createBundle(String searchPhrase, boolean isSearchForProduct) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STRING_PRODUCT_NAME, searchPhrase);
        bundle.putBoolean(ARG_BOOLEAN_IS_SEARCH_FOR_PRODUCT, isSearchForProduct);
        return bundle;
    }

    /**
     * Category-mode arguments; the phrase key stays absent, so in onBindView the categoryId branch
     * starts the load.
     */
    public static Bundle createBundle(String name, String id, boolean isSearchForProduct) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STRING_CATEGORY_NAME, name);
        bundle.putString(ARG_STRING_CATEGORY_ID, id);
        bundle.putBoolean(ARG_BOOLEAN_IS_SEARCH_FOR_PRODUCT, isSearchForProduct);
        return bundle;
    }

    /**
     * Reads the launch arguments once at creation; the requests run later in onBindView, after a
     * view is bound.
     */
    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
    }

    /**
     * A null bundle leaves every mode field at its default: strings null and isSearchForProduct
     * false.
     */
    private void parseBundle(Bundle bundle) {
        if (bundle != null) {
            searchForPhrase = bundle.getString(ARG_STRING_PRODUCT_NAME);
            categoryName = bundle.getString(ARG_STRING_CATEGORY_NAME);
            categoryId = bundle.getString(ARG_STRING_CATEGORY_ID);
            isSearchForProduct = bundle.getBoolean(ARG_BOOLEAN_IS_SEARCH_FOR_PRODUCT);
        }
    }

    /**
     * When the view is bound again and products are already held, the existing list and totalCount
     * go straight to the adapter with no new request.
     */
    @Override
    public void onBindView(IProductListSearchView view) {
        super.onBindView(view);
        if (searchedProducts != null) {
            view.setDataToAdapter(searchedProducts, totalCount);
        } else {

            // A non-empty phrase takes priority over a category id. Only this branch resets the
            // page to FIRST_PAGE; the category branch keeps the field's current value.
            if (searchForPhrase != null && !searchForPhrase.isEmpty()) {

                nextPageInPagination = FIRST_PAGE;
                if (isSearchForProduct) {
                    searchForProduct();
                } else {
                    searchForCategoryContent();
                }

            } else if (categoryId != null && !categoryId.isEmpty()) {

                if (isSearchForProduct) {
                    searchForProduct();
                } else {
                    searchForCategoryContent();
                }

            } else {
                // Neither a phrase nor a category id was supplied, so an empty-search error is
                // shown and searchForProduct is offered as the retry.
                getViewOptional().showError(R.string.product_list_empty_search, this::searchForProduct);
            }
        }
    }

    /**
     * Requests stop once every product the server counted is listed: total_hits in phrase mode,
     * totalCount in category mode.
     */
    public void loadNextPage() {
        // Phrase mode compares totalCount with the list size; for example, total_hits 23 with
        // pages of 10 fetches pages at sizes 10 and 20, then stops at 23.
        if (isSearchForProduct) {
            if (totalCount > searchedProducts.size()) searchForProducts();
        } else {
            // Category mode compares with actualCount; for example, totalCount 25 loads offsets 0,
            // 10 and 20, and actualCount reaches 25, which ends the paging.
            if (totalCount > actualCount) {
                searchForProductsOfCategory();
            }
        }
    }

    /**
     * Both requests are asynchronous and may complete in any order. Each callback rebuilds
     * searchLBdata from whatever both lists hold at that moment, so the later one produces the
     * full result.
     */
    public void searchForProduct() {
        searchForProducts(); //search firstly for products and after for categories
        // Categories are fetched once per search; later pages only add products.
        if (searchedCategories == null) {
            searchForCategories();
        }
    }

    public void searchForProducts() {
        if (searchForPhrase != null) {

            // A non-empty list gets the refresh indicator and a first load gets the full progress
            // view; dismissAnyProgress hides both because either one may be showing.
            loadingInProgress = true;
            if (searchedProducts != null && !searchedProducts.isEmpty()) {
                getViewOptional().showRefreshing();
            } else {
                getViewOptional().showProgress();
            }

            // The shop id passed to the search service depends on BrandUtil.isNayBrand(); the same
            // choice is repeated in searchForCategories.
            String shopId;
            if (BrandUtil.isNayBrand())
                shopId = "YOUR_LUIGISBOX_TRACKER_ID_NAY";
            else
                shopId = "YOUR_LUIGISBOX_TRACKER_ID";
            ServiceLocator.get(LuigisBoxRestServiceProvider.class)
                    .provide().requestSearchProductsWithTypedPhrase(shopId, searchForPhrase, QUERY_LIMIT, nextPageInPagination)
                    .enqueue(new Callback<ProductsLBSearch>() {
                        @Override
                        public void onResponse(Call<ProductsLBSearch> call, Response<ProductsLBSearch> response) {
                            // Progress is dismissed before the body is checked, so an unsuccessful
                            // response still clears the indicator.
                            dismissAnyProgress();
                            if (response.isSuccessful() && response.body() != null &&
                                    response.body().getProductsSearchResults() != null &&
                                    response.body().getProductsSearchResults().getHits() != null) {

                                // The page number advances only when the service reports a
                                // non-empty next page, so at the last page loadNextPage depends on
                                // the totalCount check to stop.
                                if (response.body().getNextPage() != null && !response.body().getNextPage().equals(""))
                                    nextPageInPagination = nextPageInPagination + 1;

                                // The cast requires the deserialized hits list to be an ArrayList
                                // at runtime, or it throws ClassCastException.
                                ArrayList<ProductDetailLBSearch> result = (ArrayList<ProductDetailLBSearch>) response.body().getProductsSearchResults().getHits();
                                // First page: takes the result as the list, records total_hits as
                                // the stopping count, and rebuilds the rows without
                                // refreshAdapter.
                                if (searchedProducts == null) {
                                    searchedProducts = result;
                                    totalCount = response.body().getProductsSearchResults().getTotal_hits();
                                    if (searchedProducts != null)
                                        searchedProductsCount = searchedProducts.size();
                                    else
                                        searchedProductsCount = 0;

                                    // searchLBdata is rebuilt from scratch rather than appended
                                    // to, because its product and category rows are interleaved by
                                    // the SearchListAdapterLB extraction.
                                    searchLBdata.clear();
                                    if (areAllCategoriesVisible)
                                        searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithoutShowMore(searchedProducts, searchedCategories));
                                    else
                                        searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));


                                    getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);

                                } else {
                                    // Later page: appends the hits to the existing list, leaves
                                    // totalCount as it was, and additionally calls refreshAdapter
                                    // after refreshData.
                                    searchedProducts.addAll(result);
                                    if (searchedProducts != null)
                                        searchedProductsCount = searchedProducts.size();
                                    else
                                        searchedProductsCount = 0;

                                    searchLBdata.clear();
                                    if (areAllCategoriesVisible)
                                        searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithoutShowMore(searchedProducts, searchedCategories));
                                    else
                                        searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));

                                    getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);

                                    getViewOptional().refreshAdapter();
                                }
                            } else {
                                // A failed later page keeps the rows already shown. Only a failed
                                // first page replaces the screen with an error and offers a retry.
                                if (searchedProducts == null) {
                                    getViewOptional().showError(R.string.product_list_empty_search, () -> searchForProducts());
                                }
                            }
                            loadingInProgress = false;
                        }

                        @Override
                        public void onFailure(Call<ProductsLBSearch> call, Throwable t) {
                            // The log reports the page number under the word offset.
                            Timber.e("Problem with obtain of product search list for offset-" + nextPageInPagination + " limit-" + QUERY_LIMIT, t);
                            Timber.e(t.getCause());
                            dismissAnyProgress();
                            if (searchedProducts == null) {
                                getViewOptional().showError(R.string.product_list_empty_search, () -> searchForProducts());
                            }
                            loadingInProgress = false;
                        }
                    });
        } else {
            //not defined searching word in view
            getViewOptional().showError(R.string.product_list_empty_search);
        }
    }

    /**
     * Uses nextPageInPagination as sent, which is FIRST_PAGE when searchForProduct starts it from
     * onBindView.
     */
    public void searchForCategories() {
        if (searchForPhrase != null) {

            loadingInProgress = true;
            if (searchedCategories != null && !searchedCategories.isEmpty()) {
                getViewOptional().showRefreshing();
            } else {
                getViewOptional().showProgress();
            }

            String shopId;
            if (BrandUtil.isNayBrand())
                shopId = "YOUR_LUIGISBOX_TRACKER_ID_NAY";
            else
                shopId = "YOUR_LUIGISBOX_TRACKER_ID";
            ServiceLocator.get(LuigisBoxRestServiceProvider.class)
                    .provide().requestSearchCategoryWithTypedPhrase(shopId, searchForPhrase, QUERY_LIMIT, nextPageInPagination)
                    .enqueue(new Callback<CategoriesLBSearch>() {
                        @Override
                        public void onResponse(Call<CategoriesLBSearch> call, Response<CategoriesLBSearch> response) {
                            dismissAnyProgress();
                            if (response.isSuccessful() && response.body() != null &&
                                    response.body().getCategoriesSearchResults() != null &&
                                    response.body().getCategoriesSearchResults().getHits() != null) {

                                // The same ArrayList cast requirement applies here as for product
                                // hits.
                                ArrayList<CategoryDetailLB> result = (ArrayList<CategoryDetailLB>) response.body().getCategoriesSearchResults().getHits();
                                // Drops the entries returned by
                                // Products_list_utilsKt.filterCategoriesWithoutEntityId, and then
                                // replaces searchedCategories wholesale.
                                result.removeAll(Products_list_utilsKt.filterCategoriesWithoutEntityId(result));
                                searchedCategories = result;
                                if (searchedCategories != null)
                                    searchedCategoriesCount = searchedCategories.size();
                                else
                                    searchedCategoriesCount = 0;

                                searchLBdata.clear();
                                // This rebuild always uses the WithShowMore extraction, whatever
                                // areAllCategoriesVisible holds.
                                searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));


                                getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);
                            }
                            loadingInProgress = false;
                        }

                        @Override
                        public void onFailure(Call<CategoriesLBSearch> call, Throwable t) {
                            Timber.e("Problem with obtain of categories search list for offset-" + nextPageInPagination + " limit-" + QUERY_LIMIT, t);
                            Timber.e(t.getCause());
                            // A categories failure shows no error; the product rows stay as they
                            // are.
                            dismissAnyProgress();
                            loadingInProgress = false;
                        }
                    });
        } else {
            //not defined searching word in view
            getViewOptional().showError(R.string.product_list_empty_search);
        }
    }

    /**
     * Resets the category-mode counters so that the first request asks for offset 0 and
     * loadNextPage compares against fresh totals.
     */
    public void searchForCategoryContent() {
        totalCount = 0;
        actualCount = 0;

        searchForProductsOfCategory();

        // Subcategories are fetched once; later pages only add products.
        if (searchedCategories == null) {
            searchForSubcategoriesOfCategory();
        }
    }

    public void searchForProductsOfCategory() {
        if (categoryId != null) {

            loadingInProgress = true;
            if (searchedProducts != null && !searchedProducts.isEmpty()) {
                getViewOptional().showRefreshing();
            } else {
                getViewOptional().showProgress();
            }

            // A new UserIdentifiers instance is created for each request and passed to the
            // service.
            UserIdentifiers identifiers = new UserIdentifiers();
            // Requests QUERY_LIMIT products starting at offset actualCount, so each page follows
            // directly from the products already received.
            ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestProductsInCategory(categoryId, actualCount, QUERY_LIMIT, identifiers)
                    .enqueue(new Callback<ProductsOfCategory>() {
                        @Override
                        public void onResponse(Call<ProductsOfCategory> call, Response<ProductsOfCategory> response) {
                            dismissAnyProgress();
                            if (response.isSuccessful() && response.body() != null) {

                                ProductsOfCategory detailCategory = response.body();
                                ArrayList<ProductDetailLBSearch> productsOfCategory = new ArrayList<>();

                                if (detailCategory != null) {
                                    // Each ProductDetailSmall is converted into the
                                    // ProductDetailLBSearch model that phrase mode uses, so both
                                    // modes feed the same adapter extraction.
                                    if (detailCategory.getProducts() != null && !detailCategory.getProducts().isEmpty()) {
                                        // convert the products of the category to the Luigi's Box search model
                                        for (ProductDetailSmall pom : detailCategory.getProducts()) {
                                            ProductAttributesLBSearch attributes;
                                            // The displayed price prefers the web price, falls
                                            // back to the store price, and uses an empty string
                                            // when both are null, each formatted by Util.getPrice
                                            // with the product's currency.
                                            if (pom.getWebPrice() != null) {
                                                double price = pom.getWebPrice();
                                                attributes = new ProductAttributesLBSearch(Util.getPrice(price, pom.getCurrency()), pom.getImage(), pom.getName(), pom.getSapId(), pom.getBarcode(), pom.getProduct_eshop_availability_uid(), pom.getName());
                                            } else if (pom.getStorePrice() != null) {
                                                double price = pom.getStorePrice();
                                                attributes = new ProductAttributesLBSearch(Util.getPrice(price, pom.getCurrency()), pom.getImage(), pom.getName(), pom.getSapId(), pom.getBarcode(), pom.getProduct_eshop_availability_uid(), pom.getName());
                                            } else {
                                                attributes = new ProductAttributesLBSearch("", pom.getImage(), pom.getName(), pom.getSapId(), pom.getBarcode(), pom.getProduct_eshop_availability_uid(), pom.getName());
                                            }

                                            ProductDetailLBSearch product = new ProductDetailLBSearch(pom.getProductUrl(), attributes, "product", null);
                                            productsOfCategory.add(product);
                                        }
                                    }

                                    // totalCount comes from every page. actualCount grows by the
                                    // converted count, so an empty page leaves the offset
                                    // unchanged.
                                    totalCount = detailCategory.getTotalCount();
                                    actualCount = actualCount + productsOfCategory.size();
                                    // First page takes the converted list directly; later pages
                                    // append and also call refreshAdapter, as in phrase mode.
                                    if (searchedProducts == null) {
                                        searchedProducts = productsOfCategory;
                                        if (searchedProducts != null)
                                            searchedProductsCount = searchedProducts.size();
                                        else
                                            searchedProductsCount = 0;

                                        searchLBdata.clear();
                                        if (areAllCategoriesVisible)
                                            searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithoutShowMore(searchedProducts, searchedCategories));
                                        else
                                            searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));

                                        getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);

                                    } else {
                                        searchedProducts.addAll(productsOfCategory);
                                        if (searchedProducts != null)
                                            searchedProductsCount = searchedProducts.size();
                                        else
                                            searchedProductsCount = 0;

                                        searchLBdata.clear();
                                        if (areAllCategoriesVisible)
                                            searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithoutShowMore(searchedProducts, searchedCategories));
                                        else
                                            searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));

                                        getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);

                                        getViewOptional().refreshAdapter();
                                    }
                                }
                            } else {
                                // As in phrase mode, only a failure before any products arrive
                                // shows an error, with this method as the retry.
                                if (searchedProducts == null) {
                                    getViewOptional().showError(R.string.product_list_empty_search, () -> searchForProductsOfCategory());
                                }
                            }
                            loadingInProgress = false;
                        }

                        @Override
                        public void onFailure(Call<ProductsOfCategory> call, Throwable t) {
                            Timber.e("Category are not able to obtained " + t);
                            Timber.e(t.getCause());
                            dismissAnyProgress();
                            if (searchedProducts == null) {
                                getViewOptional().showError(R.string.product_list_empty_search, () -> searchForProductsOfCategory());
                            }
                            loadingInProgress = false;
                        }
                    });
        } else {
            //not defined category in view
            getViewOptional().showError(R.string.product_list_empty_search);
        }
    }

    /**
     * Replaces searchedCategories with the category's direct subcategories. Unlike the other
     * requests, its callbacks neither dismiss progress nor clear loadingInProgress.
     */
    public void searchForSubcategoriesOfCategory() {
        if (categoryId != null) {

            loadingInProgress = true;
            if (searchedCategories != null && !searchedCategories.isEmpty()) {
                getViewOptional().showRefreshing();
            } else {
                getViewOptional().showProgress();
            }

            UserIdentifiers identifiers = new UserIdentifiers();
            ServiceLocator.get(RestServiceProvider.class).provide()
                    .requestCategoryContent(categoryId, identifiers)
                    .enqueue(new Callback<CategoryPecka>() {
                        @Override
                        public void onResponse(Call<CategoryPecka> call, Response<CategoryPecka> response) {
                            if (response.isSuccessful() && response.body() != null) {

                                CategoryPecka category = response.body();
                                ArrayList<CategoryDetailLB> subcategories = new ArrayList<>();

                                // Each subcategory becomes a CategoryDetailLB whose entity id list
                                // holds that subcategory's id, paired with its name and url.
                                if (category.getSub_categories() != null) {
                                    for (CategoryPecka pom : category.getSub_categories()) {
                                        CategoryAttributesLB attributes;
                                        // Double-brace initialisation creates an anonymous
                                        // ArrayList subclass that adds the single id in its
                                        // initializer.
                                        attributes = new CategoryAttributesLB(new ArrayList<Integer>() {{
                                            add(pom.getId());
                                        }}, 1, pom.getName(), pom.getUrl(), pom.getName());

                                        // An entry is added only if getEntity_id() returns a
                                        // non-empty list.
                                        if (!attributes.getEntity_id().isEmpty()) {
                                            CategoryDetailLB categoryDetailLBSearch = new CategoryDetailLB(pom.getUrl(), attributes, "category");
                                            subcategories.add(categoryDetailLBSearch);
                                        }
                                    }
                                }

                                searchedCategories = subcategories;
                                if (searchedCategories != null)
                                    searchedCategoriesCount = searchedCategories.size();
                                else
                                    searchedCategoriesCount = 0;

                                searchLBdata.clear();
                                // Like searchForCategories, this rebuild always uses the
                                // WithShowMore extraction.
                                searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));


                                getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);
                            }
                        }

                        @Override
                        public void onFailure(Call<CategoryPecka> call, Throwable t) {
                            // The message and page number are copied from the phrase-mode log even
                            // though this request is not paged.
                            Timber.e("Problem with obtain of categories search list for offset-" + nextPageInPagination + " limit-" + QUERY_LIMIT, t);
                            Timber.e(t.getCause());
                        }
                    });
        } else {
            //not defined category in view
            getViewOptional().showError(R.string.product_list_empty_search);
        }
    }

    /**
     * Rebuilds the rows from the current lists with the WithoutShowMore extraction. It does not
     * change areAllCategoriesVisible, so the caller sets that through setAreAllCategoriesVisible.
     */
    public void searchAdapterShowMore() {
        searchLBdata.clear();
        searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithoutShowMore(searchedProducts, searchedCategories));
        getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);
    }

    /**
     * Counterpart of searchAdapterShowMore that rebuilds with the WithShowMore extraction; it also
     * leaves areAllCategoriesVisible unchanged.
     */
    public void searchAdapterHideCategories() {
        searchLBdata.clear();
        searchLBdata.addAll(SearchListAdapterLB.extractSearchDataWrappersWithShowMore(searchedProducts, searchedCategories));
        getViewOptional().refreshData(searchedProductsCount + searchedCategoriesCount);
    }

    /**
     * Example: 20 products, last visible position 17, threshold 5 gives 20 - 17 = 3 <= 5, which is
     * true when no request is running. It is false before the first page arrives because the list
     * is still null.
     */
    public boolean needToLoadAnotherProducts(int lastVisibleItemPosition, int productsAboutToReachToStartLoadNewItems) {
        return searchedProducts != null &&                              //if is the list defined
                !loadingInProgress &&                                   //is actually not loading - we need to load only once
                searchedProducts.size() - lastVisibleItemPosition         //count of items after the last visible one
                        <= productsAboutToReachToStartLoadNewItems;      //is small enough to start loading new items
    }

    /**
     * Both indicators are dismissed because the request methods show either one, depending on
     * whether a list was already held.
     */
    private void dismissAnyProgress() {
        getViewOptional().dismissRefreshing();
        getViewOptional().dismissProgress();
    }

    /**
     * Returns the same instance that the callbacks clear and refill, so a holder of it sees the
     * new rows after each refreshData.
     */
    public ArrayList<SearchListAdapterLB.DataWrapper> getSearchLBdata() {
        return searchLBdata;
    }

    /**
     * Affects only later product-page rebuilds; the current searchLBdata is not rebuilt here.
     */
    public void setAreAllCategoriesVisible(boolean areAllCategoriesVisible) {
        this.areAllCategoriesVisible = areAllCategoriesVisible;
    }
}
