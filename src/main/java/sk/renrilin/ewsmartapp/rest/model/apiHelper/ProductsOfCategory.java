package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.ProductDetailSmall;

/**
 * Holds a list of ProductDetailSmall items together with a totalCount. totalCount has no setter
 * and is separate from the list's size; replacing the list through setProducts leaves it
 * unchanged.
 */
public class ProductsOfCategory {

    private List<ProductDetailSmall> products;
    private int totalCount;

    public List<ProductDetailSmall> getProducts() {
        return products;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setProducts(List<ProductDetailSmall> products){
        this.products = products;
    }
}
