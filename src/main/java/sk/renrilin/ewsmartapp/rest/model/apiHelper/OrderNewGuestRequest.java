package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;

/**
 * Builds a guest order body by copying name, surname, phone and email from the guest form. It then
 * adds the warehouse id, the payment method, one line per cart item holding its SAP id and
 * quantity, and a platform value of 1. The private constructor makes fromCartItemList the only way
 * to create an instance.
 */
public class OrderNewGuestRequest implements Serializable {

    private String name;
    private String surname;
    private String phone;
    private String email;
    private String warehouseId;
    private List<OrderCartItem> products;
    private Integer paymentMethod;
    private Integer platform;

    private OrderNewGuestRequest() {
    }

    public static OrderNewGuestRequest fromCartItemList(GuestFormCredentials data, String warehouseId, Integer paymentMethod, List<CartItem> cartItemList){
        OrderNewGuestRequest request = new OrderNewGuestRequest();

        // data is dereferenced without a check, so a null form throws NullPointerException here.
        request.name = data.getName();
        request.surname = data.getSurname();
        request.phone = data.getPhone();
        request.email = data.getEmail();

        request.warehouseId = warehouseId;
        request.paymentMethod = paymentMethod;
        List<OrderCartItem> productItems = new ArrayList<>();
        // Each cart item becomes one line, in the same order; two cart entries with the same SAP
        // id give two separate lines.
        for (CartItem item : cartItemList) {
            productItems.add(
                    new OrderCartItem(item.getSapId(), item.getQuantity())
            );
        }
        request.products = productItems;
        // This is the same fixed value that WarehouseInstall and OrderNewRequest use for their
        // platform field.
        request.platform = 1;
        return request;
    }

    public static class OrderCartItem implements Serializable {
        private String sapId;
        private Integer count;

        public OrderCartItem(String sapId, Integer count) {
            this.sapId = sapId;
            this.count = count;
        }
    }
}
