/*
 * Holds typed references to the chat_action layout: a LinearLayout root with an icon ImageView and
 * a TextView. Both inflate overloads pass the inflated root to bind. bind resolves the icon and
 * then the text view. On the first one missing, it throws a NullPointerException naming that id,
 * so a returned binding has both views.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ChatActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatActionIcon;

  @NonNull
  public final TextView chatActionText;

  private ChatActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatActionIcon,
      @NonNull TextView chatActionText) {
    this.rootView = rootView;
    this.chatActionIcon = chatActionIcon;
    this.chatActionText = chatActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. Attaching happens only when requested, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // When a lookup fails, id is left at that view's id for the error message. For example, a
    // missing text view leaves id as the chat_action_text value after the icon lookup succeeded.
    missingId: {
      id = R.id.chat_action_icon;
      ImageView chatActionIcon = (ImageView) rootView.findViewById(id);
      if (chatActionIcon == null) {
        break missingId;
      }

      // Unlike the icon id, this id is read from cz.ew.ewsmartapp.R rather than the imported R
      // class. Both lookups still search under the same rootView.
      id = cz.ew.ewsmartapp.R.id.chat_action_text;
      TextView chatActionText = (TextView) rootView.findViewById(id);
      if (chatActionText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ChatActionBinding((LinearLayout) rootView, chatActionIcon, chatActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
