/*
 * Mutable holder for an email, name, surname and password, each filled by its setter and read back
 * unchanged by its getter.
 */
package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

public class RegistrationCredentials {

    /**
     * All four fields start null, and one that is never set stays null when read.
     */
    private String email;
    private String name;
    private String surname;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
