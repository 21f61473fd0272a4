/*
 * Holds a named, sorted group of product parameters that is fixed at construction, since there are
 * no setters. getParameters returns the constructor's list itself, so changes made to that list
 * show through the group.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductParameterGroup implements Serializable {

    private String name;
    private int sort;
    private ArrayList<ProductParameter> parameters;

    public ProductParameterGroup(String name, int sort, ArrayList<ProductParameter> parameters) {
        this.name = name;
        this.sort = sort;
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public ArrayList<ProductParameter> getParameters() {
        return parameters;
    }
}
