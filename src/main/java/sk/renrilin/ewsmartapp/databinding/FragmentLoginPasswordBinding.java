/*
 * Holds typed references to the views of the fragment_login_password layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree that is already inflated. All five children are required: if
 * one is missing, construction fails with an exception rather than leaving a null field.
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

public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button loginBtnForgottenPassword;

  @NonNull
  public final CardView loginCredBtnClassic;

  @NonNull
  public final EditText loginEdPassword;

  /**
   * Private, so every instance comes through bind, which has already confirmed that each argument
   * is non-null.
   */
  private FragmentLoginPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull LoadingView loadingView,
      @NonNull Button loginBtnForgottenPassword, @NonNull CardView loginCredBtnClassic,
      @NonNull EditText loginEdPassword) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.loadingView = loadingView;
    this.loginBtnForgottenPassword = loginBtnForgottenPassword;
    this.loginCredBtnClassic = loginCredBtnClassic;
    this.loginEdPassword = loginEdPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is always done by the explicit addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view in this fixed order.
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

      id = R.id.login_ed_password;
      EditText loginEdPassword = rootView.findViewById(id);
      if (loginEdPassword == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLoginPasswordBinding((RelativeLayout) rootView, buttonText, loadingView,
          loginBtnForgottenPassword, loginCredBtnClassic, loginEdPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
