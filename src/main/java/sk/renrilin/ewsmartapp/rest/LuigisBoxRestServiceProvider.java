/*
 * Gives the Luigi's Box calls a client and Retrofit instance of their own, built in the same order
 * as the Dorsalin provider. That order is the security provider update, then the OkHttp client,
 * then Retrofit with Gson, then the LuigisBoxRestService proxy returned by provide(). Since no
 * other provider uses this client, cancelAll here stops only Luigi's Box calls. getResponseMessage
 * reads error bodies with this instance's Gson setup, which parses dates and OpenHours values the
 * same way as normal replies.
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
 * Same setup as the Dorsalin provider but with a separate client, so cancelling here leaves Dorsalin
 * and other calls running.
 */
public class LuigisBoxRestServiceProvider implements IService {

    private static final String REST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static final int CONNECTION_TIMEOUT_DURATION = 20;

    private static final int BAD_TOKEN_RESPONSE_CODE = 403;

    private final LuigisBoxRestService mService;

    private final Retrofit mRetrofit;

    private final OkHttpClient mOkHttpClient;

    public LuigisBoxRestServiceProvider(Context context) {
        // Called first, so the client built next opens its connections only after the provider
        // update attempt. A Play services failure is logged and does not stop construction.
        updateAndroidSecurityProvider(context);

        mOkHttpClient = getOkHttpClient();
        // This base URL only matters for relative paths. Every LuigisBoxRestService method carries
        // an absolute URL, which Retrofit uses unchanged.
        mRetrofit = new Retrofit.Builder().baseUrl("https://live.luigisbox.com")
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();

        mService = mRetrofit.create(LuigisBoxRestService.class);
    }

    /**
     * Static, and it returns a new client on each call. A client taken from here by other code
     * does not share mOkHttpClient's dispatcher, and cancelAll does not reach it. Backend.INSTANCE
     * is added before the logging interceptor, so it handles each request first. Connect and read
     * limits are 20 seconds each, and writing keeps OkHttp's default.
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
            ServiceLocator.get(AnalyticsService.class).logError("security-provider", "Google play services exception: " + exception.getMessage());
            Timber.e(exception);
        }
    }

    /**
     * Turns an error reply body into ErrorMessage with the Gson converter this Retrofit instance
     * already uses. A null body gives null, and so does a read or parse failure, which is logged
     * rather than thrown. The body is consumed by the conversion and cannot be read again
     * afterwards.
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
     * Dates are expected as year-month-day, 'T', hour:minute:second, without a zone. OpenHours is
     * the only type with a custom deserializer, and every other type uses Gson's reflection.
     */
    private Gson getGson() {
        return new GsonBuilder()
                .setDateFormat(REST_DATE_FORMAT)
                .registerTypeAdapter(OpenHours.class, new OpenHoursDeserializer())
                .create();
    }

    public LuigisBoxRestService provide() {
        return mService;
    }

    /**
     * Cancels only the calls queued or running on this provider's own client. Their callbacks
     * receive a failure, while Dorsalin and main backend calls are unaffected.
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
     * Only 403 counts as expired; any other code, such as 401, returns false.
     */
    public static boolean isTokenExpired(int errorCode) {
        return BAD_TOKEN_RESPONSE_CODE == errorCode;
    }

}
