/*
 * Binds the registration layout to typed fields. inflate turns the layout resource into a view
 * tree with a RelativeLayout root, and bind looks up ten required child views by ID and passes
 * them with the root to the private constructor. Callers reach the tree through getRoot and the
 * public final fields, which are set once and never reassigned. bind must find every listed view,
 * or it throws a NullPointerException naming the first absent ID, so the layout and this class
 * must keep the same IDs and view types.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.util.view.PasswordInputLayout;
import sk.renrilin.ewsmartapp.util.view.TextInputLayout;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView regBtnConfirm;

  @NonNull
  public final CheckBox regCheckOffers;

  @NonNull
  public final CheckBox regCheckPersonalEmail;

  @NonNull
  public final TextInputLayout regEdEmail;

  @NonNull
  public final TextInputLayout regEdName;

  @NonNull
  public final PasswordInputLayout regEdPassword;

  @NonNull
  public final PasswordInputLayout regEdPasswordAgain;

  @NonNull
  public final TextInputLayout regEdSurname;

  @NonNull
  public final TextView regTvAgreement;

  /**
   * Private, so instances come only from bind after every view has been found; the fields
   * therefore hold the non-null references the annotations promise.
   */
  private FragmentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull CardView regBtnConfirm,
      @NonNull CheckBox regCheckOffers, @NonNull CheckBox regCheckPersonalEmail,
      @NonNull TextInputLayout regEdEmail, @NonNull TextInputLayout regEdName,
      @NonNull PasswordInputLayout regEdPassword, @NonNull PasswordInputLayout regEdPasswordAgain,
      @NonNull TextInputLayout regEdSurname, @NonNull TextView regTvAgreement) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.regBtnConfirm = regBtnConfirm;
    this.regCheckOffers = regCheckOffers;
    this.regCheckPersonalEmail = regCheckPersonalEmail;
    this.regEdEmail = regEdEmail;
    this.regEdName = regEdName;
    this.regEdPassword = regEdPassword;
    this.regEdPasswordAgain = regEdPasswordAgain;
    this.regEdSurname = regEdSurname;
    this.regTvAgreement = regTvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but forces attachToRoot to false, so the inflater can build layout parameters
    // that suit parent for the root without adding it. Attaching is done by hand below, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID just tried, so the
    // code after the block reports exactly the first missing view. For example, if loading_view is
    // found but reg_btn_confirm is not, the message names reg_btn_confirm and the later eight
    // lookups never run.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reg_btn_confirm;
      CardView regBtnConfirm = rootView.findViewById(id);
      if (regBtnConfirm == null) {
        break missingId;
      }

      id = R.id.reg_check_offers;
      CheckBox regCheckOffers = rootView.findViewById(id);
      if (regCheckOffers == null) {
        break missingId;
      }

      id = R.id.reg_check_personal_email;
      CheckBox regCheckPersonalEmail = rootView.findViewById(id);
      if (regCheckPersonalEmail == null) {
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

      id = R.id.reg_ed_password;
      PasswordInputLayout regEdPassword = rootView.findViewById(id);
      if (regEdPassword == null) {
        break missingId;
      }

      id = R.id.reg_ed_password_again;
      PasswordInputLayout regEdPasswordAgain = rootView.findViewById(id);
      if (regEdPasswordAgain == null) {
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

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout; any other root type throws ClassCastException.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, loadingView, regBtnConfirm,
          regCheckOffers, regCheckPersonalEmail, regEdEmail, regEdName, regEdPassword,
          regEdPasswordAgain, regEdSurname, regTvAgreement);
    }
    // Turns the numeric ID into its resource name for the message by using the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
