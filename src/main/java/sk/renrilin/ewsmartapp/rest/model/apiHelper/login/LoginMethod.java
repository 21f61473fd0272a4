package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only description of the checks a login needs. It has three flags for password, SMS and
 * birth-date checks, plus a phone number and a token.
 */
public class LoginMethod {

    private boolean passwordAuthentication;

    private boolean smsAuthentication;

    private boolean dateOfBirthAuthentication;

    /**
     * Gson maps the JSON key phoneNumberAuthentication onto this field, so the Java name differs
     * from the name on the wire.
     */
    @SerializedName("phoneNumberAuthentication")
    private String phoneNumber;

    private String token;

    public boolean isPasswordAuthentication() {
        return passwordAuthentication;
    }

    public boolean isSmsAuthentication() {
        return smsAuthentication;
    }

    public boolean isDateOfBirthAuthentication() {
        return dateOfBirthAuthentication;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }
}
