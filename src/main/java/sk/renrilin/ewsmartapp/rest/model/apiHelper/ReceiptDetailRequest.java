package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;

/**
 * Builds a receipt lookup body from an auth token, a creation date and a receipt number. The
 * private constructor leaves fromOrderList as the only way to create one.
 */
public class ReceiptDetailRequest {

    private String authToken;
    private String dateCreated;
    private String receiptNumber;


    private ReceiptDetailRequest() {
    }

    public static ReceiptDetailRequest fromOrderList(AuthToken authToken, String dateCreated, String receiptNumber){
        ReceiptDetailRequest request = new ReceiptDetailRequest();
        // Stores whatever AuthToken.toString returns; a null authToken throws
        // NullPointerException.
        request.authToken = authToken.toString();
        request.dateCreated = dateCreated;
        request.receiptNumber = receiptNumber;
        return request;
    }
}
