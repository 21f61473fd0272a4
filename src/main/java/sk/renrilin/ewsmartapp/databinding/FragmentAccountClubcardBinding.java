/*
 * Holds typed references to the views of the fragment_account_clubcard layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an already inflated tree straight to bind. bind
 * looks up every required view by ID in a fixed order. Only when all sixteen are found does it run
 * the private constructor; otherwise it throws with the name of the first ID it could not find.
 * After that the fields never change, and getRoot returns the CardView at the top of the tree.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentAccountClubcardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so the root cannot be replaced; every public field
   * below points at a view inside this tree, found from this root.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is non-null in any existing instance, because bind never reaches the
   * constructor while a lookup has returned null.
   */
  @NonNull
  public final ProgressBar addLoyaltyCardToGPayProgress;

  @NonNull
  public final CardView addLoyaltyCardToGPayProgressShadow;

  @NonNull
  public final LinearLayout cardCode;

  @NonNull
  public final ImageView fragmentClubcardCardBackground;

  @NonNull
  public final LinearLayout fragmentClubcardCardContent;

  @NonNull
  public final TextView fragmentClubcardExpiration;

  @NonNull
  public final TextView fragmentClubcardLevel;

  @NonNull
  public final TextView fragmentClubcardMessage;

  @NonNull
  public final TextView fragmentClubcardPoints;

  @NonNull
  public final LinearLayout fragmetClubcardButtons;

  @NonNull
  public final LinearLayout layoutClubcardAccountOverview;

  @NonNull
  public final FrameLayout layoutClubcardAddWallet;

  @NonNull
  public final LinearLayout layoutClubcardLevel;

  @NonNull
  public final LinearLayout layoutClubcardMissingData;

  @NonNull
  public final ConstraintLayout layoutClubcardPoints;

  @NonNull
  public final LinearLayout qrCode;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the fields
   * exactly: there are seven LinearLayout and four TextView parameters, so swapping two of the
   * same type would compile and silently wire the wrong view.
   */
  private FragmentAccountClubcardBinding(@NonNull CardView rootView,
      @NonNull ProgressBar addLoyaltyCardToGPayProgress,
      @NonNull CardView addLoyaltyCardToGPayProgressShadow, @NonNull LinearLayout cardCode,
      @NonNull ImageView fragmentClubcardCardBackground,
      @NonNull LinearLayout fragmentClubcardCardContent,
      @NonNull TextView fragmentClubcardExpiration, @NonNull TextView fragmentClubcardLevel,
      @NonNull TextView fragmentClubcardMessage, @NonNull TextView fragmentClubcardPoints,
      @NonNull LinearLayout fragmetClubcardButtons,
      @NonNull LinearLayout layoutClubcardAccountOverview,
      @NonNull FrameLayout layoutClubcardAddWallet, @NonNull LinearLayout layoutClubcardLevel,
      @NonNull LinearLayout layoutClubcardMissingData,
      @NonNull ConstraintLayout layoutClubcardPoints, @NonNull LinearLayout qrCode) {
    this.rootView = rootView;
    this.addLoyaltyCardToGPayProgress = addLoyaltyCardToGPayProgress;
    this.addLoyaltyCardToGPayProgressShadow = addLoyaltyCardToGPayProgressShadow;
    this.cardCode = cardCode;
    this.fragmentClubcardCardBackground = fragmentClubcardCardBackground;
    this.fragmentClubcardCardContent = fragmentClubcardCardContent;
    this.fragmentClubcardExpiration = fragmentClubcardExpiration;
    this.fragmentClubcardLevel = fragmentClubcardLevel;
    this.fragmentClubcardMessage = fragmentClubcardMessage;
    this.fragmentClubcardPoints = fragmentClubcardPoints;
    this.fragmetClubcardButtons = fragmetClubcardButtons;
    this.layoutClubcardAccountOverview = layoutClubcardAccountOverview;
    this.layoutClubcardAddWallet = layoutClubcardAddWallet;
    this.layoutClubcardLevel = layoutClubcardLevel;
    this.layoutClubcardMissingData = layoutClubcardMissingData;
    this.layoutClubcardPoints = layoutClubcardPoints;
    this.qrCode = qrCode;
  }

  /**
   * The covariant return narrows ViewBinding's View to CardView, so callers can use CardView
   * methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountClubcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountClubcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and inflate then returns the layout's own root rather than the parent, which is what bind
    // needs to cast.
    View root = inflater.inflate(R.layout.fragment_account_clubcard, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CardView holding all these IDs, including one inflated
   * elsewhere. The lookups run in the listed order, so when several views are missing the error
   * names the earliest one. For example, if both card_code and qr_code are absent, the message
   * names card_code.
   */
  @NonNull
  public static FragmentAccountClubcardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Assigning id before calling findViewById is what lets the code after the block report the
      // right name; moving the assignment below the lookup would report the previously checked ID
      // instead.
      id = R.id.add_loyalty_card_to_g_pay_progress;
      // findViewById takes its target type from the variable, so a view of an unrelated class
      // under this ID fails with a ClassCastException here, not with the missing-view message.
      ProgressBar addLoyaltyCardToGPayProgress = rootView.findViewById(id);
      if (addLoyaltyCardToGPayProgress == null) {
        break missingId;
      }

      id = R.id.add_loyalty_card_to_g_pay_progress_shadow;
      CardView addLoyaltyCardToGPayProgressShadow = rootView.findViewById(id);
      if (addLoyaltyCardToGPayProgressShadow == null) {
        break missingId;
      }

      id = R.id.card_code;
      LinearLayout cardCode = rootView.findViewById(id);
      if (cardCode == null) {
        break missingId;
      }

      id = R.id.fragment_clubcard_card_background;
      ImageView fragmentClubcardCardBackground = rootView.findViewById(id);
      if (fragmentClubcardCardBackground == null) {
        break missingId;
      }

      id = R.id.fragment_clubcard_card_content;
      LinearLayout fragmentClubcardCardContent = rootView.findViewById(id);
      if (fragmentClubcardCardContent == null) {
        break missingId;
      }

      id = R.id.fragment_clubcard_expiration;
      TextView fragmentClubcardExpiration = rootView.findViewById(id);
      if (fragmentClubcardExpiration == null) {
        break missingId;
      }

      id = R.id.fragment_clubcard_level;
      TextView fragmentClubcardLevel = rootView.findViewById(id);
      if (fragmentClubcardLevel == null) {
        break missingId;
      }

      id = R.id.fragment_clubcard_message;
      TextView fragmentClubcardMessage = rootView.findViewById(id);
      if (fragmentClubcardMessage == null) {
        break missingId;
      }

      id = R.id.fragment_clubcard_points;
      TextView fragmentClubcardPoints = rootView.findViewById(id);
      if (fragmentClubcardPoints == null) {
        break missingId;
      }

      id = R.id.fragmet_clubcard_buttons;
      LinearLayout fragmetClubcardButtons = rootView.findViewById(id);
      if (fragmetClubcardButtons == null) {
        break missingId;
      }

      id = R.id.layout_clubcard_account_overview;
      LinearLayout layoutClubcardAccountOverview = rootView.findViewById(id);
      if (layoutClubcardAccountOverview == null) {
        break missingId;
      }

      id = R.id.layout_clubcard_add_wallet;
      FrameLayout layoutClubcardAddWallet = rootView.findViewById(id);
      if (layoutClubcardAddWallet == null) {
        break missingId;
      }

      id = R.id.layout_clubcard_level;
      LinearLayout layoutClubcardLevel = rootView.findViewById(id);
      if (layoutClubcardLevel == null) {
        break missingId;
      }

      id = R.id.layout_clubcard_missing_data;
      LinearLayout layoutClubcardMissingData = rootView.findViewById(id);
      if (layoutClubcardMissingData == null) {
        break missingId;
      }

      id = R.id.layout_clubcard_points;
      ConstraintLayout layoutClubcardPoints = rootView.findViewById(id);
      if (layoutClubcardPoints == null) {
        break missingId;
      }

      id = R.id.qr_code;
      LinearLayout qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root to be
      // a CardView; any other root type throws ClassCastException at this point.
      return new FragmentAccountClubcardBinding((CardView) rootView, addLoyaltyCardToGPayProgress,
          addLoyaltyCardToGPayProgressShadow, cardCode, fragmentClubcardCardBackground,
          fragmentClubcardCardContent, fragmentClubcardExpiration, fragmentClubcardLevel,
          fragmentClubcardMessage, fragmentClubcardPoints, fragmetClubcardButtons,
          layoutClubcardAccountOverview, layoutClubcardAddWallet, layoutClubcardLevel,
          layoutClubcardMissingData, layoutClubcardPoints, qrCode);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message
    // shows something like package:id/qr_code instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-built binding; both
    // inflate overloads let this exception propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
