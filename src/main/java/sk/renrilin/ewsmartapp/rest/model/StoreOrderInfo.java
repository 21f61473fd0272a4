/*
 * Holds a single store id, which reads as 0 while nothing has filled it.
 */
package sk.renrilin.ewsmartapp.rest.model;

public class StoreOrderInfo {

    private int storeId;

    public int getStoreId() {
        return storeId;
    }
}
