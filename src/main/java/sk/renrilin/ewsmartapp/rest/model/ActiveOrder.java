/*
 * Represents a customer order with its state and an optional ticket number, and sorts it into
 * colour groups for display. The blue and yellow checks apply only to orders without a ticket, and
 * they also depend on how Util maps the state value. Any order with a ticket counts as a
 * queue-number order, and it is also green unless dashboardInStore is set.
 */
package sk.renrilin.ewsmartapp.rest.model;

import sk.renrilin.ewsmartapp.util.Util;

public class ActiveOrder{
    private String number;
    private int typeValue;
    private int stateValue;
    private String warehouseName;
    private String stateDescription;
    private String ticketNumber;
    private String description;
    private String orderDate;
    private boolean dashboardInStore;

    public ActiveOrder() {

    }

    /**
     * Returns the field named number.
     */
    public String getOrderNumber() {
        return number;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public int getStateValue() {
        return stateValue;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public boolean isBlueType() {
        // An order with any ticket, even an empty string, is never blue, because the check tests
        // only for null.
        return getTicketNumber() == null && Util.getOrderType(getStateValue()) == OrderDetail.OrderType.TYPE_BLUE;
    }

    public boolean isYellowType() {
        return getTicketNumber() == null && Util.getOrderType(getStateValue()) == OrderDetail.OrderType.TYPE_YELLOW;
    }

    //orders that have a ticket number generated
    public boolean isQueueNumberType() {
        // Overlaps with isGreenType: every green order also passes this check.
        return getTicketNumber() != null;
    }

    public boolean isGreenType() {
        // dashboardInStore set to true excludes a ticketed order from green while it still stays a
        // queue-number order.
        return getTicketNumber() != null && !dashboardInStore;
    }
}
