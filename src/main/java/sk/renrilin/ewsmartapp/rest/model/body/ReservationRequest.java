/*
 * Request body carrying sapId, drsId and warehouse_extId plus the auth token inherited from
 * AuthToken.
 */
package sk.renrilin.ewsmartapp.rest.model.body;

public class ReservationRequest extends AuthToken {

    private String sapId;
    private String drsId;
    private String warehouse_extId;

    public ReservationRequest(String sapId, String drsId, String warehouse_extId) {
        this.sapId = sapId;
        this.drsId = drsId;
        this.warehouse_extId = warehouse_extId;
        // Fills the inherited token from SharedPrefsService via ServiceLocator, so the token
        // stored in prefs at construction time is the one this body carries.
        setAuthToken();
    }

    public String getSapId() {
        return sapId;
    }

    public String getDrsId() {
        return drsId;
    }

    public String getWarehouse_extId() {
        return warehouse_extId;
    }
}
