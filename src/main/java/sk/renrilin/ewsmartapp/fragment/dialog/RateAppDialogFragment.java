/*
 * Dialog that asks the user to rate the app. "Yes" opens the Play Store, while "No" turns the same
 * dialog into a feedback form whose note is sent by email using the target fragment's context.
 * onCreateDialog inflates the layout, keeps the views in fields and wires the buttons, and
 * onResume sizes the window to its content.
 */
package sk.renrilin.ewsmartapp.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.Util;

public class RateAppDialogFragment extends DialogFragment {

    public static final String TAG = "DIALOG.RateAppDialogFragment";

    /**
     * Fixed request code that show() sets on the target; no result is ever passed back with it.
     */
    public static final int REQUEST_RATE_APP_DIALOG = 1;

    public static RateAppDialogFragment newInstance() {
        return new RateAppDialogFragment();
    }

    public static void show(Fragment targetFragment, FragmentManager fm) {
        RateAppDialogFragment dialog = newInstance();
        dialog.setTargetFragment(targetFragment, REQUEST_RATE_APP_DIALOG);
        dialog.show(fm, TAG);
    }

    protected TextView mTvDialogTitle;
    protected TextView mTvDialogMessage;

    protected EditText mEditTextRateNote;
    protected CardView mCardDialogNote;

    protected TextView mButtonDialogYes;
    protected TextView mButtonDialogNo;
    protected TextView mButtonDialogSend;
    protected ImageButton mButtonDialogClose;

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
        // Lets the listeners below refer to the fragment directly.
        RateAppDialogFragment instance = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated without a parent; the AlertDialog supplies the container once the view is set
        // on the builder.
        View dialogView = inflater.inflate(R.layout.fragment_dialog_rate_app, null);
        setCancelable(true);
        builder.setView(dialogView);

        mTvDialogTitle = dialogView.findViewById(R.id.textView_rate_dialog_title);
        mTvDialogMessage = dialogView.findViewById(R.id.textView_rate_dialog_message);
        mCardDialogNote = dialogView.findViewById(R.id.cardView_rate_dialog_note);
        mButtonDialogNo = dialogView.findViewById(R.id.button_rate_dialog_no);
        mButtonDialogYes = dialogView.findViewById(R.id.button_rate_dialog_yes);
        mButtonDialogSend = dialogView.findViewById(R.id.button_rate_dialog_send);
        mButtonDialogClose = dialogView.findViewById(R.id.imageButton_rate_dialog_close);
        mEditTextRateNote = dialogView.findViewById(R.id.editTextTextMultiLine_rate_dialog_note);

        // Swaps the dialog to feedback mode in place: new title and message, the note card shown,
        // yes and no hidden, send shown. Nothing switches it back.
        mButtonDialogNo.setOnClickListener((View v) -> {
            mTvDialogTitle.setText(R.string.rate_app_feedback_title);
            mTvDialogMessage.setText(R.string.rate_app_feedback_message);
            mCardDialogNote.setVisibility(View.VISIBLE);
            mButtonDialogYes.setVisibility(View.GONE);
            mButtonDialogNo.setVisibility(View.GONE);
            mButtonDialogSend.setVisibility(View.VISIBLE);
        });

        // The dialog stays open after opening the Play Store.
        mButtonDialogYes.setOnClickListener((View v) ->
                Util.redirectToPlayStore(requireContext()));

        mButtonDialogSend.setOnClickListener((View v) -> {
            // Without a target fragment, send does nothing and the dialog stays open. An empty
            // note is still sent.
            if (instance.getTargetFragment() != null) {
                Util.sendFeedbackEmail(instance.getTargetFragment().getContext(), mEditTextRateNote.getText().toString());
                instance.dismiss();
            }
        });

        mButtonDialogClose.setOnClickListener((View v) -> instance.dismiss());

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
