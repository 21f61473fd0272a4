/*
 * Binds the error_layout view tree: a FrameLayout root holding a TextView, an ImageView and a
 * Button. It can be inflated on its own. bind can also wrap an included copy inside another
 * layout, as ClaimsSearchTabInvoiceBinding does for its error field.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final Button tryAgain;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private ErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView loadingImage, @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loadingImage = loadingImage;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the root is returned as-is and added
    // to the parent just below when requested.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.try_again;
      Button tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      // When bound from an include, rootView is the include's root, so the cast requires that root
      // to be a FrameLayout as well.
      return new ErrorLayoutBinding((FrameLayout) rootView, errorText, loadingImage, tryAgain);
    }
    // The message names the first of error_text, loading_image and try_again, in that order, that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
