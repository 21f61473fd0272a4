/*
 * Binds the claims screen layout into fourteen typed final fields. inflate builds
 * R.layout.fragment_claims and passes its root to bind. bind searches for the ids one at a time in
 * declaration order and stops at the first one it cannot find. It constructs the object only when
 * all fourteen lookups return a view; otherwise it throws naming that id. The root must be a
 * FrameLayout, which is separate from the FrameLayout found as tab_layout_root.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentClaimsBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is a different object from tabLayoutRoot, which is found by
   * id below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView claimToolbarBackBtn;

  @NonNull
  public final AppBarLayout claimsAppbar;

  /**
   * The field types follow the views behind the ids, not a pattern: claims_my_claims is a CardView
   * while claims_my_claims_second is a TextView, and the new-claim pair is the other way round.
   * Changing a view's class in the layout means changing its type here and in bind.
   */
  @NonNull
  public final CardView claimsMyClaims;

  @NonNull
  public final TextView claimsMyClaimsSecond;

  @NonNull
  public final TextView claimsNewClaim;

  @NonNull
  public final CardView claimsNewClaimSecond;

  @NonNull
  public final Toolbar claimsToolbar;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final CardView tabLayoutContent;

  @NonNull
  public final FrameLayout tabLayoutRoot;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private and called only from bind once all fourteen views are found, so every field of an
   * instance is set and non-null.
   */
  private FragmentClaimsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView claimToolbarBackBtn, @NonNull AppBarLayout claimsAppbar,
      @NonNull CardView claimsMyClaims, @NonNull TextView claimsMyClaimsSecond,
      @NonNull TextView claimsNewClaim, @NonNull CardView claimsNewClaimSecond,
      @NonNull Toolbar claimsToolbar, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout firstTab, @NonNull LoadingView loadingView,
      @NonNull LinearLayout secondTab, @NonNull CardView tabLayoutContent,
      @NonNull FrameLayout tabLayoutRoot, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.claimToolbarBackBtn = claimToolbarBackBtn;
    this.claimsAppbar = claimsAppbar;
    this.claimsMyClaims = claimsMyClaims;
    this.claimsMyClaimsSecond = claimsMyClaimsSecond;
    this.claimsNewClaim = claimsNewClaim;
    this.claimsNewClaimSecond = claimsNewClaimSecond;
    this.claimsToolbar = claimsToolbar;
    this.emptyView = emptyView;
    this.firstTab = firstTab;
    this.loadingView = loadingView;
    this.secondTab = secondTab;
    this.tabLayoutContent = tabLayoutContent;
    this.tabLayoutRoot = tabLayoutRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params here;
    // attaching happens by hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The labelled block gives every missing view one shared exit to the error below; the final
    // return means normal flow never reaches that code.
    missingId: {
      // Lookups follow field order, so the reported id is the first one missing: with firstTab and
      // secondTab both absent, the break at first_tab leaves R.id.first_tab in id, and second_tab
      // is not checked.
      id = R.id.claim_toolbar_back_btn;
      CardView claimToolbarBackBtn = rootView.findViewById(id);
      if (claimToolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.claims_appbar;
      AppBarLayout claimsAppbar = rootView.findViewById(id);
      if (claimsAppbar == null) {
        break missingId;
      }

      id = R.id.claims_my_claims;
      CardView claimsMyClaims = rootView.findViewById(id);
      if (claimsMyClaims == null) {
        break missingId;
      }

      id = R.id.claims_my_claims_second;
      // findViewById infers the variable's type, so if the view with this id is of an incompatible
      // class, the assignment throws ClassCastException instead of going to the missing-id path.
      TextView claimsMyClaimsSecond = rootView.findViewById(id);
      if (claimsMyClaimsSecond == null) {
        break missingId;
      }

      id = R.id.claims_new_claim;
      TextView claimsNewClaim = rootView.findViewById(id);
      if (claimsNewClaim == null) {
        break missingId;
      }

      id = R.id.claims_new_claim_second;
      CardView claimsNewClaimSecond = rootView.findViewById(id);
      if (claimsNewClaimSecond == null) {
        break missingId;
      }

      id = R.id.claims_toolbar;
      Toolbar claimsToolbar = rootView.findViewById(id);
      if (claimsToolbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.first_tab;
      LinearLayout firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.second_tab;
      LinearLayout secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tab_layout_content;
      CardView tabLayoutContent = rootView.findViewById(id);
      if (tabLayoutContent == null) {
        break missingId;
      }

      id = R.id.tab_layout_root;
      FrameLayout tabLayoutRoot = rootView.findViewById(id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentClaimsBinding((FrameLayout) rootView, claimToolbarBackBtn, claimsAppbar,
          claimsMyClaims, claimsMyClaimsSecond, claimsNewClaim, claimsNewClaimSecond,
          claimsToolbar, emptyView, firstTab, loadingView, secondTab, tabLayoutContent,
          tabLayoutRoot, toolbarTitle);
    }
    // Reached only after a break; the id is turned into its resource name for the message, and
    // getResourceName throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
