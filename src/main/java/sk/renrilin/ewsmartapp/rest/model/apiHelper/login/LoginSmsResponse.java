package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

/**
 * Holds a phone string and a message string, both read-only through getters.
 */
public class LoginSmsResponse {

    private String phone;
    private String message;

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }
}
