/*
 * Binds the view_product_detail_availability layout, whose LinearLayout root holds a CardView
 * button, three image views, two store-related views, a button label and a warning label. Callers
 * inflate it through either overload, which both end in bind, or pass an existing tree to bind.
 * bind resolves all eight children by id in a fixed order. If every child is found it returns the
 * holder; otherwise it throws naming the first id that was not found. The references are final and
 * are set once in the constructor.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ViewProductDetailAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView found by id; any click behaviour is attached elsewhere, and this field only exposes
   * the view.
   */
  @NonNull
  public final CardView availabilityButton;

  @NonNull
  public final ImageView availabilityButtonImage;

  @NonNull
  public final TextView availabilityButtonText;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final ImageView availabilitySpinnerIcon;

  @NonNull
  public final FrameLayout availabilityStoreArea;

  @NonNull
  public final TextView availabilityStoreName;

  @NonNull
  public final TextView warningLabel;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored unchanged in the
   * field of the same name.
   */
  private ViewProductDetailAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView availabilityButton, @NonNull ImageView availabilityButtonImage,
      @NonNull TextView availabilityButtonText, @NonNull ImageView availabilityIcon,
      @NonNull ImageView availabilitySpinnerIcon, @NonNull FrameLayout availabilityStoreArea,
      @NonNull TextView availabilityStoreName, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.availabilityButton = availabilityButton;
    this.availabilityButtonImage = availabilityButtonImage;
    this.availabilityButtonText = availabilityButtonText;
    this.availabilityIcon = availabilityIcon;
    this.availabilitySpinnerIcon = availabilitySpinnerIcon;
    this.availabilityStoreArea = availabilityStoreArea;
    this.availabilityStoreName = availabilityStoreName;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no LayoutParams until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root rather than parent,
    // which the cast in bind relies on. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_detail_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order: availability_button, its image and text, availability_icon,
    // availability_spinner_icon, availability_store_area, availability_store_name, warning_label.
    // The first null stops the search, so with two views missing, only the earlier one in this
    // order appears in the exception.
    missingId: {
      id = R.id.availability_button;
      CardView availabilityButton = rootView.findViewById(id);
      if (availabilityButton == null) {
        break missingId;
      }

      id = R.id.availability_button_image;
      ImageView availabilityButtonImage = rootView.findViewById(id);
      if (availabilityButtonImage == null) {
        break missingId;
      }

      id = R.id.availability_button_text;
      TextView availabilityButtonText = rootView.findViewById(id);
      if (availabilityButtonText == null) {
        break missingId;
      }

      id = R.id.availability_icon;
      ImageView availabilityIcon = rootView.findViewById(id);
      if (availabilityIcon == null) {
        break missingId;
      }

      // A spinner icon that is absent fails the bind here, even though it is only an ImageView;
      // every view in this layout is required.
      id = R.id.availability_spinner_icon;
      ImageView availabilitySpinnerIcon = rootView.findViewById(id);
      if (availabilitySpinnerIcon == null) {
        break missingId;
      }

      id = R.id.availability_store_area;
      FrameLayout availabilityStoreArea = rootView.findViewById(id);
      if (availabilityStoreArea == null) {
        break missingId;
      }

      id = R.id.availability_store_name;
      TextView availabilityStoreName = rootView.findViewById(id);
      if (availabilityStoreName == null) {
        break missingId;
      }

      // The last check; passing it means all eight views resolved and the holder can be built.
      id = R.id.warning_label;
      TextView warningLabel = rootView.findViewById(id);
      if (warningLabel == null) {
        break missingId;
      }

      // The cast is the final check and throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewProductDetailAvailabilityBinding((LinearLayout) rootView, availabilityButton,
          availabilityButtonImage, availabilityButtonText, availabilityIcon,
          availabilitySpinnerIcon, availabilityStoreArea, availabilityStoreName, warningLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
