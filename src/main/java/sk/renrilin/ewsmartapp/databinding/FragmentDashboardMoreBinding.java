/*
 * Wraps the root CoordinatorLayout of the fragment_dashboard_more layout and keeps a final,
 * non-null reference to each of its twenty named child views, so callers reach them as fields
 * instead of searching the tree. Control runs one way: either inflate overload builds the view
 * tree and passes it to bind, and bind resolves every ID before calling the private constructor.
 * An instance is therefore only created when all twenty views are present; if any lookup fails,
 * bind throws instead of returning a partial object. No field changes after construction, so one
 * instance stays tied to one inflated tree.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.renrilin.ewsmartapp.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the public final fields carry everything else
 * the binding offers.
 */
public final class FragmentDashboardMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activityToolbar;

  @NonNull
  public final CardView advertisementsNumberBadge;

  @NonNull
  public final TextView advertisementsNumberBadgeText;

  /**
   * The four helpWithProductDialog fields are looked up independently; bind checks only that each
   * ID resolves somewhere under the root, not how these views are nested inside one another.
   */
  @NonNull
  public final CardView helpWithProductDialog;

  @NonNull
  public final FrameLayout helpWithProductDialogBackground;

  @NonNull
  public final FrameLayout helpWithProductDialogContent;

  @NonNull
  public final CardView helpWithProductDialogOk;

  @NonNull
  public final CardView layoutMenuAbout;

  @NonNull
  public final CardView layoutMenuAdvertisements;

  @NonNull
  public final CardView layoutMenuClaims;

  @NonNull
  public final CardView layoutMenuHelpWithProduct;

  @NonNull
  public final CardView layoutMenuMagazine;

  @NonNull
  public final CardView layoutMenuOrders;

  @NonNull
  public final CardView layoutMenuProfile;

  @NonNull
  public final CardView layoutMenuSignInOrRegister;

  @NonNull
  public final CardView layoutMenuStoreInstallation;

  @NonNull
  public final CardView layoutMenuStores;

  @NonNull
  public final CardView layoutMenuWeb;

  @NonNull
  public final AppBarLayout moreAppbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that bind is the only way to get an instance, and bind calls it only after every
   * argument has been checked for null; it stores references and does no lookup itself.
   */
  private FragmentDashboardMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityToolbar, @NonNull CardView advertisementsNumberBadge,
      @NonNull TextView advertisementsNumberBadgeText, @NonNull CardView helpWithProductDialog,
      @NonNull FrameLayout helpWithProductDialogBackground,
      @NonNull FrameLayout helpWithProductDialogContent, @NonNull CardView helpWithProductDialogOk,
      @NonNull CardView layoutMenuAbout, @NonNull CardView layoutMenuAdvertisements,
      @NonNull CardView layoutMenuClaims, @NonNull CardView layoutMenuHelpWithProduct,
      @NonNull CardView layoutMenuMagazine, @NonNull CardView layoutMenuOrders,
      @NonNull CardView layoutMenuProfile, @NonNull CardView layoutMenuSignInOrRegister,
      @NonNull CardView layoutMenuStoreInstallation, @NonNull CardView layoutMenuStores,
      @NonNull CardView layoutMenuWeb, @NonNull AppBarLayout moreAppbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityToolbar = activityToolbar;
    this.advertisementsNumberBadge = advertisementsNumberBadge;
    this.advertisementsNumberBadgeText = advertisementsNumberBadgeText;
    this.helpWithProductDialog = helpWithProductDialog;
    this.helpWithProductDialogBackground = helpWithProductDialogBackground;
    this.helpWithProductDialogContent = helpWithProductDialogContent;
    this.helpWithProductDialogOk = helpWithProductDialogOk;
    this.layoutMenuAbout = layoutMenuAbout;
    this.layoutMenuAdvertisements = layoutMenuAdvertisements;
    this.layoutMenuClaims = layoutMenuClaims;
    this.layoutMenuHelpWithProduct = layoutMenuHelpWithProduct;
    this.layoutMenuMagazine = layoutMenuMagazine;
    this.layoutMenuOrders = layoutMenuOrders;
    this.layoutMenuProfile = layoutMenuProfile;
    this.layoutMenuSignInOrRegister = layoutMenuSignInOrRegister;
    this.layoutMenuStoreInstallation = layoutMenuStoreInstallation;
    this.layoutMenuStores = layoutMenuStores;
    this.layoutMenuWeb = layoutMenuWeb;
    this.moreAppbar = moreAppbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view object that bind received, so changes made through it are visible
    // through the child fields as well.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout parameters derived from
    // a container, so the caller has to add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // that fit parent without adding the view yet. inflate then returns the layout's own root, not
    // parent, which is what the cast in bind requires.
    View root = inflater.inflate(R.layout.fragment_dashboard_more, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing-view failure is raised with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // The labeled block is the single failure exit: each null check breaks out past the return,
    // and id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.activity_toolbar;
      // findViewById searches rootView itself and its whole subtree, so each of these views may
      // sit at any depth in the layout.
      Toolbar activityToolbar = rootView.findViewById(id);
      if (activityToolbar == null) {
        break missingId;
      }

      id = R.id.advertisements_number_badge;
      CardView advertisementsNumberBadge = rootView.findViewById(id);
      if (advertisementsNumberBadge == null) {
        break missingId;
      }

      id = R.id.advertisements_number_badge_text;
      TextView advertisementsNumberBadgeText = rootView.findViewById(id);
      if (advertisementsNumberBadgeText == null) {
        break missingId;
      }

      id = R.id.help_with_product__dialog;
      CardView helpWithProductDialog = rootView.findViewById(id);
      if (helpWithProductDialog == null) {
        break missingId;
      }

      id = R.id.help_with_product__dialog_background;
      FrameLayout helpWithProductDialogBackground = rootView.findViewById(id);
      if (helpWithProductDialogBackground == null) {
        break missingId;
      }

      id = R.id.help_with_product__dialog_content;
      FrameLayout helpWithProductDialogContent = rootView.findViewById(id);
      if (helpWithProductDialogContent == null) {
        break missingId;
      }

      id = R.id.help_with_product__dialog_ok;
      CardView helpWithProductDialogOk = rootView.findViewById(id);
      if (helpWithProductDialogOk == null) {
        break missingId;
      }

      id = R.id.layout_menu_about;
      CardView layoutMenuAbout = rootView.findViewById(id);
      if (layoutMenuAbout == null) {
        break missingId;
      }

      id = R.id.layout_menu_advertisements;
      CardView layoutMenuAdvertisements = rootView.findViewById(id);
      if (layoutMenuAdvertisements == null) {
        break missingId;
      }

      id = R.id.layout_menu_claims;
      CardView layoutMenuClaims = rootView.findViewById(id);
      if (layoutMenuClaims == null) {
        break missingId;
      }

      id = R.id.layout_menu_help_with_product;
      CardView layoutMenuHelpWithProduct = rootView.findViewById(id);
      if (layoutMenuHelpWithProduct == null) {
        break missingId;
      }

      id = R.id.layout_menu_magazine;
      CardView layoutMenuMagazine = rootView.findViewById(id);
      if (layoutMenuMagazine == null) {
        break missingId;
      }

      id = R.id.layout_menu_orders;
      CardView layoutMenuOrders = rootView.findViewById(id);
      if (layoutMenuOrders == null) {
        break missingId;
      }

      id = R.id.layout_menu_profile;
      CardView layoutMenuProfile = rootView.findViewById(id);
      if (layoutMenuProfile == null) {
        break missingId;
      }

      id = R.id.layout_menu_sign_in_or_register;
      CardView layoutMenuSignInOrRegister = rootView.findViewById(id);
      if (layoutMenuSignInOrRegister == null) {
        break missingId;
      }

      id = R.id.layout_menu_store_installation;
      CardView layoutMenuStoreInstallation = rootView.findViewById(id);
      if (layoutMenuStoreInstallation == null) {
        break missingId;
      }

      id = R.id.layout_menu_stores;
      CardView layoutMenuStores = rootView.findViewById(id);
      if (layoutMenuStores == null) {
        break missingId;
      }

      id = R.id.layout_menu_web;
      CardView layoutMenuWeb = rootView.findViewById(id);
      if (layoutMenuWeb == null) {
        break missingId;
      }

      id = R.id.more_appbar;
      AppBarLayout moreAppbar = rootView.findViewById(id);
      if (moreAppbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after all twenty lookups have succeeded.
      return new FragmentDashboardMoreBinding((CoordinatorLayout) rootView, activityToolbar,
          advertisementsNumberBadge, advertisementsNumberBadgeText, helpWithProductDialog,
          helpWithProductDialogBackground, helpWithProductDialogContent, helpWithProductDialogOk,
          layoutMenuAbout, layoutMenuAdvertisements, layoutMenuClaims, layoutMenuHelpWithProduct,
          layoutMenuMagazine, layoutMenuOrders, layoutMenuProfile, layoutMenuSignInOrRegister,
          layoutMenuStoreInstallation, layoutMenuStores, layoutMenuWeb, moreAppbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // only toolbar_title were absent, the first nineteen lookups would succeed, id would end as
    // R.id.toolbar_title, and the message would end with id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand out a
    // binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
