/*
 * Builds a serializable request body that lists banner positions; the constants are position keys
 * callers can pass, and the varargs constructor turns them into the list.
 */
package sk.renrilin.ewsmartapp.rest.model.body;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class BannersRequest implements Serializable {

    public static final String BANNER_HP_PROMO_1 = "BANNER_HP_PROMO_1";
    public static final String BANNER_HP_PROMO_2 = "BANNER_HP_PROMO_2";
    public static final String BANNER_HP_PROMO_3 = "BANNER_HP_PROMO_3";
    public static final String BANNER_HP_PROMO_4 = "BANNER_HP_PROMO_4";
    public static final String BANNER_HP_ACTION_1 = "BANNER_HP_ACTION_1";
    public static final String BANNER_HP_ACTION_2 = "BANNER_HP_ACTION_2";
    public static final String BANNER_HP_ACTION_3 = "BANNER_HP_ACTION_3";
    public static final String BANNER_HP_ACTION_4 = "BANNER_HP_ACTION_4";
    public static final String BANNER_CATEGORY = "BANNER_CATEGORY";
    public static final String BANNER_PRODUCER = "BANNER_PRODUCER";
    public static final String BANNER_MOBILE_APPLICATION_DASHBOARD = "BANNER_MOBILE_APPLICATION_DASHBOARD";

    private List<String> bannerPositions;

    /**
     * new BannersRequest(BANNER_CATEGORY) gives a one-item list and new BannersRequest() gives an
     * empty list; only an explicit null array, as in (String[]) null, leaves bannerPositions null.
     */
    public BannersRequest(String... bannerPositions) {
        if (bannerPositions == null) {
            return;
        }
        // Arrays.asList returns a fixed-size list backed by the varargs array, so add or remove on
        // the list from getBannerPositions throws UnsupportedOperationException;
        // setBannerPositions can swap in a mutable list.
        this.bannerPositions = Arrays.asList(bannerPositions);
    }

    public List<String> getBannerPositions() {
        return bannerPositions;
    }

    public void setBannerPositions(List<String> bannerPositions) {
        this.bannerPositions = bannerPositions;
    }
}
