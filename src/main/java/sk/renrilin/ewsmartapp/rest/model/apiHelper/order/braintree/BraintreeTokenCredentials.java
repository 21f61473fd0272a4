/*
 * Serializable pair of an auth token and an optional drsId, set only through the constructors.
 */
package sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree;

import java.io.Serializable;

public class BraintreeTokenCredentials implements Serializable {

    private String authToken;
    private String drsId;

    /**
     * The single-argument form leaves drsId null.
     */
    public BraintreeTokenCredentials(String authToken) {
        this(authToken, null);
    }

    public BraintreeTokenCredentials(String authToken, String drsId) {
        this.authToken = authToken;
        this.drsId = drsId;
    }
}
