/*
 * Binds the claim store list screen: a ConstraintLayout root with a progress bar, a
 * swipe-to-refresh container, a RecyclerListView, an error section and a toolbar section. The
 * error and toolbar sections are handed to their own binding classes after being found, while the
 * other three views are stored directly. bind checks IDs in a fixed order (error, loading,
 * recycler, swipeRefresh, toolbar) and stops at the first failure. Nested bindings later in that
 * order never run once an earlier lookup fails.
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

public final class ClaimStoresActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerListView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  private ClaimStoresActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull ProgressBar loading,
      @NonNull RecyclerListView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimStoresActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimStoresActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent.addView runs, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.claim_stores_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimStoresActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind runs before loading is checked. If it throws, its own missing ID
      // is reported rather than one from this layout.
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

      // This ID is spelled swipeRefresh in camel case. Renaming it in the layout requires changing
      // this lookup to match exactly.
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
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout. The cast runs only after both nested sections bound
      // successfully.
      return new ClaimStoresActivityBinding((ConstraintLayout) rootView, binding_error, loading,
          recycler, swipeRefresh, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
