package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.Store;

public class Stores {

    /**
     * Gson fills it with an ArrayList, which callers rely on when they cast it.
     */
    private List<Store> stores;

    public List<Store> getStores() {
        return stores;
    }
}
