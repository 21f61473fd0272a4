/*
 * Request body pairing an auth token with an order number, both set only by the constructor.
 */
package sk.renrilin.ewsmartapp.rest.model.body;

public class GuestOrderDetailRequest {
    String authToken;
    String orderNumber;

    public GuestOrderDetailRequest(String authToken, String orderNumber) {
        this.authToken = authToken;
        this.orderNumber = orderNumber;
    }
}
