/*
 * Wraps the views of the cart screen layout in one object, so callers reach each view through a
 * typed final field instead of repeated lookups. An instance comes either from inflate, which
 * builds R.layout.fragment_cart and passes its root on to bind, or from calling bind directly on a
 * view tree that already exists. bind looks up eleven required views in a fixed order and
 * constructs the object only when every lookup succeeds; otherwise it throws, so no half-filled
 * instance can exist. The root must be a CoordinatorLayout, because bind casts it to one.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Returned by getRoot to meet the ViewBinding contract; every public field below was found by id
   * under this view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activityToolbar;

  @NonNull
  public final AppBarLayout cartAppbar;

  @NonNull
  public final FrameLayout cartPayBtnContent;

  @NonNull
  public final CardView cartSummaryPayButton;

  @NonNull
  public final TextView cartSummaryPayButtonText;

  @NonNull
  public final RecyclerView cartView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CardView emptyViewOpenScanner;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this private constructor, and only after all eleven lookups returned non-null,
   * so no field of a constructed instance is ever null.
   */
  private FragmentCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityToolbar, @NonNull AppBarLayout cartAppbar,
      @NonNull FrameLayout cartPayBtnContent, @NonNull CardView cartSummaryPayButton,
      @NonNull TextView cartSummaryPayButtonText, @NonNull RecyclerView cartView,
      @NonNull LinearLayout emptyView, @NonNull CardView emptyViewOpenScanner,
      @NonNull LoadingView loadingView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityToolbar = activityToolbar;
    this.cartAppbar = cartAppbar;
    this.cartPayBtnContent = cartPayBtnContent;
    this.cartSummaryPayButton = cartSummaryPayButton;
    this.cartSummaryPayButtonText = cartSummaryPayButtonText;
    this.cartView = cartView;
    this.emptyView = emptyView;
    this.emptyViewOpenScanner = emptyViewOpenScanner;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached;
   * the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a non-null parent only supplies layout params
    // and the view is added by hand below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The labelled block sends every failed lookup to the single error path after it; control
    // cannot fall off its end because its last statement returns.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // if cart_appbar and cart_view are both absent, id still holds R.id.cart_appbar at the
      // break, and cart_view is never searched.
      id = R.id.activity_toolbar;
      Toolbar activityToolbar = rootView.findViewById(id);
      if (activityToolbar == null) {
        break missingId;
      }

      id = R.id.cart_appbar;
      AppBarLayout cartAppbar = rootView.findViewById(id);
      if (cartAppbar == null) {
        break missingId;
      }

      id = R.id.cart_pay_btn_content;
      FrameLayout cartPayBtnContent = rootView.findViewById(id);
      if (cartPayBtnContent == null) {
        break missingId;
      }

      id = R.id.cart_summary_pay_button;
      CardView cartSummaryPayButton = rootView.findViewById(id);
      if (cartSummaryPayButton == null) {
        break missingId;
      }

      id = R.id.cart_summary_pay_button_text;
      TextView cartSummaryPayButtonText = rootView.findViewById(id);
      if (cartSummaryPayButtonText == null) {
        break missingId;
      }

      id = R.id.cart_view;
      RecyclerView cartView = rootView.findViewById(id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_open_scanner;
      CardView emptyViewOpenScanner = rootView.findViewById(id);
      if (emptyViewOpenScanner == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // If the layout's root is not a CoordinatorLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new FragmentCartBinding((CoordinatorLayout) rootView, activityToolbar, cartAppbar,
          cartPayBtnContent, cartSummaryPayButton, cartSummaryPayButtonText, cartView, emptyView,
          emptyViewOpenScanner, loadingView, swipeRefreshLayout, toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
