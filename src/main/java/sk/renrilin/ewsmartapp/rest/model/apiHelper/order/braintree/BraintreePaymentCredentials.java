/*
 * Bundles an auth token, an optional drsId, a nonce token, an order number and an int
 * payment-method code into one serializable object. The constructors are the only way to set the
 * fields, and no getters or setters exist.
 */
package sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree;

import java.io.Serializable;

public class BraintreePaymentCredentials implements Serializable {

    private String authToken;
    private String drsId;
    private String nonceToken;
    private String orderNumber;
    private int finalPaymethod;

    /**
     * Leaves drsId null by delegating to the five-argument constructor.
     */
    public BraintreePaymentCredentials(String authToken, String nonceToken, String orderNumber, int finalPaymethod) {
        this(authToken, null, nonceToken, orderNumber, finalPaymethod);
    }

    public BraintreePaymentCredentials(String authToken, String drsId, String nonceToken, String orderNumber, int finalPaymethod) {
        this.authToken = authToken;
        this.drsId = drsId;
        this.nonceToken = nonceToken;
        this.orderNumber = orderNumber;
        this.finalPaymethod = finalPaymethod;
    }
}
