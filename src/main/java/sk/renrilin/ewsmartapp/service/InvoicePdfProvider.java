/*
 * Downloads an invoice PDF as Base64 text from the REST service, decodes it, saves it to the
 * public Downloads folder or the app's files folder, and lets the user open it in a PDF app.
 * Callers register an OnProgressListener first, may call verifyPermission to obtain storage
 * permission, then call loadInvoicePdf. Results arrive on the listener asynchronously: onStarted,
 * then onFinished with the saved path or onError with a message. intentToSomePdfApp takes that
 * path and opens it through a FileProvider content URI. The listener is one shared field, so every
 * callback reports to whichever listener is set when it runs.
 */
package sk.renrilin.ewsmartapp.service;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.InvoicePdf;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.PermissionUtil;
import sk.renrilin.ewsmartapp.util.sl.IService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

import timber.log.Timber;

public class InvoicePdfProvider implements IService {
    /**
     * Together with the suffix this forms the file name, e.g. invoice A123 becomes
     * /Faktura-A123.pdf; the leading slash joins it to the directory path.
     */
    private static final String INVOICE_PREFIX = "/Faktura-";
    private static final String INVOICE_POSTFIX_PDF = ".pdf";
    private static final String APPLICATION_PDF_FOR_INTENT = "application/pdf";
    private static final String UTF8 = "UTF-8";

    /**
     * Read when each callback fires rather than captured when the request starts, so replacing it
     * mid-download redirects the result.
     */
    private OnProgressListener mOnProgressListener;

    /**
     * onStarted fires just before the request is sent; onFinished or onError normally ends a
     * download, but a token-expired response ends it with neither.
     */
    public interface OnProgressListener {
        void onStarted();

        /**
         * Returned message represents saved filePath(dir + name)
         */
        void onFinished(String message);

        void onError(String message);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    /**
     * Has three outcomes: if the permission is already granted, listener.granted runs at once; if
     * the system says an explanation is due, a dialog offers the app settings screen and the
     * listener is not called; otherwise the system permission prompt is shown and its result
     * returns to the activity under requestCode.
     */
    public void verifyPermission(Activity activity, int requestCode, PermissionUtil.PermissionManagerListener listener) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (PermissionUtil.isPermissionGranted(activity, permission)) {
            listener.granted();
        } else if (PermissionUtil.shouldShowExplanation(activity, permission)) {
            PermissionUtil.showExplanationDialog(
                    activity,
                    activity.getResources().getString(R.string.invoice_pdf_permission_explanation),
                    () -> PermissionUtil.startAppPermissionSettings(activity)
            );
        } else {
            PermissionUtil.requestPermission(activity, permission, requestCode);
        }
    }

