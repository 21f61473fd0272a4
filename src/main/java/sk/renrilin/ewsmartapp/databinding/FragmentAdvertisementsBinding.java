/*
 * Binds the fragment_advertisements layout: a refresh ProgressBar, a RecyclerView, a
 * SwipeRefreshLayout, a LoadingView and an empty-state section wrapped in its own
 * ViewEmptyBinding. inflate calls bind, which looks the views up in a fixed order and builds the
 * nested binding for empty_view along the way. bind then either constructs the object or throws
 * naming the first missing ID. The fields are set once, and getRoot returns the LinearLayout root.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentAdvertisementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar advertisementsListRefreshProgress;

  @NonNull
  public final RecyclerView advertisementsListView;

  @NonNull
  public final SwipeRefreshLayout advertisementsSwipeRefreshLayout;

  /**
   * Holds the nested binding built from the view found under empty_view, not that view itself;
   * callers reach the empty-state views through this binding.
   */
  @NonNull
  public final ViewEmptyBinding emptyView;

  @NonNull
  public final LoadingView loadingView;

  private FragmentAdvertisementsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar advertisementsListRefreshProgress,
      @NonNull RecyclerView advertisementsListView,
      @NonNull SwipeRefreshLayout advertisementsSwipeRefreshLayout,
      @NonNull ViewEmptyBinding emptyView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.advertisementsListRefreshProgress = advertisementsListRefreshProgress;
    this.advertisementsListView = advertisementsListView;
    this.advertisementsSwipeRefreshLayout = advertisementsSwipeRefreshLayout;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters because attachToRoot is false. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_advertisements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Lookups run top to bottom. If empty_view and loading_view are both absent, the error names
    // empty_view, because ViewEmptyBinding.bind and the loading_view lookup are never reached.
    missingId: {
      id = R.id.advertisements_list_refresh_progress;
      ProgressBar advertisementsListRefreshProgress = rootView.findViewById(id);
      if (advertisementsListRefreshProgress == null) {
        break missingId;
      }

      id = R.id.advertisements_list_view;
      RecyclerView advertisementsListView = rootView.findViewById(id);
      if (advertisementsListView == null) {
        break missingId;
      }

      id = R.id.advertisements_swipe_refresh_layout;
      SwipeRefreshLayout advertisementsSwipeRefreshLayout = rootView.findViewById(id);
      if (advertisementsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from ViewEmptyBinding below.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created before loading_view is checked, so it is built even when
      // that later lookup fails; in that case it is dropped and the exception is thrown.
      ViewEmptyBinding binding_emptyView = ViewEmptyBinding.bind(emptyView);

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentAdvertisementsBinding((LinearLayout) rootView,
          advertisementsListRefreshProgress, advertisementsListView, advertisementsSwipeRefreshLayout,
          binding_emptyView, loadingView);
    }
    // Resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
