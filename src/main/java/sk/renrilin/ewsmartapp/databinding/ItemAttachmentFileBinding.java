/*
 * Binds the attachment-file item layout: a ConstraintLayout root with six required views, namely
 * two TextViews for name and size, two ImageViews for preview and removal, a LinearLayout and a
 * CardView. inflate builds the tree, and bind resolves each view by ID in field order before
 * constructing the instance. IDs from two different R classes are mixed in these lookups, so the
 * binding works only while their values match the inflated layout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemAttachmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView attachmentPreview;

  @NonNull
  public final ImageView attachmentRemoveButton;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final CardView previewCard;

  private ItemAttachmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView attachmentPreview,
      @NonNull ImageView attachmentRemoveButton, @NonNull TextView attachmentSize,
      @NonNull LinearLayout linear, @NonNull CardView previewCard) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.attachmentPreview = attachmentPreview;
    this.attachmentRemoveButton = attachmentRemoveButton;
    this.attachmentSize = attachmentSize;
    this.linear = linear;
    this.previewCard = previewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from this package's R, even though some IDs used in bind come from
    // another class.
    View root = inflater.inflate(R.layout.item_attachment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the block and leaves its ID in id for the exception message.
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = rootView.findViewById(id);
      if (attachmentName == null) {
        break missingId;
      }

      // This ID and the next two come from cz.ew.ewsmartapp.R, not sk.renrilin.ewsmartapp.R. The lookup
      // succeeds only if each constant equals the ID the inflated layout assigned.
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

      // The remaining two lookups go back to IDs from this package's R.
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.preview_card;
      CardView previewCard = rootView.findViewById(id);
      if (previewCard == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout or
      // the cast throws.
      return new ItemAttachmentFileBinding((ConstraintLayout) rootView, attachmentName,
          attachmentPreview, attachmentRemoveButton, attachmentSize, linear, previewCard);
    }
    // The failing value is looked up in the root view's resources. An ID those resources do not
    // define makes getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
