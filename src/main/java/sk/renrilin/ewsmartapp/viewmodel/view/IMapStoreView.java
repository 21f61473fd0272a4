/*
 * Map screen contract that adds only a list of stores to IBaseView's methods.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.rest.model.Store;

public interface IMapStoreView extends IBaseView {

    void setStores(ArrayList<Store> data);
}
