/*
 * Holds the dashboard_item_banners layout's ConstraintLayout root and its two children, a
 * CustomDurationViewPager and a PageIndicatorView, which bind looks up once. The inflate overloads
 * inflate the layout and hand the root to bind. bind throws NullPointerException naming the first
 * id it cannot find.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.CustomDurationViewPager;

public final class DashboardItemBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDurationViewPager dashboardBannerPager;

  @NonNull
  public final PageIndicatorView dashboardBannersPagerIndicator;

  private DashboardItemBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDurationViewPager dashboardBannerPager,
      @NonNull PageIndicatorView dashboardBannersPagerIndicator) {
    this.rootView = rootView;
    this.dashboardBannerPager = dashboardBannerPager;
    this.dashboardBannersPagerIndicator = dashboardBannersPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only for layout params; attachToRoot is always false, and
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_item_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBannersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The pager is checked first, so if both ids are missing the message names
      // dashboard_banner_pager.
      id = R.id.dashboard_banner_pager;
      CustomDurationViewPager dashboardBannerPager = rootView.findViewById(id);
      if (dashboardBannerPager == null) {
        break missingId;
      }

      id = R.id.dashboard_banners_pager_indicator;
      PageIndicatorView dashboardBannersPagerIndicator = rootView.findViewById(id);
      if (dashboardBannersPagerIndicator == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; binding any other view type
      // raises ClassCastException.
      return new DashboardItemBannersBinding((ConstraintLayout) rootView, dashboardBannerPager,
          dashboardBannersPagerIndicator);
    }
    // id holds whichever lookup failed; getResourceName renders it in the form package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
