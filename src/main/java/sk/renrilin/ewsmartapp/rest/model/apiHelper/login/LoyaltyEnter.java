package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

/**
 * Holds one loyalty card number string, readable only through its getter.
 */
public class LoyaltyEnter {

    private String loyaltyCardNumber;

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }
}
