/*
 * Keeps typed references to the eleven child views of the payment method layout and to its
 * RelativeLayout root. A caller either inflates through one of the inflate overloads or binds an
 * already inflated view. bind resolves every child by id before the private constructor stores
 * them, and only a fully resolved set produces an instance, so code using the public fields never
 * checks them for null. The fields are final, so a binding stays tied to the one view tree it was
 * built from, and a new inflation needs a new binding.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout paymentMethodBottom;

  @NonNull
  public final CardView paymentMethodKioskCard;

  @NonNull
  public final ImageView paymentMethodKioskOrCashImage;

  @NonNull
  public final TextView paymentMethodKioskOrCashText;

  @NonNull
  public final TextView paymentMethodKioskOrCashTitle;

  @NonNull
  public final ImageView paymentMethodKioskRadioImage;

  @NonNull
  public final CardView paymentMethodOnlineCard;

  @NonNull
  public final ImageView paymentMethodOnlineRadioImage;

  @NonNull
  public final CardView paymentMethodPayButton;

  @NonNull
  public final TextView txtSummaryText;

  /**
   * Reachable only from bind, so every binding that exists has all eleven views present.
   */
  private FragmentPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull FrameLayout paymentMethodBottom,
      @NonNull CardView paymentMethodKioskCard, @NonNull ImageView paymentMethodKioskOrCashImage,
      @NonNull TextView paymentMethodKioskOrCashText,
      @NonNull TextView paymentMethodKioskOrCashTitle,
      @NonNull ImageView paymentMethodKioskRadioImage, @NonNull CardView paymentMethodOnlineCard,
      @NonNull ImageView paymentMethodOnlineRadioImage, @NonNull CardView paymentMethodPayButton,
      @NonNull TextView txtSummaryText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.paymentMethodBottom = paymentMethodBottom;
    this.paymentMethodKioskCard = paymentMethodKioskCard;
    this.paymentMethodKioskOrCashImage = paymentMethodKioskOrCashImage;
    this.paymentMethodKioskOrCashText = paymentMethodKioskOrCashText;
    this.paymentMethodKioskOrCashTitle = paymentMethodKioskOrCashTitle;
    this.paymentMethodKioskRadioImage = paymentMethodKioskRadioImage;
    this.paymentMethodOnlineCard = paymentMethodOnlineCard;
    this.paymentMethodOnlineRadioImage = paymentMethodOnlineRadioImage;
    this.paymentMethodPayButton = paymentMethodPayButton;
    this.txtSummaryText = txtSummaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflater has no ViewGroup from which to
    // create layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call; a non-null parent only lets the inflater build layout
    // params. The manual addView below then does the attaching, so attachToParent true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, carrying
    // the id that failed; success returns from inside the block.
    missingId: {
      // The order of these lookups decides which view is reported. For example, if both
      // payment_method_bottom and txt_summary_text are absent, the block exits at the second
      // lookup, and the message names payment_method_bottom.
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.payment_method_bottom;
      FrameLayout paymentMethodBottom = rootView.findViewById(id);
      if (paymentMethodBottom == null) {
        break missingId;
      }

      id = R.id.payment_method_kiosk_card;
      CardView paymentMethodKioskCard = rootView.findViewById(id);
      if (paymentMethodKioskCard == null) {
        break missingId;
      }

      id = R.id.payment_method_kiosk_or_cash_image;
      ImageView paymentMethodKioskOrCashImage = rootView.findViewById(id);
      if (paymentMethodKioskOrCashImage == null) {
        break missingId;
      }

      id = R.id.payment_method_kiosk_or_cash_text;
      TextView paymentMethodKioskOrCashText = rootView.findViewById(id);
      if (paymentMethodKioskOrCashText == null) {
        break missingId;
      }

      id = R.id.payment_method_kiosk_or_cash_title;
      TextView paymentMethodKioskOrCashTitle = rootView.findViewById(id);
      if (paymentMethodKioskOrCashTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_kiosk_radio_image;
      ImageView paymentMethodKioskRadioImage = rootView.findViewById(id);
      if (paymentMethodKioskRadioImage == null) {
        break missingId;
      }

      id = R.id.payment_method_online_card;
      CardView paymentMethodOnlineCard = rootView.findViewById(id);
      if (paymentMethodOnlineCard == null) {
        break missingId;
      }

      id = R.id.payment_method_online_radio_image;
      ImageView paymentMethodOnlineRadioImage = rootView.findViewById(id);
      if (paymentMethodOnlineRadioImage == null) {
        break missingId;
      }

      id = R.id.payment_method_pay_button;
      CardView paymentMethodPayButton = rootView.findViewById(id);
      if (paymentMethodPayButton == null) {
        break missingId;
      }

      id = R.id.txt_summary_text;
      TextView txtSummaryText = rootView.findViewById(id);
      if (txtSummaryText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type raises
      // ClassCastException here rather than the missing-view exception.
      return new FragmentPaymentMethodBinding((RelativeLayout) rootView, loadingView,
          paymentMethodBottom, paymentMethodKioskCard, paymentMethodKioskOrCashImage,
          paymentMethodKioskOrCashText, paymentMethodKioskOrCashTitle, paymentMethodKioskRadioImage,
          paymentMethodOnlineCard, paymentMethodOnlineRadioImage, paymentMethodPayButton,
          txtSummaryText);
    }
    // Reached only through a break, so id holds the failing lookup's id; getResourceName gives its
    // full name for the message, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
