package sk.renrilin.ewsmartapp.rest.model;

/**
 * Holds one string id, registered, which is read and written through its getter and setter.
 */
public class MyCustomerIds {

    String registered;

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }
}
