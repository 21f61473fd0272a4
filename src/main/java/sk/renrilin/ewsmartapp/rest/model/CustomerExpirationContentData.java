package sk.renrilin.ewsmartapp.rest.model;

import java.util.ArrayList;

/**
 * Carries a customer's point balance, the points due to expire, the expiry date as text and a list
 * of product strings. Plain getters and setters sit over package-visible fields.
 */
public class CustomerExpirationContentData {

    /**
     * These fields have package access, so other classes in this package can read and write them
     * without going through the accessors.
     */
    Double points;
    Double expiration_points;
    String expiration_date;
    ArrayList<String> products;

    /**
     * The products argument becomes the stored list itself, so later changes by the caller show
     * through getProducts. A null argument leaves products null.
     */
    public CustomerExpirationContentData(Double points, Double expiration_points, String expiration_date,ArrayList<String> products){
        this.products = new ArrayList<>();
        this.points =points;
        this.expiration_points = expiration_points;
        this.expiration_date = expiration_date;
        this.products = products;
    }
    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public Double getExpiration_points() {
        return expiration_points;
    }

    public void setExpiration_points(Double expiration_points) {
        this.expiration_points = expiration_points;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public ArrayList<String> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<String> products) {
        this.products = products;
    }
}
