package sk.renrilin.ewsmartapp.rest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import sk.renrilin.ewsmartapp.rest.model.DorsalinExpirationData;
import sk.renrilin.ewsmartapp.rest.model.DorsalinExpirationRequest;

/**
 * Retrofit interface; DorsalinRestServiceProvider builds its calls, and that provider's Gson
 * converter serializes the request body and parses the reply.
 */
public interface DorsalinRestService {
    /**
     * An absolute URL here takes precedence over the provider's base URL, so this call goes to
     * this host whatever base URL is set.
     */
    @POST("https://nay-api.dorsalin.com/campaigns/html/get")
    Call<DorsalinExpirationData> requestDorsalinCustomContent(@Body DorsalinExpirationRequest expirationRequest);


}
