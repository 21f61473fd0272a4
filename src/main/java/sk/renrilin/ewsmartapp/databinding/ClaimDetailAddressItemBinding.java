/*
 * Wraps the claim detail address form, a CardView root holding edit texts for name, street, city,
 * postal code, phone and email, plus two TextInputLayout views with IDs name_input_layout and
 * street_input_layout. Both inflate overloads end in bind, and a view that is already inflated can
 * be handed to bind directly. bind resolves every child once by ID and stores it in a final field,
 * so later access never searches the view tree again. A layout that lacks any of the eight IDs
 * makes bind throw rather than return a partial binding.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import sk.renrilin.ewsmartapp.R;

public final class ClaimDetailAddressItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final EditText postalCodeText;

  @NonNull
  public final TextInputLayout streetInputLayout;

  @NonNull
  public final EditText streetText;

  private ClaimDetailAddressItemBinding(@NonNull CardView rootView, @NonNull EditText cityText,
      @NonNull EditText emailText, @NonNull TextInputLayout nameInputLayout,
      @NonNull EditText nameText, @NonNull EditText phoneText, @NonNull EditText postalCodeText,
      @NonNull TextInputLayout streetInputLayout, @NonNull EditText streetText) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.emailText = emailText;
    this.nameInputLayout = nameInputLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.postalCodeText = postalCodeText;
    this.streetInputLayout = streetInputLayout;
    this.streetText = streetText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimDetailAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimDetailAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.claim_detail_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimDetailAddressItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so a break out of the labeled block leaves it
    // naming the view that was missing. Lookups run in the listed order, and only the first
    // missing view is reported.
    int id;
    missingId: {
      id = R.id.city_text;
      EditText cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.email_text;
      EditText emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      EditText phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.postal_code_text;
      EditText postalCodeText = rootView.findViewById(id);
      if (postalCodeText == null) {
        break missingId;
      }

      id = R.id.street_input_layout;
      TextInputLayout streetInputLayout = rootView.findViewById(id);
      if (streetInputLayout == null) {
        break missingId;
      }

      id = R.id.street_text;
      EditText streetText = rootView.findViewById(id);
      if (streetText == null) {
        break missingId;
      }

      // The layout root must be a CardView, or a ClassCastException is thrown here, after all
      // eight children were already found.
      return new ClaimDetailAddressItemBinding((CardView) rootView, cityText, emailText,
          nameInputLayout, nameText, phoneText, postalCodeText, streetInputLayout, streetText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
