/*
 * Binds a badge layout whose views are inflated directly into a caller's ViewGroup. That is why
 * inflate requires a parent and has no overload or attach flag. The binding's root is the parent
 * itself, and bind only checks that the badge text view exists somewhere under it.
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

public final class AdvertisementsBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView advertisementsBadgeText;

  private AdvertisementsBadgeBinding(@NonNull View rootView,
      @NonNull TextView advertisementsBadgeText) {
    this.rootView = rootView;
    this.advertisementsBadgeText = advertisementsBadgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent". A layout inflated
    // straight into a parent cannot be inflated without one.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is parent, so it is ignored.
    inflater.inflate(R.layout.advertisements_badge, parent);
    // Binds against parent, so getRoot returns the caller's ViewGroup, not a view created by this
    // layout.
    return bind(parent);
  }

  @NonNull
  public static AdvertisementsBadgeBinding bind(@NonNull View rootView) {
    TextView advertisementsBadgeText = (TextView) rootView.findViewById(R.id.advertisements_badge_text);
    if (advertisementsBadgeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.advertisements_badge_text)));
    }

    return new AdvertisementsBadgeBinding(rootView, advertisementsBadgeText);
  }
}
