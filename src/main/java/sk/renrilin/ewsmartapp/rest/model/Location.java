package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * Store coordinates as the API sends them, decimal degrees in strings. Either may be null or
 * empty when the store has no position.
 */
public class Location implements Serializable {

    private String lat;
    private String lon;

    public Location() {
    }

    public Location(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
