package sk.renrilin.ewsmartapp.rest.model.apiHelper.login;

/**
 * Holds the result of a login: auth token, DRS id, loyalty flag, name, surname and email, all
 * read-only. It also holds a warehouseInstall flag that has a setter, so that flag can change
 * after the object is filled.
 */
public class LoginDrsId {

    private String authToken;
    private String drsId;
    private boolean loyaltyCustomer;
    private String name;
    private String surname;
    private String email;
    /**
     * This is the only field with a setter, and Java's default of false applies until it is set.
     */
    private boolean warehouseInstall;


    public String getAuthToken() {
        return authToken;
    }

    public String getDrsId() {
        return drsId;
    }

    public boolean isLoyaltyCustomer() {
        return loyaltyCustomer;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public boolean isWarehouseInstall() {
        return warehouseInstall;
    }

    public void setWarehouseInstall(boolean warehouseInstall) {
        this.warehouseInstall = warehouseInstall;
    }
}
