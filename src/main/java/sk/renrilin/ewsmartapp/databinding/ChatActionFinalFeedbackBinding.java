/*
 * Holds typed references to the chat_action_final_feedback layout: a LinearLayout root with a
 * negative and a positive LinearLayout. Both inflate overloads feed the inflated root to bind.
 * bind looks the two children up, negative first, and throws a NullPointerException naming the
 * first missing id. A returned binding therefore always has both references set.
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

public final class ChatActionFinalFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatMessageFinalFeedbackNegative;

  @NonNull
  public final LinearLayout chatMessageFinalFeedbackPositive;

  private ChatActionFinalFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageFinalFeedbackNegative,
      @NonNull LinearLayout chatMessageFinalFeedbackPositive) {
    this.rootView = rootView;
    this.chatMessageFinalFeedbackNegative = chatMessageFinalFeedbackNegative;
    this.chatMessageFinalFeedbackPositive = chatMessageFinalFeedbackPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActionFinalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActionFinalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. Attaching runs afterwards only
    // on request, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_action_final_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActionFinalFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // On a miss, id still names the failed lookup. For example, if only
    // chat_message_final_feedback_positive is absent, the negative view resolves first and the
    // message then names the positive id.
    missingId: {
      // Both ids come from cz.ew.ewsmartapp.R rather than the imported R class, so the lookups
      // depend on that class defining them.
      id = cz.ew.ewsmartapp.R.id.chat_message_final_feedback_negative;
      LinearLayout chatMessageFinalFeedbackNegative = (LinearLayout) rootView.findViewById(id);
      if (chatMessageFinalFeedbackNegative == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_message_final_feedback_positive;
      // This view has the same type as the negative one, so a mix-up of the two ids in the layout
      // would bind the wrong view without any error.
      LinearLayout chatMessageFinalFeedbackPositive = (LinearLayout) rootView.findViewById(id);
      if (chatMessageFinalFeedbackPositive == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for this cast to
      // pass.
      return new ChatActionFinalFeedbackBinding((LinearLayout) rootView,
          chatMessageFinalFeedbackNegative, chatMessageFinalFeedbackPositive);
    }
    // The resource name is resolved only here on the failure path, turning the raw id into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
