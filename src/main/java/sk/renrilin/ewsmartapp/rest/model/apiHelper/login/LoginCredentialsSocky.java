package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

import java.io.Serializable;

/**
 * Body of the Facebook and Google logins and of their merge-account calls. One of the two
 * tokens is set; password only for a merge.
 */
public class LoginCredentialsSocky implements Serializable {

    private String email;
    private String fbAuthToken;
    private String gpAuthToken;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFbAuthToken() {
        return fbAuthToken;
    }

    public void setFbAuthToken(String fbAuthToken) {
        this.fbAuthToken = fbAuthToken;
    }

    public String getGpAuthToken() {
        return gpAuthToken;
    }

    public void setGpAuthToken(String gpAuthToken) {
        this.gpAuthToken = gpAuthToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
