/*
 * Wraps the chat_layout_back layout, a LinearLayout root that holds one required child
 * LinearLayout, chat_action_back, exposed as a public field. Every inflate path ends in bind,
 * which finds that child under the root and throws a NullPointerException naming the id when it is
 * absent, so no binding is ever built with a null field.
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

public final class ChatLayoutBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatActionBack;

  private ChatLayoutBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatActionBack) {
    this.rootView = rootView;
    this.chatActionBack = chatActionBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind, and the parent
    // still provides layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_layout_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = cz.ew.ewsmartapp.R.id.chat_action_back;
      LinearLayout chatActionBack = rootView.findViewById(id);
      if (chatActionBack == null) {
        break missingId;
      }

      return new ChatLayoutBackBinding((LinearLayout) rootView, chatActionBack);
    }
    // getResourceName turns the last tried id into its package:id/entry form, for example
    // package:id/chat_action_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
