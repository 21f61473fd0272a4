/*
 * Wraps a single category search result object.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class CategoriesLBSearch implements Serializable {
    private CategoriesLBSearchResults results;

    /**
     * May return null until the results are set or filled in.
     */
    public CategoriesLBSearchResults getCategoriesSearchResults() {
        return results;
    }

    public void setCategoriesSearchResults(CategoriesLBSearchResults results) {
        this.results = results;
    }
}
