/*
 * Binds the product list footer, whose only view is the root itself. bind does no lookup: it
 * checks for null and stores the same View twice, once as the root and once as emptyBottomSpace.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ItemFooterListProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView, so changing its visibility or size changes the whole footer.
   */
  @NonNull
  public final View emptyBottomSpace;

  private ItemFooterListProductBinding(@NonNull View rootView, @NonNull View emptyBottomSpace) {
    this.rootView = rootView;
    this.emptyBottomSpace = emptyBottomSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_footer_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterListProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used instead of a findViewById search, so the two fields always point to
    // one View.
    View emptyBottomSpace = rootView;

    return new ItemFooterListProductBinding(rootView, emptyBottomSpace);
  }
}
