/*
 * Builds a separate HTTP stack for the Sunseed loyalty API and hands out its SunseedRestService
 * proxy. The constructor first asks Google Play services to update the security provider, then
 * builds an OkHttp client, wraps it in Retrofit with a lenient Gson converter, and creates the
 * proxy. The Retrofit instance also parses error bodies into ErrorMessage, and cancelAll stops
 * calls on this provider's own client, independent of RestServiceProvider.
 */
package sk.renrilin.ewsmartapp.rest;

import client.Backend;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sk.renrilin.ewsmartapp.rest.deserializer.OpenHoursDeserializer;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OpenHours;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.IService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

import timber.log.Timber;

public class SunseedRestServiceProvider implements IService {

    // Response code of bad token
    private static final int BAD_TOKEN_RESPONSE_CODE = 403;
    // Properties for communication with server
    private static final int CONNECTION_TIMEOUT_DURATION = 20;
    /**
     * Gson reads and writes every Date in these bodies with this pattern, which has no zone or
     * fraction part.
     */
    private static final String REST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Created once and returned unchanged by provide(); all callers share it.
     */
    private final SunseedRestService mService;
    /**
     * Held so cancelAll stops only calls made through this provider's client.
     */
    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    public SunseedRestServiceProvider(Context context) {
        // Must come before the client is built so new connections use the updated provider;
        // failures are logged and construction goes on.
        updateAndroidSecurityProvider(context);
        mOkHttpClient = getOkHttpClient();
        // The fixed base URL satisfies Retrofit's builder, but the service methods use absolute
        // URLs that replace it.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://loyaltyapi.example")
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
        mService = mRetrofit.create(SunseedRestService.class);
    }

    private void updateAndroidSecurityProvider(Context context) {
        try {
            // Synchronous: the calling thread waits while Play services checks or updates the
            // provider.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            final Exception ex = e;
            // Both exception types are reported alike, to analytics under security-provider and to
            // Timber, and nothing is rethrown.
            ServiceLocator.get(AnalyticsService.class).logError("security-provider", "Google play services exception: "  + ex.getMessage());
            Timber.e(e);
        }
    }

    /**
     * Static, and it returns a new client each time with its own dispatcher and pool. The logging
     * interceptor, added second, sees requests after Backend.INSTANCE has run. Connect and read
     * timeouts are 20 seconds each.
     */
    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        return new OkHttpClient.Builder()
                .addInterceptor(Backend.INSTANCE)
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(CONNECTION_TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_TIMEOUT_DURATION, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Get detail of API error message
     * @param errorBody Body of error response
     * @return Return {@code ErrorMessage} from API
     */
    public ErrorMessage getResponseMessage(ResponseBody errorBody) {
        // A null body yields null, the same result as a parse failure, so callers must handle null
        // in both cases.
        if (errorBody == null) {
            return null;
        }

        // With no annotations the converter is chosen by type alone and comes from the lenient
        // Gson factory set up in the constructor.
        Converter<ResponseBody, ErrorMessage> responseErrorMessageConverter =
                mRetrofit.responseBodyConverter(ErrorMessage.class, new Annotation[0]);
        ErrorMessage errorMessage;

        try {
            // Conversion consumes the body, so it cannot be read again afterwards.
            errorMessage = responseErrorMessageConverter.convert(errorBody);
            return errorMessage;
        } catch (IOException | JsonParseException e) {
            // Only logged; execution continues to return null.
            Timber.e("Error in parsing error message from Rest " + e);
        }
        return null;
    }

    /**
     * Same setup as the main provider's Gson, plus lenient mode, which accepts JSON that strict
     * parsing rejects, such as unquoted names or single-quoted strings.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .setDateFormat(REST_DATE_FORMAT)
                .registerTypeAdapter(OpenHours.class, new OpenHoursDeserializer())
                .setLenient()
                .create();
    }

    public SunseedRestService provide() {
        return mService;
    }

    public void cancelAll() {
        // Cancels queued and running calls on this client only; they complete with a failure.
        mOkHttpClient.dispatcher().cancelAll();
    }

    private static void trustAllHosts(OkHttpClient.Builder builder) {
        // Create a trust manager that does not validate certificate chains
        final TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {

            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }
        };

        // Install the all-trusting trust manager
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, null);

            builder.sslSocketFactory(sslContext.getSocketFactory());
            builder.hostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True only for 403; for example, 401 or 200 give false.
     */
    public static boolean isTokenExpired(int code) {
        return (BAD_TOKEN_RESPONSE_CODE == code);
    }

}
