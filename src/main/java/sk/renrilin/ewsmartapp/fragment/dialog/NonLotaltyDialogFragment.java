/*
 * Confirmation dialog whose title text comes from the caller and whose positive choice goes back
 * to the fragment that opened it. show() stores the title in the arguments bundle and records the
 * caller as target with a request code. onCreate reads the title back into mTitleString before
 * onCreateDialog builds the custom view. The positive button then calls the target's
 * onActivityResult with that code and RESULT_OK. Because the title lives in the arguments, it can
 * be read again when the fragment is recreated.
 */
package sk.renrilin.ewsmartapp.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sk.renrilin.ewsmartapp.R;

public class NonLotaltyDialogFragment extends DialogFragment {
    public static final String TAG = "DIALOG.NonLotaltyDialogFragment";

    public static final String EXTRA_STRING_TITLE = "NonLotaltyDialogFragment.EXTRA_STRING_TITLE";
    /**
     * Stays empty when the arguments lack the title key, and getString with a default also yields
     * an empty string when the stored title is null.
     */
    private String mTitleString = "";

    private static NonLotaltyDialogFragment newInstance(String title) {
        final NonLotaltyDialogFragment fragment = new NonLotaltyDialogFragment();
        fragment.setArguments(createBundle(title));
        return fragment;
    }

    private static Bundle createBundle(String title) {
        Bundle args = new Bundle();
        args.putString(EXTRA_STRING_TITLE, title);
        return args;
    }

    private void parseBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_STRING_TITLE)) {
                mTitleString = bundle.getString(EXTRA_STRING_TITLE, "");
            }
        }
    }

    public static void show(Fragment targetFragment, @NonNull FragmentManager fragmentManager, int requestCode, String title) {
        NonLotaltyDialogFragment projectDialogFragment = newInstance(title);
        projectDialogFragment.setTargetFragment(targetFragment, requestCode);
        projectDialogFragment.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the base style; on API 19 and lower the next call replaces it.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        // frameless dialog on API 19 and lower; the style must be set before the dialog exists
        if (Build.VERSION.SDK_INT <= 19) {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        }
        // Must run before onCreateDialog, which reads mTitleString.
        parseBundle(getArguments());
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        // Inflated without a parent because the builder attaches it as the dialog's content view.
        @SuppressLint("InflateParams") final View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_non_loyalty, null);
        final TextView title = view.findViewById(R.id.non_loyalty_title);
        // The bold font is loaded from the app's assets each time the dialog is built.
        final Typeface typefaceBold = Typeface.createFromAsset(requireContext().getAssets(), "fonts/robotobold.ttf");
        title.setText(mTitleString);
        title.setTypeface(typefaceBold);
        setCancelable(true);
        builder.setView(view);
        // Empty listener: the button only dismisses the dialog and sends no result to the target.
        builder.setNegativeButton(R.string.reservation_dialog_btn_negative, (dialog, which) -> {
        });

        builder.setPositiveButton(R.string.no_loyalty_button, (dialog, which) -> {
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        });

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wraps the window to its content on every resume and clears the background on API 19 and
        // lower to match the frameless style.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (Build.VERSION.SDK_INT <= 19) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
