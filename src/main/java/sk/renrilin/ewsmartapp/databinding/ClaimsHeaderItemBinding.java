/*
 * Binds the claims_header_item layout, a ConstraintLayout root holding one image and two text
 * views, to typed fields. Inflate reads the layout and passes its root to bind. Bind finds the
 * three children by id and either returns the holder or throws on the first missing one.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private ClaimsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView linkImage, @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.linkImage = linkImage;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.claims_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsHeaderItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.link_image;
      ImageView linkImage = rootView.findViewById(id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and it requires the layout root
      // to be a ConstraintLayout.
      return new ClaimsHeaderItemBinding((ConstraintLayout) rootView, linkImage, more, title);
    }
    // The id names the first lookup that failed, in the order link_image, more, title. Its
    // resource name is turned into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
