/*
 * A shopping cart line stored by ORMLite. It has a generated id, a SAP id, a quantity and a
 * serialized product copy. A second product reference is not stored and is attached through
 * setProduct.
 */
package sk.renrilin.ewsmartapp.rest.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CartItem implements Serializable {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SAP_ID = "sap_id";
    public static final String COLUMN_QUANTITY = "quantity";
    public static final String COLUMN_PRODUCT = "localProduct";

    /**
     * generatedId lets the database assign the id on insert, so new items keep a null id until
     * they are saved.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = COLUMN_SAP_ID)
    private String sapId;

    @DatabaseField(columnName = COLUMN_QUANTITY)
    private int quantity;

    /**
     * The whole ProductDetail is written into one column as serialized bytes, which is why
     * ProductDetail must be Serializable.
     */
    @DatabaseField(columnName = COLUMN_PRODUCT, dataType = DataType.SERIALIZABLE)
    private ProductDetail localProduct;

    /**
     * Not a database column; a loaded item has product null until setProduct is called.
     */
    private ProductDetail product;

    public CartItem() {
    }

    public CartItem(String sapId, int quantity) {
        // Leaves the stored product copy null.
        this(sapId, quantity, null);
    }

    public CartItem(String sapId, int quantity, ProductDetail localProduct) {
        this.sapId = sapId;
        this.quantity = quantity;
        this.localProduct = localProduct;
    }

    /**
     * Changes this instance and returns it; it fills product but not localProduct, so
     * getLocalProductDetail stays as it was.
     */
    public CartItem getMock() {
        sapId = "";
        quantity = 1;

        product = new ProductDetail().getMock();

        return this;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSapId() {
        return sapId;
    }

    public void setSapId(String sapId) {
        this.sapId = sapId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ProductDetail getLocalProductDetail() {
        return localProduct;
    }

    public ProductDetail getProduct() {
        return product;
    }

    public void setProduct(ProductDetail product) {
        this.product = product;
    }
}
