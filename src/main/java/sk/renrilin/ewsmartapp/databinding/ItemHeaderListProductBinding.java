/*
 * Binds the product list header: a FrameLayout root holding header and toolbar LinearLayouts, two
 * CardViews and a title TextView. inflate produces the views, and bind finds the five children by
 * id in a fixed order. It stops at the first missing one with a NullPointerException carrying that
 * id's resource name. The constructor only stores the references, so the binding has no state
 * beyond the view tree it points into.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemHeaderListProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final CardView productListCloseComparsion;

  @NonNull
  public final CardView productListDeleteList;

  @NonNull
  public final TextView productListHeader;

  @NonNull
  public final LinearLayout toolbarContent;

  private ItemHeaderListProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerContent, @NonNull CardView productListCloseComparsion,
      @NonNull CardView productListDeleteList, @NonNull TextView productListHeader,
      @NonNull LinearLayout toolbarContent) {
    this.rootView = rootView;
    this.headerContent = headerContent;
    this.productListCloseComparsion = productListCloseComparsion;
    this.productListDeleteList = productListDeleteList;
    this.productListHeader = productListHeader;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attachment happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_header_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderListProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports: with header_content and
      // toolbar_content both absent, only header_content is named.
      id = R.id.header_content;
      LinearLayout headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.product_list_close_comparsion;
      CardView productListCloseComparsion = rootView.findViewById(id);
      if (productListCloseComparsion == null) {
        break missingId;
      }

      id = R.id.product_list_delete_list;
      CardView productListDeleteList = rootView.findViewById(id);
      if (productListDeleteList == null) {
        break missingId;
      }

      id = R.id.product_list_header;
      TextView productListHeader = rootView.findViewById(id);
      if (productListHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      LinearLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ItemHeaderListProductBinding((FrameLayout) rootView, headerContent,
          productListCloseComparsion, productListDeleteList, productListHeader, toolbarContent);
    }
    // id still holds the id of the failed lookup, e.g. "sk.renrilin.ewsmartapp:id/toolbar_content" when
    // only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
