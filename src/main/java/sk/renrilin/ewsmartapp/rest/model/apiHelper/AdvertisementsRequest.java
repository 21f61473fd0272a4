package sk.renrilin.ewsmartapp.rest.model.apiHelper;

/**
 * Pairs an auth token with a DRS id; the constructor fixes both, and neither has a getter.
 */
public class AdvertisementsRequest {

    private String authToken;
    private String drsId;

    public AdvertisementsRequest(String authToken, String drsId){
        this.authToken = authToken;
        this.drsId = drsId;
    }
}
