/*
 * Builds one OkHttp client, a Retrofit instance with a Gson converter on top of it, and the
 * DorsalinRestService proxy that provide() hands out. The constructor first tries to update the
 * platform security provider, then builds the client, then Retrofit, and last the proxy. Every
 * call made through the proxy therefore shares that one client, with its interceptors and
 * timeouts. getResponseMessage reads error bodies with the same Gson setup, and cancelAll stops
 * calls that are queued or running on that client.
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

/**
 * Owns one OkHttp client and one Retrofit instance for the Dorsalin calls. cancelAll and error-body
 * parsing act only on this instance.
 */
public class DorsalinRestServiceProvider implements IService {

    private static final String REST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static final int CONNECTION_TIMEOUT_DURATION = 20;

    private static final int BAD_TOKEN_RESPONSE_CODE = 403;

    private final DorsalinRestService mService;

    private final Retrofit mRetrofit;

    private final OkHttpClient mOkHttpClient;

    public DorsalinRestServiceProvider(Context context) {
        // Runs before the client is built, so any connection the client opens comes after the
        // provider update attempt. A failure there is only logged, and construction still
        // completes.
        updateAndroidSecurityProvider(context);

        mOkHttpClient = getOkHttpClient();
        // The base URL only resolves relative paths. DorsalinRestService's single endpoint gives
        // an absolute URL, and Retrofit uses that URL as written.
        mRetrofit = new Retrofit.Builder().baseUrl("https://nay-api.dorsalin.com")
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();

        mService = mRetrofit.create(DorsalinRestService.class);
    }

    /**
     * Static, and it builds a fresh client on every call. A client obtained here by other code is
     * therefore separate from mOkHttpClient and is not touched by cancelAll. Application
     * interceptors run in the order they are added, so Backend.INSTANCE sees each request before
     * the logging interceptor. Connect and read time out after 20 seconds, and the write timeout
     * stays at OkHttp's default.
     */
    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(Backend.INSTANCE)
                .addInterceptor(logging)
                .connectTimeout(CONNECTION_TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(CONNECTION_TIMEOUT_DURATION, TimeUnit.SECONDS);

        return httpClient.build();
    }

    private void updateAndroidSecurityProvider(Context context) {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException exception) {
            // Both Play services failures end here: the error goes to analytics and to the log,
            // and the constructor carries on with the security provider already installed.
            ServiceLocator.get(AnalyticsService.class).logError("security-provider", "Google play services exception: " + exception.getMessage());
            Timber.e(exception);
        }
    }

    /**
     * Reads an error reply body into ErrorMessage through the same Gson converter used for normal
     * replies. Returns null for a null body and also for a body that cannot be read or parsed, so
     * callers must handle null in both cases. The conversion consumes the body, so it cannot be
     * read a second time.
     */
    public ErrorMessage getResponseMessage(ResponseBody responseBody) {
        if (responseBody == null) {
            return null;
        }
        Converter<ResponseBody, ErrorMessage> converter = mRetrofit.responseBodyConverter(ErrorMessage.class, new Annotation[0]);
        try {
            return converter.convert(responseBody);
        } catch (IOException | JsonParseException e) {
            Timber.e("Error in parsing error message from Rest " + e);
            return null;
        }
    }

    /**
     * Date fields are read and written as year-month-day, 'T', hour:minute:second, with no time
     * zone part. OpenHours values go through OpenHoursDeserializer instead of Gson's default
     * reflection.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .setDateFormat(REST_DATE_FORMAT)
                .registerTypeAdapter(OpenHours.class, new OpenHoursDeserializer())
                .create();
    }

    public DorsalinRestService provide() {
        return mService;
    }

    /**
     * Cancels every queued and in-flight call on this provider's client only, and calls on other
     * clients keep running. Cancelled enqueued calls report failure to their callbacks.
     */
    public void cancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }

    private static void trustAllHosts(OkHttpClient.Builder okHttpClientBuilder) {
        final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {

            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};

        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, null);
            okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory());
            okHttpClientBuilder.hostnameVerifier((s, sslSession) -> true);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * True only for 403; for example, 401 or 500 give false.
     */
    public static boolean isTokenExpired(int errorCode) {
        return BAD_TOKEN_RESPONSE_CODE == errorCode;
    }

}
