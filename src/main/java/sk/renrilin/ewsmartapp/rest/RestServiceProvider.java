/*
 * Builds the HTTP stack for the main backend and hands out its typed RestService. The constructor
 * runs in a fixed order. It first asks Google Play services to update the security provider, then
 * builds an OkHttp client, wraps it in Retrofit with a Gson converter that knows the date pattern
 * and OpenHours, and creates the service proxy. The same Retrofit instance later turns error
 * bodies into ErrorMessage objects, and the same client is the one cancelAll stops, so the three
 * fields live together for the provider's whole lifetime.
 */
package sk.renrilin.ewsmartapp.rest;

import client.Backend;
import android.content.Context;

import client.ApiKt;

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

/**
 * REST service provider for HTTP communication with the server
 */
public class RestServiceProvider implements IService {

    // Response code of bad token
    private static final int BAD_TOKEN_RESPONSE_CODE = 403;
    // Properties for communication with server
    private static final int CONNECTION_TIMEOUT_DURATION = 20;
    /**
     * The pattern has no zone or fraction part, and Gson reads and writes every Date in request
     * and response bodies with it.
     */
    private static final String REST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Created once in the constructor and returned unchanged by provide(), so every caller shares
     * this one proxy.
     */
    private final RestService mService;
    /**
     * Kept so cancelAll can reach this client's dispatcher; calls made through other clients are
     * not touched.
     */
    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    public RestServiceProvider(Context context) {
        // Runs before the client is built so that connections opened later use the updated
        // provider; a failure here is only logged and construction continues.
        updateAndroidSecurityProvider(context);
        mOkHttpClient = getOkHttpClient();
        // The base URL is read from ApiKt once, here, so a later change to it does not reach an
        // already built provider.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiKt.getBaseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
        mService = mRetrofit.create(RestService.class);
    }

    private void updateAndroidSecurityProvider(Context context) {
        try {
            // A synchronous call; the caller's thread waits until Play services finishes the check
            // or the update.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            final Exception ex = e;
            // Both exception types are handled alike: an analytics error tagged security-provider
            // plus a Timber log, and nothing is rethrown.
            ServiceLocator.get(AnalyticsService.class).logError("security-provider", "Google play services exception: "  + ex.getMessage());
            Timber.e(e);
        }
    }

    /**
     * Static, and it builds a new client on every call, so each caller gets its own dispatcher and
     * connection pool. Interceptors run in the order added, so the logging interceptor sees
     * requests as Backend.INSTANCE leaves them. Connect and read each wait 20 seconds; other
     * timeouts stay at OkHttp defaults.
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
        // Callers get null both for a missing body and for an unparseable one, so they must handle
        // null either way.
        if (errorBody == null) {
            return null;
        }

        // With an empty annotation array the lookup depends only on the type, and it resolves to
        // the Gson factory set up in the constructor.
        Converter<ResponseBody, ErrorMessage> responseErrorMessageConverter =
                mRetrofit.responseBodyConverter(ErrorMessage.class, new Annotation[0]);
        ErrorMessage errorMessage;

        try {
            // Reading consumes the body, so the same ResponseBody cannot be parsed a second time
            // afterwards.
            errorMessage = responseErrorMessageConverter.convert(errorBody);
            return errorMessage;
        } catch (IOException | JsonParseException e) {
            // A parse failure is only logged; control falls through to the final return null.
            Timber.e("Error in parsing error message from Rest " + e);
        }
        return null;
    }

    /**
     * Dates use REST_DATE_FORMAT, and any OpenHours value is built by OpenHoursDeserializer
     * instead of by reflection.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .setDateFormat(REST_DATE_FORMAT)
                .registerTypeAdapter(OpenHours.class, new OpenHoursDeserializer())
                .create();
    }

    public RestService provide() {
        return mService;
    }

    public void cancelAll() {
        // Cancels both queued and running calls on this provider's own client; cancelled calls
        // finish with a failure instead of a response.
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
     * Only 403 counts as an expired token; for example, 401 returns false.
     */
    public static boolean isTokenExpired(int code) {
        return (BAD_TOKEN_RESPONSE_CODE == code);
    }

}
