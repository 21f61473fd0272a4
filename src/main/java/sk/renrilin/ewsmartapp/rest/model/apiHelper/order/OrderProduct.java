package sk.renrilin.ewsmartapp.rest.model.apiHelper.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One line of an order, invoice or receipt. price is per piece. child marks an item bundled
 * under the line before it; type "product" marks a real product, as opposed to services.
 */
public class OrderProduct implements Serializable {

    private String name;
    private int amount;
    private BigDecimal price;
    private String barcode;
    private String image;
    private String type;
    private boolean child;

    /**
     * Overwrites this instance with fixed sample values and returns it.
     */
    public OrderProduct getMock() {
        name = "iPhone 7";
        amount = 1;
        price = new BigDecimal(11);
        barcode = "1234567890123";
        image = "http://www.iphone7buzz.com/wp-content/uploads/2016/06/iphone-7-renders.jpg";
        type = "product";
        child = false;
        return this;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public boolean isChild() {
        return child;
    }
}
