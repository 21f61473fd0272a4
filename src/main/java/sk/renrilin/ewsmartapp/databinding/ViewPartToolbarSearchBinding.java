/*
 * Binds the view_part_toolbar_search layout: an AppBarLayout root holding a Toolbar, a
 * RelativeLayout and a title TextView. The structure matches the plain toolbar binding except that
 * activityToolbarRoot is a RelativeLayout. Any of the inflate paths reaches bind, which resolves
 * the children in a fixed order and throws on the first one that is absent. activityToolbarContent
 * and the private root are the same AppBarLayout.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.renrilin.ewsmartapp.R;

public final class ViewPartToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar activityToolbar;

  /**
   * Shares its object with rootView; bind assigns it from the root cast rather than from
   * findViewById.
   */
  @NonNull
  public final AppBarLayout activityToolbarContent;

  @NonNull
  public final RelativeLayout activityToolbarRoot;

  @NonNull
  public final TextView toolbarTitle;

  private ViewPartToolbarSearchBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar activityToolbar, @NonNull AppBarLayout activityToolbarContent,
      @NonNull RelativeLayout activityToolbarRoot, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityToolbar = activityToolbar;
    this.activityToolbarContent = activityToolbarContent;
    this.activityToolbarRoot = activityToolbarRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so that it returns the new root, which bind needs, rather
    // than parent. When attachToParent is true the root is added afterwards, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_part_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartToolbarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return straight to the throw below, keeping the id of the
    // view that was missing. If activity_toolbar is absent, for example, the later ids are never
    // checked.
    missingId: {
      id = R.id.activity_toolbar;
      Toolbar activityToolbar = rootView.findViewById(id);
      if (activityToolbar == null) {
        break missingId;
      }

      // Reuses the root as the content view instead of a lookup; a root that is not an
      // AppBarLayout fails here with ClassCastException.
      AppBarLayout activityToolbarContent = (AppBarLayout) rootView;

      id = R.id.activity_toolbar_root;
      RelativeLayout activityToolbarRoot = rootView.findViewById(id);
      if (activityToolbarRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ViewPartToolbarSearchBinding((AppBarLayout) rootView, activityToolbar,
          activityToolbarContent, activityToolbarRoot, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
