/*
 * Search results contract: the view model passes data to the adapter for a given position,
 * controls the refresh indicator, reloads by category id and clears the results.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.rest.model.ProductDetailLBSearch;

public interface IProductListSearchView extends IBaseView {

    void refreshAdapter();

    void refreshData(int categoryId);

    void setDataToAdapter(ArrayList<ProductDetailLBSearch> data, int position);

    void showRefreshing();

    void dismissRefreshing();

    void clearLBProductsList();
}
