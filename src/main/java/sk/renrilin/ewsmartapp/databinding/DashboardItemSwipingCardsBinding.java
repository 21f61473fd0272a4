/*
 * Exposes the dashboard_item_swiping_cards layout as a LinearLayout root plus four children: a
 * CustomDurationViewPager, a CardView, a TextView and a PageIndicatorView. Callers either inflate
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in bind's
 * ordered lookups, and a binding exists only if all four views were found.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.CustomDurationViewPager;

public final class DashboardItemSwipingCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDurationViewPager dashboardPager;

  @NonNull
  public final CardView swipingCardLoginRegisterBtn;

  @NonNull
  public final TextView swipingCardLoginRegisterBtnText;

  @NonNull
  public final PageIndicatorView swipingCardPagerIndicator;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private DashboardItemSwipingCardsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDurationViewPager dashboardPager,
      @NonNull CardView swipingCardLoginRegisterBtn,
      @NonNull TextView swipingCardLoginRegisterBtnText,
      @NonNull PageIndicatorView swipingCardPagerIndicator) {
    this.rootView = rootView;
    this.dashboardPager = dashboardPager;
    this.swipingCardLoginRegisterBtn = swipingCardLoginRegisterBtn;
    this.swipingCardLoginRegisterBtnText = swipingCardLoginRegisterBtnText;
    this.swipingCardPagerIndicator = swipingCardPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): there is no parent, so the root's XML layout
   * params are not applied and nothing is attached.
   */
  @NonNull
  public static DashboardItemSwipingCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemSwipingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_item_swiping_cards, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemSwipingCardsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dashboard_pager;
      CustomDurationViewPager dashboardPager = rootView.findViewById(id);
      if (dashboardPager == null) {
        break missingId;
      }

      id = R.id.swiping_card_login_register_btn;
      CardView swipingCardLoginRegisterBtn = rootView.findViewById(id);
      if (swipingCardLoginRegisterBtn == null) {
        break missingId;
      }

      // Looked up from rootView rather than from the card, so the TextView is found wherever it
      // sits in the tree under the root.
      id = R.id.swiping_card_login_register_btn_text;
      TextView swipingCardLoginRegisterBtnText = rootView.findViewById(id);
      if (swipingCardLoginRegisterBtnText == null) {
        break missingId;
      }

      id = R.id.swiping_card_pager_indicator;
      PageIndicatorView swipingCardPagerIndicator = rootView.findViewById(id);
      if (swipingCardPagerIndicator == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new DashboardItemSwipingCardsBinding((LinearLayout) rootView, dashboardPager,
          swipingCardLoginRegisterBtn, swipingCardLoginRegisterBtnText, swipingCardPagerIndicator);
    }
    // Only reached via break; for example, if swiping_card_login_register_btn_text is absent, id
    // holds that id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
