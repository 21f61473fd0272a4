package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

/**
 * Carries a login token plus at most one second factor, chosen by the constructor: none, an SMS
 * code, or a day-month birth date.
 */
public class LoginToken {

    private static final String BIRTH_DATE_FORMAT = "%s-%s";

    private String loginToken;

    private Integer smsCode;

    private String dateOfBirth;

    public LoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * The int is boxed into smsCode; the other two constructors leave smsCode null.
     */
    public LoginToken(String loginToken, int smsCode) {
        this.loginToken = loginToken;
        this.smsCode = smsCode;
    }

    /**
     * Joins day and month with a hyphen, so day "07" and month "03" give "07-03". No year is added
     * and neither part is checked; with this constructor smsCode stays null.
     */
    public LoginToken(String loginToken,String day, String month){
        this.loginToken = loginToken;
        this.dateOfBirth = String.format(BIRTH_DATE_FORMAT, day, month);
    }


}
