package sk.renrilin.ewsmartapp.viewmodel.view;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.viewmodel.PaymentMethodViewModel;

public interface IPaymentMethodView extends IBaseView {

    void startBraintreeDropin(String clientToken, BigDecimal totalPrice, String totalPriceCurrency);

    void openKioskActivity(String storeId, boolean anonymousMode);

    /**
     * Price arrives here as a String, unlike the BigDecimal used elsewhere in this interface.
     */
    void showOnlinePaymentResult(String totalPrice, String totalPriceCurrency, boolean anonymousMode, boolean success);

    void setPaymentMethod(PaymentMethodViewModel.PaymentMethod method, boolean anonymousMode);

    void setCartSummary(BigDecimal totalPrice, String currency);
}
