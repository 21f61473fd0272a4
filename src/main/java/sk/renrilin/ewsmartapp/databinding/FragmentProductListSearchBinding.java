/*
 * Binds the product search layout, whose root is a RelativeLayout, to typed view fields. Both
 * inflate overloads lead into bind, which looks up each required id and builds the object only
 * when all of them are present. A missing id stops the lookup with a NullPointerException naming
 * it. The empty-state area is wrapped in a ViewEmptyBinding, not the product-list empty binding.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentProductListSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnSelectionShow;

  @NonNull
  public final TextView comparsionButtonText;

  /**
   * Nested binding for the view found under empty_view; its children are reached through this
   * object.
   */
  @NonNull
  public final ViewEmptyBinding emptyView;

  @NonNull
  public final FloatingActionButton fabChatbot;

  @NonNull
  public final LinearLayout layoutBottomSelectionOverlay;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FloatingActionButton orderListFabCompare;

  @NonNull
  public final ProgressBar productListRefreshProgress;

  @NonNull
  public final RecyclerView productListSearchView;

  /**
   * Reached only from bind once every lookup has returned a non-null view.
   */
  private FragmentProductListSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnSelectionShow, @NonNull TextView comparsionButtonText,
      @NonNull ViewEmptyBinding emptyView, @NonNull FloatingActionButton fabChatbot,
      @NonNull LinearLayout layoutBottomSelectionOverlay, @NonNull LoadingView loadingView,
      @NonNull FloatingActionButton orderListFabCompare,
      @NonNull ProgressBar productListRefreshProgress,
      @NonNull RecyclerView productListSearchView) {
    this.rootView = rootView;
    this.btnSelectionShow = btnSelectionShow;
    this.comparsionButtonText = comparsionButtonText;
    this.emptyView = emptyView;
    this.fabChatbot = fabChatbot;
    this.layoutBottomSelectionOverlay = layoutBottomSelectionOverlay;
    this.loadingView = loadingView;
    this.orderListFabCompare = orderListFabCompare;
    this.productListRefreshProgress = productListRefreshProgress;
    this.productListSearchView = productListSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; when attachToParent is true it
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentProductListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved under rootView in field-name order; the id variable tracks the current
   * lookup, so a break reports exactly the first view that was not found.
   */
  @NonNull
  public static FragmentProductListSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_selection_show;
      CardView btnSelectionShow = rootView.findViewById(id);
      if (btnSelectionShow == null) {
        break missingId;
      }

      id = R.id.comparsion_button_text;
      TextView comparsionButtonText = rootView.findViewById(id);
      if (comparsionButtonText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View; ViewEmptyBinding.bind wraps it only after the null check has
      // passed.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyView = ViewEmptyBinding.bind(emptyView);

      id = R.id.fab_chatbot;
      FloatingActionButton fabChatbot = rootView.findViewById(id);
      if (fabChatbot == null) {
        break missingId;
      }

      id = R.id.layout_bottom_selection_overlay;
      LinearLayout layoutBottomSelectionOverlay = rootView.findViewById(id);
      if (layoutBottomSelectionOverlay == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.order_list_fab_compare;
      FloatingActionButton orderListFabCompare = rootView.findViewById(id);
      if (orderListFabCompare == null) {
        break missingId;
      }

      id = R.id.product_list_refresh_progress;
      ProgressBar productListRefreshProgress = rootView.findViewById(id);
      if (productListRefreshProgress == null) {
        break missingId;
      }

      id = R.id.product_list_search_view;
      RecyclerView productListSearchView = rootView.findViewById(id);
      if (productListSearchView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here, otherwise the cast throws ClassCastException even
      // though every id was found.
      return new FragmentProductListSearchBinding((RelativeLayout) rootView, btnSelectionShow,
          comparsionButtonText, binding_emptyView, fabChatbot, layoutBottomSelectionOverlay,
          loadingView, orderListFabCompare, productListRefreshProgress, productListSearchView);
    }
    // Converts the id left from the failed lookup into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
