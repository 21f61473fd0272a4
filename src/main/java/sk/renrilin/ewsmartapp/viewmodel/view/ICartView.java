/*
 * Cart screen contract: a view model sets the items and the totals, then sends checkout either to
 * a guest form or to payment method selection, with the same price, currency and delivery flag.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.math.BigDecimal;
import java.util.ArrayList;

import sk.renrilin.ewsmartapp.rest.model.CartItem;

public interface ICartView extends IBaseView {

    void setCartItemList(ArrayList<CartItem> data, Integer nextOffset);

    void setCartSummary(BigDecimal totalPrice, String currency, boolean isDelivery);

    void callFillGuestFormActivity(BigDecimal price, String totalPriceCurrency, boolean isDelivery);

    void callPaymentMethodActivity(BigDecimal price, String totalPriceCurrency, boolean  isDelivery);

    void clearList();
}
