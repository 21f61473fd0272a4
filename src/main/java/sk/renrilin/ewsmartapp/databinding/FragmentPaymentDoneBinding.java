/*
 * Binds the fragment_payment_done tree under a ScrollView root to six views: two TextViews for an
 * order number and a ticket number, each with a content card and a steps card. inflate inflates
 * the layout without attaching it and calls bind. bind looks up the six IDs in order and returns a
 * binding only when all are present; otherwise it throws a NullPointerException carrying the
 * missing resource's name.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

/**
 * ViewBinding implementation for the fragment_payment_done layout.
 */
public final class FragmentPaymentDoneBinding implements ViewBinding {
  /**
   * Root view of this binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The order and ticket groups are parallel: each has a TextView for the number plus a content
   * CardView and a steps CardView, bound under matching IDs.
   */
  @NonNull
  public final TextView paymentDoneOrderNumber;

  @NonNull
  public final CardView paymentDoneOrderNumberContent;

  @NonNull
  public final CardView paymentDoneOrderNumberSteps;

  @NonNull
  public final TextView paymentDoneTicketNumber;

  @NonNull
  public final CardView paymentDoneTicketNumberContent;

  @NonNull
  public final CardView paymentDoneTicketNumberSteps;

  private FragmentPaymentDoneBinding(@NonNull ScrollView rootView,
      @NonNull TextView paymentDoneOrderNumber, @NonNull CardView paymentDoneOrderNumberContent,
      @NonNull CardView paymentDoneOrderNumberSteps, @NonNull TextView paymentDoneTicketNumber,
      @NonNull CardView paymentDoneTicketNumberContent,
      @NonNull CardView paymentDoneTicketNumberSteps) {
    this.rootView = rootView;
    this.paymentDoneOrderNumber = paymentDoneOrderNumber;
    this.paymentDoneOrderNumberContent = paymentDoneOrderNumberContent;
    this.paymentDoneOrderNumberSteps = paymentDoneOrderNumberSteps;
    this.paymentDoneTicketNumber = paymentDoneTicketNumber;
    this.paymentDoneTicketNumberContent = paymentDoneTicketNumberContent;
    this.paymentDoneTicketNumberSteps = paymentDoneTicketNumberSteps;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped until a caller places it in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_done, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDoneBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.payment_done_order_number;
      // Six lookups run in this order; the first null ends the search with id still set, so the
      // message names only that view.
      TextView paymentDoneOrderNumber = rootView.findViewById(id);
      if (paymentDoneOrderNumber == null) {
        break missingId;
      }

      id = R.id.payment_done_order_number_content;
      CardView paymentDoneOrderNumberContent = rootView.findViewById(id);
      if (paymentDoneOrderNumberContent == null) {
        break missingId;
      }

      id = R.id.payment_done_order_number_steps;
      CardView paymentDoneOrderNumberSteps = rootView.findViewById(id);
      if (paymentDoneOrderNumberSteps == null) {
        break missingId;
      }

      id = R.id.payment_done_ticket_number;
      TextView paymentDoneTicketNumber = rootView.findViewById(id);
      if (paymentDoneTicketNumber == null) {
        break missingId;
      }

      id = R.id.payment_done_ticket_number_content;
      CardView paymentDoneTicketNumberContent = rootView.findViewById(id);
      if (paymentDoneTicketNumberContent == null) {
        break missingId;
      }

      id = R.id.payment_done_ticket_number_steps;
      CardView paymentDoneTicketNumberSteps = rootView.findViewById(id);
      if (paymentDoneTicketNumberSteps == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; two TextViews and four CardViews share
      // types, so a swap would compile and bind the wrong widget.
      return new FragmentPaymentDoneBinding((ScrollView) rootView, paymentDoneOrderNumber,
          paymentDoneOrderNumberContent, paymentDoneOrderNumberSteps, paymentDoneTicketNumber,
          paymentDoneTicketNumberContent, paymentDoneTicketNumberSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; the message joins the fixed prefix with the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
