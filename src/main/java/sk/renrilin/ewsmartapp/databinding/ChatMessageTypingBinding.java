/*
 * Wraps the chat_message_typing layout, a ConstraintLayout root with two required guidelines,
 * guideline_content_left and guideline_icon; no other child views are exposed. The inflate
 * overloads create the tree, optionally attach it, and then delegate to bind. bind finds the
 * guidelines in a fixed order and throws a NullPointerException naming the first missing id.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ChatMessageTypingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineContentLeft;

  @NonNull
  public final Guideline guidelineIcon;

  private ChatMessageTypingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineContentLeft, @NonNull Guideline guidelineIcon) {
    this.rootView = rootView;
    this.guidelineContentLeft = guidelineContentLeft;
    this.guidelineIcon = guidelineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. The parent
    // provides layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTypingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The guideline ids use the same names as in the received-message layout. Each findViewById
      // searches only under this root, so the lookups resolve to this layout's own guidelines.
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

      return new ChatMessageTypingBinding((ConstraintLayout) rootView, guidelineContentLeft,
          guidelineIcon);
    }
    // Example: guideline_content_left is found but guideline_icon is not, so id still holds
    // guideline_icon and the message ends in its package:id/guideline_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
