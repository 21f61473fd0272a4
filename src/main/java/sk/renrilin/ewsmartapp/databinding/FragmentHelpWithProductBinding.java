/*
 * Holds direct, typed references to the views of the help-with-product layout. These are card
 * containers paired with EditText inputs, a supply point Spinner, login, send and back cards, a
 * product-selection RecyclerView with its own toolbar and progress bar, and loading, error and
 * empty-state views. The inflate overloads create the tree and finish in bind, which can also be
 * called on an existing tree. bind checks ids in a fixed order, wraps the empty_view subtree in
 * its own ViewEmptyBinding, and throws at the first id it cannot find, so the private constructor
 * only receives views that were found.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentHelpWithProductBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout, the class bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a nested binding instead of a View, so the empty-state layout's children are reached
   * through the fields of emptyView rather than by separate lookups here.
   */
  @NonNull
  public final ViewEmptyBinding emptyView;

  /**
   * The error button, container and text are three independent lookups from the root, so bind does
   * not check how these views are nested in one another.
   */
  @NonNull
  public final Button errorBtnAgain;

  @NonNull
  public final FrameLayout errorContent;

  @NonNull
  public final TextView errorText;

  /**
   * Most form fields come as a CardView plus an input field sharing its name stem, such as
   * helpWithProductCity and helpWithProductCityInput; both ids must be present for bind to
   * succeed.
   */
  @NonNull
  public final CardView helpWithProductCity;

  @NonNull
  public final EditText helpWithProductCityInput;

  @NonNull
  public final CardView helpWithProductEmail;

  @NonNull
  public final EditText helpWithProductEmailInput;

  @NonNull
  public final CardView helpWithProductHeader;

  @NonNull
  public final CardView helpWithProductInvoiceNumber;

  @NonNull
  public final EditText helpWithProductInvoiceNumberInput;

  /**
   * helpWithProductLogin and helpWithProductLoginButton are two distinct CardView lookups, so the
   * layout needs both ids.
   */
  @NonNull
  public final CardView helpWithProductLogin;

  @NonNull
  public final CardView helpWithProductLoginButton;

  @NonNull
  public final CardView helpWithProductName;

  @NonNull
  public final EditText helpWithProductNameInput;

  @NonNull
  public final CardView helpWithProductNavigationBack;

  @NonNull
  public final CardView helpWithProductPhone;

  @NonNull
  public final EditText helpWithProductPhoneInput;

  /**
   * Unlike the other text inputs, this EditText has no matching CardView field in this binding.
   */
  @NonNull
  public final EditText helpWithProductProblemDescriptionInput;

  @NonNull
  public final CardView helpWithProductProductName;

  @NonNull
  public final EditText helpWithProductProductNameInput;

  @NonNull
  public final CardView helpWithProductPsc;

  @NonNull
  public final EditText helpWithProductPscInput;

  /**
   * One of three progress views here, together with loadingView and selectProductLoadingView; each
   * is bound to its own id, and bind does not choose which one is visible.
   */
  @NonNull
  public final ProgressBar helpWithProductRefreshProgress;

  @NonNull
  public final CardView helpWithProductSelectProductBtn;

  @NonNull
  public final LinearLayout helpWithProductSelectProductContent;

  @NonNull
  public final CardView helpWithProductSendButton;

  @NonNull
  public final CardView helpWithProductStreet;

  @NonNull
  public final EditText helpWithProductStreetInput;

  @NonNull
  public final CardView helpWithProductSupplyPoint;

  /**
   * The supply point input is a Spinner rather than an EditText, so its value comes from the
   * selected item instead of typed text.
   */
  @NonNull
  public final Spinner helpWithProductSupplyPointInput;

  /**
   * Typed as the app's LoadingView class from util.view.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProgressBar selectProductLoadingView;

  @NonNull
  public final RecyclerView selectProductRecyclerList;

  /**
   * The appcompat Toolbar class, so a lookup that finds an android.widget.Toolbar under this id
   * fails with ClassCastException.
   */
  @NonNull
  public final Toolbar selectProductToolbar;

  @NonNull
  public final AppBarLayout selectProductToolbarContent;

  @NonNull
  public final RelativeLayout selectProductToolbarRoot;

  @NonNull
  public final TextView selectProductToolbarTitle;

  /**
   * Private, so instances come only from bind; emptyView arrives already wrapped in
   * ViewEmptyBinding, and the other arguments are stored as given.
   */
  private FragmentHelpWithProductBinding(@NonNull FrameLayout rootView,
      @NonNull ViewEmptyBinding emptyView, @NonNull Button errorBtnAgain,
      @NonNull FrameLayout errorContent, @NonNull TextView errorText,
      @NonNull CardView helpWithProductCity, @NonNull EditText helpWithProductCityInput,
      @NonNull CardView helpWithProductEmail, @NonNull EditText helpWithProductEmailInput,
      @NonNull CardView helpWithProductHeader, @NonNull CardView helpWithProductInvoiceNumber,
      @NonNull EditText helpWithProductInvoiceNumberInput, @NonNull CardView helpWithProductLogin,
      @NonNull CardView helpWithProductLoginButton, @NonNull CardView helpWithProductName,
      @NonNull EditText helpWithProductNameInput,
      @NonNull CardView helpWithProductNavigationBack, @NonNull CardView helpWithProductPhone,
      @NonNull EditText helpWithProductPhoneInput,
      @NonNull EditText helpWithProductProblemDescriptionInput,
      @NonNull CardView helpWithProductProductName,
      @NonNull EditText helpWithProductProductNameInput, @NonNull CardView helpWithProductPsc,
      @NonNull EditText helpWithProductPscInput,
      @NonNull ProgressBar helpWithProductRefreshProgress,
      @NonNull CardView helpWithProductSelectProductBtn,
      @NonNull LinearLayout helpWithProductSelectProductContent,
      @NonNull CardView helpWithProductSendButton, @NonNull CardView helpWithProductStreet,
      @NonNull EditText helpWithProductStreetInput, @NonNull CardView helpWithProductSupplyPoint,
      @NonNull Spinner helpWithProductSupplyPointInput, @NonNull LoadingView loadingView,
      @NonNull ProgressBar selectProductLoadingView,
      @NonNull RecyclerView selectProductRecyclerList, @NonNull Toolbar selectProductToolbar,
      @NonNull AppBarLayout selectProductToolbarContent,
      @NonNull RelativeLayout selectProductToolbarRoot,
      @NonNull TextView selectProductToolbarTitle) {
    this.rootView = rootView;
    // Stores the nested binding, not the raw view that bind found under empty_view.
    this.emptyView = emptyView;
    this.errorBtnAgain = errorBtnAgain;
    this.errorContent = errorContent;
    this.errorText = errorText;
    this.helpWithProductCity = helpWithProductCity;
    this.helpWithProductCityInput = helpWithProductCityInput;
    this.helpWithProductEmail = helpWithProductEmail;
    this.helpWithProductEmailInput = helpWithProductEmailInput;
    this.helpWithProductHeader = helpWithProductHeader;
    this.helpWithProductInvoiceNumber = helpWithProductInvoiceNumber;
    this.helpWithProductInvoiceNumberInput = helpWithProductInvoiceNumberInput;
    this.helpWithProductLogin = helpWithProductLogin;
    this.helpWithProductLoginButton = helpWithProductLoginButton;
    this.helpWithProductName = helpWithProductName;
    this.helpWithProductNameInput = helpWithProductNameInput;
    this.helpWithProductNavigationBack = helpWithProductNavigationBack;
    this.helpWithProductPhone = helpWithProductPhone;
    this.helpWithProductPhoneInput = helpWithProductPhoneInput;
    this.helpWithProductProblemDescriptionInput = helpWithProductProblemDescriptionInput;
    this.helpWithProductProductName = helpWithProductProductName;
    this.helpWithProductProductNameInput = helpWithProductProductNameInput;
    this.helpWithProductPsc = helpWithProductPsc;
    this.helpWithProductPscInput = helpWithProductPscInput;
    this.helpWithProductRefreshProgress = helpWithProductRefreshProgress;
    this.helpWithProductSelectProductBtn = helpWithProductSelectProductBtn;
    this.helpWithProductSelectProductContent = helpWithProductSelectProductContent;
    this.helpWithProductSendButton = helpWithProductSendButton;
    this.helpWithProductStreet = helpWithProductStreet;
    this.helpWithProductStreetInput = helpWithProductStreetInput;
    this.helpWithProductSupplyPoint = helpWithProductSupplyPoint;
    this.helpWithProductSupplyPointInput = helpWithProductSupplyPointInput;
    this.loadingView = loadingView;
    this.selectProductLoadingView = selectProductLoadingView;
    this.selectProductRecyclerList = selectProductRecyclerList;
    this.selectProductToolbar = selectProductToolbar;
    this.selectProductToolbarContent = selectProductToolbarContent;
    this.selectProductToolbarRoot = selectProductToolbarRoot;
    this.selectProductToolbarTitle = selectProductToolbarTitle;
  }

  /**
   * Returns the root passed to bind. That is the inflated layout's top view when inflate was used,
   * and whatever view the caller supplied when bind was called directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params, so the
   * caller must provide params when it adds the view somewhere.
   */
  @NonNull
  public static FragmentHelpWithProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentHelpWithProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gets layout params built for parent's type, while the
    // inflater returns the new root itself, which bind needs; with true it would return parent.
    View root = inflater.inflate(R.layout.fragment_help_with_product, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a missing id leaves it attached to parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout. findViewById searches the root and its
   * descendants depth first and returns the first match, so a repeated id binds its earliest
   * occurrence.
   */
  @NonNull
  public static FragmentHelpWithProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Checks stop at the first miss: if empty_view is found but error_btn_again and loading_view
    // are both absent, only error_btn_again is reported and nothing after it is looked up.
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View because its children are resolved by ViewEmptyBinding.bind, not
      // by this method.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before any later id here is checked, so anything it throws leaves
      // this method directly, without the message below.
      ViewEmptyBinding binding_emptyView = ViewEmptyBinding.bind(emptyView);

      id = R.id.error_btn_again;
      // findViewById's result is assigned to the declared type without a check, so a view of
      // another class under this id throws ClassCastException instead of producing the
      // missing-view message; the same applies to every typed lookup below.
      Button errorBtnAgain = rootView.findViewById(id);
      if (errorBtnAgain == null) {
        break missingId;
      }

      id = R.id.error_content;
      FrameLayout errorContent = rootView.findViewById(id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.help_with_product__city;
      CardView helpWithProductCity = rootView.findViewById(id);
      if (helpWithProductCity == null) {
        break missingId;
      }

      id = R.id.help_with_product__city_input;
      EditText helpWithProductCityInput = rootView.findViewById(id);
      if (helpWithProductCityInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__email;
      CardView helpWithProductEmail = rootView.findViewById(id);
      if (helpWithProductEmail == null) {
        break missingId;
      }

      // This id is spelled with a single underscore after help_with_product, unlike the ids around
      // it, and the layout must use exactly this spelling.
      id = R.id.help_with_product_email_input;
      EditText helpWithProductEmailInput = rootView.findViewById(id);
      if (helpWithProductEmailInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__header;
      CardView helpWithProductHeader = rootView.findViewById(id);
      if (helpWithProductHeader == null) {
        break missingId;
      }

      id = R.id.help_with_product__invoice_number;
      CardView helpWithProductInvoiceNumber = rootView.findViewById(id);
      if (helpWithProductInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.help_with_product__invoice_number_input;
      EditText helpWithProductInvoiceNumberInput = rootView.findViewById(id);
      if (helpWithProductInvoiceNumberInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__login;
      CardView helpWithProductLogin = rootView.findViewById(id);
      if (helpWithProductLogin == null) {
        break missingId;
      }

      id = R.id.help_with_product__login_button;
      CardView helpWithProductLoginButton = rootView.findViewById(id);
      if (helpWithProductLoginButton == null) {
        break missingId;
      }

      id = R.id.help_with_product__name;
      CardView helpWithProductName = rootView.findViewById(id);
      if (helpWithProductName == null) {
        break missingId;
      }

      id = R.id.help_with_product__name_input;
      EditText helpWithProductNameInput = rootView.findViewById(id);
      if (helpWithProductNameInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__navigation_back;
      CardView helpWithProductNavigationBack = rootView.findViewById(id);
      if (helpWithProductNavigationBack == null) {
        break missingId;
      }

      id = R.id.help_with_product__phone;
      CardView helpWithProductPhone = rootView.findViewById(id);
      if (helpWithProductPhone == null) {
        break missingId;
      }

      id = R.id.help_with_product__phone_input;
      EditText helpWithProductPhoneInput = rootView.findViewById(id);
      if (helpWithProductPhoneInput == null) {
        break missingId;
      }

      // Looked up without a surrounding card, so only the EditText id is required for the problem
      // description.
      id = R.id.help_with_product__problem_description_input;
      EditText helpWithProductProblemDescriptionInput = rootView.findViewById(id);
      if (helpWithProductProblemDescriptionInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__product_name;
      CardView helpWithProductProductName = rootView.findViewById(id);
      if (helpWithProductProductName == null) {
        break missingId;
      }

      id = R.id.help_with_product__product_name_input;
      EditText helpWithProductProductNameInput = rootView.findViewById(id);
      if (helpWithProductProductNameInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__psc;
      CardView helpWithProductPsc = rootView.findViewById(id);
      if (helpWithProductPsc == null) {
        break missingId;
      }

      id = R.id.help_with_product__psc_input;
      EditText helpWithProductPscInput = rootView.findViewById(id);
      if (helpWithProductPscInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__refresh_progress;
      ProgressBar helpWithProductRefreshProgress = rootView.findViewById(id);
      if (helpWithProductRefreshProgress == null) {
        break missingId;
      }

      id = R.id.help_with_product__select_product_btn;
      CardView helpWithProductSelectProductBtn = rootView.findViewById(id);
      if (helpWithProductSelectProductBtn == null) {
        break missingId;
      }

      id = R.id.help_with_product__select_product_content;
      LinearLayout helpWithProductSelectProductContent = rootView.findViewById(id);
      if (helpWithProductSelectProductContent == null) {
        break missingId;
      }

      id = R.id.help_with_product__send_button;
      CardView helpWithProductSendButton = rootView.findViewById(id);
      if (helpWithProductSendButton == null) {
        break missingId;
      }

      id = R.id.help_with_product__street;
      CardView helpWithProductStreet = rootView.findViewById(id);
      if (helpWithProductStreet == null) {
        break missingId;
      }

      id = R.id.help_with_product__street_input;
      EditText helpWithProductStreetInput = rootView.findViewById(id);
      if (helpWithProductStreetInput == null) {
        break missingId;
      }

      id = R.id.help_with_product__supply_point;
      CardView helpWithProductSupplyPoint = rootView.findViewById(id);
      if (helpWithProductSupplyPoint == null) {
        break missingId;
      }

      id = R.id.help_with_product__supply_point_input;
      Spinner helpWithProductSupplyPointInput = rootView.findViewById(id);
      if (helpWithProductSupplyPointInput == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // LoadingView is the app's own class, so the view under loading_view must be that class or a
      // subclass of it.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.select_product_loading_view;
      // select_product_loading_view uses a single underscore after select_product, while the other
      // select_product ids here use two.
      ProgressBar selectProductLoadingView = rootView.findViewById(id);
      if (selectProductLoadingView == null) {
        break missingId;
      }

      id = R.id.select_product__recycler_list;
      RecyclerView selectProductRecyclerList = rootView.findViewById(id);
      if (selectProductRecyclerList == null) {
        break missingId;
      }

      id = R.id.select_product__toolbar;
      Toolbar selectProductToolbar = rootView.findViewById(id);
      if (selectProductToolbar == null) {
        break missingId;
      }

      id = R.id.select_product__toolbar_content;
      AppBarLayout selectProductToolbarContent = rootView.findViewById(id);
      if (selectProductToolbarContent == null) {
        break missingId;
      }

      id = R.id.select_product__toolbar_root;
      RelativeLayout selectProductToolbarRoot = rootView.findViewById(id);
      if (selectProductToolbarRoot == null) {
        break missingId;
      }

      id = R.id.select_product__toolbar_title;
      TextView selectProductToolbarTitle = rootView.findViewById(id);
      if (selectProductToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every id was found; the cast also requires the root's own class,
      // throwing ClassCastException after all child lookups and the nested bind have run.
      return new FragmentHelpWithProductBinding((FrameLayout) rootView, binding_emptyView,
          errorBtnAgain, errorContent, errorText, helpWithProductCity, helpWithProductCityInput,
          helpWithProductEmail, helpWithProductEmailInput, helpWithProductHeader,
          helpWithProductInvoiceNumber, helpWithProductInvoiceNumberInput, helpWithProductLogin,
          helpWithProductLoginButton, helpWithProductName, helpWithProductNameInput,
          helpWithProductNavigationBack, helpWithProductPhone, helpWithProductPhoneInput,
          helpWithProductProblemDescriptionInput, helpWithProductProductName,
          helpWithProductProductNameInput, helpWithProductPsc, helpWithProductPscInput,
          helpWithProductRefreshProgress, helpWithProductSelectProductBtn,
          helpWithProductSelectProductContent, helpWithProductSendButton, helpWithProductStreet,
          helpWithProductStreetInput, helpWithProductSupplyPoint, helpWithProductSupplyPointInput,
          loadingView, selectProductLoadingView, selectProductRecyclerList, selectProductToolbar,
          selectProductToolbarContent, selectProductToolbarRoot, selectProductToolbarTitle);
    }
    // The message names the resource rather than the raw number, e.g. "Missing required view with
    // ID: sk.renrilin.ewsmartapp:id/help_with_product__city".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends here as a NullPointerException; neither inflate overload catches it,
    // so it reaches their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
