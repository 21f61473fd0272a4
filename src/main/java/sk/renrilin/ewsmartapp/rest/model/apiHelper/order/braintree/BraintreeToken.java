package sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree;

/**
 * Client token that starts the Braintree drop-in.
 */
public class BraintreeToken {

    private String token;

    public String getToken() {
        return token;
    }
}
