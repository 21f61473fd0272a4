/*
 * Yes/no confirmation dialog for a reservation. The positive button reports Activity.RESULT_OK,
 * with the caller's request code and no data, to the target fragment's onActivityResult. The
 * negative button, back press and the close paths all dismiss it without notifying the target.
 * onResume sizes the window to its content.
 */
package sk.renrilin.ewsmartapp.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sk.renrilin.ewsmartapp.R;

public class ReservationDialogFragment extends DialogFragment {

    public static final String TAG = "DIALOG.ReservationDialogFragment";

    /**
     * Private, so show() is the only way in, and a target fragment is always set.
     */
    private static ReservationDialogFragment newInstance() {
        return new ReservationDialogFragment();
    }

    public static void show(Fragment targetFragment, FragmentManager fm, int requestCode) {
        ReservationDialogFragment dialog = newInstance();
        // The request code chosen by the caller comes back unchanged in onActivityResult.
        dialog.setTargetFragment(targetFragment, requestCode);
        dialog.show(fm, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        // frameless dialog on API 19 and lower; the style must be set before the dialog exists
        if (Build.VERSION.SDK_INT <= 19) {
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_dialog_reservation, null);
        setCancelable(true);
        builder.setView(dialogView);
        // AlertDialog dismisses itself after any button click, so an empty listener is enough; the
        // target hears nothing on this path.
        builder.setNegativeButton(R.string.reservation_dialog_btn_negative,
                (DialogInterface dialog, int which) -> {
                    // when negative button is clicked, then nothing happens..
                });

        builder.setPositiveButton(R.string.reservation_dialog_btn_positive,
                (DialogInterface dialog, int which) -> {
                    // Without a target, the positive button only closes the dialog.
                    if (this.getTargetFragment() != null) {
                        // Only the result code carries meaning; data is always null.
                        this.getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                });

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // size the dialog window to its content
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // transparent dialog background on API 19 and lower
            if (Build.VERSION.SDK_INT <= 19) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
