/*
 * Binds the views of the claims_new_activity layout to typed fields so that callers can reach them
 * without doing their own lookups. Both inflate methods inflate that layout and pass the root to
 * bind. bind looks up each required id under the root, wraps each included sub-layout in its own
 * binding class, and hands everything to the private constructor. The first id that is not found
 * stops the lookups, and bind throws a NullPointerException naming that id, so a returned instance
 * is built only after every lookup has succeeded. An instance holds nothing but these view
 * references, read through getRoot and the public fields.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsNewActivityBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout. It is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as another binding class wrap an included sub-layout found by id. The views
   * inside that sub-layout are reached through the nested binding's own fields, not through this
   * class.
   */
  @NonNull
  public final MultilineInputBoxBinding claimNewAdditionalInput;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewAdditionalTitle;

  @NonNull
  public final MultilineInputBoxBinding claimNewDescInput;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewDescTitle;

  @NonNull
  public final AttachmentsLoaderBoxBinding claimNewDocumentsLoader;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewDocumentsTitle;

  /**
   * Fields typed as platform or AndroidX widgets are the found views themselves, already cast to
   * the declared type during bind.
   */
  @NonNull
  public final LinearLayout claimNewExecutionOptionsOther;

  /**
   * The RadioGroup and the two RadioButton fields below it are each looked up separately from the
   * root. This class does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup claimNewExecutionRadio;

  @NonNull
  public final RadioButton claimNewExecutionRadioOther;

  @NonNull
  public final RadioButton claimNewExecutionRadioRepair;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewExecutionTitle;

  @NonNull
  public final MultilineInputBoxBinding claimNewNoteInput;

  @NonNull
  public final RadioGroup claimNewPackagingRadio;

  @NonNull
  public final RadioButton claimNewPackagingRadioNo;

  @NonNull
  public final RadioButton claimNewPackagingRadioYes;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewPackagingTitle;

  @NonNull
  public final AttachmentsLoaderBoxBinding claimNewPhotoLoader;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewPhotoTitle;

  @NonNull
  public final ClaimsProductItemBinding claimNewProductDetail;

  /**
   * The IMEI and serial fields share TooltipInputLayoutBinding and differ only by their ids,
   * claim_new_product_imei_input and claim_new_product_serial_input.
   */
  @NonNull
  public final TooltipInputLayoutBinding claimNewProductImeiInput;

  @NonNull
  public final TooltipInputLayoutBinding claimNewProductSerialInput;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewProductTitle;

  @NonNull
  public final RadioGroup claimNewStatusRadio;

  @NonNull
  public final RadioButton claimNewStatusRadioBroken;

  @NonNull
  public final RadioButton claimNewStatusRadioFull;

  @NonNull
  public final RadioButton claimNewStatusRadioPartial;

  @NonNull
  public final ClaimsHeaderItemBinding claimNewStatusTitle;

  @NonNull
  public final ButtonRoundedBinding claimNewSubmitButton;

  @NonNull
  public final LinearLayout originalPackageWrapper;

  /**
   * otherPiece, piece and returnCash all use MultilineRadioButtonBinding. They are told apart only
   * by the ids other_piece, piece and return_cash, so each must be a separate view in the layout.
   */
  @NonNull
  public final MultilineRadioButtonBinding otherPiece;

  @NonNull
  public final ImageView photoInfo;

  @NonNull
  public final TextView photoInstructions;

  @NonNull
  public final LinearLayout photosWrapper;

  @NonNull
  public final MultilineRadioButtonBinding piece;

  @NonNull
  public final CardView productNumbers;

  @NonNull
  public final TextView radioTitle;

  @NonNull
  public final MultilineRadioButtonBinding returnCash;

  @NonNull
  public final CardView returnPolicyCard;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  /**
   * Private, so bind is the only caller, and the non-null guarantees come from bind's lookups
   * rather than from any check here. Adding a view means adding a field, a parameter here, a
   * lookup in bind, and an argument at the matching position in bind's constructor call.
   */
  private ClaimsNewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultilineInputBoxBinding claimNewAdditionalInput,
      @NonNull ClaimsHeaderItemBinding claimNewAdditionalTitle,
      @NonNull MultilineInputBoxBinding claimNewDescInput,
      @NonNull ClaimsHeaderItemBinding claimNewDescTitle,
      @NonNull AttachmentsLoaderBoxBinding claimNewDocumentsLoader,
      @NonNull ClaimsHeaderItemBinding claimNewDocumentsTitle,
      @NonNull LinearLayout claimNewExecutionOptionsOther, @NonNull RadioGroup claimNewExecutionRadio,
      @NonNull RadioButton claimNewExecutionRadioOther,
      @NonNull RadioButton claimNewExecutionRadioRepair,
      @NonNull ClaimsHeaderItemBinding claimNewExecutionTitle,
      @NonNull MultilineInputBoxBinding claimNewNoteInput,
      @NonNull RadioGroup claimNewPackagingRadio, @NonNull RadioButton claimNewPackagingRadioNo,
      @NonNull RadioButton claimNewPackagingRadioYes,
      @NonNull ClaimsHeaderItemBinding claimNewPackagingTitle,
      @NonNull AttachmentsLoaderBoxBinding claimNewPhotoLoader,
      @NonNull ClaimsHeaderItemBinding claimNewPhotoTitle,
      @NonNull ClaimsProductItemBinding claimNewProductDetail,
      @NonNull TooltipInputLayoutBinding claimNewProductImeiInput,
      @NonNull TooltipInputLayoutBinding claimNewProductSerialInput,
      @NonNull ClaimsHeaderItemBinding claimNewProductTitle,
      @NonNull RadioGroup claimNewStatusRadio, @NonNull RadioButton claimNewStatusRadioBroken,
      @NonNull RadioButton claimNewStatusRadioFull,
      @NonNull RadioButton claimNewStatusRadioPartial,
      @NonNull ClaimsHeaderItemBinding claimNewStatusTitle,
      @NonNull ButtonRoundedBinding claimNewSubmitButton,
      @NonNull LinearLayout originalPackageWrapper,
      @NonNull MultilineRadioButtonBinding otherPiece, @NonNull ImageView photoInfo,
      @NonNull TextView photoInstructions, @NonNull LinearLayout photosWrapper,
      @NonNull MultilineRadioButtonBinding piece, @NonNull CardView productNumbers,
      @NonNull TextView radioTitle, @NonNull MultilineRadioButtonBinding returnCash,
      @NonNull CardView returnPolicyCard, @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.claimNewAdditionalInput = claimNewAdditionalInput;
    this.claimNewAdditionalTitle = claimNewAdditionalTitle;
    this.claimNewDescInput = claimNewDescInput;
    this.claimNewDescTitle = claimNewDescTitle;
    this.claimNewDocumentsLoader = claimNewDocumentsLoader;
    this.claimNewDocumentsTitle = claimNewDocumentsTitle;
    this.claimNewExecutionOptionsOther = claimNewExecutionOptionsOther;
    this.claimNewExecutionRadio = claimNewExecutionRadio;
    this.claimNewExecutionRadioOther = claimNewExecutionRadioOther;
    this.claimNewExecutionRadioRepair = claimNewExecutionRadioRepair;
    this.claimNewExecutionTitle = claimNewExecutionTitle;
    this.claimNewNoteInput = claimNewNoteInput;
    this.claimNewPackagingRadio = claimNewPackagingRadio;
    this.claimNewPackagingRadioNo = claimNewPackagingRadioNo;
    this.claimNewPackagingRadioYes = claimNewPackagingRadioYes;
    this.claimNewPackagingTitle = claimNewPackagingTitle;
    this.claimNewPhotoLoader = claimNewPhotoLoader;
    this.claimNewPhotoTitle = claimNewPhotoTitle;
    this.claimNewProductDetail = claimNewProductDetail;
    this.claimNewProductImeiInput = claimNewProductImeiInput;
    this.claimNewProductSerialInput = claimNewProductSerialInput;
    this.claimNewProductTitle = claimNewProductTitle;
    this.claimNewStatusRadio = claimNewStatusRadio;
    this.claimNewStatusRadioBroken = claimNewStatusRadioBroken;
    this.claimNewStatusRadioFull = claimNewStatusRadioFull;
    this.claimNewStatusRadioPartial = claimNewStatusRadioPartial;
    this.claimNewStatusTitle = claimNewStatusTitle;
    this.claimNewSubmitButton = claimNewSubmitButton;
    this.originalPackageWrapper = originalPackageWrapper;
    this.otherPiece = otherPiece;
    this.photoInfo = photoInfo;
    this.photoInstructions = photoInstructions;
    this.photosWrapper = photosWrapper;
    this.piece = piece;
    this.productNumbers = productNumbers;
    this.radioTitle = radioTitle;
    this.returnCash = returnCash;
    this.returnPolicyCard = returnPolicyCard;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to build
   * LayoutParams from, and they take effect only once the view is added to a container.
   */
  @NonNull
  public static ClaimsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ClaimsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can build LayoutParams from the root's layout_ attributes.
    // false keeps the inflater from attaching, and attaching is done just below instead.
    View root = inflater.inflate(R.layout.claims_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If bind throws for a missing view, the root
    // stays in parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView, checking each one for null in a fixed order, and
   * builds the binding from the results. It throws NullPointerException for the first view not
   * found and ClassCastException if a view, or the root, has a different type than its field.
   */
  @NonNull
  public static ClaimsNewActivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw after
    // it. Returning from inside the block is the only way to produce a binding.
    missingId: {
      // Lookups run in alphabetical order of id, from claim_new_additional_input to toolbar. If
      // both claim_new_desc_title and toolbar are missing, only claim_new_desc_title is reported,
      // because the first missing id ends the search.
      id = R.id.claim_new_additional_input;
      View claimNewAdditionalInput = rootView.findViewById(id);
      if (claimNewAdditionalInput == null) {
        break missingId;
      }
      // The nested bind runs at once, before the ids that follow are checked. A view missing
      // inside this sub-layout is therefore reported from that bind, even if a later id here is
      // missing too.
      MultilineInputBoxBinding binding_claimNewAdditionalInput = MultilineInputBoxBinding.bind(claimNewAdditionalInput);

      id = R.id.claim_new_additional_title;
      View claimNewAdditionalTitle = rootView.findViewById(id);
      if (claimNewAdditionalTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewAdditionalTitle = ClaimsHeaderItemBinding.bind(claimNewAdditionalTitle);

      id = R.id.claim_new_desc_input;
      View claimNewDescInput = rootView.findViewById(id);
      if (claimNewDescInput == null) {
        break missingId;
      }
      MultilineInputBoxBinding binding_claimNewDescInput = MultilineInputBoxBinding.bind(claimNewDescInput);

      id = R.id.claim_new_desc_title;
      View claimNewDescTitle = rootView.findViewById(id);
      if (claimNewDescTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewDescTitle = ClaimsHeaderItemBinding.bind(claimNewDescTitle);

      id = R.id.claim_new_documents_loader;
      View claimNewDocumentsLoader = rootView.findViewById(id);
      if (claimNewDocumentsLoader == null) {
        break missingId;
      }
      AttachmentsLoaderBoxBinding binding_claimNewDocumentsLoader = AttachmentsLoaderBoxBinding.bind(claimNewDocumentsLoader);

      id = R.id.claim_new_documents_title;
      View claimNewDocumentsTitle = rootView.findViewById(id);
      if (claimNewDocumentsTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewDocumentsTitle = ClaimsHeaderItemBinding.bind(claimNewDocumentsTitle);

      id = R.id.claim_new_execution_options_other;
      // A lookup assigned to a concrete widget type throws ClassCastException if the view with
      // this id is of another class. Lookups assigned to View, like the one for
      // claim_new_additional_input, accept any class and leave type checks to the nested bind.
      LinearLayout claimNewExecutionOptionsOther = rootView.findViewById(id);
      if (claimNewExecutionOptionsOther == null) {
        break missingId;
      }

      id = R.id.claim_new_execution_radio;
      RadioGroup claimNewExecutionRadio = rootView.findViewById(id);
      if (claimNewExecutionRadio == null) {
        break missingId;
      }

      id = R.id.claim_new_execution_radio_other;
      // Both execution radio buttons are required. Either one missing fails the whole bind, even
      // though the group itself was found.
      RadioButton claimNewExecutionRadioOther = rootView.findViewById(id);
      if (claimNewExecutionRadioOther == null) {
        break missingId;
      }

      id = R.id.claim_new_execution_radio_repair;
      RadioButton claimNewExecutionRadioRepair = rootView.findViewById(id);
      if (claimNewExecutionRadioRepair == null) {
        break missingId;
      }

      id = R.id.claim_new_execution_title;
      View claimNewExecutionTitle = rootView.findViewById(id);
      if (claimNewExecutionTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewExecutionTitle = ClaimsHeaderItemBinding.bind(claimNewExecutionTitle);

      id = R.id.claim_new_note_input;
      View claimNewNoteInput = rootView.findViewById(id);
      if (claimNewNoteInput == null) {
        break missingId;
      }
      MultilineInputBoxBinding binding_claimNewNoteInput = MultilineInputBoxBinding.bind(claimNewNoteInput);

      id = R.id.claim_new_packaging_radio;
      RadioGroup claimNewPackagingRadio = rootView.findViewById(id);
      if (claimNewPackagingRadio == null) {
        break missingId;
      }

      id = R.id.claim_new_packaging_radio_no;
      RadioButton claimNewPackagingRadioNo = rootView.findViewById(id);
      if (claimNewPackagingRadioNo == null) {
        break missingId;
      }

      id = R.id.claim_new_packaging_radio_yes;
      RadioButton claimNewPackagingRadioYes = rootView.findViewById(id);
      if (claimNewPackagingRadioYes == null) {
        break missingId;
      }

      id = R.id.claim_new_packaging_title;
      View claimNewPackagingTitle = rootView.findViewById(id);
      if (claimNewPackagingTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewPackagingTitle = ClaimsHeaderItemBinding.bind(claimNewPackagingTitle);

      id = R.id.claim_new_photo_loader;
      View claimNewPhotoLoader = rootView.findViewById(id);
      if (claimNewPhotoLoader == null) {
        break missingId;
      }
      AttachmentsLoaderBoxBinding binding_claimNewPhotoLoader = AttachmentsLoaderBoxBinding.bind(claimNewPhotoLoader);

      id = R.id.claim_new_photo_title;
      View claimNewPhotoTitle = rootView.findViewById(id);
      if (claimNewPhotoTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewPhotoTitle = ClaimsHeaderItemBinding.bind(claimNewPhotoTitle);

      id = R.id.claim_new_product_detail;
      View claimNewProductDetail = rootView.findViewById(id);
      if (claimNewProductDetail == null) {
        break missingId;
      }
      ClaimsProductItemBinding binding_claimNewProductDetail = ClaimsProductItemBinding.bind(claimNewProductDetail);

      // IMEI and serial are looked up one after the other, IMEI first, so if both are missing the
      // IMEI id is the one named.
      id = R.id.claim_new_product_imei_input;
      View claimNewProductImeiInput = rootView.findViewById(id);
      if (claimNewProductImeiInput == null) {
        break missingId;
      }
      TooltipInputLayoutBinding binding_claimNewProductImeiInput = TooltipInputLayoutBinding.bind(claimNewProductImeiInput);

      id = R.id.claim_new_product_serial_input;
      View claimNewProductSerialInput = rootView.findViewById(id);
      if (claimNewProductSerialInput == null) {
        break missingId;
      }
      TooltipInputLayoutBinding binding_claimNewProductSerialInput = TooltipInputLayoutBinding.bind(claimNewProductSerialInput);

      id = R.id.claim_new_product_title;
      View claimNewProductTitle = rootView.findViewById(id);
      if (claimNewProductTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewProductTitle = ClaimsHeaderItemBinding.bind(claimNewProductTitle);

      id = R.id.claim_new_status_radio;
      RadioGroup claimNewStatusRadio = rootView.findViewById(id);
      if (claimNewStatusRadio == null) {
        break missingId;
      }

      id = R.id.claim_new_status_radio_broken;
      RadioButton claimNewStatusRadioBroken = rootView.findViewById(id);
      if (claimNewStatusRadioBroken == null) {
        break missingId;
      }

      id = R.id.claim_new_status_radio_full;
      RadioButton claimNewStatusRadioFull = rootView.findViewById(id);
      if (claimNewStatusRadioFull == null) {
        break missingId;
      }

      id = R.id.claim_new_status_radio_partial;
      RadioButton claimNewStatusRadioPartial = rootView.findViewById(id);
      if (claimNewStatusRadioPartial == null) {
        break missingId;
      }

      id = R.id.claim_new_status_title;
      View claimNewStatusTitle = rootView.findViewById(id);
      if (claimNewStatusTitle == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_claimNewStatusTitle = ClaimsHeaderItemBinding.bind(claimNewStatusTitle);

      id = R.id.claim_new_submit_button;
      View claimNewSubmitButton = rootView.findViewById(id);
      if (claimNewSubmitButton == null) {
        break missingId;
      }
      ButtonRoundedBinding binding_claimNewSubmitButton = ButtonRoundedBinding.bind(claimNewSubmitButton);

      // original_package_wrapper comes after every claim_new_ id because the lookup order is
      // alphabetical, not the order of the views on screen.
      id = R.id.original_package_wrapper;
      LinearLayout originalPackageWrapper = rootView.findViewById(id);
      if (originalPackageWrapper == null) {
        break missingId;
      }

      id = R.id.other_piece;
      View otherPiece = rootView.findViewById(id);
      if (otherPiece == null) {
        break missingId;
      }
      MultilineRadioButtonBinding binding_otherPiece = MultilineRadioButtonBinding.bind(otherPiece);

      id = R.id.photo_info;
      ImageView photoInfo = rootView.findViewById(id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.photo_instructions;
      TextView photoInstructions = rootView.findViewById(id);
      if (photoInstructions == null) {
        break missingId;
      }

      id = R.id.photos_wrapper;
      LinearLayout photosWrapper = rootView.findViewById(id);
      if (photosWrapper == null) {
        break missingId;
      }

      id = R.id.piece;
      View piece = rootView.findViewById(id);
      if (piece == null) {
        break missingId;
      }
      MultilineRadioButtonBinding binding_piece = MultilineRadioButtonBinding.bind(piece);

      id = R.id.product_numbers;
      CardView productNumbers = rootView.findViewById(id);
      if (productNumbers == null) {
        break missingId;
      }

      id = R.id.radio_title;
      TextView radioTitle = rootView.findViewById(id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.return_cash;
      View returnCash = rootView.findViewById(id);
      if (returnCash == null) {
        break missingId;
      }
      MultilineRadioButtonBinding binding_returnCash = MultilineRadioButtonBinding.bind(returnCash);

      id = R.id.return_policy_card;
      CardView returnPolicyCard = rootView.findViewById(id);
      if (returnPolicyCard == null) {
        break missingId;
      }

      // toolbar is the last lookup, so its absence is reported only when every other required view
      // was found.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only after all child lookups succeed. A missing child
      // is therefore reported before a root of the wrong type.
      return new ClaimsNewActivityBinding((ConstraintLayout) rootView, binding_claimNewAdditionalInput,
          binding_claimNewAdditionalTitle, binding_claimNewDescInput, binding_claimNewDescTitle,
          binding_claimNewDocumentsLoader, binding_claimNewDocumentsTitle,
          claimNewExecutionOptionsOther, claimNewExecutionRadio, claimNewExecutionRadioOther,
          claimNewExecutionRadioRepair, binding_claimNewExecutionTitle, binding_claimNewNoteInput,
          claimNewPackagingRadio, claimNewPackagingRadioNo, claimNewPackagingRadioYes,
          binding_claimNewPackagingTitle, binding_claimNewPhotoLoader, binding_claimNewPhotoTitle,
          binding_claimNewProductDetail, binding_claimNewProductImeiInput,
          binding_claimNewProductSerialInput, binding_claimNewProductTitle, claimNewStatusRadio,
          claimNewStatusRadioBroken, claimNewStatusRadioFull, claimNewStatusRadioPartial,
          binding_claimNewStatusTitle, binding_claimNewSubmitButton, originalPackageWrapper,
          binding_otherPiece, photoInfo, photoInstructions, photosWrapper, binding_piece,
          productNumbers, radioTitle, binding_returnCash, returnPolicyCard, binding_toolbar);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, a
    // missing claim_new_note_input yields a name ending in :id/claim_new_note_input, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
