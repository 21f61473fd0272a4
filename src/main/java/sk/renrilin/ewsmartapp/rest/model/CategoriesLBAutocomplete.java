/*
 * An autocomplete result for categories; of its fields, only the hits list has an accessor.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.util.List;

/**
 * The hit counts and partial terms are stored but no method here reads them.
 */
public class CategoriesLBAutocomplete {
    private int exact_match_hits_count;
    private int partial_match_hits_count;
    private List<String> partial_match_terms;

    private List<CategoryDetailLB> hits;

    public List<CategoryDetailLB> getHits() {
        return hits;
    }
}
