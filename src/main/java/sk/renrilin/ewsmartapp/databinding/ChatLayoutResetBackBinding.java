/*
 * Wraps the chat_layout_reset_back layout, a LinearLayout root with two required child
 * LinearLayouts, chat_action_back and chat_action_reset. Both inflate overloads pass their freshly
 * inflated view to bind. bind looks the children up in a fixed order and stops at the first one
 * missing, and a binding object exists only when both were found.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ChatLayoutResetBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatActionBack;

  @NonNull
  public final LinearLayout chatActionReset;

  private ChatLayoutResetBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatActionBack, @NonNull LinearLayout chatActionReset) {
    this.rootView = rootView;
    this.chatActionBack = chatActionBack;
    this.chatActionReset = chatActionReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutResetBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutResetBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_reset_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutResetBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it still holds the id
      // that failed. Back is checked before reset, so if both are missing only back is reported.
      id = cz.ew.ewsmartapp.R.id.chat_action_back;
      LinearLayout chatActionBack = rootView.findViewById(id);
      if (chatActionBack == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_action_reset;
      LinearLayout chatActionReset = rootView.findViewById(id);
      if (chatActionReset == null) {
        break missingId;
      }

      return new ChatLayoutResetBackBinding((LinearLayout) rootView, chatActionBack,
          chatActionReset);
    }
    // Example: back is found and reset is not, so id still holds chat_action_reset and the message
    // reads "Missing required view with ID: " followed by its package:id/chat_action_reset name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
