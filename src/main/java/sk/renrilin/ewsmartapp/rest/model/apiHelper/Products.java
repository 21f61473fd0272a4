package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

/**
 * Holds a list of ProductDetail items together with a totalCount. totalCount has no setter and is
 * separate from the list's size; setProducts does not change it.
 */
public class Products {

    private List<ProductDetail> products;
    private int totalCount;

    public List<ProductDetail> getProducts() {
        return products;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setProducts(List<ProductDetail> products){
        this.products = products;
    }
}
