package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.CartItem;

/**
 * Builds a request body from an auth token, a DRS id and the cart, keeping only each item's SAP
 * id, so quantities are not sent. The fields are private and only the static factory assigns them,
 * so an instance made with the implicit constructor has all fields null.
 */
public class CartProductsRequest {

    private String authToken;
    private String drsId;
    private List<CartProductItem> products;

    public static CartProductsRequest fromCartItemList(String authToken, String drsId, List<CartItem> cartItemList){
        CartProductsRequest request = new CartProductsRequest();
        request.authToken = authToken;
        request.drsId = drsId;
        List<CartProductItem> productItems = new ArrayList<>();
        // Each cart item gives one entry, in list order, and duplicates stay separate. An empty
        // cart gives an empty list; a null list throws NullPointerException.
        for (CartItem item : cartItemList) {
            productItems.add(
                    new CartProductItem(item.getSapId())
            );
        }
        request.products = productItems;
        return request;
    }


    public static class CartProductItem implements Serializable {
        private String sapId;

        /**
         * This constructor is package-private, so only classes in this package can create items.
         */
        CartProductItem(String sapId){
            this.sapId= sapId;
        }

    }
}
