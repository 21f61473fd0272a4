package sk.renrilin.ewsmartapp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sk.renrilin.ewsmartapp.R;

/**
 * Every dialog uses AlertDialogTheme and a TextView title from createDialogTitle instead of
 * setTitle, so the font and padding stay the same.
 */
public class DialogUtil {

    public static void showInfo(Context context, int resId) {
        showInfo(context, context.getResources().getString(resId), null);
    }

    public static void showInfo(Context context, String message) {
        showInfo(context, message, null);
    }

    /**
     * Show simple info dialog with message and default DIALOG TITLE and default positive button (OK)
     *
     *
     * @param context
     * @param resId   resource id of string
     * @param okListener Target's <code>OnClickListener</code> in case the button is pressed
     */
    public static void showInfo(Context context, int resId, DialogInterface.OnClickListener okListener) {
        showInfo(context, context.getResources().getString(resId), okListener);
    }

    /**
     * A null okListener still shows the OK button. AlertDialog closes on a button click either
     * way.
     */
    public static void showInfo(Context context, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setCustomTitle(createDialogTitle(context.getResources().getString(R.string.dialog_title), context))
            .setMessage(message)
            .setPositiveButton(context.getResources().getString(R.string.dialog_ok),
                    okListener)
            .create()
            .show();
    }

    /**
     * Show dialog with custom title, message, positive and negative buttons.
     * The negative button only dismisses the dialog.
     *  @param context
     * @param title Title that is to be set to the dialog.
     * @param message
     * @param positiveButtonMsg
     * @param negativeButtonMsg
     * @param yesListener
     */
    public static void showInfo(Context context, String title, String message,
                                String positiveButtonMsg, final String negativeButtonMsg, DialogInterface.OnClickListener yesListener) {
        // The negative button is added after create() with its own handler, which dismisses the
        // dialog explicitly.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(createDialogTitle(title, context))
                .setMessage(message)
                .setPositiveButton(positiveButtonMsg,
                        yesListener)
                .create();
        // The lambda captures the outer dialog, which is why it is declared final above.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonMsg, (dialog1, which) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Show non-cancelable dialog with custom title, message, positive and negative buttons
     * and with onClick listeners
     *
     * @param context
     * @param message
     * @param positiveListener
     * @param negativeListener
     */
    //TODO: zbavit sa parametra context
    public static void showInfo(Context context, String title, String message,
                                String positiveButtonMsg, final String negativeButtonMsg,
                                DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnClickListener negativeListener) {
        // setCancelable(false) means back and outside taps do not close it, so the user must
        // choose one of the two buttons. A null listener on either button still dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(createDialogTitle(title, context))
                .setMessage(message)
                .setPositiveButton(positiveButtonMsg,
                        positiveListener)
                .setNegativeButton(negativeButtonMsg, negativeListener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Show dialog with custom title and message and a positive (Ok) button
     *  @param context
     * @param title
     * @param message
     * @param yesListener
     */
    public static void show(Context context, String title, String message,
                            DialogInterface.OnClickListener yesListener) {
        // Like showInfo, but the caller supplies the title.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(createDialogTitle(title, context))
                .setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.dialog_ok),
                        yesListener)
                .create();
        dialog.show();
    }


    /**
     * Show dialog with message and default DIALOG TITLE with positive (Yes) and negative (No) buttons.
     *
     *
     * @param context
     * @param message        message that will be displayed in dialog
     * @param yesOnClickListener
     */
    public static void showWithOption(Context context, String message, DialogInterface.OnClickListener yesOnClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(createDialogTitle(context.getResources().getString(R.string.dialog_title), context))
                .setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.dialog_yes),
                        yesOnClickListener)
                .setNegativeButton(context.getResources().getString(R.string.dialog_no),
                        null)
                .create();

        // Registered after create(), so this setButton call replaces the "No" button set on the
        // builder. The label is the same and the click now dismisses explicitly.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.dialog_no), (dialog1, which) -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Show error dialog with default title. Uses string resources
     *
     * @param context
     * @param resId resources Id of string
     */
    public static void showError(Context context, int resId) {
        showError(context, context.getResources().getString(resId));
    }

    /**
     * Show error dialog with default title.
     *
     * @param context
     * @param message error message
     */
    public static void showError(Context context, String message) {
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(createDialogTitle(context.getResources().getString(R.string.dialog_title_error), context))
                .setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.dialog_ok), null)
                .create()
                .show();
    }

    /**Creates default dialog title.
     * @param context
     * @return View object that holds the title.
     */
    public static View createDialogTitle(String uppercaseTitle, Context context){
        final TextView textView = new TextView(context);
        Typeface robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/robotobold.ttf");
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.START);
        // DIP, not SP, so the title does not scale with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setTypeface(robotoBold);
        textView.setPadding(Util.dpToPx(context, 24), Util.dpToPx(context, 25), Util.dpToPx(context, 16), Util.dpToPx(context, 8));
        textView.setText(uppercaseTitle);
        textView.setTextColor(Color.BLACK);
        return textView;
    }
}
