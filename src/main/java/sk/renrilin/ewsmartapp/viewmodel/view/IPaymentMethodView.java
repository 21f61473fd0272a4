package sk.renrilin.ewsmartapp.viewmodel.view;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.viewmodel.PaymentMethodViewModel;

public interface IPaymentMethodView extends IBaseView {

    void startBraintreeDropin(String clientToken, BigDecimal totalPrice, String totalPriceCurrency);

    void openKioskActivity(String reservationNumber, boolean hasShopDashboard);

    /**
     * success is the payment's status from the server; the numbers are the order's ticket and
     * order numbers.
     */
    void showOnlinePaymentResult(String ticketNumber, String orderNumber, boolean hasShopDashboard, boolean success);

    void setPaymentMethod(PaymentMethodViewModel.PaymentMethod method, boolean anonymousMode);

    void setCartSummary(BigDecimal totalPrice, String currency);
}
