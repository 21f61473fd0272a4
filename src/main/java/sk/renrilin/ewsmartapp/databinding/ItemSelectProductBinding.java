/*
 * Binds the item_select_product layout to one object with a typed field for each of its ten child
 * views, so callers use fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up every child, stops at the first one that is
 * missing, and otherwise hands all of them to the private constructor. The fields are final, so a
 * binding always points at the views of the single tree it was built from.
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

public final class ItemSelectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView productSelectBtn;

  @NonNull
  public final CardView selectProductContent;

  @NonNull
  public final TextView selectProductDate;

  @NonNull
  public final ImageView selectProductImage;

  @NonNull
  public final CardView selectProductImageContent;

  @NonNull
  public final TextView selectProductName;

  @NonNull
  public final LinearLayout selectProductNameContent;

  @NonNull
  public final TextView selectProductPrice;

  @NonNull
  public final TextView selectProductState;

  @NonNull
  public final View selectProductStateDot;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * view.
   */
  private ItemSelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView productSelectBtn, @NonNull CardView selectProductContent,
      @NonNull TextView selectProductDate, @NonNull ImageView selectProductImage,
      @NonNull CardView selectProductImageContent, @NonNull TextView selectProductName,
      @NonNull LinearLayout selectProductNameContent, @NonNull TextView selectProductPrice,
      @NonNull TextView selectProductState, @NonNull View selectProductStateDot) {
    this.rootView = rootView;
    this.productSelectBtn = productSelectBtn;
    this.selectProductContent = selectProductContent;
    this.selectProductDate = selectProductDate;
    this.selectProductImage = selectProductImage;
    this.selectProductImageContent = selectProductImageContent;
    this.selectProductName = selectProductName;
    this.selectProductNameContent = selectProductNameContent;
    this.selectProductPrice = selectProductPrice;
    this.selectProductState = selectProductState;
    this.selectProductStateDot = selectProductStateDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes do not become LayoutParams and the view is not
   * attached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, because with true it returns the parent and bind
    // needs the layout root. The parent is still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.item_select_product, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProductBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it names the missing view.
    int id;
    // Each null result breaks out at once and the later lookups are skipped. For example, if
    // select_product_date is absent, id still holds that id and the code below reports the date
    // view.
    missingId: {
      id = R.id.product_select_btn;
      CardView productSelectBtn = rootView.findViewById(id);
      if (productSelectBtn == null) {
        break missingId;
      }

      id = R.id.select_product_content;
      CardView selectProductContent = rootView.findViewById(id);
      if (selectProductContent == null) {
        break missingId;
      }

      id = R.id.select_product_date;
      TextView selectProductDate = rootView.findViewById(id);
      if (selectProductDate == null) {
        break missingId;
      }

      id = R.id.select_product_image;
      ImageView selectProductImage = rootView.findViewById(id);
      if (selectProductImage == null) {
        break missingId;
      }

      id = R.id.select_product_image_content;
      CardView selectProductImageContent = rootView.findViewById(id);
      if (selectProductImageContent == null) {
        break missingId;
      }

      id = R.id.select_product_name;
      TextView selectProductName = rootView.findViewById(id);
      if (selectProductName == null) {
        break missingId;
      }

      id = R.id.select_product_name_content;
      LinearLayout selectProductNameContent = rootView.findViewById(id);
      if (selectProductNameContent == null) {
        break missingId;
      }

      id = R.id.select_product_price;
      TextView selectProductPrice = rootView.findViewById(id);
      if (selectProductPrice == null) {
        break missingId;
      }

      id = R.id.select_product_state;
      TextView selectProductState = rootView.findViewById(id);
      if (selectProductState == null) {
        break missingId;
      }

      id = R.id.select_product_state_dot;
      View selectProductStateDot = rootView.findViewById(id);
      if (selectProductStateDot == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemSelectProductBinding((LinearLayout) rootView, productSelectBtn,
          selectProductContent, selectProductDate, selectProductImage, selectProductImageContent,
          selectProductName, selectProductNameContent, selectProductPrice, selectProductState,
          selectProductStateDot);
    }
    // Turns the numeric id into its qualified resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
