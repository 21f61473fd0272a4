/*
 * Holds typed references to the chat_action_feedback layout: a LinearLayout root with a negative
 * and a positive LinearLayout. Both inflate overloads send the inflated root to bind. bind looks
 * up the negative view first, then the positive one. On the first miss, it throws a
 * NullPointerException naming that id, so a returned binding never contains null references.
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

public final class ChatActionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatMessageFeedbackNegative;

  @NonNull
  public final LinearLayout chatMessageFeedbackPositive;

  private ChatActionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageFeedbackNegative,
      @NonNull LinearLayout chatMessageFeedbackPositive) {
    this.rootView = rootView;
    this.chatMessageFeedbackNegative = chatMessageFeedbackNegative;
    this.chatMessageFeedbackPositive = chatMessageFeedbackPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. A given parent only provides layout
    // parameters unless attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_action_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActionFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookup order decides which id is reported. If both views are missing, id holds
    // chat_message_feedback_negative at the break, because the positive lookup is never reached.
    missingId: {
      // Both ids here are read from cz.ew.ewsmartapp.R rather than the imported R class, so that
      // class must define them.
      id = cz.ew.ewsmartapp.R.id.chat_message_feedback_negative;
      // Negative and positive views share a type, so only their ids keep them apart; a swapped id
      // in the layout would go unnoticed here.
      LinearLayout chatMessageFeedbackNegative = (LinearLayout) rootView.findViewById(id);
      if (chatMessageFeedbackNegative == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_message_feedback_positive;
      LinearLayout chatMessageFeedbackPositive = (LinearLayout) rootView.findViewById(id);
      if (chatMessageFeedbackPositive == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast requires a LinearLayout.
      return new ChatActionFeedbackBinding((LinearLayout) rootView, chatMessageFeedbackNegative,
          chatMessageFeedbackPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
