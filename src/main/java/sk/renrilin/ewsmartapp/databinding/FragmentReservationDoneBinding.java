/*
 * Binds the reservation-done layout, whose root is a LinearLayout, to one required field: the
 * CardView found under reservation_done_finish_button. inflate builds the view tree and delegates
 * to bind, which looks the card up and throws a NullPointerException naming the ID if the card is
 * absent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentReservationDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView reservationDoneFinishButton;

  private FragmentReservationDoneBinding(@NonNull LinearLayout rootView,
      @NonNull CardView reservationDoneFinishButton) {
    this.rootView = rootView;
    this.reservationDoneFinishButton = reservationDoneFinishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root, not parent.
    // attachToParent then decides whether the root is added, and parent must be non-null when it
    // is.
    View root = inflater.inflate(R.layout.fragment_reservation_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup sits in this block, so a break always leaves id at
    // reservation_done_finish_button.
    missingId: {
      id = R.id.reservation_done_finish_button;
      CardView reservationDoneFinishButton = rootView.findViewById(id);
      if (reservationDoneFinishButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentReservationDoneBinding((LinearLayout) rootView,
          reservationDoneFinishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
