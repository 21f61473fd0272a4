/*
 * Mutable street, city and zip strings with getters and setters, made Serializable so Java
 * serialization can write it along with any object that holds it.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class Address implements Serializable {

    private String street;
    private String city;
    private String zip;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * One line for lists and map markers, e.g. "Obchodná 1, 81106 Bratislava".
     */
    @Override
    public String toString() {
        // A field never set prints as the text "null", so a missing zip gives "Obchodná 1, null
        // Bratislava".
        return street + ", " + zip + " " + city;
    }
}
