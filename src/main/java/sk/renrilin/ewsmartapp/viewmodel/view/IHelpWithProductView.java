/*
 * Contract for picking an ordered product: the view model shows a loading state, fills the list
 * with initRecyclerView, later replaces the data with refreshData, and can ask the view for more
 * products.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.adapter.SelectOrderedProductAdapter;

public interface IHelpWithProductView extends IBaseView {

    void showProductsLoading();

    void hideProductsLoading();

    void initRecyclerView(ArrayList<SelectOrderedProductAdapter.DataWrapper> data);

    void showErrorWithProductsLoading();

    void refreshData(ArrayList<SelectOrderedProductAdapter.DataWrapper> data);

    void setStoresToSpinner();

    void needLoadMoreProducts();
}
