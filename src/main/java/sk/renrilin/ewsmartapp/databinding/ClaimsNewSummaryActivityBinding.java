/*
 * Binds the views of the claims_new_summary_activity layout to typed fields. inflate and bind work
 * the same way as in the claims-new binding. bind checks eleven ids in alphabetical order, from
 * choose_store_card to toolbar, wraps included sub-layouts such as content, store, store_card,
 * submit_button and toolbar in their own bindings, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsNewSummaryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView chooseStoreCard;

  @NonNull
  public final LinearLayout chooseStoreLayout;

  /**
   * Wraps the included layout found under id content. Its inner views are reached through
   * ClaimDetailContentBinding's fields.
   */
  @NonNull
  public final ClaimDetailContentBinding content;

  @NonNull
  public final TextView deliveryInstructions;

  /**
   * loading and loadingLayout are separate views with separate ids. Both must be present for bind
   * to succeed.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ClaimsHeaderItemBinding store;

  /**
   * storeCard and store are different includes with different binding types,
   * ClaimStoresItemBinding and ClaimsHeaderItemBinding.
   */
  @NonNull
  public final ClaimStoresItemBinding storeCard;

  @NonNull
  public final LinearLayout storeWrapper;

  @NonNull
  public final ButtonRoundedBinding submitButton;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  private ClaimsNewSummaryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView chooseStoreCard, @NonNull LinearLayout chooseStoreLayout,
      @NonNull ClaimDetailContentBinding content, @NonNull TextView deliveryInstructions,
      @NonNull ProgressBar loading, @NonNull FrameLayout loadingLayout,
      @NonNull ClaimsHeaderItemBinding store, @NonNull ClaimStoresItemBinding storeCard,
      @NonNull LinearLayout storeWrapper, @NonNull ButtonRoundedBinding submitButton,
      @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.chooseStoreCard = chooseStoreCard;
    this.chooseStoreLayout = chooseStoreLayout;
    this.content = content;
    this.deliveryInstructions = deliveryInstructions;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.store = store;
    this.storeCard = storeCard;
    this.storeWrapper = storeWrapper;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsNewSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. If bind then throws, the root has
   * already been added to parent.
   */
  @NonNull
  public static ClaimsNewSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build LayoutParams from the root's layout_
    // attributes, while the addView below does the attaching.
    View root = inflater.inflate(R.layout.claims_new_summary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsNewSummaryActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.choose_store_card;
      // choose_store_card is checked first. If it and submit_button are both absent, the message
      // names choose_store_card.
      CardView chooseStoreCard = rootView.findViewById(id);
      if (chooseStoreCard == null) {
        break missingId;
      }

      id = R.id.choose_store_layout;
      LinearLayout chooseStoreLayout = rootView.findViewById(id);
      if (chooseStoreLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // content is looked up as a plain View. ClaimDetailContentBinding.bind may throw its own
      // error for views missing inside it before store and the later ids are checked.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ClaimDetailContentBinding binding_content = ClaimDetailContentBinding.bind(content);

      id = R.id.delivery_instructions;
      TextView deliveryInstructions = rootView.findViewById(id);
      if (deliveryInstructions == null) {
        break missingId;
      }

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

      id = R.id.store;
      View store = rootView.findViewById(id);
      if (store == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_store = ClaimsHeaderItemBinding.bind(store);

      id = R.id.store_card;
      View storeCard = rootView.findViewById(id);
      if (storeCard == null) {
        break missingId;
      }
      ClaimStoresItemBinding binding_storeCard = ClaimStoresItemBinding.bind(storeCard);

      id = R.id.store_wrapper;
      LinearLayout storeWrapper = rootView.findViewById(id);
      if (storeWrapper == null) {
        break missingId;
      }

      id = R.id.submit_button;
      View submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      ButtonRoundedBinding binding_submitButton = ButtonRoundedBinding.bind(submitButton);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // The cast to ConstraintLayout happens only after all eleven lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new ClaimsNewSummaryActivityBinding((ConstraintLayout) rootView, chooseStoreCard,
          chooseStoreLayout, binding_content, deliveryInstructions, loading, loadingLayout,
          binding_store, binding_storeCard, storeWrapper, binding_submitButton, binding_toolbar);
    }
    // Turns the failing id into its package:type/entry resource name. For example, a missing
    // loading_layout gives a message ending in :id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
