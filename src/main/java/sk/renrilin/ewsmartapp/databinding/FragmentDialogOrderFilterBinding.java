/*
 * Binds the fragment_dialog_order_filter layout, whose root is a RelativeLayout, to ten child
 * views: an ImageView, two CardViews, four EditTexts for dates and prices, a Spinner and two
 * LinearLayout containers. Either inflate overload builds the tree and hands it to bind, which
 * resolves each ID in a fixed order and calls the private constructor only once all ten are found;
 * otherwise it throws with the full name of the first missing ID. The class only holds references
 * and has no methods that read the date, price or spinner values.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentDialogOrderFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView orderBackBtn;

  @NonNull
  public final CardView orderBtnFilterApply;

  @NonNull
  public final CardView orderBtnFilterReset;

  /**
   * The four EditText fields are exposed as plain widgets; nothing in this class parses or
   * validates the date or price text they hold.
   */
  @NonNull
  public final EditText orderDateFrom;

  @NonNull
  public final EditText orderDateTo;

  @NonNull
  public final LinearLayout orderFilterBottomButtons;

  @NonNull
  public final LinearLayout orderFilterPseudoActionBar;

  @NonNull
  public final EditText orderPriceFrom;

  @NonNull
  public final EditText orderPriceTo;

  @NonNull
  public final Spinner orderSpinnerStore;

  /**
   * Private, so instances come only from bind, after each of its ten lookups has returned
   * non-null.
   */
  private FragmentDialogOrderFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView orderBackBtn, @NonNull CardView orderBtnFilterApply,
      @NonNull CardView orderBtnFilterReset, @NonNull EditText orderDateFrom,
      @NonNull EditText orderDateTo, @NonNull LinearLayout orderFilterBottomButtons,
      @NonNull LinearLayout orderFilterPseudoActionBar, @NonNull EditText orderPriceFrom,
      @NonNull EditText orderPriceTo, @NonNull Spinner orderSpinnerStore) {
    this.rootView = rootView;
    this.orderBackBtn = orderBackBtn;
    this.orderBtnFilterApply = orderBtnFilterApply;
    this.orderBtnFilterReset = orderBtnFilterReset;
    this.orderDateFrom = orderDateFrom;
    this.orderDateTo = orderDateTo;
    this.orderFilterBottomButtons = orderFilterBottomButtons;
    this.orderFilterPseudoActionBar = orderFilterPseudoActionBar;
    this.orderPriceFrom = orderPriceFrom;
    this.orderPriceTo = orderPriceTo;
    this.orderSpinnerStore = orderSpinnerStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout parameters; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given, so inflate returns the RelativeLayout
    // itself; letting inflate attach would return parent and make the cast in bind fail.
    View root = inflater.inflate(R.layout.fragment_dialog_order_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOrderFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A break leaves the block with id still set to the lookup that failed; the only normal exit
    // is the return at the end.
    missingId: {
      id = R.id.order_back_btn;
      ImageView orderBackBtn = rootView.findViewById(id);
      if (orderBackBtn == null) {
        break missingId;
      }

      id = R.id.order_btn_filter_apply;
      CardView orderBtnFilterApply = rootView.findViewById(id);
      if (orderBtnFilterApply == null) {
        break missingId;
      }

      id = R.id.order_btn_filter_reset;
      CardView orderBtnFilterReset = rootView.findViewById(id);
      if (orderBtnFilterReset == null) {
        break missingId;
      }

      id = R.id.order_date_from;
      EditText orderDateFrom = rootView.findViewById(id);
      if (orderDateFrom == null) {
        break missingId;
      }

      id = R.id.order_date_to;
      EditText orderDateTo = rootView.findViewById(id);
      if (orderDateTo == null) {
        break missingId;
      }

      id = R.id.order_filter_bottom_buttons;
      LinearLayout orderFilterBottomButtons = rootView.findViewById(id);
      if (orderFilterBottomButtons == null) {
        break missingId;
      }

      id = R.id.order_filter_pseudo_action_bar;
      LinearLayout orderFilterPseudoActionBar = rootView.findViewById(id);
      if (orderFilterPseudoActionBar == null) {
        break missingId;
      }

      id = R.id.order_price_from;
      EditText orderPriceFrom = rootView.findViewById(id);
      if (orderPriceFrom == null) {
        break missingId;
      }

      id = R.id.order_price_to;
      EditText orderPriceTo = rootView.findViewById(id);
      if (orderPriceTo == null) {
        break missingId;
      }

      id = R.id.order_spinner_store;
      // The Spinner is only looked up here; its adapter and selection are left untouched.
      Spinner orderSpinnerStore = rootView.findViewById(id);
      if (orderSpinnerStore == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or ClassCastException is
      // thrown after all ten lookups have passed.
      return new FragmentDialogOrderFilterBinding((RelativeLayout) rootView, orderBackBtn,
          orderBtnFilterApply, orderBtnFilterReset, orderDateFrom, orderDateTo,
          orderFilterBottomButtons, orderFilterPseudoActionBar, orderPriceFrom, orderPriceTo,
          orderSpinnerStore);
    }
    // Example: if order_price_to is missing, the eight earlier lookups succeed, id ends as
    // R.id.order_price_to, and the exception message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
