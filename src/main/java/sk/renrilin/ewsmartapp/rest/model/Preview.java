package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Short form of a related product (accessory). Stored inside ProductDetail as a serialized blob.
 */
public class Preview implements Serializable {

    private String barcode;
    private String name;
    private ArrayList<String> images;

    public String getBarcode() {
        return barcode;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Overwrites this instance with fixed sample data and returns it.
     */
    public Preview getMock() {
        barcode = "1234567890124";
        name = "iPhone 7 Case";
        images = new ArrayList<>();
        images.add("http://www.iphone7buzz.com/wp-content/uploads/2016/06/iphone-7-renders.jpg");
        return this;
    }
}
