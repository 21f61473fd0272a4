/*
 * Binds the claims_history layout to typed fields: a list view, a loading bar, a swipe-to-refresh
 * container, and three included layouts held as nested bindings. Inflate reads the layout and
 * hands the root to bind. Bind looks up each child by id, wraps the empty, error and toolbar views
 * in their own binding classes, and returns the holder; it throws on the first child that is
 * missing.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerListView claimsRecycler;

  /**
   * A nested binding, so the views inside the included empty layout are reached through this
   * object rather than through the root.
   */
  @NonNull
  public final ViewEmptyProductListBinding emptyLayout;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  private ClaimsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerListView claimsRecycler, @NonNull ViewEmptyProductListBinding emptyLayout,
      @NonNull ErrorLayoutBinding error, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.claimsRecycler = claimsRecycler;
    this.emptyLayout = emptyLayout;
    this.error = error;
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is attached by hand below, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.claims_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.claimsRecycler;
      RecyclerListView claimsRecycler = rootView.findViewById(id);
      if (claimsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view right away, before the later lookups run,
      // so its own checks happen in this position of the order.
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after the view has been found, so its nested bind never sees
      // null.
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root and runs only after all six children have been
      // found.
      return new ClaimsHistoryBinding((ConstraintLayout) rootView, claimsRecycler,
          binding_emptyLayout, binding_error, loading, swipeRefresh, binding_toolbar);
    }
    // Only the first missing id in lookup order is named, from claimsRecycler through toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
