/*
 * Wraps the chat_message_sent_layout layout, a ConstraintLayout root holding a FrameLayout
 * container for sent messages and one guideline. Each inflate overload inflates the layout,
 * optionally attaches it to a parent, and then calls bind. bind requires both children by id,
 * checking the container first, and throws a NullPointerException naming the first id that is not
 * found.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ChatMessageSentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chatMessageSentMessages;

  @NonNull
  public final Guideline guideline2;

  private ChatMessageSentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatMessageSentMessages, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.chatMessageSentMessages = chatMessageSentMessages;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view keeps bind working on the layout root. The
    // parent is still used for layout params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.chat_message_sent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageSentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup so the failure path knows which lookup broke out.
    missingId: {
      id = cz.ew.ewsmartapp.R.id.chat_message_sent_messages;
      FrameLayout chatMessageSentMessages = rootView.findViewById(id);
      if (chatMessageSentMessages == null) {
        break missingId;
      }

      // The guideline id comes from the imported R class, while the container id above comes from
      // cz.ew.ewsmartapp.R.
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      return new ChatMessageSentLayoutBinding((ConstraintLayout) rootView, chatMessageSentMessages,
          guideline2);
    }
    // Example: the container is found but guideline2 is not, so the message names guideline2. If
    // the root is not a ConstraintLayout, construction fails earlier with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
