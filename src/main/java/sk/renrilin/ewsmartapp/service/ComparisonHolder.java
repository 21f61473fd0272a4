package sk.renrilin.ewsmartapp.service;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.util.sl.IService;

public class ComparisonHolder implements IService {

    /**
     * At most two products can be compared at once.
     */
    private final int MAX_PRODUCTS_TO_COMPARE = 2;

    private final ArrayList<String> mProductsToCompare;

    public ComparisonHolder() {
        mProductsToCompare = new ArrayList<>();
    }

    /**
     * Adding a product into Compare list
     *
     * @return if product is added successfully into Compare list
     */
    public boolean addProductToComparison(String product) {
        // When the list is full, the new product is rejected rather than replacing an older one.
        // Duplicates and null are not checked.
        if (mProductsToCompare.size() < MAX_PRODUCTS_TO_COMPARE) {
            mProductsToCompare.add(product);
            return true;
        }
        return false;
    }

    /**
     * Replaces the whole comparison with this one product. The add cannot be refused, because the
     * list was just emptied.
     */
    public void setProductToComparison(String product) {
        clearComparison();
        addProductToComparison(product);
    }

    /**
     * Removing product from Compare list
     *
     * @return if the product is removed successfully
     */
    public boolean removeProductFromComparison(String product) {
        return mProductsToCompare.remove(product);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getProductsToCompare() {
        return mProductsToCompare;
    }

    public void clearComparison() {
        mProductsToCompare.clear();
    }

    /**
     * Check if product already exists in Compare list
     *
     * @param product product to be checked, may be null
     * @return if product is already being compared
     */
    public boolean isAddedToCompare(String product) {
        return product != null && getProductsToCompare().contains(product);
    }
}
