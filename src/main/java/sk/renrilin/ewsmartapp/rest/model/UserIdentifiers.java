package sk.renrilin.ewsmartapp.rest.model;

import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Copies the stored REST auth token and DRS id from SharedPrefsService when an instance is made,
 * and carries an optional SAP id that is set later. Only the SAP id has accessors; the two copied
 * values have no getters.
 */
public class UserIdentifiers {

    private final String authToken;
    private final String drsId;
    private String sapIdForForward;

    /**
     * Both values are read once here, so a later change in preferences does not reach an existing
     * instance.
     */
    public UserIdentifiers() {
        this.authToken = ServiceLocator.get(SharedPrefsService.class).getRestAuthToken();
        this.drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
    }

    public String getSapIdForForward() {
        return sapIdForForward;
    }

    public void setSapIdForForward(String sapId) {
        this.sapIdForForward = sapId;
    }
}
