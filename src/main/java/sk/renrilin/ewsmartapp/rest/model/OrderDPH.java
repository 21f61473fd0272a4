package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * Stores three doubles, rate, with and without, for one DPH line; all default to 0.0 until set.
 * Being Serializable lets OrderReceipt store it in a serialized column.
 */
public class OrderDPH implements Serializable{
    private double rate;
    private double with;
    private double without;

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getWith() {
        return with;
    }

    public void setWith(double with) {
        this.with = with;
    }

    public double getWithout() {
        return without;
    }

    public void setWithout(double without) {
        this.without = without;
    }
}
