/*
 * Gives typed, non-null handles to the views of the fragment_enter_loyalty_club layout, so callers
 * need no findViewById calls or casts of their own. Both inflate overloads build the view tree and
 * hand its root to bind, the only method that looks views up. bind resolves the ids in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it,
 * so an instance exists only when every listed view was found. The root must be a RelativeLayout,
 * since bind casts it to one.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.util.view.TextInputLayout;

public final class FragmentEnterLoyaltyClubBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as enterLoyaltyClubContent,
   * because bind reuses the root for that field instead of looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor, so each keeps
   * pointing at the view found in the tree this binding was made from.
   */
  @NonNull
  public final FrameLayout affiliateDialog;

  @NonNull
  public final CardView affiliateDialogButtonCancel;

  @NonNull
  public final CardView affiliateDialogButtonOk;

  @NonNull
  public final TextView dialogStoreError;

  @NonNull
  public final RelativeLayout enterLoyaltyClubContent;

  /**
   * Holds a nested binding built from the included subtree rather than the raw View, so callers
   * reach the included layout through ItemMessageCardBinding.
   */
  @NonNull
  public final ItemMessageCardBinding includedMessage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextInputLayout loyaltyAffiliateCode;

  @NonNull
  public final TextInputLayout loyaltyBirthDay;

  @NonNull
  public final TextInputLayout loyaltyBirthMonth;

  @NonNull
  public final TextInputLayout loyaltyBirthYear;

  @NonNull
  public final CardView loyaltyBtnConfirm;

  @NonNull
  public final CheckBox loyaltyCheckAgreement;

  @NonNull
  public final TextView loyaltyDateBirthError;

  @NonNull
  public final TextInputLayout loyaltyEdCity;

  @NonNull
  public final TextInputLayout loyaltyEdName;

  @NonNull
  public final TextInputLayout loyaltyEdPhone;

  @NonNull
  public final TextInputLayout loyaltyEdPsc;

  @NonNull
  public final TextInputLayout loyaltyEdStreet;

  @NonNull
  public final TextInputLayout loyaltyEdSurname;

  @NonNull
  public final Spinner spinnerShop;

  private FragmentEnterLoyaltyClubBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout affiliateDialog, @NonNull CardView affiliateDialogButtonCancel,
      @NonNull CardView affiliateDialogButtonOk, @NonNull TextView dialogStoreError,
      @NonNull RelativeLayout enterLoyaltyClubContent,
      @NonNull ItemMessageCardBinding includedMessage, @NonNull LoadingView loadingView,
      @NonNull TextInputLayout loyaltyAffiliateCode, @NonNull TextInputLayout loyaltyBirthDay,
      @NonNull TextInputLayout loyaltyBirthMonth, @NonNull TextInputLayout loyaltyBirthYear,
      @NonNull CardView loyaltyBtnConfirm, @NonNull CheckBox loyaltyCheckAgreement,
      @NonNull TextView loyaltyDateBirthError, @NonNull TextInputLayout loyaltyEdCity,
      @NonNull TextInputLayout loyaltyEdName, @NonNull TextInputLayout loyaltyEdPhone,
      @NonNull TextInputLayout loyaltyEdPsc, @NonNull TextInputLayout loyaltyEdStreet,
      @NonNull TextInputLayout loyaltyEdSurname, @NonNull Spinner spinnerShop) {
    this.rootView = rootView;
    this.affiliateDialog = affiliateDialog;
    this.affiliateDialogButtonCancel = affiliateDialogButtonCancel;
    this.affiliateDialogButtonOk = affiliateDialogButtonOk;
    this.dialogStoreError = dialogStoreError;
    this.enterLoyaltyClubContent = enterLoyaltyClubContent;
    this.includedMessage = includedMessage;
    this.loadingView = loadingView;
    this.loyaltyAffiliateCode = loyaltyAffiliateCode;
    this.loyaltyBirthDay = loyaltyBirthDay;
    this.loyaltyBirthMonth = loyaltyBirthMonth;
    this.loyaltyBirthYear = loyaltyBirthYear;
    this.loyaltyBtnConfirm = loyaltyBtnConfirm;
    this.loyaltyCheckAgreement = loyaltyCheckAgreement;
    this.loyaltyDateBirthError = loyaltyDateBirthError;
    this.loyaltyEdCity = loyaltyEdCity;
    this.loyaltyEdName = loyaltyEdName;
    this.loyaltyEdPhone = loyaltyEdPhone;
    this.loyaltyEdPsc = loyaltyEdPsc;
    this.loyaltyEdStreet = loyaltyEdStreet;
    this.loyaltyEdSurname = loyaltyEdSurname;
    this.spinnerShop = spinnerShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterLoyaltyClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterLoyaltyClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the inflated root, not the parent, is
    // returned and can be passed to bind; a non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_enter_loyalty_club, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnterLoyaltyClubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs: each failed lookup breaks out to the throw below
    // with id still holding the failing id, while a full pass returns from inside the block.
    // Because the order is fixed, if both loyalty_birth_day and spinner_shop were missing, only
    // loyalty_birth_day would be reported.
    missingId: {
      id = R.id.affiliate_dialog;
      FrameLayout affiliateDialog = rootView.findViewById(id);
      if (affiliateDialog == null) {
        break missingId;
      }

      id = R.id.affiliate_dialog_button_cancel;
      CardView affiliateDialogButtonCancel = rootView.findViewById(id);
      if (affiliateDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.affiliate_dialog_button_ok;
      CardView affiliateDialogButtonOk = rootView.findViewById(id);
      if (affiliateDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_store_error;
      TextView dialogStoreError = rootView.findViewById(id);
      if (dialogStoreError == null) {
        break missingId;
      }

      // The root itself serves as this view, with no lookup and no null check; a root that is not
      // a RelativeLayout fails here with a ClassCastException instead of the missing-view error.
      RelativeLayout enterLoyaltyClubContent = (RelativeLayout) rootView;

      id = R.id.included_message;
      // Fetched as a plain View because the next line wraps it in its own binding.
      View includedMessage = rootView.findViewById(id);
      if (includedMessage == null) {
        break missingId;
      }
      // Only the include's own id is checked in this method; the views inside it are left to
      // ItemMessageCardBinding.bind.
      ItemMessageCardBinding binding_includedMessage = ItemMessageCardBinding.bind(includedMessage);

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loyalty_affiliate_code;
      TextInputLayout loyaltyAffiliateCode = rootView.findViewById(id);
      if (loyaltyAffiliateCode == null) {
        break missingId;
      }

      id = R.id.loyalty_birth_day;
      TextInputLayout loyaltyBirthDay = rootView.findViewById(id);
      if (loyaltyBirthDay == null) {
        break missingId;
      }

      id = R.id.loyalty_birth_month;
      TextInputLayout loyaltyBirthMonth = rootView.findViewById(id);
      if (loyaltyBirthMonth == null) {
        break missingId;
      }

      id = R.id.loyalty_birth_year;
      TextInputLayout loyaltyBirthYear = rootView.findViewById(id);
      if (loyaltyBirthYear == null) {
        break missingId;
      }

      id = R.id.loyalty_btn_confirm;
      CardView loyaltyBtnConfirm = rootView.findViewById(id);
      if (loyaltyBtnConfirm == null) {
        break missingId;
      }

      id = R.id.loyalty_check_agreement;
      CheckBox loyaltyCheckAgreement = rootView.findViewById(id);
      if (loyaltyCheckAgreement == null) {
        break missingId;
      }

      id = R.id.loyalty_date_birth_error;
      TextView loyaltyDateBirthError = rootView.findViewById(id);
      if (loyaltyDateBirthError == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_city;
      TextInputLayout loyaltyEdCity = rootView.findViewById(id);
      if (loyaltyEdCity == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_name;
      TextInputLayout loyaltyEdName = rootView.findViewById(id);
      if (loyaltyEdName == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_phone;
      TextInputLayout loyaltyEdPhone = rootView.findViewById(id);
      if (loyaltyEdPhone == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_psc;
      TextInputLayout loyaltyEdPsc = rootView.findViewById(id);
      if (loyaltyEdPsc == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_street;
      TextInputLayout loyaltyEdStreet = rootView.findViewById(id);
      if (loyaltyEdStreet == null) {
        break missingId;
      }

      id = R.id.loyalty_ed_surname;
      TextInputLayout loyaltyEdSurname = rootView.findViewById(id);
      if (loyaltyEdSurname == null) {
        break missingId;
      }

      id = R.id.spinner_shop;
      Spinner spinnerShop = rootView.findViewById(id);
      if (spinnerShop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again because both the rootView
      // field and enterLoyaltyClubContent take a RelativeLayout.
      return new FragmentEnterLoyaltyClubBinding((RelativeLayout) rootView, affiliateDialog,
          affiliateDialogButtonCancel, affiliateDialogButtonOk, dialogStoreError,
          enterLoyaltyClubContent, binding_includedMessage, loadingView, loyaltyAffiliateCode,
          loyaltyBirthDay, loyaltyBirthMonth, loyaltyBirthYear, loyaltyBtnConfirm,
          loyaltyCheckAgreement, loyaltyDateBirthError, loyaltyEdCity, loyaltyEdName, loyaltyEdPhone,
          loyaltyEdPsc, loyaltyEdStreet, loyaltyEdSurname, spinnerShop);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending in
    // id/spinner_shop when the spinner is the missing view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
