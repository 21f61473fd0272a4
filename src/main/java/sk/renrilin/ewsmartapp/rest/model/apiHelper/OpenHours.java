package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Opening hours by day number as a string, "1" (Monday) to "7", each with its display text.
 * Stored inside Store as a serialized blob, so the map must be Serializable too.
 */
public class OpenHours implements Serializable {

    private final Map<String, String> openHours;

    public OpenHours(Map<String, String> openHours) {
        this.openHours = openHours;
    }

    public Map<String, String> getOpenHours() {
        return openHours;
    }
}
