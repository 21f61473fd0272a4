package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

/**
 * One product parameter; unit may be null. Top parameters are also shown in the short list.
 */
public class ProductParameter implements Serializable {

    private String name;
    private String value;
    private String unit;
    private boolean topParameter;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isTopParameter() {
        return topParameter;
    }
}
