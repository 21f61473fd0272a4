/*
 * Wraps one public url string, set by the constructor and readable directly.
 */
package sk.renrilin.ewsmartapp.rest.model;

public class SunseedGPayUrlResponse {

    public String url;

    public SunseedGPayUrlResponse(String url) {
        this.url = url;
    }
}
