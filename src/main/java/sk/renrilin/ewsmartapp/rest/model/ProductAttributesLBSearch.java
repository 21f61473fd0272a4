package sk.renrilin.ewsmartapp.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Attributes of a Luigi's Box product hit. EAN13, ExtId (sapId) and availability_rank_text are
 * lists; callers use their first entry.
 */
public class ProductAttributesLBSearch implements Serializable {

    private String price;
    private String image_link;
    private String title;
    private List<String> ExtId;
    private List<String> EAN13;
    private List<String> availability_rank_text;
    @SerializedName(value = "title.untouched", alternate = {"title_untouched", "title_untached"})
    private String title_untached;
    private String item_id;
    private String original_url;

    public ProductAttributesLBSearch() {
    }

    /**
     * Builds the attributes of a product that did not come from Luigi's Box, so the same list
     * rows can show it.
     */
    public ProductAttributesLBSearch(String price, String image_link, String title, String sapId,
                                     String barcode, String availability, String title_untached) {
        this.price = price;
        this.image_link = image_link;
        this.title = title;
        this.ExtId = new ArrayList<>(Collections.singletonList(sapId));
        this.EAN13 = new ArrayList<>(Collections.singletonList(barcode));
        this.availability_rank_text = new ArrayList<>(Collections.singletonList(availability));
        this.title_untached = title_untached;
    }

    public String getPrice() {
        return price;
    }

    public String getImage_link() {
        return image_link;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getExtId() {
        return ExtId;
    }

    public List<String> getEAN13() {
        return EAN13;
    }

    public List<String> getAvailability_rank_text() {
        return availability_rank_text;
    }

    public String getTitle_untached() {
        return title_untached;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getOriginal_url() {
        return original_url;
    }
}
