/*
 * Binds the item_try_pay_go layout, a FrameLayout root with two ImageViews, a CardView and two
 * TextViews, all required. Both inflate overloads build the tree and call bind. bind checks the
 * five ids in a fixed order and throws for the first missing one. Otherwise it passes the views to
 * the private constructor, which stores them in final fields.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemTryPayGoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgIconClose;

  @NonNull
  public final CardView layoutBottomButton;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtMessage;

  /**
   * Reached only from bind, so every argument has already been found in the tree.
   */
  private ItemTryPayGoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCardIcon,
      @NonNull ImageView imgIconClose, @NonNull CardView layoutBottomButton,
      @NonNull TextView txtButton, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgCardIcon = imgCardIcon;
    this.imgIconClose = imgIconClose;
    this.layoutBottomButton = layoutBottomButton;
    this.txtButton = txtButton;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTryPayGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTryPayGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is kept false so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_try_pay_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTryPayGoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the five null checks skip straight to the error code. For
    // example, a missing txt_button leaves id at that value and txt_message is never searched.
    missingId: {
      id = R.id.img_card_icon;
      ImageView imgCardIcon = rootView.findViewById(id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_close;
      ImageView imgIconClose = rootView.findViewById(id);
      if (imgIconClose == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button;
      CardView layoutBottomButton = rootView.findViewById(id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.txt_button;
      TextView txtButton = rootView.findViewById(id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemTryPayGoBinding((FrameLayout) rootView, imgCardIcon, imgIconClose,
          layoutBottomButton, txtButton, txtMessage);
    }
    // Builds the error from the resource name of the last id tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
