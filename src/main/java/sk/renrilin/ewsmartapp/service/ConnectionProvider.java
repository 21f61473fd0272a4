/*
 * Answers two connectivity questions: whether the device has any active network, and whether its
 * public IP address equals one fixed address. The second check first runs the network check, then
 * fetches the public IP from an external echo service and compares the text.
 */
package sk.renrilin.ewsmartapp.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import sk.renrilin.ewsmartapp.util.sl.IService;

import timber.log.Timber;

public class ConnectionProvider implements IService {

    private final Context mContext;

    public ConnectionProvider(Context context) {
        mContext = context;
    }

    /**
     * Checks if device is connected to internet connection
     */
    public boolean isConnectionAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only null is checked, so any active network counts, even one that is still connecting.
        return networkInfo != null;
    }

    /**
     * Check if internet connection is made from company IP address
     */
    @SuppressWarnings("resource")
    public boolean isCompanyIp() {
        if (!isConnectionAvailable()) {
            return false;
        }
        // Does blocking network I/O on the calling thread, so callers must run it off the main
        // thread; any IOException, such as a timeout or an unreachable service, yields false.
        try {
            String ipAddress;
            try (Scanner scanner = new Scanner(new URL("https://api.ipify.org").openStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // response body as one token.
                ipAddress = scanner.useDelimiter("\\A").next();
            }
            Timber.d("Public IP address: %s", ipAddress);
            return ipAddress.equals("203.0.113.10");
        } catch (IOException e) {
            return false;
        }
    }
}
