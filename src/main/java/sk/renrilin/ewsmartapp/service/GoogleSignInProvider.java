package sk.renrilin.ewsmartapp.service;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.sl.IService;

import timber.log.Timber;

public class GoogleSignInProvider implements IService {

    private GoogleApiClient mGoogleApiClient = null;

    private void initGoogleSignIn(FragmentActivity fragmentActivity,
                                  final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(fragmentActivity.getString(R.string.default_web_client_id))
                .requestServerAuthCode(fragmentActivity.getString(R.string.default_web_client_id), false)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the UI_options specified by gso.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(fragmentActivity)
                .addApiIfAvailable(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        if (onConnectionFailedListener != null) {
            mGoogleApiClient.registerConnectionFailedListener(onConnectionFailedListener);
        }
        // connect() works asynchronously, so the returned client may not be connected yet.
        mGoogleApiClient.connect();
    }

    /**
     * @return {@link GoogleApiClient} with access to the Google Sign-In API and the UI_options specified by gso.
     */
    public GoogleApiClient provide(FragmentActivity fragmentActivity,
                                   final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Each call builds and connects a new client and replaces the stored one.
        initGoogleSignIn(fragmentActivity, onConnectionFailedListener);
        return mGoogleApiClient;
    }

    // Signs out when the client is connected, otherwise re-initializes the client
    public void logout(FragmentActivity fragmentActivity) {
        // Sign-out needs a connected client. If the client is null or not connected, a new one is
        // built instead and no sign-out happens in this call.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // The callback logs the status for every result.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(status ->
                    Timber.d("Login ~ Logout failed - status of Google signOut: " + status));
        } else {
            initGoogleSignIn(fragmentActivity, null);
        }
    }
}
