/*
 * Binds the claim success screen, a LinearLayout root with an image, a message, a claim number
 * text, a done button section, a store section and a CardView found by the ID
 * claim_success_store_root. The done button and the store are nested sections bound through
 * ButtonRoundedBinding and ClaimStoreBinding, so their children are resolved inside their own
 * subtrees. bind walks the six IDs in a fixed order. The first missing one, or any child missing
 * inside a nested section, ends binding with an exception.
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
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimSuccessClaimNo;

  /**
   * Holds the nested button binding rather than a view. The button's root view is reached through
   * that binding's getRoot().
   */
  @NonNull
  public final ButtonRoundedBinding claimSuccessDoneButton;

  @NonNull
  public final ImageView claimSuccessImage;

  @NonNull
  public final TextView claimSuccessMessage;

  @NonNull
  public final ClaimStoreBinding claimSuccessStore;

  /**
   * Found by its own ID. The code sets up no link between this card and claimSuccessStore.
   */
  @NonNull
  public final CardView claimSuccessStoreRoot;

  private ClaimSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView claimSuccessClaimNo,
      @NonNull ButtonRoundedBinding claimSuccessDoneButton, @NonNull ImageView claimSuccessImage,
      @NonNull TextView claimSuccessMessage, @NonNull ClaimStoreBinding claimSuccessStore,
      @NonNull CardView claimSuccessStoreRoot) {
    this.rootView = rootView;
    this.claimSuccessClaimNo = claimSuccessClaimNo;
    this.claimSuccessDoneButton = claimSuccessDoneButton;
    this.claimSuccessImage = claimSuccessImage;
    this.claimSuccessMessage = claimSuccessMessage;
    this.claimSuccessStore = claimSuccessStore;
    this.claimSuccessStoreRoot = claimSuccessStoreRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent.addView runs, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.claim_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.claim_success_claim_no;
      TextView claimSuccessClaimNo = rootView.findViewById(id);
      if (claimSuccessClaimNo == null) {
        break missingId;
      }

      id = R.id.claim_success_done_button;
      View claimSuccessDoneButton = rootView.findViewById(id);
      if (claimSuccessDoneButton == null) {
        break missingId;
      }
      // A failure inside ButtonRoundedBinding.bind propagates from here, so the image, message and
      // store lookups below are skipped.
      ButtonRoundedBinding binding_claimSuccessDoneButton = ButtonRoundedBinding.bind(claimSuccessDoneButton);

      id = R.id.claim_success_image;
      ImageView claimSuccessImage = rootView.findViewById(id);
      if (claimSuccessImage == null) {
        break missingId;
      }

      id = R.id.claim_success_message;
      TextView claimSuccessMessage = rootView.findViewById(id);
      if (claimSuccessMessage == null) {
        break missingId;
      }

      id = R.id.claim_success_store;
      View claimSuccessStore = rootView.findViewById(id);
      if (claimSuccessStore == null) {
        break missingId;
      }
      // ClaimStoreBinding.bind casts this view to LinearLayout, so the view with ID
      // claim_success_store must be one. Its child IDs, such as address and name, are searched
      // only inside it.
      ClaimStoreBinding binding_claimSuccessStore = ClaimStoreBinding.bind(claimSuccessStore);

      id = R.id.claim_success_store_root;
      CardView claimSuccessStoreRoot = rootView.findViewById(id);
      if (claimSuccessStoreRoot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups and both nested binds
      // succeeded.
      return new ClaimSuccessActivityBinding((LinearLayout) rootView, claimSuccessClaimNo,
          binding_claimSuccessDoneButton, claimSuccessImage, claimSuccessMessage,
          binding_claimSuccessStore, claimSuccessStoreRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
