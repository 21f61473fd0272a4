/*
 * Holds a value and its expiresIn, both as strings, and exposes them only through getters.
 */
package sk.renrilin.ewsmartapp.rest.model;

public class SunseedAuthDataResponse {

    String value;
    String expiresIn;


    public String getValue() {
        return value;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

}
