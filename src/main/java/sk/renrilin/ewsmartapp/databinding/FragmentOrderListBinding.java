/*
 * Binds the fragment_order_list tree, rooted in a LinearLayout, to a RecyclerView, a refresh
 * ProgressBar, two app views (LoadingView and NonLoyaltyUserOverlayView) and a nested
 * ViewEmptyBinding for an included layout. Both inflate overloads inflate the layout and call
 * bind, which resolves each ID in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.util.view.NonLoyaltyUserOverlayView;

/**
 * ViewBinding implementation for the fragment_order_list layout.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included view with resource identifier {@code empty_view}.
   */
  @NonNull
  public final ViewEmptyBinding emptyView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NonLoyaltyUserOverlayView nonLoyaltyUserOverlay;

  @NonNull
  public final ProgressBar orderListRefreshProgress;

  @NonNull
  public final RecyclerView orderListView;

  private FragmentOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyView, @NonNull LoadingView loadingView,
      @NonNull NonLoyaltyUserOverlayView nonLoyaltyUserOverlay,
      @NonNull ProgressBar orderListRefreshProgress, @NonNull RecyclerView orderListView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.nonLoyaltyUserOverlay = nonLoyaltyUserOverlay;
    this.orderListRefreshProgress = orderListRefreshProgress;
    this.orderListView = orderListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The included layout is looked up as a plain View by its include ID, so any root class is
      // accepted here before its own children are bound separately.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Not covered by missingId: anything this call throws propagates out of bind directly, and
      // it runs before the remaining lookups below.
      ViewEmptyBinding binding_emptyView = ViewEmptyBinding.bind(emptyView);

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.non_loyalty_user_overlay;
      NonLoyaltyUserOverlayView nonLoyaltyUserOverlay = rootView.findViewById(id);
      if (nonLoyaltyUserOverlay == null) {
        break missingId;
      }

      id = R.id.order_list_refresh_progress;
      ProgressBar orderListRefreshProgress = rootView.findViewById(id);
      if (orderListRefreshProgress == null) {
        break missingId;
      }

      id = R.id.order_list_view;
      RecyclerView orderListView = rootView.findViewById(id);
      if (orderListView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a different root type fails with
      // ClassCastException only after every lookup has passed.
      return new FragmentOrderListBinding((LinearLayout) rootView, binding_emptyView, loadingView,
          nonLoyaltyUserOverlay, orderListRefreshProgress, orderListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
