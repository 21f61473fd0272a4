/*
 * Holds one page of search results plus the next_page value. The accessors use different names
 * from the fields: results is read through getProductsSearchResults and next_page through
 * getNextPage.
 */
package sk.renrilin.ewsmartapp.rest.model;

public class ProductsLBSearch {
    private ProductsLBSearchResults results;
    private String next_page;

    public ProductsLBSearchResults getProductsSearchResults() {
        return results;
    }

    public void setProductsSearchResults(ProductsLBSearchResults results) {
        this.results = results;
    }

    public String getNextPage() {
        return next_page;
    }

    public void setNextPage(String next_page) {
        this.next_page = next_page;
    }
}
