/*
 * Wraps the chat_message_received_layout layout, a ConstraintLayout root holding six required
 * LinearLayout containers or icon views and three guidelines, all exposed as public final fields.
 * The inflate overloads create the view tree and hand it to bind. bind resolves each child by id
 * in a fixed order and builds the binding only when all nine are present. linearLayout2 is not
 * looked up: it is the root itself, so it and getRoot() return the same ConstraintLayout object.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ChatMessageReceivedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatMessageReceivedActions;

  @NonNull
  public final LinearLayout chatMessageReceivedFeedbackActions;

  @NonNull
  public final LinearLayout chatMessageReceivedFeedbackMessage;

  @NonNull
  public final ImageView chatMessageReceivedIcon;

  @NonNull
  public final LinearLayout chatMessageReceivedMessages;

  @NonNull
  public final LinearLayout chatMessageReceivedReturnActions;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineContentLeft;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Private, so instances come only from bind, which guarantees that every argument here is
   * non-null.
   */
  private ChatMessageReceivedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatMessageReceivedActions,
      @NonNull LinearLayout chatMessageReceivedFeedbackActions,
      @NonNull LinearLayout chatMessageReceivedFeedbackMessage,
      @NonNull ImageView chatMessageReceivedIcon,
      @NonNull LinearLayout chatMessageReceivedMessages,
      @NonNull LinearLayout chatMessageReceivedReturnActions, @NonNull Guideline guideline3,
      @NonNull Guideline guidelineContentLeft, @NonNull Guideline guidelineIcon,
      @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.chatMessageReceivedActions = chatMessageReceivedActions;
    this.chatMessageReceivedFeedbackActions = chatMessageReceivedFeedbackActions;
    this.chatMessageReceivedFeedbackMessage = chatMessageReceivedFeedbackMessage;
    this.chatMessageReceivedIcon = chatMessageReceivedIcon;
    this.chatMessageReceivedMessages = chatMessageReceivedMessages;
    this.chatMessageReceivedReturnActions = chatMessageReceivedReturnActions;
    this.guideline3 = guideline3;
    this.guidelineContentLeft = guidelineContentLeft;
    this.guidelineIcon = guidelineIcon;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageReceivedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the layout root as the value given to
    // bind. The parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.chat_message_received_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageReceivedLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Nine lookups run in declaration order, each overwriting id first. The first null breaks out
    // of the block, and no later lookup runs, so only the earliest missing view is ever reported.
    missingId: {
      id = cz.ew.ewsmartapp.R.id.chat_message_received_actions;
      LinearLayout chatMessageReceivedActions = rootView.findViewById(id);
      if (chatMessageReceivedActions == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_message_received_feedback_actions;
      LinearLayout chatMessageReceivedFeedbackActions = rootView.findViewById(id);
      if (chatMessageReceivedFeedbackActions == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_message_received_feedback_message;
      LinearLayout chatMessageReceivedFeedbackMessage = rootView.findViewById(id);
      if (chatMessageReceivedFeedbackMessage == null) {
        break missingId;
      }

      // This step and the guideline steps read ids from the imported R class, while the container
      // lookups read them from cz.ew.ewsmartapp.R. The class used must match the class in which
      // the layout's ids are declared.
      id = R.id.chat_message_received_icon;
      ImageView chatMessageReceivedIcon = rootView.findViewById(id);
      if (chatMessageReceivedIcon == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_message_received_messages;
      LinearLayout chatMessageReceivedMessages = rootView.findViewById(id);
      if (chatMessageReceivedMessages == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chat_message_received_return_actions;
      LinearLayout chatMessageReceivedReturnActions = rootView.findViewById(id);
      if (chatMessageReceivedReturnActions == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_content_left;
      Guideline guidelineContentLeft = rootView.findViewById(id);
      if (guidelineContentLeft == null) {
        break missingId;
      }

      id = R.id.guideline_icon;
      Guideline guidelineIcon = rootView.findViewById(id);
      if (guidelineIcon == null) {
        break missingId;
      }

      // This is a cast of the root, not a search by id, so it cannot trigger the missing-view
      // path. A root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      return new ChatMessageReceivedLayoutBinding((ConstraintLayout) rootView,
          chatMessageReceivedActions, chatMessageReceivedFeedbackActions,
          chatMessageReceivedFeedbackMessage, chatMessageReceivedIcon,
          chatMessageReceivedMessages, chatMessageReceivedReturnActions, guideline3,
          guidelineContentLeft, guidelineIcon, linearLayout2);
    }
    // Example: if all containers and the icon are found but guideline3 is absent, id still holds
    // guideline3 and the thrown message ends in its package:id/guideline3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
