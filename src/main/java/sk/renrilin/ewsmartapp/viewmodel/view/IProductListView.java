/*
 * Product list contract that extends IView directly and is asked only to reload a category by id.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import eu.inloop.viewmodel.IView;

public interface IProductListView extends IView {

    void refreshData(int categoryId);
}
