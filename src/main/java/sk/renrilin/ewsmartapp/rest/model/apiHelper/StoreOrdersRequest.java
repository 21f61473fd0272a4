package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.io.Serializable;

/**
 * Builds a body from an external id and optional GPS coordinates, turning each Double into its
 * string form. The private constructor makes fromProductDetail the only entry point.
 */
public class StoreOrdersRequest implements Serializable {
    private String extId;
    private String gpsLatitude;
    private String gpsLongitude;

    private StoreOrdersRequest() {
    }

    public static StoreOrdersRequest fromProductDetail(String extId, Double gpsLatitude, Double gpsLongitude) {
        StoreOrdersRequest request = new StoreOrdersRequest();
        request.extId = extId;
        // A null coordinate stays null instead of becoming the text "null"; a value of 48.15
        // becomes the string "48.15" through Double.toString.
        request.gpsLatitude = gpsLatitude != null ? gpsLatitude.toString() : null;
        request.gpsLongitude = gpsLongitude != null ? gpsLongitude.toString() : null;
        return request;
    }
}
