package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

import java.io.Serializable;

/**
 * Contact data a guest enters before an order or reservation. Passed between screens as a
 * Serializable extra.
 */
public class GuestFormCredentials implements Serializable {

    private final String name;
    private final String surname;
    private final String phone;
    private final String email;

    public GuestFormCredentials(String name, String surname, String phone, String email) {
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