    /**
     * Load PDF invoice and save it as a file
     */
    public void loadInvoicePdf(Context activity, String orderNumber, String invoiceNumber) {
        // Fails fast because every later step reports through the listener.
        if (mOnProgressListener == null) {
            throw new IllegalStateException("InvoicePdfProvider, listener is not registered");
        }

        // Checked again because the permission may have been revoked after verifyPermission; a
        // missing permission is reported as an error, not requested.
        if (!PermissionUtil.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mOnProgressListener.onError(activity.getResources().getString(R.string.invoice_pdf_permission_missing));
            return;
        }

        // No request is sent without an active network, and neither error path calls onStarted.
        if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            obtainInvoice(activity, orderNumber, invoiceNumber);
        } else {
            mOnProgressListener.onError(activity.getResources().getString(R.string.loading_error_connection));
        }
    }

    private void obtainInvoice(final Context activity, final String orderNumber, final String invoiceNumber) {
        mOnProgressListener.onStarted();

        // The auth token is read from shared prefs at call time, and enqueue runs the request
        // asynchronously, so this method returns before any callback.
        ServiceLocator.get(RestServiceProvider.class)
                .provide().requestInvoicePdf(orderNumber, invoiceNumber, new AuthToken().generate())
                .enqueue(new Callback<InvoicePdf>() {
                    @Override
                    public void onResponse(Call<InvoicePdf> call,
                                           Response<InvoicePdf> response) {
                        // An expired token is handed to whoever listens for RestTokenExpired on
                        // the EventBus, and the progress listener gets no final call.
                        if (RestServiceProvider.isTokenExpired(response.code())) {
                            EventBus.getDefault().post(new RestTokenExpired());
                            return;
                        }
                        byte[] decodedPdf;
                        // Short-circuit chain: each step runs only if the previous one passed, and
                        // decodedPdf is assigned inside the condition so the save step can use it;
                        // failure at any step, including an HTTP error or an empty body, ends in
                        // the same not-included message.
                        if (response.isSuccessful() &&
                                response.body() != null &&
                                (decodedPdf = decodePdfInvoice(response.body()
                                        .getBinaryPdf())) != null &&
                                savePdfFile(activity, decodedPdf, invoiceNumber)) {
                            // Rebuilds the path savePdfFile wrote to, so the reported path names
                            // the saved file.
                            mOnProgressListener.onFinished(mergeFileNameWithPath(
                                    activity, invoiceNumber));
                        } else {
                            mOnProgressListener.onError(activity.getResources()
                                    .getString(R.string.invoice_pdf_not_included));
                        }
                    }

                    @Override
                    public void onFailure(Call<InvoicePdf> call,
                                          Throwable t) {
                        // Transport or conversion failures end here, separately from HTTP error
                        // codes, which arrive in onResponse.
                        Timber.e("InvoicePdfProvider - failed to obtain PDF Invoice " + t);
                        mOnProgressListener.onError(activity.getResources()
                                .getString(R.string.invoice_pdf_error));
                    }
                });
    }

    /**
     * Returns null for null or empty input so the caller's chain reports the not-included error.
     */
    private byte[] decodePdfInvoice(String binaryPdf) {
        if (binaryPdf == null || binaryPdf.isEmpty()) {
            return null;
        }

        // A large invoice can exhaust memory during decoding; the error is logged to Timber and
        // Crashlytics and turned into null instead of crashing the app.
        try {
            return Base64.decode(binaryPdf, Base64.DEFAULT);
        } catch (OutOfMemoryError oom) {
            Timber.e("InvoicePdfProvider - failed to decode PDF invoice " + oom);
            FirebaseCrashlytics.getInstance().log(
                    "InvoicePdfProvider - failed to decode PDF invoice " + oom);
            return null;
        }
    }

    /**
     * Returns true when the file is in place and false after logging an I/O error.
     */
    private boolean savePdfFile(Context activity, byte[] decodedPdf, String invoiceNumber) {
        try {
            File file = new File(mergeFileNameWithPath(activity, invoiceNumber));
            // createNewFile returns false when a file with that name already exists; that file is
            // kept unchanged and counted as saved, so downloading the same invoice again reuses
            // it.
            if (!file.createNewFile()) {
                return true;
            }
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(decodedPdf);
            } catch (IOException e) {
                // Removes the partly written file; if it stayed, the next attempt would skip
                // writing at the check above and report a broken file as saved.
                file.delete();
                throw e;
            }

            return true;
        } catch (IOException e) {
            Timber.e("PDF Invoice save error " + e);
            return false;
        }
    }

    /**
     * filePath is the path passed to onFinished, and the chooser lets the user pick which PDF
     * viewer opens it.
     */
    public void intentToSomePdfApp(Activity activity, String filePath) {
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);

        // Both branches use a content URI from the FileProvider and grant read permission to
        // the receiving app; older versions also set no-history.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pdfOpenintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // getting permission

            File file = new File(filePath);
            Uri contentUri = FileProvider.getUriForFile(activity,
                    "cz.ew.ewsmartapp.provider", file);
            pdfOpenintent.setDataAndType(contentUri, APPLICATION_PDF_FOR_INTENT);
        } else {
            pdfOpenintent.setDataAndType(FileProvider.getUriForFile(activity,
                    "cz.ew.ewsmartapp.provider", new File(filePath)),
                    APPLICATION_PDF_FOR_INTENT);
            pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // If no installed app can view PDFs, an info dialog is shown instead of letting
        // ActivityNotFoundException propagate.
        try {
            activity.startActivity(Intent.createChooser(pdfOpenintent,
                    activity.getResources().getString(R.string.invoice_pdf_chooser_title)));
        } catch (ActivityNotFoundException e) {
            DialogUtil.showInfo(activity,
                    R.string.invoice_pdf_chooser_nope
            );
        }
    }

    /**
     * Prefers the public Downloads directory when external storage is mounted and that directory
     * resolves; otherwise it uses the app's private files directory.
     */
    private String getFilePath(Context activity) {
        String filePath;
        if (!isExternalStorageWritable() ||
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) == null) {
            filePath = activity.getFilesDir().getPath();
        } else {
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath();
        }
        return filePath;
    }

    private String getFileName(String invoiceNumber) {
        return INVOICE_PREFIX + invoiceNumber + INVOICE_POSTFIX_PDF;
    }

    /**
     * Used both for saving and for reporting, so both calls resolve the directory through the same
     * storage checks.
     */
    private String mergeFileNameWithPath(Context context, String invoiceNumber) {
        return getFilePath(context) + getFileName(invoiceNumber);
    }

    /**
     * Only MEDIA_MOUNTED counts, so read-only or removed media fall back to internal storage.
     */
    private boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
