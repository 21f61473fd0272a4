/*
 * Binds the fragment_login_birthdate layout to six typed fields: two text views, a loading view, a
 * card and two spinners. inflate creates the tree and always finishes in bind. bind finds each
 * view by id in a fixed order and throws a NullPointerException naming the first id not found.
 * Otherwise it returns an instance that holds the root, cast to RelativeLayout, together with the
 * six views.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentLoginBirthdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView loginCredBtnClassic;

  @NonNull
  public final TextView loginTvAgreement;

  /**
   * Declared as Spinner, so the element with this id must be a Spinner or a subclass; another
   * class fails with ClassCastException in bind. The same applies to spinnerYear.
   */
  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerYear;

  /**
   * Private; bind is its only caller and has already checked that each argument is non-null.
   */
  private FragmentLoginBirthdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull LoadingView loadingView,
      @NonNull CardView loginCredBtnClassic, @NonNull TextView loginTvAgreement,
      @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerYear) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.loadingView = loadingView;
    this.loginCredBtnClassic = loginCredBtnClassic;
    this.loginTvAgreement = loginTvAgreement;
    this.spinnerMonth = spinnerMonth;
    this.spinnerYear = spinnerYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-style layout params while
    // keeping root as the inflated view. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_login_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBirthdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup. If button_text is missing, nothing else is searched and the error names
      // button_text.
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

      id = R.id.login_cred_btn_classic;
      CardView loginCredBtnClassic = rootView.findViewById(id);
      if (loginCredBtnClassic == null) {
        break missingId;
      }

      id = R.id.login_tv_agreement;
      TextView loginTvAgreement = rootView.findViewById(id);
      if (loginTvAgreement == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = rootView.findViewById(id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentLoginBirthdateBinding((RelativeLayout) rootView, buttonText, loadingView,
          loginCredBtnClassic, loginTvAgreement, spinnerMonth, spinnerYear);
    }
    // Only reachable through a break, with id left at the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
