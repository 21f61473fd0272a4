/*
 * A plus/minus stepper for a quantity between 1 and a maximum, which shows the value and tells a
 * listener about changes made by clicks. Constructors start at quantity 0 with a maximum of 99
 * before inflating. Adding at the maximum shows a toast. Removing at 1 asks for confirmation and
 * then sets 0, which is reported to the listener like any other change.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ViewQuantityViewBinding;

public class QuantityView extends LinearLayout {

  private static final int QUANTITY_MIN = 1;
  private static final int QUANTITY_MAX = 99;

  private static final float IMAGE_ENABLED_ALPHA = 1.0f;
  private static final float IMAGE_DISABLED_ALPHA = 0.4f;

  private ViewQuantityViewBinding binding;
  /**
   * Starts at 0 until setQuantity is called.
   */
  private int mCurrentQuantity;
  private int mMaxQuantity;
  private OnQuantityChangedListener mListener;

  public interface OnQuantityChangedListener {
    void onQuantityChanged(int quantity);
  }

  public QuantityView(Context context) {
    super(context);
    mMaxQuantity = QUANTITY_MAX;
    mCurrentQuantity = 0;
    init();
  }

  public QuantityView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mMaxQuantity = QUANTITY_MAX;
    mCurrentQuantity = 0;
    init();
  }

  public QuantityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mMaxQuantity = QUANTITY_MAX;
    mCurrentQuantity = 0;
    init();
  }

  public QuantityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    mMaxQuantity = QUANTITY_MAX;
    mCurrentQuantity = 0;
    init();
  }

  public void init() {
    binding = ViewQuantityViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

    binding.viewQuantityAdd.setOnClickListener(this::onQuantityAddClicked);
    binding.viewQuantityRemove.setOnClickListener(this::onQuantityRemoveClicked);
  }

  /**
   * The add button's look is not refreshed here; the new limit applies from the next setQuantity
   * or click.
   */
  public void setMaxQuantity(int maxQuantity) {
    mMaxQuantity = maxQuantity;
  }

  /**
   * Updates value and buttons without notifying the listener, for values set from outside. The add
   * button is only dimmed, and only when the value equals the maximum exactly. Its clicks still
   * arrive and produce the toast.
   */
  public void setQuantity(int quantity) {
    mCurrentQuantity = quantity;
    binding.viewQuantityLabel.setText(String.valueOf(quantity));

    binding.viewQuantityRemove.setEnabled(true);

    if (quantity == mMaxQuantity) {
      binding.viewQuantityAdd.setAlpha(IMAGE_DISABLED_ALPHA);
    } else {
      binding.viewQuantityAdd.setEnabled(true);
      binding.viewQuantityAdd.setAlpha(IMAGE_ENABLED_ALPHA);
    }
  }

  private void setQuantityAndNotify(int quantity) {
    // Notifies before the label changes, and only if the value actually differs.
    if (quantity != mCurrentQuantity && mListener != null) {
      mListener.onQuantityChanged(quantity);
    }
    setQuantity(quantity);
  }

  public int getQuantity() {
    return mCurrentQuantity;
  }

  public void setOnQuantityChangeListener(OnQuantityChangedListener listener) {
    mListener = listener;
  }

  public void onQuantityAddClicked(View v) {
    int newQuantity = mCurrentQuantity;
    // Example: with the maximum at 99 and the current value 99, no change happens and the toast is
    // shown.
    if (newQuantity < mMaxQuantity) {
      newQuantity++;
      setQuantityAndNotify(newQuantity);
    } else {
      Toast.makeText(getContext(), getResources().getString(R.string.cart_max_items_count), Toast.LENGTH_SHORT).show();
    }

  }

  public void onQuantityRemoveClicked(View v) {
    int newQuantity = mCurrentQuantity;
    // Example: 3 goes to 2 directly; at 1 the confirmation dialog opens instead.
    if (newQuantity > QUANTITY_MIN) {
      newQuantity--;

      setQuantityAndNotify(newQuantity);
    } else {
      // zobraz questionbox ci to chces vymazat z kosika

      AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
              .setTitle("")
              .setMessage(getContext().getResources().getString(R.string.cart_dialog_remove_item_text))
              .setPositiveButton(getContext().getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  int newQuantity = mCurrentQuantity;
                  // From 1 this yields 0; Math.max keeps the result from dropping below 0.
                  newQuantity = Math.max(QUANTITY_MIN - 1, newQuantity - 1);
                  setQuantityAndNotify(newQuantity);
                }
              })
              .create();

      // Dismiss only closes the dialog; the quantity stays unchanged.
      alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.dialog_dismiss),
              (dialog, which) -> {
                dialog.dismiss();
              });

      alertDialog.show();
    }
  }
}
