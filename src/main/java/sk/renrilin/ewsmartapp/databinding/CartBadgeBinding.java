/*
 * Binds a badge layout whose views are inflated into a caller-supplied ViewGroup. The binding's
 * root is that parent rather than a new view. bind only requires a cart_badge_text TextView
 * somewhere under the given root and throws a NullPointerException naming the id otherwise.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sk.renrilin.ewsmartapp.R;

public final class CartBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cartBadgeText;

  private CartBadgeBinding(@NonNull View rootView, @NonNull TextView cartBadgeText) {
    this.rootView = rootView;
    this.cartBadgeText = cartBadgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    inflater.inflate(R.layout.cart_badge, parent);
    // Binding against parent makes getRoot return the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static CartBadgeBinding bind(@NonNull View rootView) {
    TextView cartBadgeText = (TextView) rootView.findViewById(R.id.cart_badge_text);
    if (cartBadgeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.cart_badge_text)));
    }

    return new CartBadgeBinding(rootView, cartBadgeText);
  }
}
