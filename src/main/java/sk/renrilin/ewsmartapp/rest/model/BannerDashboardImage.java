package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * One rendition of a dashboard banner; type names it, e.g. "retina_desktop".
 */
public class BannerDashboardImage implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
