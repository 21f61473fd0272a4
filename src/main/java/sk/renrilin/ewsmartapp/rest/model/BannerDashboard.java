/*
 * A dashboard banner whose identity depends only on name and url. Dates, position and images are
 * ignored by equals and hashCode.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class BannerDashboard implements Serializable {
    public String name;
    public String position;
    public String validFrom;
    public String validTo;
    public ArrayList<BannerDashboardImage> images;
    public String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerDashboard that = (BannerDashboard) o;
        // Calls equals on this object's name and url directly, so both must be non-null here; two
        // banners with the same name and url but different images are equal.
        return name.equals(that.name) &&
                url.equals(that.url);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps hash-based sets and maps consistent.
        return Objects.hash(name, url);
    }
}
