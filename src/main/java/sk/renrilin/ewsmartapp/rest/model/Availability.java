package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class Availability implements Serializable {

    private String storeId;
    private int count;
    private int exposed;

    public Availability(String storeId, int count, int exposed) {
        this.storeId = storeId;
        this.count = count;
        this.exposed = exposed;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Flag for expo stores availability.
     *
     * @return true if the exposed count is at least the current count
     */
    public boolean isExposed() {
        // For example, count 3 with exposed 3 gives true, and count 4 with exposed 3 gives false.
        // A count of 0 gives true for any non-negative exposed.
        return exposed >= count;
    }

    public int getExposedCount() {
        return exposed;
    }

}
