/*
 * Binds the tooltip_input_layout layout: a FrameLayout root with a required input view and a
 * required ImageView. inflate builds the tree and hands it to bind. bind looks up tooltip_edit
 * first, then tooltip_icon, and throws naming the first one absent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.TextInputLayout;

/**
 * tooltipEdit is the TextInputLayout from sk.renrilin.ewsmartapp.util.view, and the layout must use
 * that class for the tooltip_edit id.
 */
public final class TooltipInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout tooltipEdit;

  @NonNull
  public final ImageView tooltipIcon;

  private TooltipInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout tooltipEdit, @NonNull ImageView tooltipIcon) {
    this.rootView = rootView;
    this.tooltipEdit = tooltipEdit;
    this.tooltipIcon = tooltipIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the FrameLayout root instead of the parent.
    View root = inflater.inflate(R.layout.tooltip_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tooltip_edit;
      // The lookup result is cast to the declared type, so a view of a different class under this
      // id throws ClassCastException instead of returning null.
      TextInputLayout tooltipEdit = rootView.findViewById(id);
      if (tooltipEdit == null) {
        break missingId;
      }

      id = R.id.tooltip_icon;
      ImageView tooltipIcon = rootView.findViewById(id);
      if (tooltipIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new TooltipInputLayoutBinding((FrameLayout) rootView, tooltipEdit, tooltipIcon);
    }
    // id still holds the failing lookup, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
