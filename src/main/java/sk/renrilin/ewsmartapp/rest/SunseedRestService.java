/*
 * Declares the two Retrofit calls to the Sunseed loyalty API: one posts authorization data, and
 * the other asks for a Google Pay object for a loyalty card. Both annotations carry absolute URLs,
 * so Retrofit ignores the provider's base URL for them.
 */
package sk.renrilin.ewsmartapp.rest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sk.renrilin.ewsmartapp.rest.model.SunseedAuthDataRequest;
import sk.renrilin.ewsmartapp.rest.model.SunseedAuthDataResponse;
import sk.renrilin.ewsmartapp.rest.model.SunseedGPayUrlResponse;

public interface SunseedRestService {

    /**
     * Sends the request object as a JSON body through the provider's Gson converter, and gets back
     * the authorization response.
     */
    @POST("https://loyaltyapi.example/api/TenantPublicAPI/v1/PAAuth")
    Call<SunseedAuthDataResponse> requestAuthorizeSunseed(@Body SunseedAuthDataRequest authDataSunseed);

    /**
     * The caller passes the whole Authorization header value, which is sent as is; the card number
     * travels as the userNumber query parameter.
     */
    @Headers("Content-Type: application/json")
    @GET("https://loyaltyapi.example/api/TenantPublicAPI/v1/PAUsers/googlePayObjectByUserNumber/Zakaznicka-karta-Shop?")
    Call<SunseedGPayUrlResponse> requestAddLoyaltyCardToGPay(@Header("Authorization") String authToken,
                                                                      @Query("userNumber") String cardNumber);

}
