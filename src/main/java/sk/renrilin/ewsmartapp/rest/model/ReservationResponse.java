/*
 * Holds a reservation's contact details, order number and warehouse extId, and has no accessors.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class ReservationResponse implements Serializable {

    private String name;
    private String surname;
    private String email;
    private String phone;
    private String order_number;
    private String warehouse_extId;


}
