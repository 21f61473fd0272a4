/*
 * Shows a cancelable confirmation dialog about the last item and reports a positive answer to the
 * fragment that opened it. show() creates the dialog, records the caller as target with its
 * request code and adds the dialog under TAG. The positive button then calls the target's
 * onActivityResult with that code and RESULT_OK. The negative button and cancelling report
 * nothing.
 */
package sk.renrilin.ewsmartapp.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.DialogUtil;

public class LastItemDialogFragment extends DialogFragment {

    public static final String TAG = "DIALOG.LastItemDialogFragment";

    private static LastItemDialogFragment newInstance() {
        return new LastItemDialogFragment();
    }

    public static void show(Fragment targetFragment, @NonNull FragmentManager fragmentManager, int requestCode) {
        LastItemDialogFragment projectDialogFragment = newInstance();
        projectDialogFragment.setTargetFragment(targetFragment, requestCode);
        projectDialogFragment.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and lower the dialog is drawn without a frame, and onResume pairs this with a
        // transparent window background.
        if (Build.VERSION.SDK_INT <= 19) {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        setCancelable(true);

        builder.setCustomTitle(DialogUtil.createDialogTitle(requireContext().getString(R.string.last_item_dialog_title), requireContext()));

        builder.setMessage(R.string.last_item_dialog_message);

        // Empty listener: the button only dismisses the dialog and sends no result.
        builder.setNegativeButton(R.string.last_item_dialog_negative_button, (dialog, which) -> {
        });

        builder.setPositiveButton(R.string.last_item_dialog_positive_button, (dialog, which) -> {
            // The target is null when show() was given a null fragment, and then the answer goes
            // nowhere.
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        });

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the window to its content on each resume, since the window only exists after
        // onCreateDialog has built the dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (Build.VERSION.SDK_INT <= 19) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
