package sk.renrilin.ewsmartapp.rest.model.body;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Order-list filter, sent as the body of the filter call with the inherited authToken. Unset
 * (null) criteria are left out of the JSON. Passed between screens as a Serializable extra.
 */
public class FilterObject extends AuthToken {

    private Integer storeId;
    private BigDecimal priceFrom;
    private BigDecimal priceTo;
    private Date dateFrom;
    private Date dateTo;
    private boolean onlyEshopOrders;

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getPriceFrom() {
        return priceFrom;
    }

    public void setPriceFrom(BigDecimal priceFrom) {
        this.priceFrom = priceFrom;
    }

    public BigDecimal getPriceTo() {
        return priceTo;
    }

    public void setPriceTo(BigDecimal priceTo) {
        this.priceTo = priceTo;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public boolean isOnlyEshopOrders() {
        return onlyEshopOrders;
    }

    public void setOnlyEshopOrders(boolean onlyEshopOrders) {
        this.onlyEshopOrders = onlyEshopOrders;
    }
}
