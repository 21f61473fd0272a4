/*
 * Wraps the chat_message_received_message layout, whose root view is itself a TextView. The
 * binding therefore performs no child lookups: chatMessageReceivedContent and getRoot() refer to
 * the same TextView instance. The inflate overloads inflate this layout, optionally add it to a
 * parent, and pass the result to bind.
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

public final class ChatMessageReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chatMessageReceivedContent;

  private ChatMessageReceivedMessageBinding(@NonNull TextView rootView,
      @NonNull TextView chatMessageReceivedContent) {
    this.rootView = rootView;
    this.chatMessageReceivedContent = chatMessageReceivedContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the TextView root rather than the
    // parent. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chat_message_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageReceivedMessageBinding bind(@NonNull View rootView) {
    // This is the only failure check before the casts, and a non-TextView root throws
    // ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById call; the content field is simply the root, so text set through
    // either field shows in the same view.
    TextView chatMessageReceivedContent = (TextView) rootView;

    return new ChatMessageReceivedMessageBinding((TextView) rootView, chatMessageReceivedContent);
  }
}
