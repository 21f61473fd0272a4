/*
 * Triggers a single one-second vibration when the device has a vibrator, and logs a message
 * otherwise.
 */
package sk.renrilin.ewsmartapp.util;

import android.content.Context;
import android.os.Vibrator;

import timber.log.Timber;

public class VibrationUtil {

    /**
     * Duration in milliseconds passed to Vibrator.vibrate.
     */
    private static final int VIBRATION_DURATION = 1000;

    /**
     * Provide single vibration.
     *
     * @param context Context that provides vibration service
     */
    public static void vibrateOnce(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATION_DURATION);
        } else {
            Timber.i("Vibration not available");
        }
    }
}
