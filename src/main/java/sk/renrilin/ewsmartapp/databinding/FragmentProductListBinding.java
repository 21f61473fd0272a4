/*
 * Inflates the product-list screen layout, or takes a root that is already inflated, and exposes
 * its views as final typed fields so callers do not repeat id lookups. Both inflate overloads lead
 * into bind, which resolves each id below the root in turn. bind calls the private constructor
 * only after every lookup has succeeded, so a binding object never holds a null view. The first id
 * that cannot be found ends the lookup with a NullPointerException naming it. The empty view is
 * held as its own nested binding, and layoutContent is the root itself rather than a child.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentProductListBinding implements ViewBinding {
  /**
   * Read through getRoot; it is the same view bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar activityToolbar;

  @NonNull
  public final FrameLayout autocompleteContent;

  @NonNull
  public final RecyclerView autocompleteListView;

  @NonNull
  public final FrameLayout autocompleteListViewContent;

  @NonNull
  public final CardView btnSelectionShow;

  @NonNull
  public final TextView comparsionButtonText;

  @NonNull
  public final AppBarLayout dashboardAppbar;

  /**
   * Not a raw View: the view found under empty_view is wrapped in its own binding, so its children
   * are reached through emptyView rather than through this class.
   */
  @NonNull
  public final ViewEmptyProductListBinding emptyView;

  @NonNull
  public final FrameLayout layoutBottomSelectionOverlayContainer;

  /**
   * Same object as the root, not a separate child; bind fills it by casting rootView instead of
   * searching by id.
   */
  @NonNull
  public final CoordinatorLayout layoutContent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FloatingActionButton placeholderFab;

  @NonNull
  public final FloatingActionButton productListFabCompare;

  @NonNull
  public final FloatingActionButton productListFabScan;

  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final CardView searchInputClear;

  @NonNull
  public final FrameLayout searchInputContent;

  @NonNull
  public final EditText searchInputEditText;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar activityToolbar, @NonNull FrameLayout autocompleteContent,
      @NonNull RecyclerView autocompleteListView, @NonNull FrameLayout autocompleteListViewContent,
      @NonNull CardView btnSelectionShow, @NonNull TextView comparsionButtonText,
      @NonNull AppBarLayout dashboardAppbar, @NonNull ViewEmptyProductListBinding emptyView,
      @NonNull FrameLayout layoutBottomSelectionOverlayContainer,
      @NonNull CoordinatorLayout layoutContent, @NonNull LoadingView loadingView,
      @NonNull FloatingActionButton placeholderFab,
      @NonNull FloatingActionButton productListFabCompare,
      @NonNull FloatingActionButton productListFabScan, @NonNull RecyclerView productListView,
      @NonNull CardView searchInputClear, @NonNull FrameLayout searchInputContent,
      @NonNull EditText searchInputEditText, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityToolbar = activityToolbar;
    this.autocompleteContent = autocompleteContent;
    this.autocompleteListView = autocompleteListView;
    this.autocompleteListViewContent = autocompleteListViewContent;
    this.btnSelectionShow = btnSelectionShow;
    this.comparsionButtonText = comparsionButtonText;
    this.dashboardAppbar = dashboardAppbar;
    this.emptyView = emptyView;
    this.layoutBottomSelectionOverlayContainer = layoutBottomSelectionOverlayContainer;
    this.layoutContent = layoutContent;
    this.loadingView = loadingView;
    this.placeholderFab = placeholderFab;
    this.productListFabCompare = productListFabCompare;
    this.productListFabScan = productListFabScan;
    this.productListView = productListView;
    this.searchInputClear = searchInputClear;
    this.searchInputContent = searchInputContent;
    this.searchInputEditText = searchInputEditText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached;
   * attaching it is left to the caller.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps bind working on the layout's own root;
    // had the inflater attached it, the returned view would have been the parent.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match, so a
   * duplicated id binds whichever of those views the tree search reaches first.
   */
  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view, which
    // the error path reports.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, while success returns
    // from inside it; lookups run in field-name order, so with both search_input_clear and
    // toolbar_title absent only search_input_clear is reported.
    missingId: {
      id = R.id.activity_toolbar;
      Toolbar activityToolbar = rootView.findViewById(id);
      if (activityToolbar == null) {
        break missingId;
      }

      id = R.id.autocomplete_content;
      FrameLayout autocompleteContent = rootView.findViewById(id);
      if (autocompleteContent == null) {
        break missingId;
      }

      id = R.id.autocomplete_list_view;
      RecyclerView autocompleteListView = rootView.findViewById(id);
      if (autocompleteListView == null) {
        break missingId;
      }

      id = R.id.autocomplete_list_view_content;
      FrameLayout autocompleteListViewContent = rootView.findViewById(id);
      if (autocompleteListViewContent == null) {
        break missingId;
      }

      id = R.id.btn_selection_show;
      CardView btnSelectionShow = rootView.findViewById(id);
      if (btnSelectionShow == null) {
        break missingId;
      }

      id = R.id.comparsion_button_text;
      TextView comparsionButtonText = rootView.findViewById(id);
      if (comparsionButtonText == null) {
        break missingId;
      }

      id = R.id.dashboard_appbar;
      AppBarLayout dashboardAppbar = rootView.findViewById(id);
      if (dashboardAppbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyProductListBinding binding_emptyView = ViewEmptyProductListBinding.bind(emptyView);

      id = R.id.layout_bottom_selection_overlay_container;
      FrameLayout layoutBottomSelectionOverlayContainer = rootView.findViewById(id);
      if (layoutBottomSelectionOverlayContainer == null) {
        break missingId;
      }

      // No lookup here, so this view can never be missing; a root that is not a CoordinatorLayout
      // instead fails with ClassCastException before the later ids are checked.
      CoordinatorLayout layoutContent = (CoordinatorLayout) rootView;

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.placeholder_fab;
      FloatingActionButton placeholderFab = rootView.findViewById(id);
      if (placeholderFab == null) {
        break missingId;
      }

      id = R.id.product_list_fab_compare;
      FloatingActionButton productListFabCompare = rootView.findViewById(id);
      if (productListFabCompare == null) {
        break missingId;
      }

      id = R.id.product_list_fab_scan;
      FloatingActionButton productListFabScan = rootView.findViewById(id);
      if (productListFabScan == null) {
        break missingId;
      }

      id = R.id.product_list_view;
      RecyclerView productListView = rootView.findViewById(id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.search_input_clear;
      CardView searchInputClear = rootView.findViewById(id);
      if (searchInputClear == null) {
        break missingId;
      }

      id = R.id.search_input_content;
      FrameLayout searchInputContent = rootView.findViewById(id);
      if (searchInputContent == null) {
        break missingId;
      }

      id = R.id.search_input_edit_text;
      EditText searchInputEditText = rootView.findViewById(id);
      if (searchInputEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentProductListBinding((CoordinatorLayout) rootView, activityToolbar,
          autocompleteContent, autocompleteListView, autocompleteListViewContent, btnSelectionShow,
          comparsionButtonText, dashboardAppbar, binding_emptyView,
          layoutBottomSelectionOverlayContainer, layoutContent, loadingView, placeholderFab,
          productListFabCompare, productListFabScan, productListView, searchInputClear,
          searchInputContent, searchInputEditText, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/toolbar_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
