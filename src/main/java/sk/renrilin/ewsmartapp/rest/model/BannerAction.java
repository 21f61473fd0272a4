package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * Action banner: a name, a target URL and its images. Stored inside ProductDetail as a
 * serialized blob, so it must stay Serializable.
 */
public class BannerAction implements Serializable {

    private String name;
    private String url;
    private Images images;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Images getImages() {
        return images;
    }

    public static class Images implements Serializable {

        private String square;

        public String getSquare() {
            return square;
        }
    }
}
