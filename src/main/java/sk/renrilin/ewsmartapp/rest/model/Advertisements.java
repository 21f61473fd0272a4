/*
 * Wraps one page of advertisement details together with a total count. The list is kept in the
 * field notices, although the accessors call it advertisements.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.util.List;

public class Advertisements {
    private int totalCount;
    private List<AdvertisementDetail> notices;

    public Advertisements() {

    }

    public List<AdvertisementDetail> getAdvertisements() {
        return notices;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Replaces the list reference and leaves totalCount unchanged.
     */
    public void setAdvertisements(List<AdvertisementDetail> notices) {
        this.notices = notices;
    }
}
