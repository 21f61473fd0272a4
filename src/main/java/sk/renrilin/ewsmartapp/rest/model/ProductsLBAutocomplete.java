/*
 * Holds an autocomplete response. Only the hits list has a getter; the match counts and the
 * partial terms have no accessors.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.util.List;

public class ProductsLBAutocomplete {

    private List<ProductDetailLBSearch> hits;
    private int exact_match_hits_count;
    private int partial_match_hits_count;
    private List<String> partial_match_terms;


    public List<ProductDetailLBSearch> getHits() {
        return hits;
    }


}
