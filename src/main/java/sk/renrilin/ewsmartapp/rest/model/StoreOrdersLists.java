/*
 * Holds four lists of StoreOrderInfo, split two ways: scan-pay-and-go versus normal, and with
 * stock versus without stock. Each list is null until its setter runs, so callers need a null
 * check before iterating. The getters return the list they hold, not a copy.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.util.List;

public class StoreOrdersLists {
    /**
     * The four fields cover every combination of the two splits, and each has its own getter and
     * setter pair below.
     */
    private List<StoreOrderInfo> scanPayAndGoWithStock;
    private List<StoreOrderInfo> scanPayAndGoWithoutStock;
    private List<StoreOrderInfo> normalWithStock;
    private List<StoreOrderInfo> normalWithoutStock;


    public List<StoreOrderInfo> getScanPayAndGoWithStock() {
        return scanPayAndGoWithStock;
    }

    public void setScanPayAndGoWithStock(List<StoreOrderInfo> scanPayAndGoWithStock) {
        this.scanPayAndGoWithStock = scanPayAndGoWithStock;
    }

    public List<StoreOrderInfo> getScanPayAndGoWithoutStock() {
        return scanPayAndGoWithoutStock;
    }

    public void setScanPayAndGoWithoutStock(List<StoreOrderInfo> scanPayAndGoWithoutStock) {
        this.scanPayAndGoWithoutStock = scanPayAndGoWithoutStock;
    }

    public List<StoreOrderInfo> getNormalWithStock() {
        return normalWithStock;
    }

    public void setNormalWithStock(List<StoreOrderInfo> normalWithStock) {
        this.normalWithStock = normalWithStock;
    }

    public List<StoreOrderInfo> getNormalWithoutStock() {
        return normalWithoutStock;
    }

    public void setNormalWithoutStock(List<StoreOrderInfo> normalWithoutStock) {
        this.normalWithoutStock = normalWithoutStock;
    }
}
