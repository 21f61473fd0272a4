/*
 * Serializable address of three strings read through getters; with no setters or constructor
 * arguments, only getMock among the shown methods fills them.
 */
package sk.renrilin.ewsmartapp.rest.model.apiHelper.order;

import java.io.Serializable;

public class OrderAddress implements Serializable {

    private String name;
    private String address;
    private String city;

    /**
     * Overwrites this instance with fixed sample values and returns it.
     */
    public OrderAddress getMock() {
        name = "Jan Novak";
        address = "Hlavna 1";
        // city carries the postal code together with the town, as in "811 01 Bratislava".
        city = "811 01 Bratislava";
        return this;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
