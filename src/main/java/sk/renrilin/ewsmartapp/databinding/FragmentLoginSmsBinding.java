/*
 * Gives typed access to the eight required child views of the fragment_login_sms layout and to its
 * RelativeLayout root. The inflate overloads create the tree from that layout and delegate to
 * bind, which is the only place instances are built. bind looks up each child by ID under the
 * given root and returns a binding only when every one is found. Otherwise it throws, and because
 * inflate returns bind's result, inflating a layout that lacks a view fails the same way.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentLoginSmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendAgain;

  @NonNull
  public final Button btnVerifyByBirthDate;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final EditText editSmsCode;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView loginCredBtnClassic;

  @NonNull
  public final TextView txtLoginWithSmsDescription;

  @NonNull
  public final TextView txtSmsMandatory;

  /**
   * Reached only from bind after every lookup succeeded, so no field of a constructed binding is
   * null.
   */
  private FragmentLoginSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendAgain, @NonNull Button btnVerifyByBirthDate,
      @NonNull TextView buttonText, @NonNull EditText editSmsCode, @NonNull LoadingView loadingView,
      @NonNull CardView loginCredBtnClassic, @NonNull TextView txtLoginWithSmsDescription,
      @NonNull TextView txtSmsMandatory) {
    this.rootView = rootView;
    this.btnSendAgain = btnSendAgain;
    this.btnVerifyByBirthDate = btnVerifyByBirthDate;
    this.buttonText = buttonText;
    this.editSmsCode = editSmsCode;
    this.loadingView = loadingView;
    this.loginCredBtnClassic = loginCredBtnClassic;
    this.txtLoginWithSmsDescription = txtLoginWithSmsDescription;
    this.txtSmsMandatory = txtSmsMandatory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the tree is added by the
    // addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSmsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into a jump to the error path. Because id is
    // overwritten just before each lookup, it holds the first absent ID: if both edit_sms_code and
    // txt_sms_mandatory are missing, edit_sms_code is reported, since it is checked first.
    missingId: {
      id = R.id.btn_send_again;
      // findViewById searches the root and its descendants. A view with this ID but of another
      // class fails the implicit cast to Button with a ClassCastException, not the missing-view
      // error.
      Button btnSendAgain = rootView.findViewById(id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.btn_verify_by_birth_date;
      Button btnVerifyByBirthDate = rootView.findViewById(id);
      if (btnVerifyByBirthDate == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      EditText editSmsCode = rootView.findViewById(id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_cred_btn_classic;
      CardView loginCredBtnClassic = rootView.findViewById(id);
      if (loginCredBtnClassic == null) {
        break missingId;
      }

      id = R.id.txt_login_with_sms_description;
      TextView txtLoginWithSmsDescription = rootView.findViewById(id);
      if (txtLoginWithSmsDescription == null) {
        break missingId;
      }

      id = R.id.txt_sms_mandatory;
      TextView txtSmsMandatory = rootView.findViewById(id);
      if (txtSmsMandatory == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches the getRoot return type; a layout with a
      // different root class fails here.
      return new FragmentLoginSmsBinding((RelativeLayout) rootView, btnSendAgain,
          btnVerifyByBirthDate, buttonText, editSmsCode, loadingView, loginCredBtnClassic,
          txtLoginWithSmsDescription, txtSmsMandatory);
    }
    // getResourceName yields the "package:type/entry" form, e.g.
    // sk.renrilin.ewsmartapp:id/edit_sms_code, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the readable resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
