/*
 * Holds a query string, the hits for it and total_hits. total_hits is stored separately from the
 * hits list, so nothing in this class ties it to hits.size(). Query and hits are null until set.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;
import java.util.List;

public class ProductsLBSearchResults implements Serializable {

    private String query;
    private List<ProductDetailLBSearch> hits;
    private int total_hits;

    public ProductsLBSearchResults() {
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<ProductDetailLBSearch> getHits() {
        return hits;
    }

    public void setHits(List<ProductDetailLBSearch> hits) {
        this.hits = hits;
    }

    public int getTotal_hits() {
        return total_hits;
    }

    public void setTotal_hits(int total_hits) {
        this.total_hits = total_hits;
    }
}
