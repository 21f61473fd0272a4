/*
 * Serializable payment result holding a ticket number and a payment status flag; both fields have
 * getters but no setters.
 */
package sk.renrilin.ewsmartapp.rest.model.apiHelper.order.braintree;

import java.io.Serializable;

public class BraintreePayment implements Serializable {

    private String ticketNumber;
    private Boolean statusPayment;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public Boolean getStatusPayment() {
        return statusPayment;
    }

    /**
     * Returns a new instance with ticket "123" and status true; the receiver itself is left
     * unchanged.
     */
    public BraintreePayment getMock() {
        BraintreePayment mockPayment = new BraintreePayment();
        mockPayment.ticketNumber = "123";
        mockPayment.statusPayment = true;

        return mockPayment;
    }
}
