/*
 * Wraps the fragment_account_action_banners layout, a RelativeLayout root with a single
 * RecyclerView that bind finds by id. Both inflate overloads inflate the layout and defer to bind,
 * which throws NullPointerException naming action_banner_recycler if that view is absent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentAccountActionBannersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain RecyclerView; this class sets no adapter or layout manager on it, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView actionBannerRecycler;

  private FragmentAccountActionBannersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionBannerRecycler) {
    this.rootView = rootView;
    this.actionBannerRecycler = actionBannerRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountActionBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountActionBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the optional parent only provides layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_account_action_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountActionBannersBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_banner_recycler;
      RecyclerView actionBannerRecycler = rootView.findViewById(id);
      if (actionBannerRecycler == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if bind is handed a view of
      // another type.
      return new FragmentAccountActionBannersBinding((RelativeLayout) rootView,
          actionBannerRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
