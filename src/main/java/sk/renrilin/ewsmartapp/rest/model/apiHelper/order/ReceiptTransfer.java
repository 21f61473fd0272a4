/*
 * Carries a receipt's price, description, availability text, store name and store address as a
 * serializable bean with plain getters and setters.
 */
package sk.renrilin.ewsmartapp.rest.model.apiHelper.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReceiptTransfer implements Serializable {

    private BigDecimal price;
    private String description;
    private String availableAt;
    private String store;
    private String storeAddress;

    /**
     * Overwrites all five fields of this instance with fixed demo values and returns this, so new
     * ReceiptTransfer().getMock() yields a filled object, while calling it on an existing instance
     * discards that instance's data.
     */
    public ReceiptTransfer getMock() {
        price = new BigDecimal(20);
        description = "Domov";
        availableAt = "za 60 dni";
        store = "Demo Store, Central";
        storeAddress = "Adresa";
        return this;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvailableAt() {
        return availableAt;
    }

    public void setAvailableAt(String availableAt) {
        this.availableAt = availableAt;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
