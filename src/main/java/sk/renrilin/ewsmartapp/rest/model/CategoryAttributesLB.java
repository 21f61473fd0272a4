/*
 * Carries the attributes of one category hit: ids, title, path, URL and boost data. The
 * SerializedName annotation maps a dotted JSON key onto a Java field.
 */
package sk.renrilin.ewsmartapp.rest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep underscore names, and the getters keep them too, as in getEntity_id.
 */
public class CategoryAttributesLB implements Serializable {
    private List<Integer> entity_id; //id of the category
    private int entity_id_count;
    private int structure_count;
    private List<String> boosted_via;
    private String title;
    private List<String> structure; //path to the category
    private String original_url;
    private int boost; //relevance of the entry
    private int boosted_via_count;
    /**
     * A dot cannot appear in a Java field name, so the title.untouched key is bound to
     * title_untouched here.
     */
    @SerializedName("title.untouched")
    private String title_untouched; //untouched category name

    public CategoryAttributesLB() {
    }

    /**
     * Fills five fields only. The structure and boost fields stay at 0 or null, so getStructure
     * and getBoosted_via return null for objects built this way.
     */
    public CategoryAttributesLB(List<Integer> entity_id, int entity_id_count, String title, String original_url, String title_untouched) {
        this.entity_id = entity_id;
        this.entity_id_count = entity_id_count;
        this.title = title;
        this.original_url = original_url;
        this.title_untouched = title_untouched;
    }

    public List<Integer> getEntity_id() {
        return entity_id;
    }

    /**
     * Read as stored; nothing here checks it against the size of entity_id.
     */
    public int getEntity_id_count() {
        return entity_id_count;
    }

    public int getStructure_count() {
        return structure_count;
    }

    public List<String> getBoosted_via() {
        return boosted_via;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May be null when the source had no structure, or when the five-argument constructor was
     * used.
     */
    public List<String> getStructure() {
        return structure;
    }

    public String getOriginal_url() {
        return original_url;
    }

    /**
     * Defaults to 0 when not set.
     */
    public int getBoost() {
        return boost;
    }

    public int getBoosted_via_count() {
        return boosted_via_count;
    }

    public String getTitle_untouched() {
        return title_untouched;
    }
}
