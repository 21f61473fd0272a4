package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * One user rating; value is the number of stars.
 */
public class Rating implements Serializable {

    private int value;

    public int getValue() {
        return value;
    }

    /**
     * Sets the given value on this instance and returns it.
     */
    public Rating getMock(int value) {
        this.value = value;
        return this;
    }
}
