/*
 * Binds the item_profile_bottom_menu layout, whose root is a FrameLayout holding two LinearLayout
 * views and one plain View separator. inflate builds the tree and passes it to bind. bind looks up
 * the three views by ID in order and returns the binding only if all are present; otherwise it
 * throws with the name of the first one missing.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemProfileBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutChangeSendWelcomeEmail;

  @NonNull
  public final LinearLayout layoutLogout;

  /**
   * Typed as plain View, so it exposes only View methods.
   */
  @NonNull
  public final View viewProfileBottomMenuSeparator;

  private ItemProfileBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutChangeSendWelcomeEmail, @NonNull LinearLayout layoutLogout,
      @NonNull View viewProfileBottomMenuSeparator) {
    this.rootView = rootView;
    this.layoutChangeSendWelcomeEmail = layoutChangeSendWelcomeEmail;
    this.layoutLogout = layoutLogout;
    this.viewProfileBottomMenuSeparator = viewProfileBottomMenuSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, while attachment is left to addView below.
    // attachToParent set to true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_profile_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // For example, if layout_logout is missing, layoutChangeSendWelcomeEmail is found first. The
    // break then leaves id at R.id.layout_logout, and the separator is never searched.
    missingId: {
      id = R.id.layout_change_send_welcome_email;
      LinearLayout layoutChangeSendWelcomeEmail = rootView.findViewById(id);
      if (layoutChangeSendWelcomeEmail == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.view_profile_bottom_menu_separator;
      View viewProfileBottomMenuSeparator = rootView.findViewById(id);
      if (viewProfileBottomMenuSeparator == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new ItemProfileBottomMenuBinding((FrameLayout) rootView, layoutChangeSendWelcomeEmail,
          layoutLogout, viewProfileBottomMenuSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
