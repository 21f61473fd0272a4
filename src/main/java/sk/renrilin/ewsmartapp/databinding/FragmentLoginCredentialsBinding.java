/*
 * Binds fragment_login_credentials to seven views plus a RelativeLayout root, among them two
 * EditText fields, a Button and a CardView. inflate produces the view tree and hands it to bind.
 * bind searches the tree for each id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException with that id's resource name. Otherwise it returns an instance
 * holding every view, and getRoot gives back the root that was passed to bind.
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

public final class FragmentLoginCredentialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed as Button, so bind's assignment fails with ClassCastException if the view with this id
   * has another class.
   */
  @NonNull
  public final Button loginBtnForgottenPassword;

  @NonNull
  public final CardView loginCredBtnClassic;

  @NonNull
  public final EditText loginEdEmail;

  @NonNull
  public final EditText loginEdPassword;

  @NonNull
  public final TextView loginTvAgreement;

  /**
   * Reached only from bind, once every view has been found.
   */
  private FragmentLoginCredentialsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull LoadingView loadingView,
      @NonNull Button loginBtnForgottenPassword, @NonNull CardView loginCredBtnClassic,
      @NonNull EditText loginEdEmail, @NonNull EditText loginEdPassword,
      @NonNull TextView loginTvAgreement) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.loadingView = loadingView;
    this.loginBtnForgottenPassword = loginBtnForgottenPassword;
    this.loginCredBtnClassic = loginCredBtnClassic;
    this.loginEdEmail = loginEdEmail;
    this.loginEdPassword = loginEdPassword;
    this.loginTvAgreement = loginTvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing true here would make inflate return the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_login_credentials, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCredentialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null leaves id at its own resource id and jumps past the return, to
    // the throw below.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_btn_forgotten_password;
      Button loginBtnForgottenPassword = rootView.findViewById(id);
      if (loginBtnForgottenPassword == null) {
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

      // Example: if both edit texts are absent, the error names only login_ed_email, because that
      // lookup comes first and ends the block.
      id = R.id.login_ed_password;
      EditText loginEdPassword = rootView.findViewById(id);
      if (loginEdPassword == null) {
        break missingId;
      }

      id = R.id.login_tv_agreement;
      TextView loginTvAgreement = rootView.findViewById(id);
      if (loginTvAgreement == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentLoginCredentialsBinding((RelativeLayout) rootView, buttonText, loadingView,
          loginBtnForgottenPassword, loginCredBtnClassic, loginEdEmail, loginEdPassword,
          loginTvAgreement);
    }
    // getResourceName renders the id as package:type/entry, so the message names the absent layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
