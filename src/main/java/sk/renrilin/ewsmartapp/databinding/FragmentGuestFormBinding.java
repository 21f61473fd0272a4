/*
 * Holds direct, typed references to the buttons, TextInputLayout fields, containers and labels of
 * the guest form layout. The inflate overloads create the view tree and always finish in bind, and
 * bind can also be called on a tree that already exists. bind looks ids up in a fixed order and
 * throws at the first one it cannot find, so the private constructor only ever receives views that
 * were found. getRoot returns the RelativeLayout at the top of that tree.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.TextInputLayout;

public final class FragmentGuestFormBinding implements ViewBinding {
  /**
   * Private, unlike the other views, and reached through getRoot, whose return type keeps the
   * concrete RelativeLayout that bind cast the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, so a binding keeps pointing
   * at the same views for its whole life; binding a new tree means calling bind again to get a new
   * instance.
   */
  @NonNull
  public final CardView buttonLogin;

  @NonNull
  public final CardView buttonRegister;

  @NonNull
  public final CardView buttonSummaryNext;

  @NonNull
  public final CardView buttonSummaryReservation;

  @NonNull
  public final FrameLayout layoutBottomButtonGuestForm;

  @NonNull
  public final LinearLayout layoutBottomButtonReservation;

  @NonNull
  public final LinearLayout layoutRegisterButtons;

  /**
   * Typed as the TextInputLayout from the app's util.view package, not a library class of the same
   * name; the same holds for the three reg input fields below.
   */
  @NonNull
  public final TextInputLayout loyaltyEdPhone;

  @NonNull
  public final LinearLayout mailContent;

  @NonNull
  public final LinearLayout nameSurnameContent;

  @NonNull
  public final TextInputLayout regEdEmail;

  @NonNull
  public final TextInputLayout regEdName;

  @NonNull
  public final TextInputLayout regEdSurname;

  @NonNull
  public final TextView regTvAgreement;

  @NonNull
  public final ImageView storeListBuyButtonImage;

  @NonNull
  public final TextView storeListBuyButtonText;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textNameSurname;

  @NonNull
  public final TextView txtSummaryText;

  /**
   * Private, so instances come only from bind, which passes in each view after its null check; the
   * arguments are stored as given, in declaration order.
   */
  private FragmentGuestFormBinding(@NonNull RelativeLayout rootView, @NonNull CardView buttonLogin,
      @NonNull CardView buttonRegister, @NonNull CardView buttonSummaryNext,
      @NonNull CardView buttonSummaryReservation, @NonNull FrameLayout layoutBottomButtonGuestForm,
      @NonNull LinearLayout layoutBottomButtonReservation,
      @NonNull LinearLayout layoutRegisterButtons, @NonNull TextInputLayout loyaltyEdPhone,
      @NonNull LinearLayout mailContent, @NonNull LinearLayout nameSurnameContent,
      @NonNull TextInputLayout regEdEmail, @NonNull TextInputLayout regEdName,
      @NonNull TextInputLayout regEdSurname, @NonNull TextView regTvAgreement,
      @NonNull ImageView storeListBuyButtonImage, @NonNull TextView storeListBuyButtonText,
      @NonNull TextView textEmail, @NonNull TextView textNameSurname,
      @NonNull TextView txtSummaryText) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonSummaryNext = buttonSummaryNext;
    this.buttonSummaryReservation = buttonSummaryReservation;
    this.layoutBottomButtonGuestForm = layoutBottomButtonGuestForm;
    this.layoutBottomButtonReservation = layoutBottomButtonReservation;
    this.layoutRegisterButtons = layoutRegisterButtons;
    this.loyaltyEdPhone = loyaltyEdPhone;
    this.mailContent = mailContent;
    this.nameSurnameContent = nameSurnameContent;
    this.regEdEmail = regEdEmail;
    this.regEdName = regEdName;
    this.regEdSurname = regEdSurname;
    this.regTvAgreement = regTvAgreement;
    this.storeListBuyButtonImage = storeListBuyButtonImage;
    this.storeListBuyButtonText = storeListBuyButtonText;
    this.textEmail = textEmail;
    this.textNameSurname = textNameSurname;
    this.txtSummaryText = txtSummaryText;
  }

  /**
   * Returns the same root view that was passed to bind, held in the field, with no new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to build layout
   * params from, and the caller must supply params when it adds the view.
   */
  @NonNull
  public static FragmentGuestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it; a null parent
   * with false behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentGuestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater still uses parent to build matching layout
    // params, but returns the inflated root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_guest_form, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the root is already inside parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants depth first and returns the first match, so
   * if the layout repeats an id, the earliest occurrence is the one bound.
   */
  @NonNull
  public static FragmentGuestFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Only the first missing id is reported: if both button_register and text_email are absent,
    // the checks stop at button_register and text_email is never looked up.
    missingId: {
      id = R.id.button_login;
      // findViewById's result is assigned to the declared type without a check, so a view with
      // this id but of another class throws ClassCastException here instead of producing the
      // missing-view message.
      CardView buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      CardView buttonRegister = rootView.findViewById(id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_summary_next;
      CardView buttonSummaryNext = rootView.findViewById(id);
      if (buttonSummaryNext == null) {
        break missingId;
      }

      id = R.id.button_summary_reservation;
      CardView buttonSummaryReservation = rootView.findViewById(id);
      if (buttonSummaryReservation == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button_guest_form;
      FrameLayout layoutBottomButtonGuestForm = rootView.findViewById(id);
      if (layoutBottomButtonGuestForm == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button_reservation;
      LinearLayout layoutBottomButtonReservation = rootView.findViewById(id);
      if (layoutBottomButtonReservation == null) {
        break missingId;
      }

      id = R.id.layout_register_buttons;
      LinearLayout layoutRegisterButtons = rootView.findViewById(id);
      if (layoutRegisterButtons == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_phone;
      TextInputLayout loyaltyEdPhone = rootView.findViewById(id);
      if (loyaltyEdPhone == null) {
        break missingId;
      }

      id = R.id.mail_content;
      LinearLayout mailContent = rootView.findViewById(id);
      if (mailContent == null) {
        break missingId;
      }

      id = R.id.name_surname_content;
      LinearLayout nameSurnameContent = rootView.findViewById(id);
      if (nameSurnameContent == null) {
        break missingId;
      }

      id = R.id.reg_ed_email;
      TextInputLayout regEdEmail = rootView.findViewById(id);
      if (regEdEmail == null) {
        break missingId;
      }

      id = R.id.reg_ed_name;
      TextInputLayout regEdName = rootView.findViewById(id);
      if (regEdName == null) {
        break missingId;
      }

      id = R.id.reg_ed_surname;
      TextInputLayout regEdSurname = rootView.findViewById(id);
      if (regEdSurname == null) {
        break missingId;
      }

      id = R.id.reg_tv_agreement;
      TextView regTvAgreement = rootView.findViewById(id);
      if (regTvAgreement == null) {
        break missingId;
      }

      id = R.id.store_list_buy_button_image;
      ImageView storeListBuyButtonImage = rootView.findViewById(id);
      if (storeListBuyButtonImage == null) {
        break missingId;
      }

      id = R.id.store_list_buy_button_text;
      TextView storeListBuyButtonText = rootView.findViewById(id);
      if (storeListBuyButtonText == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = rootView.findViewById(id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name_surname;
      TextView textNameSurname = rootView.findViewById(id);
      if (textNameSurname == null) {
        break missingId;
      }

      id = R.id.txt_summary_text;
      TextView txtSummaryText = rootView.findViewById(id);
      if (txtSummaryText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast requires the root itself to be a
      // RelativeLayout, otherwise ClassCastException is thrown after all the child lookups have
      // passed.
      return new FragmentGuestFormBinding((RelativeLayout) rootView, buttonLogin, buttonRegister,
          buttonSummaryNext, buttonSummaryReservation, layoutBottomButtonGuestForm,
          layoutBottomButtonReservation, layoutRegisterButtons, loyaltyEdPhone, mailContent,
          nameSurnameContent, regEdEmail, regEdName, regEdSurname, regTvAgreement,
          storeListBuyButtonImage, storeListBuyButtonText, textEmail, textNameSurname,
          txtSummaryText);
    }
    // The message names the resource rather than the raw number, e.g. "Missing required view with
    // ID: sk.renrilin.ewsmartapp:id/button_login".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in a NullPointerException, and neither inflate overload catches it,
    // so it reaches their caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
