/*
 * Binds fragment_login_email to eight views under a RelativeLayout root: an EditText, text and
 * card views, a loading view, and a FrameLayout named dialogNoPassword together with a text and a
 * card bearing that prefix. inflate builds the tree and passes it to bind. bind looks up each id
 * from the root in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Otherwise it returns an instance holding all the views and the root.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentLoginEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  /**
   * A FrameLayout reference; the element with this id must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout dialogNoPassword;

  @NonNull
  public final CardView dialogNoPasswordBtnOk;

  @NonNull
  public final TextView dialogNoPasswordText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView loginCredBtnClassic;

  @NonNull
  public final EditText loginEdEmail;

  @NonNull
  public final TextView loginTvAgreement;

  /**
   * Private; bind constructs it only after all eight views are found.
   */
  private FragmentLoginEmailBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonText,
                                    @NonNull FrameLayout dialogNoPassword,
                                    @NonNull CardView dialogNoPasswordBtnOk,
                                    @NonNull TextView dialogNoPasswordText,
                                    @NonNull LoadingView loadingView,
                                    @NonNull CardView loginCredBtnClassic,
                                    @NonNull EditText loginEdEmail,
                                    @NonNull TextView loginTvAgreement) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.dialogNoPassword = dialogNoPassword;
    this.dialogNoPasswordBtnOk = dialogNoPasswordBtnOk;
    this.dialogNoPasswordText = dialogNoPasswordText;
    this.loadingView = loadingView;
    this.loginCredBtnClassic = loginCredBtnClassic;
    this.loginEdEmail = loginEdEmail;
    this.loginTvAgreement = loginTvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is done afterwards, so root remains the
    // inflated RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break carries the failing view's resource id to the
    // throw below.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.dialog_no_password;
      FrameLayout dialogNoPassword = rootView.findViewById(id);
      if (dialogNoPassword == null) {
        break missingId;
      }

      // Searched from rootView, not from dialogNoPassword, so this id only has to exist somewhere
      // under the root, not inside that FrameLayout.
      id = R.id.dialog_no_password_btn_ok;
      CardView dialogNoPasswordBtnOk = rootView.findViewById(id);
      if (dialogNoPasswordBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_no_password_text;
      TextView dialogNoPasswordText = rootView.findViewById(id);
      if (dialogNoPasswordText == null) {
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

      id = R.id.login_ed_email;
      EditText loginEdEmail = rootView.findViewById(id);
      if (loginEdEmail == null) {
        break missingId;
      }

      id = R.id.login_tv_agreement;
      TextView loginTvAgreement = rootView.findViewById(id);
      if (loginTvAgreement == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentLoginEmailBinding((RelativeLayout) rootView, buttonText, dialogNoPassword,
          dialogNoPasswordBtnOk, dialogNoPasswordText, loadingView, loginCredBtnClassic,
          loginEdEmail, loginTvAgreement);
    }
    // Example: if dialog_no_password_text is missing, the three lookups before it have succeeded,
    // id equals R.id.dialog_no_password_text, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
