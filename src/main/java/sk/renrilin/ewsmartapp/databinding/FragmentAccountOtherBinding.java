/*
 * Binds the fragment_account_other layout, whose root LinearLayout also serves as
 * accountLevelLayout, plus two TextViews found inside it. inflate hands the inflated tree to bind.
 * bind checks the two TextView IDs and throws with the missing one's resource name, or else stores
 * all references once.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentAccountOtherBinding implements ViewBinding {
  /**
   * rootView and accountLevelLayout end up referencing the same LinearLayout object, since bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLevelLayout;

  @NonNull
  public final TextView dashboardClubRegistration;

  @NonNull
  public final TextView dashboardDrsId;

  private FragmentAccountOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLevelLayout, @NonNull TextView dashboardClubRegistration,
      @NonNull TextView dashboardDrsId) {
    this.rootView = rootView;
    this.accountLevelLayout = accountLevelLayout;
    this.dashboardClubRegistration = dashboardClubRegistration;
    this.dashboardDrsId = dashboardDrsId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayout root itself, which bind casts. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // No lookup is needed, because the layout's root itself is this view, so it is just cast.
      // This step cannot leave the block early; a root that is not a LinearLayout fails here with
      // ClassCastException instead.
      LinearLayout accountLevelLayout = (LinearLayout) rootView;

      // Only these two TextViews can be missing, so when the error path runs, id holds one of
      // these two values.
      id = R.id.dashboard_club_registration;
      TextView dashboardClubRegistration = rootView.findViewById(id);
      if (dashboardClubRegistration == null) {
        break missingId;
      }

      id = R.id.dashboard_drs_id;
      TextView dashboardDrsId = rootView.findViewById(id);
      if (dashboardDrsId == null) {
        break missingId;
      }

      return new FragmentAccountOtherBinding((LinearLayout) rootView, accountLevelLayout,
          dashboardClubRegistration, dashboardDrsId);
    }
    // Turns the failing ID into its full resource name, for example package:id/dashboard_drs_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
