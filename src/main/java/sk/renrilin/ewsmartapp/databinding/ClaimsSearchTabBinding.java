/*
 * Binds the claims_search_tab layout, whose root is a FrameLayout, to typed references for an
 * EditText, two CardViews, a ProgressBar, a RecyclerListView and a SwipeRefreshLayout. It also
 * holds two nested bindings, a ViewEmptyProductListBinding and an ErrorLayoutBinding, over
 * included sub-layouts. inflate creates the tree and passes its root to bind. bind resolves each
 * required view in order and wraps each include in its own binding as soon as that include is
 * found.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsSearchTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This nested binding over the view found by R.id.empty_layout gives access to the views inside
   * that include.
   */
  @NonNull
  public final ViewEmptyProductListBinding emptyLayout;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerListView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchInputClear;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ClaimsSearchTabBinding(@NonNull FrameLayout rootView,
      @NonNull ViewEmptyProductListBinding emptyLayout, @NonNull ErrorLayoutBinding error,
      @NonNull ProgressBar loading, @NonNull RecyclerListView recycler, @NonNull EditText search,
      @NonNull CardView searchInputClear, @NonNull CardView searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.error = error;
    this.loading = loading;
    this.recycler = recycler;
    this.search = search;
    this.searchInputClear = searchInputClear;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching is done by hand below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.claims_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsSearchTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the current lookup, so the exception names the first absent view. An exception
    // thrown by either nested bind propagates from here, and later IDs are then never tried.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind is called right after the include is found, before error is looked up, and
      // it receives the include's root as its own root.
      ViewEmptyProductListBinding binding_emptyLayout = ViewEmptyProductListBinding.bind(emptyLayout);

      id = R.id.error;
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerListView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_input_clear;
      CardView searchInputClear = rootView.findViewById(id);
      if (searchInputClear == null) {
        break missingId;
      }

      id = R.id.search_layout;
      CardView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a FrameLayout throws a
      // ClassCastException only after all eight lookups have passed.
      return new ClaimsSearchTabBinding((FrameLayout) rootView, binding_emptyLayout, binding_error,
          loading, recycler, search, searchInputClear, searchLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
