/*
 * Gives typed access to the six required views of the fragment_account_dashboard layout, whose
 * root is a CoordinatorLayout. Both inflate overloads inflate that layout and pass the result to
 * bind. bind checks each ID in turn and either builds the object through the private constructor
 * or throws with the resource name of the first missing ID. The fields are final and set once, and
 * getRoot hands back the root so a caller can place it in a hierarchy.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentAccountDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar accountRefreshProgress;

  @NonNull
  public final Toolbar activityToolbar;

  @NonNull
  public final AppBarLayout dasboardAppbar;

  @NonNull
  public final RecyclerView dashboardRecycler;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeToRefresh;

  /**
   * A custom view class from the app's util.view package; bind requires the view under
   * loading_view to be an instance of it.
   */
  @NonNull
  public final LoadingView loadingView;

  private FragmentAccountDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar accountRefreshProgress, @NonNull Toolbar activityToolbar,
      @NonNull AppBarLayout dasboardAppbar, @NonNull RecyclerView dashboardRecycler,
      @NonNull SwipeRefreshLayout layoutSwipeToRefresh, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.accountRefreshProgress = accountRefreshProgress;
    this.activityToolbar = activityToolbar;
    this.dasboardAppbar = dasboardAppbar;
    this.dashboardRecycler = dashboardRecycler;
    this.layoutSwipeToRefresh = layoutSwipeToRefresh;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters because attachToRoot is false. When
    // attachToParent is true, a null parent makes the following addView call throw.
    View root = inflater.inflate(R.layout.fragment_account_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The order of the lookups decides which ID is reported. With both dashboard_recycler and
    // loading_view missing, the block is left at dashboard_recycler, and only that name appears in
    // the message.
    missingId: {
      id = R.id.account_refresh_progress;
      ProgressBar accountRefreshProgress = rootView.findViewById(id);
      if (accountRefreshProgress == null) {
        break missingId;
      }

      id = R.id.activity_toolbar;
      // The variable is the androidx appcompat Toolbar, so a framework android.widget.Toolbar
      // under this ID would not match the type and would fail with a ClassCastException.
      Toolbar activityToolbar = rootView.findViewById(id);
      if (activityToolbar == null) {
        break missingId;
      }

      id = R.id.dasboard_appbar;
      AppBarLayout dasboardAppbar = rootView.findViewById(id);
      if (dasboardAppbar == null) {
        break missingId;
      }

      id = R.id.dashboard_recycler;
      RecyclerView dashboardRecycler = rootView.findViewById(id);
      if (dashboardRecycler == null) {
        break missingId;
      }

      id = R.id.layout_swipe_to_refresh;
      SwipeRefreshLayout layoutSwipeToRefresh = rootView.findViewById(id);
      if (layoutSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast ties this class to a CoordinatorLayout root; changing the layout's root element
      // to another type makes this line throw ClassCastException.
      return new FragmentAccountDashboardBinding((CoordinatorLayout) rootView,
          accountRefreshProgress, activityToolbar, dasboardAppbar, dashboardRecycler,
          layoutSwipeToRefresh, loadingView);
    }
    // Resolves the ID left over from the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
