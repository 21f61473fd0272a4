package sk.renrilin.ewsmartapp.rest.model.apiHelper.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderPayment implements Serializable {

    private BigDecimal price;
    private String description;

    /**
     * Overwrites this instance with fixed sample values and returns it.
     */
    public OrderPayment getMock() {
        price = new BigDecimal(0);
        description = "Platba kartou";
        return this;
    }
}
