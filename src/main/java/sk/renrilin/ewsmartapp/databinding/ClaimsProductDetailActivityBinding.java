/*
 * Binds the claims_product_detail_activity layout, whose root is a ConstraintLayout, to eleven
 * typed members. Seven are plain views. The other four are nested bindings over included
 * sub-layouts: a rounded button, a product item, an error layout and a toolbar. inflate creates
 * the tree and passes its root to bind. bind looks up each required view in a fixed order and
 * wraps each included root with that layout's own bind as soon as it is found. It builds the
 * binding only when every lookup has succeeded.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsProductDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView claimProduct;

  /**
   * This binding wraps the included root found under R.id.claim_product_detail_claim_button, and
   * the views inside that include are reached through it.
   */
  @NonNull
  public final ButtonRoundedBinding claimProductDetailClaimButton;

  @NonNull
  public final EditText claimProductDetailDocNumber;

  @NonNull
  public final TextView claimProductDetailDocTitle;

  /**
   * This nested binding over the included item root exposes the date, image and name views of that
   * item within this screen.
   */
  @NonNull
  public final ClaimsProductItemBinding claimProductDetailProduct;

  @NonNull
  public final RecyclerListView claimProductDetailServicesRecycler;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar externalLoading;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPartToolbarBinding toolbar;

  private ClaimsProductDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView claimProduct, @NonNull ButtonRoundedBinding claimProductDetailClaimButton,
      @NonNull EditText claimProductDetailDocNumber, @NonNull TextView claimProductDetailDocTitle,
      @NonNull ClaimsProductItemBinding claimProductDetailProduct,
      @NonNull RecyclerListView claimProductDetailServicesRecycler,
      @NonNull ErrorLayoutBinding error, @NonNull ProgressBar externalLoading,
      @NonNull ProgressBar loading, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewPartToolbarBinding toolbar) {
    this.rootView = rootView;
    this.claimProduct = claimProduct;
    this.claimProductDetailClaimButton = claimProductDetailClaimButton;
    this.claimProductDetailDocNumber = claimProductDetailDocNumber;
    this.claimProductDetailDocTitle = claimProductDetailDocTitle;
    this.claimProductDetailProduct = claimProductDetailProduct;
    this.claimProductDetailServicesRecycler = claimProductDetailServicesRecycler;
    this.error = error;
    this.externalLoading = externalLoading;
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root tag are dropped, and the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so that the returned view is the new root and not the
    // parent; attaching happens by hand below. If attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.claims_product_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsProductDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the ID being searched, so the exception names the first absent view. The nested
    // bind calls run inline, so any exception one of them throws propagates from here before the
    // later IDs are tried.
    missingId: {
      id = R.id.claim_product;
      CardView claimProduct = rootView.findViewById(id);
      if (claimProduct == null) {
        break missingId;
      }

      id = R.id.claim_product_detail_claim_button;
      View claimProductDetailClaimButton = rootView.findViewById(id);
      if (claimProductDetailClaimButton == null) {
        break missingId;
      }
      // The included view is located by its include ID and handed to the included layout's bind as
      // that binding's root.
      ButtonRoundedBinding binding_claimProductDetailClaimButton = ButtonRoundedBinding.bind(claimProductDetailClaimButton);

      id = R.id.claim_product_detail_doc_number;
      EditText claimProductDetailDocNumber = rootView.findViewById(id);
      if (claimProductDetailDocNumber == null) {
        break missingId;
      }

      id = R.id.claim_product_detail_doc_title;
      TextView claimProductDetailDocTitle = rootView.findViewById(id);
      if (claimProductDetailDocTitle == null) {
        break missingId;
      }

      id = R.id.claim_product_detail_product;
      View claimProductDetailProduct = rootView.findViewById(id);
      if (claimProductDetailProduct == null) {
        break missingId;
      }
      // ClaimsProductItemBinding.bind casts this view to LinearLayout and requires date, image and
      // name inside it, so the include must keep that shape or binding fails here.
      ClaimsProductItemBinding binding_claimProductDetailProduct = ClaimsProductItemBinding.bind(claimProductDetailProduct);

      id = R.id.claimProductDetailServicesRecycler;
      RecyclerListView claimProductDetailServicesRecycler = rootView.findViewById(id);
      if (claimProductDetailServicesRecycler == null) {
        break missingId;
      }

      id = R.id.error;
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.external_loading;
      ProgressBar externalLoading = rootView.findViewById(id);
      if (externalLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ViewPartToolbarBinding binding_toolbar = ViewPartToolbarBinding.bind(toolbar);

      // The root cast comes last. A root that is not a ConstraintLayout throws a
      // ClassCastException only after every child lookup has passed.
      return new ClaimsProductDetailActivityBinding((ConstraintLayout) rootView, claimProduct,
          binding_claimProductDetailClaimButton, claimProductDetailDocNumber,
          claimProductDetailDocTitle, binding_claimProductDetailProduct,
          claimProductDetailServicesRecycler, binding_error, externalLoading, loading, swipeRefresh,
          binding_toolbar);
    }
    // The failure is reported as a NullPointerException carrying the resolved resource name, not
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
