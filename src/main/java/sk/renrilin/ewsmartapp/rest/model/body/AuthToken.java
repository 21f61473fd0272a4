package sk.renrilin.ewsmartapp.rest.model.body;

import java.io.Serializable;

import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Representing the authToken that is passed in body of the API call
 */
public class AuthToken implements Serializable {
    private String authToken;

    public AuthToken() {
    }

    public AuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Reads the current token from shared preferences and returns this object, so a request body
     * can be built inline.
     */
    public AuthToken generate() {
        authToken = ServiceLocator.get(SharedPrefsService.class).getRestAuthToken();
        return this;
    }

    // used to make a refresh of AuthToken
    public void setAuthToken() {
        authToken = ServiceLocator.get(SharedPrefsService.class).getRestAuthToken();
    }

    /**
     * Gives the bare token, or null if none was set.
     */
    @Override
    public String toString() {
        return authToken;
    }
}
