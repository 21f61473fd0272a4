/*
 * Binds the chat screen layout into typed final fields: six plain views and one nested binding for
 * an included subtree. inflate builds R.layout.fragment_chatbot and passes the root to bind, which
 * checks seven ids in order. It throws on the first id it cannot find, and it builds the object
 * only when every lookup succeeds. For the included subtree, bind does not store the raw view; it
 * hands that view to ChatMessageTypingBinding.bind and keeps the result. The root must be a
 * ConstraintLayout.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentChatbotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView chatbotButtonSendMessage;

  @NonNull
  public final EditText chatbotInput;

  @NonNull
  public final FrameLayout chatbotInputLayout;

  @NonNull
  public final RecyclerView chatbotMessagesList;

  @NonNull
  public final LinearLayout chatbotNoConnectionLayout;

  @NonNull
  public final TextView chatbotRetryButton;

  /**
   * A nested binding rather than a view, so the included subtree's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ChatMessageTypingBinding chatbotTypingMessage;

  /**
   * Reached only from bind, after every lookup and the nested bind have succeeded.
   */
  private FragmentChatbotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView chatbotButtonSendMessage, @NonNull EditText chatbotInput,
      @NonNull FrameLayout chatbotInputLayout, @NonNull RecyclerView chatbotMessagesList,
      @NonNull LinearLayout chatbotNoConnectionLayout, @NonNull TextView chatbotRetryButton,
      @NonNull ChatMessageTypingBinding chatbotTypingMessage) {
    this.rootView = rootView;
    this.chatbotButtonSendMessage = chatbotButtonSendMessage;
    this.chatbotInput = chatbotInput;
    this.chatbotInputLayout = chatbotInputLayout;
    this.chatbotMessagesList = chatbotMessagesList;
    this.chatbotNoConnectionLayout = chatbotNoConnectionLayout;
    this.chatbotRetryButton = chatbotRetryButton;
    this.chatbotTypingMessage = chatbotTypingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so a non-null parent only supplies layout
    // params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatbotBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Each failed lookup breaks to the shared error path, and the block itself always ends in a
    // return.
    missingId: {
      id = R.id.chatbot_button_send_message;
      CardView chatbotButtonSendMessage = rootView.findViewById(id);
      if (chatbotButtonSendMessage == null) {
        break missingId;
      }

      id = R.id.chatbot_input;
      EditText chatbotInput = rootView.findViewById(id);
      if (chatbotInput == null) {
        break missingId;
      }

      id = R.id.chatbot_input_layout;
      FrameLayout chatbotInputLayout = rootView.findViewById(id);
      if (chatbotInputLayout == null) {
        break missingId;
      }

      // From here on, the ids are read from cz.ew.ewsmartapp.R, but the lookup still searches the
      // same rootView, and the error path resolves whatever id holds through rootView's resources.
      id = cz.ew.ewsmartapp.R.id.chatbot_messages_list;
      RecyclerView chatbotMessagesList = rootView.findViewById(id);
      if (chatbotMessagesList == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chatbot_no_connection_layout;
      LinearLayout chatbotNoConnectionLayout = rootView.findViewById(id);
      if (chatbotNoConnectionLayout == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chatbot_retry_button;
      TextView chatbotRetryButton = rootView.findViewById(id);
      if (chatbotRetryButton == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.chatbot_typing_message;
      // Fetched as a plain View because it is used only as the root passed to the nested bind.
      View chatbotTypingMessage = rootView.findViewById(id);
      if (chatbotTypingMessage == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from the nested bind leaves this method
      // unchanged.
      ChatMessageTypingBinding binding_chatbotTypingMessage = ChatMessageTypingBinding.bind(chatbotTypingMessage);

      return new FragmentChatbotBinding((ConstraintLayout) rootView, chatbotButtonSendMessage,
          chatbotInput, chatbotInputLayout, chatbotMessagesList, chatbotNoConnectionLayout,
          chatbotRetryButton, binding_chatbotTypingMessage);
    }
    // getResourceName produces a readable name for the id that failed, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
