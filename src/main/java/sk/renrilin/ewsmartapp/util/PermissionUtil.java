package sk.renrilin.ewsmartapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import sk.renrilin.ewsmartapp.R;

/**
 * Runtime permission helpers. Results of a request arrive in the caller's
 * onRequestPermissionsResult under the given request code.
 */
public class PermissionUtil {

    public interface PermissionManagerListener {
        void granted();
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestPermission(Fragment fragment, String permission, int requestCode) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * True after the user has denied the permission once without choosing "don't ask again".
     */
    public static boolean shouldShowExplanation(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * OK runs onConfirm; Cancel only closes the dialog.
     */
    public static void showExplanationDialog(Context context, String message, Runnable onConfirm) {
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(DialogUtil.createDialogTitle(context.getResources().getString(R.string.dialog_title), context))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Opens the system settings page of this app, where permissions can be granted.
     */
    public static void startAppPermissionSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static void startAppPermissionSettings(Fragment fragment) {
        startAppPermissionSettings(fragment.requireContext());
    }
}
