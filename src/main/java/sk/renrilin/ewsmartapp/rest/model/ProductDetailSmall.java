/*
 * Holds a compact product summary and exposes it through getters only; getProductDetail turns it
 * into a ProductDetail keyed by barcode and sapId. Unlike ProductDetail's BigDecimal, the prices
 * here are boxed Doubles, so they are null rather than 0 when absent. Rating, store and the int
 * flags default to 0.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class ProductDetailSmall implements Serializable {

    private String barcode;
    private String sapId;
    private String name;
    private Double storePrice;
    private String product_eshop_availability;
    private int product_eshop_availability_id;
    private String product_eshop_availability_uid;

    private Double webPrice;
    private String productUrl;
    private String image;
    private String currency;
    private double rating;
    private int store;

    private int available_for_eshop_order;
    private int available_for_reservation;
    /**
     * Cache for getProductDetail, null until that method first runs. Because the class implements
     * Serializable, a cached detail is serialized along with this object.
     */
    private ProductDetail productDetail;

    public String getSapId() {
        return sapId;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getName() {
        return name;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public Double getWebPrice() {
        return webPrice;
    }

    public String getProduct_eshop_availability() {
        return product_eshop_availability;
    }

    public int getProduct_eshop_availability_id() {
        return product_eshop_availability_id;
    }

    public String getProduct_eshop_availability_uid() {
        return product_eshop_availability_uid;
    }

    public int getStore() {
        return store;
    }

    public String getCurrency() {
        return currency;
    }

    public String getImage() {
        return image;
    }

    public double getRating() {
        return rating;
    }

    public int getAvailable_for_eshop_order() {
        return available_for_eshop_order;
    }

    public int getAvailable_for_reservation() {
        return available_for_reservation;
    }

    /**
     * Created lazily and cached. Later changes to barcode do not reach the cached instance. The
     * barcode and sapId of the result come from this object's barcode and sapId fields.
     */
    public ProductDetail getProductDetail() {

        // Only barcode and sapId are copied. Name, prices, currency, image and the other summary
        // fields are not carried into the ProductDetail.
        if (productDetail == null) {

            productDetail = new ProductDetail();
            productDetail.setBarcode(barcode);
            productDetail.setSapId(sapId);
        }

        return productDetail;
    }
}
