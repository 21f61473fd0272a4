/*
 * Holds typed references to the views of the payment kiosk layout, so callers do not have to look
 * them up repeatedly. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds each required child by id and builds the binding through the private constructor. The
 * fields never change after that, and getRoot returns the top-level CoordinatorLayout.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentPaymentKioskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView paymentKioskBarcodeImage;

  @NonNull
  public final CardView paymentKioskFinishButton;

  @NonNull
  public final TextView paymentKioskNumberLabel;

  @NonNull
  public final TextView paymentKioskText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPaymentKioskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingView loadingView, @NonNull ImageView paymentKioskBarcodeImage,
      @NonNull CardView paymentKioskFinishButton, @NonNull TextView paymentKioskNumberLabel,
      @NonNull TextView paymentKioskText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.paymentKioskBarcodeImage = paymentKioskBarcodeImage;
    this.paymentKioskFinishButton = paymentKioskFinishButton;
    this.paymentKioskNumberLabel = paymentKioskNumberLabel;
    this.paymentKioskText = paymentKioskText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentKioskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentKioskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attaching switched off, so it only supplies layout
    // params and the attach happens on the next line; attachToParent true therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payment_kiosk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentKioskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. A full match returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.payment_kiosk_barcode_image;
      ImageView paymentKioskBarcodeImage = rootView.findViewById(id);
      if (paymentKioskBarcodeImage == null) {
        break missingId;
      }

      id = R.id.payment_kiosk_finish_button;
      CardView paymentKioskFinishButton = rootView.findViewById(id);
      if (paymentKioskFinishButton == null) {
        break missingId;
      }

      id = R.id.payment_kiosk_number_label;
      TextView paymentKioskNumberLabel = rootView.findViewById(id);
      if (paymentKioskNumberLabel == null) {
        break missingId;
      }

      id = R.id.payment_kiosk_text;
      TextView paymentKioskText = rootView.findViewById(id);
      if (paymentKioskText == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPaymentKioskBinding((CoordinatorLayout) rootView, loadingView,
          paymentKioskBarcodeImage, paymentKioskFinishButton, paymentKioskNumberLabel,
          paymentKioskText);
    }
    // Turns the numeric id into its full resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
