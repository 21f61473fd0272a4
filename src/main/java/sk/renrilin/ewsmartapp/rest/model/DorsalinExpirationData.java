/*
 * Gson reads the customer's expiration content from a key written either as "customer_data" or as
 * "customerData".
 */
package sk.renrilin.ewsmartapp.rest.model;

import com.google.gson.annotations.SerializedName;

public class DorsalinExpirationData {

    @SerializedName(value = "customer_data", alternate = {"customerData"})
    private CustomerExpirationContentData customerData;

    public CustomerExpirationContentData getCustomerData() {
        return customerData;
    }
}
