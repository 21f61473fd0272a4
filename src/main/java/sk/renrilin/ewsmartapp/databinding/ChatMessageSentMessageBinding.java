/*
 * Wraps the chat_message_sent_message layout, whose root is a single TextView. bind does no
 * lookups by id: the root and chatMessageSentContent are the same TextView object, so writes
 * through either field affect one view. Both inflate overloads funnel into bind.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ChatMessageSentMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatMessageSentContent;

  private ChatMessageSentMessageBinding(@NonNull TextView rootView,
      @NonNull TextView chatMessageSentContent) {
    this.rootView = rootView;
    this.chatMessageSentContent = chatMessageSentContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the TextView itself. addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_sent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageSentMessageBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException named rootView, and a view of another type
    // fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView chatMessageSentContent = (TextView) rootView;

    return new ChatMessageSentMessageBinding((TextView) rootView, chatMessageSentContent);
  }
}
