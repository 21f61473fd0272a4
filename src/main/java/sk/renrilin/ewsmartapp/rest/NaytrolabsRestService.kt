/*
 * Suspend endpoints that manage an FCM address under a subject id. POST registers an address, PUT
 * replaces the address named in the path with the one in the body, and DELETE removes it. Each
 * returns a Response, so HTTP errors come back as unsuccessful responses rather than exceptions.
 */
package sk.renrilin.ewsmartapp.rest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NaytrolabsRestService {
    @POST("api/noc/subscription/channel/fcm/subject/{subjectId}")
    suspend fun registerFCMToken(
            @Path("subjectId") drsId: String,
            @Body body: TokenWrapper
            ): Response<TokenResponse>

    @PUT("api/noc/subscription/channel/fcm/subject/{subjectId}/address/{address}")
    suspend fun updateFCMToken(@Path("subjectId") drsId: String,
                               @Path("address") oldToken: String,
                               @Body body: TokenWrapper
    ): Response<TokenResponse>

    @DELETE("api/noc/subscription/channel/fcm/subject/{subjectId}/address/{address}")
    suspend fun deleteFCMToken(@Path("subjectId") drsId: String,
                        @Path("address") token: String
                        ): Response<TokenResponse>
}
