/*
 * Binds the attachment-image item layout: a FrameLayout root with three required views, a preview
 * ImageView, a remove ImageView and a size TextView. inflate creates the tree from this package's
 * layout resource. bind then finds the three views by ID, in that order, before constructing the
 * instance. These three field names also appear in the attachment-file binding, but there the root
 * is a ConstraintLayout, so each binding must be used with its own layout.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachmentPreview;

  @NonNull
  public final ImageView attachmentRemoveButton;

  @NonNull
  public final TextView attachmentSize;

  private ItemAttachmentImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView attachmentPreview, @NonNull ImageView attachmentRemoveButton,
      @NonNull TextView attachmentSize) {
    this.rootView = rootView;
    this.attachmentPreview = attachmentPreview;
    this.attachmentRemoveButton = attachmentRemoveButton;
    this.attachmentSize = attachmentSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the FrameLayout root; attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a null lookup breaks out with id still at the failing ID, and the remaining
    // lookups are skipped.
    missingId: {
      // All three IDs come from cz.ew.ewsmartapp.R while the layout comes from
      // sk.renrilin.ewsmartapp.R, so they must resolve to the same values for the views to be found.
      id = cz.ew.ewsmartapp.R.id.attachment_preview;
      ImageView attachmentPreview = rootView.findViewById(id);
      if (attachmentPreview == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.attachment_remove_button;
      ImageView attachmentRemoveButton = rootView.findViewById(id);
      if (attachmentRemoveButton == null) {
        break missingId;
      }

      id = cz.ew.ewsmartapp.R.id.attachment_size;
      TextView attachmentSize = rootView.findViewById(id);
      if (attachmentSize == null) {
        break missingId;
      }

      // All three views exist; the cast needs the root to be a FrameLayout.
      return new ItemAttachmentImageBinding((FrameLayout) rootView, attachmentPreview,
          attachmentRemoveButton, attachmentSize);
    }
    // Converts the failing ID through the root view's resources. If those resources do not define
    // that value, getResourceName throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
