/*
 * One category search response: the query text, the matching category hits, and a total hit count.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;
import java.util.List;

public class CategoriesLBSearchResults implements Serializable {
    private String query; //key for search
    private List<CategoryDetailLB> hits;
    private int total_hits;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<CategoryDetailLB> getHits() {
        return hits;
    }

    public void setHits(List<CategoryDetailLB> hits) {
        this.hits = hits;
    }

    /**
     * The accessors keep the underscore of the field name total_hits.
     */
    public int getTotal_hits() {
        return total_hits;
    }

    /**
     * Changes only the stored count; hits is left as it is.
     */
    public void setTotal_hits(int total_hits) {
        this.total_hits = total_hits;
    }
}
