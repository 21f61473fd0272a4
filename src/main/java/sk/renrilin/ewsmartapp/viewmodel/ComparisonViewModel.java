/*
 * Loads two products by barcode and turns them into a side-by-side parameter table for the
 * comparison screen. Online, loadProductDetail fetches the first barcode and then the second,
 * caching each product in the database. Offline, loadProductList reads both products back from
 * that cache. When loading ends, buildParametersList (with getParamGroupsMap) produces the top and
 * base tables. refreshData then drops any barcode that found no product from ComparisonHolder and
 * hands the products to the view. onBindView chooses between showing kept data, building the
 * tables, or starting a load, so a view bound again after loading reuses the fields instead of
 * fetching again.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;
import android.util.Pair;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.event.RefreshDashboardProductListEvent;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductParameter;
import sk.renrilin.ewsmartapp.rest.model.ProductParameterGroup;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.Products;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IComparisonView;

import timber.log.Timber;

public class ComparisonViewModel extends AbstractViewModel<IComparisonView> {

    /**
     * Index of the only product taken from each response list.
     */
    private static final int FIRST_ITEM = 0;

    /**
     * Keys shared by createBundle and parseBundle, so both must change together.
     */
    private static final String ARG_STRING_BARCODE_1 = "ComparisonViewModel.ARG_STRING_BARCODE_1";
    private static final String ARG_STRING_BARCODE_2 = "ComparisonViewModel.ARG_STRING_BARCODE_2";

    private String mBarcode1;
    private String mBarcode2;

    /**
     * When true, refreshData shows the products as they are and skips the removal checks, then
     * clears the flag so it covers a single refresh.
     */
    private boolean mRefreshAfterProductRemoved = false;

    /**
     * Tells a finished request which slot to fill: false means product 1, true means product 2.
     */
    private boolean mLoadingSecondProduct = false;

    /**
     * Rows for the top and full parameter tables. They are null until built and are always built
     * as a pair, which onBindView relies on when deciding whether to build them.
     */
    private ArrayList<ParameterItem> mTopParametersList, mBaseParametersList;

    /**
     * Products being compared; null while not loaded or when the barcode found no product.
     */
    private ProductDetail mProductDetail1, mProductDetail2;

    /**
     * Arguments for onCreate; parseBundle reads them back under the same keys.
     */
    public static Bundle createBundle(String barcode1, String barcode2) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_STRING_BARCODE_1, barcode1);
        bundle.putSerializable(ARG_STRING_BARCODE_2, barcode2);
        return bundle;
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        // With no arguments, both barcodes stay null.
        parseBundle(arguments);
    }

    @Override
    public void onBindView(IComparisonView view) {
        super.onBindView(view);
        // Three cases: both products present without tables (tables are built, then shown through
        // refreshData); both present with tables (shown directly); at least one missing (loaded
        // again).
        if (mProductDetail1 != null && mProductDetail2 != null) {
            if (mTopParametersList == null && mBaseParametersList == null) {
                mTopParametersList = buildParametersList(mProductDetail1, mProductDetail2, ParameterType.TOP);
                mBaseParametersList = buildParametersList(mProductDetail1, mProductDetail2, ParameterType.BASE);
                refreshData();
            } else {
                view.showProducts(mProductDetail1, mProductDetail2);
            }
        } else {
            // If product 1 is already held, loadProductList resumes at the second barcode rather
            // than fetching both again.
            loadProductList(mBarcode1, mBarcode2);
        }
    }

    /**
     * Online, this starts the chained network load. Offline, it succeeds only when
     * loadProductDetail has cached both products earlier.
     */
    private void loadProductList(String barcode1, String barcode2) {
        getViewOptional().showProgress();
        if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            // Skips the first barcode when its product is already held, for example after an
            // earlier partial load.
            mLoadingSecondProduct = mProductDetail1 != null;
            loadProductDetail(mLoadingSecondProduct ? barcode2 : barcode1);
        } else {
            // Both products are read before the check, so one cached product alone is not enough
            // for the offline view.
            mProductDetail1 = ServiceLocator.get(DatabaseService.class).getProductDetailDao().queryForId(barcode1);
            mProductDetail2 = ServiceLocator.get(DatabaseService.class).getProductDetailDao().queryForId(barcode2);
            if (mProductDetail1 != null && mProductDetail2 != null) {
                mTopParametersList = buildParametersList(mProductDetail1, mProductDetail2, ParameterType.TOP);
                mBaseParametersList = buildParametersList(mProductDetail1, mProductDetail2, ParameterType.BASE);
                refreshData();
            } else {
                // Unlike refreshData, this path leaves ComparisonHolder untouched, so a missing
                // cache entry does not drop a product from the comparison.
                getViewOptional().dismissProgress();
                getViewOptional().showError(R.string.loading_error_connection);
            }
        }
    }

    /**
     * Loads the two products one after the other. mLoadingSecondProduct decides where a result
     * goes, so a result for the first barcode fills slot 1 and then starts the load of mBarcode2. Each
     * found product is stamped and cached through createOrUpdate, which is what the offline path
     * in loadProductList reads back.
     */
    private void loadProductDetail(final String barcode) {
        ServiceLocator.get(RestServiceProvider.class).provide().requestProduct(barcode)
                .enqueue(new Callback<Products>() {
                    @Override
                    public void onResponse(Call<Products> call, Response<Products> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            ArrayList<ProductDetail> productsList = (ArrayList<ProductDetail>) response.body().getProducts();
                            // Only the first product of the response is used. An empty or missing
                            // list for the first barcode still starts the load of mBarcode2; for
                            // the second it ends the chain through refreshData, and the product
                            // that is still null is then dropped from the comparison.
                            if (productsList != null && !productsList.isEmpty() && productsList.get(FIRST_ITEM) != null) {
                                ProductDetail productDetail = productsList.get(FIRST_ITEM);
                                productDetail.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));
                                ServiceLocator.get(DatabaseService.class).getProductDetailDao().createOrUpdate(productDetail);
                                if (!mLoadingSecondProduct) {
                                    mProductDetail1 = productDetail;
                                    mLoadingSecondProduct = true;
                                    loadProductDetail(mBarcode2);
                                } else {
                                    mProductDetail2 = productDetail;
                                    // Slot 1 is empty when the first barcode found no product, and
                                    // buildParametersList needs product 1, so no table is built then.
                                    if (mProductDetail1 != null) {
                                        mTopParametersList = buildParametersList(mProductDetail1, mProductDetail2, ParameterType.TOP);
                                        mBaseParametersList = buildParametersList(mProductDetail1, mProductDetail2, ParameterType.BASE);
                                    }
                                    refreshData();
                                }
                            } else if (!mLoadingSecondProduct) {
                                mLoadingSecondProduct = true;
                                loadProductDetail(mBarcode2);
                            } else {
                                refreshData();
                            }
                            // Posted for every successful response, even one with no product, so
                            // the dashboard can reload its list after the cache write.
                            EventBus.getDefault().post(new RefreshDashboardProductListEvent());
                        } else {
                            // A non-2xx response or empty body ends the chain at once with
                            // whatever is loaded. refreshData then removes the barcodes whose
                            // slots are still empty.
                            refreshData();
                        }
                    }

                    @Override
                    public void onFailure(Call<Products> call, Throwable t) {
                        // The retry repeats only this barcode. mLoadingSecondProduct is unchanged,
                        // so the result fills the same slot and the chain carries on from there.
                        Timber.e("Problem with obtain of product by barcode " + t);
                        getViewOptional()
                                .showError(R.string.comparison_obtain_error, () -> loadProductDetail(barcode));
                    }
                });
    }

    /**
     * Null arguments leave both barcodes null.
     */
    private void parseBundle(Bundle arguments) {
        if (arguments != null) {
            mBarcode1 = arguments.getString(ARG_STRING_BARCODE_1);
            mBarcode2 = arguments.getString(ARG_STRING_BARCODE_2);
        }
    }

    /**
     * Pairs groups with equal names as (product 1, product 2). Matches come first in product 1
     * order, then product 1's unmatched groups paired with null, then product 2's unmatched groups
     * paired with null. Example: {A, B} and {B, C} give (B, B), (A, null), (null, C). Both lists
     * must be non-null. A name that appears twice on both sides yields every cross pair.
     */
    private ArrayList<Pair<ProductParameterGroup, ProductParameterGroup>> getParamGroupsMap(ArrayList<ProductParameterGroup> group1List, ArrayList<ProductParameterGroup> group2List) {
        ArrayList<Pair<ProductParameterGroup, ProductParameterGroup>> pairList = new ArrayList<>();

        //add default comparison groups
        for (ProductParameterGroup detailGroup1 : group1List) {
            for (ProductParameterGroup detailGroup2 : group2List) {
                if (detailGroup1.getName().equals(detailGroup2.getName())) {
                    pairList.add(new Pair<>(detailGroup1, detailGroup2));
                }
            }
        }

        //add empty objects to pair coz product 2 does not have this parameter group
        for (ProductParameterGroup activeDetailGroup1 : group1List) {
            boolean isContainSideByTwo = false;
            for (Pair<ProductParameterGroup, ProductParameterGroup> pair : pairList) {
                // A product 1 group counts as paired if any pair built so far holds a group of
                // that name on its first side.
                if (pair.first != null && pair.first.getName().equals(activeDetailGroup1.getName())) {
                    isContainSideByTwo = true;
                    break;
                }
            }
            if (!isContainSideByTwo) {
                pairList.add(new Pair<>(activeDetailGroup1, null));
            }
        }

        //add empty objects to pair coz product 1 does not have this parameter group
        for (ProductParameterGroup activeDetailGroup2 : group2List) {
            boolean isContainSideByOne = false;
            for (Pair<ProductParameterGroup, ProductParameterGroup> pair : pairList) {
                if (pair.second != null && pair.second.getName().equals(activeDetailGroup2.getName())) {
                    isContainSideByOne = true;
                    break;
                }
            }
            if (!isContainSideByOne) {
                pairList.add(new Pair<>(null, activeDetailGroup2));
            }
        }
        return pairList;
    }

    /**
     * Flattens the paired groups into rows: a header item for each pair, then one item per
     * parameter name. Product 1's parameters come first, with value2 empty. Each product 2
     * parameter fills value2 of the first row with its name, or is appended with value1 empty.
     * Example: p1 {Width, Height} and p2 {Height, Depth} give Width(w, null), Height(h1, h2),
     * Depth(null, d). Product 1 must be non-null, and the result is empty unless it has both top
     * and all parameter lists.
     */
    private ArrayList<ParameterItem> buildParametersList(ProductDetail productDetail1, ProductDetail productDetail2, ParameterType parameterType) {
        ArrayList<ParameterItem> parameters = new ArrayList<>();

        if (productDetail1.getAllProductParameters() != null && productDetail1.getTopProductParameters() != null) {

            ArrayList<Pair<ProductParameterGroup, ProductParameterGroup>> pairList;

            switch (parameterType) {
                case TOP:
                    // A missing product 2, or a missing list on it, becomes an empty list, so
                    // every product 1 group is paired with null.
                    pairList = getParamGroupsMap(productDetail1.getTopProductParameters(), productDetail2 != null && productDetail2.getTopProductParameters() != null ? productDetail2.getTopProductParameters() : new ArrayList<>());
                    break;
                case BASE:
                    pairList = getParamGroupsMap(productDetail1.getAllProductParameters(), productDetail2 != null && productDetail2.getAllProductParameters() != null ? productDetail2.getAllProductParameters() : new ArrayList<>());
                    break;
                default:
                    pairList = new ArrayList<>();
                    break;
            }

            for (Pair<ProductParameterGroup, ProductParameterGroup> pair : pairList) {
                // The header takes its name from whichever side of the pair is present;
                // getParamGroupsMap never builds a pair with both sides null.
                parameters.add(pair.first != null ? new ParameterItem(pair.first.getName()) : new ParameterItem(pair.second.getName()));
                ArrayList<ParameterItem> parametersPairList = new ArrayList<>();

                if (pair.first != null) {
                    for (ProductParameter parameter : pair.first.getParameters()) {
                        parametersPairList.add(new ParameterItem(parameter.getName(), parameter, null));
                    }
                }
                if (pair.second != null) {
                    for (ProductParameter parameter2 : pair.second.getParameters()) {
                        boolean isContain = false;

                        for (ParameterItem parameterPair : parametersPairList) {
                            if (parameterPair.getKey().equals(parameter2.getName())) {
                                parameterPair.setValue2(parameter2);
                                isContain = true;
                                break;
                            }
                        }

                        if (!isContain) {
                            parametersPairList.add(new ParameterItem(parameter2.getName(), null, parameter2));
                        }

                    }
                }

                parameters.addAll(parametersPairList);
            }
        }
        return parameters;
    }

    /**
     * Ends every load that reaches it: hides progress, logs the comparison, then updates
     * ComparisonHolder and the view according to which products are missing.
     */
    private void refreshData() {
        getViewOptional().dismissProgress();
        logComparisonToAnalytics();

        if (mRefreshAfterProductRemoved) {
            mRefreshAfterProductRemoved = false;
            getViewOptional().showProducts(mProductDetail1, mProductDetail2);
        } else {
            boolean productRemovedError = false;
            // A product that was not found is dropped from the stored comparison by its barcode.
            if (mProductDetail1 == null) {
                productRemovedError = true;
                ServiceLocator.get(ComparisonHolder.class).removeProductFromComparison(mBarcode1);
            }

            if (mProductDetail2 == null) {
                productRemovedError = true;
                ServiceLocator.get(ComparisonHolder.class).removeProductFromComparison(mBarcode2);
            }

            // With neither product, the whole comparison is cleared. The retry starts again from
            // the first barcode, because slot 1 is empty.
            if (mProductDetail1 == null && mProductDetail2 == null) {
                ServiceLocator.get(ComparisonHolder.class).clearComparison();
                getViewOptional()
                        .showError(R.string.comparison_obtain_error, () -> {
                            // The retry reloads only while a view is bound, because the load
                            // reports back to the view.
                            if (getView() != null) {
                                loadProductList(mBarcode1, mBarcode2);
                            }
                        });
            } else {
                if (getView() != null && productRemovedError) {
                    getViewOptional().showErrorDialog(R.string.comparison_obtain_one_error);
                }
                // Without product 2 the tables list product 1's parameters alone.
                if (mProductDetail2 == null) {
                    mTopParametersList = buildParametersList(mProductDetail1, null, ParameterType.TOP);
                    mBaseParametersList = buildParametersList(mProductDetail1, null, ParameterType.BASE);
                }
                getViewOptional().showProducts(mProductDetail1, mProductDetail2);
            }
        }
    }

    /**
     * Sends the names of the products that were found, and sends nothing when both are missing.
     */
    private void logComparisonToAnalytics() {
        ArrayList<String> productNames = new ArrayList<>();
        if (mProductDetail1 != null) {
            productNames.add(mProductDetail1.getName());
        }
        if (mProductDetail2 != null) {
            productNames.add(mProductDetail2.getName());
        }
        if (!productNames.isEmpty()) {
            ServiceLocator.get(AnalyticsService.class).comparing(productNames);
        }
    }

    /**
     * TOP draws from getTopProductParameters and BASE from getAllProductParameters.
     */
    public enum ParameterType {
        TOP,
        BASE
    }

    /**
     * Null until tables are built, which happens only once product 1 is present.
     */
    public ArrayList<ParameterItem> getTopParametersList() {
        return mTopParametersList;
    }

    public ArrayList<ParameterItem> getBaseParametersList() {
        return mBaseParametersList;
    }

    public ProductDetail getProductDetail1() {
        return mProductDetail1;
    }

    public ProductDetail getProductDetail2() {
        return mProductDetail2;
    }

    /**
     * One table row. It is either a group header, made by the one-argument constructor with only
     * groupName set, or a parameter row with a key and the values for product 1 and product 2,
     * either of which may be null.
     */
    public class ParameterItem {

        private String key;
        private ProductParameter value1, value2;

        private String groupName;

        public ParameterItem(String key, ProductParameter value1, ProductParameter value2) {
            this.key = key;
            this.value1 = value1;
            this.value2 = value2;
        }

        public ParameterItem(String groupName) {
            this.groupName = groupName;
        }

        public String getKey() {
            return key;
        }

        public ProductParameter getValue1() {
            return value1;
        }

        public void setValue1(ProductParameter value1) {
            this.value1 = value1;
        }

        public ProductParameter getValue2() {
            return value2;
        }

        public void setValue2(ProductParameter value2) {
            this.value2 = value2;
        }

        public String getGroupName() {
            return this.groupName;
        }

        /**
         * Header rows are told apart by a non-null group name; parameter rows leave it null.
         */
        public boolean isGroupName() {
            return getGroupName() != null;
        }
    }

}
