package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

/**
 * Carries one login string; the constructor fixes it, and it has no getter.
 */
public class LoginMethodRequest {

    private String login;

    public LoginMethodRequest(String login){
        this.login = login;
    }
}
