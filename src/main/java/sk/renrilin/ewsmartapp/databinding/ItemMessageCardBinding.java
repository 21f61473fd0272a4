/*
 * Binds the item_message_card layout, whose root is a FrameLayout. bind looks up the card icon,
 * close icon, bottom button card, button text and message text by ID, one after another. It
 * returns a binding only when all five are found; the first missing one stops the search and its
 * ID ends up in the exception message. Instances come only from bind, reached through inflate or
 * by a direct call with an inflated root.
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

/**
 * Holds references only; it sets no text, images or listeners itself.
 */
public final class ItemMessageCardBinding implements ViewBinding {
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

  private ItemMessageCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCardIcon,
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
  public static ItemMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attachment is deferred to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so control falls through to the exception with
    // id set to the ID that was being searched.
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

      // Throws ClassCastException if the root of the tree is not a FrameLayout. This runs only
      // after all five lookups succeed.
      return new ItemMessageCardBinding((FrameLayout) rootView, imgCardIcon, imgIconClose,
          layoutBottomButton, txtButton, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
