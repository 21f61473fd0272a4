/*
 * Gives typed access to the dashboard layout's root and its four named child views. inflate
 * creates the layout and hands its root to bind; bind finds each child by id in a fixed order and
 * either builds the binding or throws NullPointerException naming the first id it did not find, so
 * a binding never holds a null view.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

import sk.renrilin.ewsmartapp.R;

/** Holds the root of activity_dashboard and its bottom navigation, fragment container,
    loading view and chatbot button. */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; getRoot returns it narrowed from the interface's
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView dashboardBottomNavigationView;

  @NonNull
  public final FrameLayout dashboardFragmentContainer;

  @NonNull
  public final LoadingView dashboardLoadingView;

  @NonNull
  public final FloatingActionButton fabChatbot;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView dashboardBottomNavigationView,
      @NonNull FrameLayout dashboardFragmentContainer, @NonNull LoadingView dashboardLoadingView,
      @NonNull FloatingActionButton fabChatbot) {
    this.rootView = rootView;
    this.dashboardBottomNavigationView = dashboardBottomNavigationView;
    this.dashboardFragmentContainer = dashboardFragmentContainer;
    this.dashboardLoadingView = dashboardLoadingView;
    this.fabChatbot = fabChatbot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself, because attaching through inflate would
    // return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the missing view.
    int id;
    // Each break leaves this block with id still set to the view not found; only full success
    // returns from inside it.
    missingId: {
      id = R.id.dashboard_bottom_navigation_view;
      BottomNavigationView dashboardBottomNavigationView = (BottomNavigationView) rootView.findViewById(id);
      if (dashboardBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dashboard_fragment_container;
      FrameLayout dashboardFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (dashboardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_loading_view;
      LoadingView dashboardLoadingView = (LoadingView) rootView.findViewById(id);
      if (dashboardLoadingView == null) {
        break missingId;
      }

      id = R.id.fab_chatbot;
      FloatingActionButton fabChatbot = (FloatingActionButton) rootView.findViewById(id);
      if (fabChatbot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityDashboardBinding((RelativeLayout) rootView, dashboardBottomNavigationView,
          dashboardFragmentContainer, dashboardLoadingView, fabChatbot);
    }
    // Gives a full name of the form package:id/fab_chatbot for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
