package sk.renrilin.ewsmartapp.rest.model.apiHelper.order;

import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.OrderDetail;

/**
 * One page of orders; totalCount counts all of them. Gson fills orders with an ArrayList, which
 * callers rely on when they cast it.
 */
public class Orders {

    private List<OrderDetail> orders;
    private int totalCount;

    public List<OrderDetail> getOrders() {
        return orders;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
