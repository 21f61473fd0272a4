package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * Carries a warehouse number, an auth token and a DRS id, each set through its own setter, plus a
 * platform field fixed at 1.
 */
public class WarehouseInstall implements Serializable {
    private int warehouse;
    private String authToken;
    private String drsId;
    /**
     * Java initializes this to 1 on construction, and no method in this class reads or changes it.
     */
    private int platform = 1;

    public WarehouseInstall() {

    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDrsId() {
        return drsId;
    }

    public int getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(int warehouse) {
        this.warehouse = warehouse;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDrsId(String drsId) {
        this.drsId = drsId;
    }
}
