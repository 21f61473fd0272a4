/*
 * Binds the claims_external_service_item layout, whose root is a CardView, to typed fields for its
 * text views, table rows, table layout, image and linear layout. Inflate reads the layout and
 * hands the root to bind. Bind finds eleven children by id in a fixed order and throws on the
 * first one that is missing. The root card is stored twice, as rootView and as serviceCard, so
 * getRoot() and serviceCard return the same object.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsExternalServiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cell;

  @NonNull
  public final TableRow cellWrapper;

  @NonNull
  public final TableLayout contacts;

  @NonNull
  public final TextView email;

  @NonNull
  public final TableRow emailWrapper;

  @NonNull
  public final TextView externalServiceAddress;

  @NonNull
  public final ImageView externalServiceDetailButton;

  @NonNull
  public final TextView externalServiceName;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TableRow phoneWrapper;

  /**
   * The same object as the root; bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final CardView serviceCard;

  private ClaimsExternalServiceItemBinding(@NonNull CardView rootView, @NonNull TextView cell,
      @NonNull TableRow cellWrapper, @NonNull TableLayout contacts, @NonNull TextView email,
      @NonNull TableRow emailWrapper, @NonNull TextView externalServiceAddress,
      @NonNull ImageView externalServiceDetailButton, @NonNull TextView externalServiceName,
      @NonNull LinearLayout layoutContainer, @NonNull TextView phone,
      @NonNull TableRow phoneWrapper, @NonNull CardView serviceCard) {
    this.rootView = rootView;
    this.cell = cell;
    this.cellWrapper = cellWrapper;
    this.contacts = contacts;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.externalServiceAddress = externalServiceAddress;
    this.externalServiceDetailButton = externalServiceDetailButton;
    this.externalServiceName = externalServiceName;
    this.layoutContainer = layoutContainer;
    this.phone = phone;
    this.phoneWrapper = phoneWrapper;
    this.serviceCard = serviceCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsExternalServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the returned root has no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsExternalServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.claims_external_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsExternalServiceItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so that after a break the variable still names the
      // view that was not found.
      id = R.id.cell;
      TextView cell = rootView.findViewById(id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.cell_wrapper;
      TableRow cellWrapper = rootView.findViewById(id);
      if (cellWrapper == null) {
        break missingId;
      }

      id = R.id.contacts;
      TableLayout contacts = rootView.findViewById(id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      TableRow emailWrapper = rootView.findViewById(id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.external_service_address;
      TextView externalServiceAddress = rootView.findViewById(id);
      if (externalServiceAddress == null) {
        break missingId;
      }

      id = R.id.external_service_detail_button;
      ImageView externalServiceDetailButton = rootView.findViewById(id);
      if (externalServiceDetailButton == null) {
        break missingId;
      }

      id = R.id.external_service_name;
      TextView externalServiceName = rootView.findViewById(id);
      if (externalServiceName == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_wrapper;
      TableRow phoneWrapper = rootView.findViewById(id);
      if (phoneWrapper == null) {
        break missingId;
      }

      // Because the card is the root itself, it needs no findViewById and can never be the id
      // reported as missing. A root that is not a CardView throws ClassCastException here.
      CardView serviceCard = (CardView) rootView;

      return new ClaimsExternalServiceItemBinding((CardView) rootView, cell, cellWrapper, contacts,
          email, emailWrapper, externalServiceAddress, externalServiceDetailButton,
          externalServiceName, layoutContainer, phone, phoneWrapper, serviceCard);
    }
    // This is reached only through a break. For example, if every lookup succeeds up to
    // phone_wrapper and that one fails, the message names phone_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
