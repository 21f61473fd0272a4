package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

/**
 * Body of the password login. Only one of email and cardNumber is set; the other stays null and
 * is left out of the JSON.
 */
public class LoginCredentials {

    private String email;
    private String cardNumber;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
