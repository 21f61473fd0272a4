package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Builds an order body for a signed-in user with the auth token, DRS id, warehouse, payment
 * method, cart lines of SAP id and quantity, and platform 1. Phone, name and surname come from the
 * form only when SharedPrefsService does not flag the user as a loyalty user; otherwise they stay
 * null. The private constructor leaves the static factory as the only way in.
 */
public class OrderNewRequest implements Serializable {

    private String authToken;
    private String drsId;
    private String warehouseId;
    private List<OrderCartItem> products;
    private String name;
    private String surname;
    private String phone;
    private Integer paymentMethod;
    private Integer platform;

    private OrderNewRequest() {
    }

    public static OrderNewRequest fromCartItemList(String authToken, String drsId, String warehouseId,
                                                   GuestFormCredentials data, Integer paymentMethod, List<CartItem> cartItemList){
        OrderNewRequest request = new OrderNewRequest();
        request.authToken = authToken;
        request.drsId = drsId;
        request.warehouseId = warehouseId;
        request.paymentMethod = paymentMethod;
        // All three contact fields use the same test. If data is null or the user is a loyalty
        // user, they are null; otherwise each is copied from the form. Unlike the guest request,
        // email is never copied.
        request.phone = (data != null && !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) ?
                data.getPhone() : null;
        request.name = (data != null && !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) ?
                data.getName() : null;
        request.surname = (data != null && !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) ?
                data.getSurname() : null;

        // The cart is mapped as in the guest request: one line per item, order kept, and no
        // merging of repeated SAP ids.
        List<OrderCartItem> productItems = new ArrayList<>();
        for (CartItem item : cartItemList) {
            productItems.add(
                    new OrderCartItem(item.getSapId(), item.getQuantity())
            );
        }
        request.products = productItems;
        request.platform = 1;
        return request;
    }

    public static class OrderCartItem implements Serializable {
        private String sapId;
        private Integer count;

        public OrderCartItem(String sapId, Integer count) {
            this.sapId= sapId;
            this.count = count;
        }
    }
}
