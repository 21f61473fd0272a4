/*
 * Binds the order detail layout: its LinearLayout root, a loading view, a frame container and a
 * refresh progress bar. bind looks each child up by id in field order and constructs the binding
 * only when all three exist; otherwise it throws NullPointerException with the resource name of
 * the first one missing. inflate only creates the view tree and delegates to bind.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.util.view.LoadingView;

import sk.renrilin.ewsmartapp.R;

/** Holds the root of activity_order_detail and its loading view,
    fragment container and refresh progress. */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field under the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout orderDetailContainer;

  @NonNull
  public final ProgressBar orderRefreshProgress;

  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull FrameLayout orderDetailContainer,
      @NonNull ProgressBar orderRefreshProgress) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.orderDetailContainer = orderDetailContainer;
    this.orderRefreshProgress = orderRefreshProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id failed.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.order_detail_container;
      FrameLayout orderDetailContainer = (FrameLayout) rootView.findViewById(id);
      if (orderDetailContainer == null) {
        break missingId;
      }

      id = R.id.order_refresh_progress;
      ProgressBar orderRefreshProgress = (ProgressBar) rootView.findViewById(id);
      if (orderRefreshProgress == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a LinearLayout throws ClassCastException.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, loadingView,
          orderDetailContainer, orderRefreshProgress);
    }
    // The message ends with a name of the form package:id/order_refresh_progress when that view is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
