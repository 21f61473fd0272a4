/*
 * Binds the fragment_dialog_reservation layout through its root LinearLayout alone; it exposes no
 * child views, so bind does no lookups and only checks and casts the root. Both inflate overloads
 * end in bind, like the other bindings.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentDialogReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDialogReservationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout itself rather than parent,
    // which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_dialog_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReservationBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast unchanged and produce a binding whose
    // getRoot returns null; instead it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new FragmentDialogReservationBinding((LinearLayout) rootView);
  }
}
