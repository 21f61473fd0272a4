/*
 * Wraps the claim_detail_activity layout, a LinearLayout root that mixes plain views (document
 * card, progress bar, loading frame, state texts and image) with four included sub-layouts. Each
 * included sub-layout is exposed as its own nested binding rather than as a view. bind walks ten
 * ids in a fixed order. For each included layout it first finds the view, then immediately calls
 * that layout's bind, so a child binding's failure surfaces before later ids are checked. A
 * ClaimDetailActivityBinding exists only when every lookup and nested bind succeeds.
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
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView claimDetailGetDocument;

  /**
   * This holds a ClaimDetailContentBinding, not a View, so the content's children are reached
   * through this field's own members.
   */
  @NonNull
  public final ClaimDetailContentBinding content;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView stateDate;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final ClaimStoreBinding storeCard;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  private ClaimDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView claimDetailGetDocument, @NonNull ClaimDetailContentBinding content,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ProgressBar loading,
      @NonNull FrameLayout loadingLayout, @NonNull TextView stateDate,
      @NonNull ImageView stateImage, @NonNull TextView stateTitle, @NonNull ClaimStoreBinding storeCard,
      @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.claimDetailGetDocument = claimDetailGetDocument;
    this.content = content;
    this.errorLayout = errorLayout;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.stateDate = stateDate;
    this.stateImage = stateImage;
    this.stateTitle = stateTitle;
    this.storeCard = storeCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added manually, so the root given to bind is the
    // LinearLayout rather than the parent. A null parent fails at addView when attaching.
    View root = inflater.inflate(R.layout.claim_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.claim_detail_get_document;
      CardView claimDetailGetDocument = rootView.findViewById(id);
      if (claimDetailGetDocument == null) {
        break missingId;
      }

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and may throw its own exception for a
      // view missing inside the included layout. That exception propagates unchanged, ahead of the
      // lookups for error_layout and every later id.
      ClaimDetailContentBinding binding_content = ClaimDetailContentBinding.bind(content);

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.state_date;
      TextView stateDate = rootView.findViewById(id);
      if (stateDate == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.state_title;
      TextView stateTitle = rootView.findViewById(id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.store_card;
      View storeCard = rootView.findViewById(id);
      if (storeCard == null) {
        break missingId;
      }
      // The store card follows the same pattern as content and error_layout: the found view is
      // handed to ClaimStoreBinding.bind, and that nested binding is kept instead of the raw view.
      ClaimStoreBinding binding_storeCard = ClaimStoreBinding.bind(storeCard);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // Nested bindings are passed in place of their views, and the root is cast to LinearLayout,
      // so a root of another type fails here with ClassCastException.
      return new ClaimDetailActivityBinding((LinearLayout) rootView, claimDetailGetDocument,
          binding_content, binding_errorLayout, loading, loadingLayout, stateDate, stateImage,
          stateTitle, binding_storeCard, binding_toolbar);
    }
    // Only failures of this method's own lookups reach here. Example: if loading_layout is absent,
    // id still holds it, and the message ends in its package:id/loading_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
