/*
 * Binds the views of the claims_activity layout to typed fields, so callers need no id lookups of
 * their own. Either inflate overload reads the layout and passes its root to bind. Bind looks up
 * each required child by id, wraps the error and toolbar views in their own binding classes, and
 * builds an immutable holder. If any required child is absent, bind throws instead of returning a
 * partly filled binding.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView claimProduct;

  @NonNull
  public final RecyclerListView claimsRecycler;

  /**
   * A nested binding for the included error view rather than a raw View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  private ClaimsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView claimProduct,
      @NonNull RecyclerListView claimsRecycler, @NonNull ErrorLayoutBinding error,
      @NonNull ProgressBar loading, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.claimProduct = claimProduct;
    this.claimsRecycler = claimsRecycler;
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
  public static ClaimsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done by hand below. When attachToParent is true, parent must therefore be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.claims_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.claim_product;
      CardView claimProduct = rootView.findViewById(id);
      if (claimProduct == null) {
        break missingId;
      }

      id = R.id.claimsRecycler;
      RecyclerListView claimsRecycler = rootView.findViewById(id);
      if (claimsRecycler == null) {
        break missingId;
      }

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
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout, so it runs only after every
      // child lookup has succeeded.
      return new ClaimsActivityBinding((ConstraintLayout) rootView, claimProduct, claimsRecycler,
          binding_error, loading, swipeRefresh, binding_toolbar);
    }
    // Only the first absent id in lookup order is reported. For example, if both loading and
    // toolbar are missing, the message names loading; getResourceName gives the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
