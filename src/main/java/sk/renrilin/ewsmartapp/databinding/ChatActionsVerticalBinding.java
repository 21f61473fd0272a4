/*
 * Wraps the chat_actions_vertical layout, whose LinearLayout root has no child views bound by id,
 * so the binding holds only that root. Both inflate overloads end in bind, which checks only that
 * the view is non-null and is a LinearLayout.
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

public final class ChatActionsVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatActionsVerticalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActionsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActionsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the value passed to bind is the
    // layout's own root rather than the parent that an attaching inflate would return. The parent
    // still supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_actions_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActionsVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatActionsVerticalBinding((LinearLayout) rootView);
  }
}
