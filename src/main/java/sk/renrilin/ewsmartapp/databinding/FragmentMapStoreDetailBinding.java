/*
 * Holds typed references to the views of the fragment_map_store_detail layout, so callers can
 * reach them without doing their own lookups. Either inflate method builds the view tree and hands
 * it to bind. bind looks up each required ID under the root in a fixed order and calls the private
 * constructor only after every lookup succeeds. The first ID that cannot be found stops the search
 * and becomes a NullPointerException naming that resource. A finished binding therefore never has
 * a null field, and getRoot returns the same RelativeLayout that bind received.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.ExpandableLayout;

/**
 * Every field is final and set once, so a binding stays tied to one inflated view tree; inflating
 * again yields a new binding over new views.
 */
public final class FragmentMapStoreDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose narrower RelativeLayout return type saves
   * callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView justShowInNay;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final CardView openHoursHolidays;

  @NonNull
  public final FrameLayout openHoursHolidaysContent;

  @NonNull
  public final TextView storeDetailAddress;

  @NonNull
  public final TextView storeDetailDay1;

  @NonNull
  public final TextView storeDetailDay2;

  @NonNull
  public final TextView storeDetailDay3;

  @NonNull
  public final TextView storeDetailDay4;

  @NonNull
  public final TextView storeDetailDay5;

  @NonNull
  public final TextView storeDetailDay6;

  @NonNull
  public final TextView storeDetailDay7;

  @NonNull
  public final TextView storeDetailDayLabel1;

  @NonNull
  public final TextView storeDetailDayLabel2;

  @NonNull
  public final TextView storeDetailDayLabel3;

  @NonNull
  public final TextView storeDetailDayLabel4;

  @NonNull
  public final TextView storeDetailDayLabel5;

  @NonNull
  public final TextView storeDetailDayLabel6;

  @NonNull
  public final TextView storeDetailDayLabel7;

  @NonNull
  public final RelativeLayout storeDetailExpandable;

  @NonNull
  public final ExpandableLayout storeDetailExpandableLayout;

  @NonNull
  public final FloatingActionButton storeDetailFabNavigation;

  @NonNull
  public final ImageView storeDetailIconArrow;

  @NonNull
  public final ImageView storeDetailIconClock;

  @NonNull
  public final TextView storeDetailItemDistance;

  @NonNull
  public final TextView storeDetailItemName;

  @NonNull
  public final TextView storeDetailItemOpening;

  @NonNull
  public final TextView storeDetailItemOpeningHours;

  /**
   * The binding only finds this MapView; the Google Maps library expects its owner to forward
   * lifecycle calls such as onCreate and onResume to it before a map is shown.
   */
  @NonNull
  public final MapView storeDetailMapView;

  @NonNull
  public final WebView storeDetailNote;

  @NonNull
  public final CardView storeDetailOpeningDot;

  @NonNull
  public final LinearLayout storeItemAddressLayout;

  @NonNull
  public final LinearLayout storeOpeningHoursActual;

  /**
   * Bound from R.id.test; each field name mirrors its ID in camel case, as store_detail_day_1
   * becomes storeDetailDay1.
   */
  @NonNull
  public final RelativeLayout test;

  /**
   * Private so that only bind can create a binding, which guarantees each argument has passed its
   * null check; the parameters follow the same order as the lookups in bind.
   */
  private FragmentMapStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView justShowInNay, @NonNull ImageView locationImage,
      @NonNull CardView openHoursHolidays, @NonNull FrameLayout openHoursHolidaysContent,
      @NonNull TextView storeDetailAddress, @NonNull TextView storeDetailDay1,
      @NonNull TextView storeDetailDay2, @NonNull TextView storeDetailDay3,
      @NonNull TextView storeDetailDay4, @NonNull TextView storeDetailDay5,
      @NonNull TextView storeDetailDay6, @NonNull TextView storeDetailDay7,
      @NonNull TextView storeDetailDayLabel1, @NonNull TextView storeDetailDayLabel2,
      @NonNull TextView storeDetailDayLabel3, @NonNull TextView storeDetailDayLabel4,
      @NonNull TextView storeDetailDayLabel5, @NonNull TextView storeDetailDayLabel6,
      @NonNull TextView storeDetailDayLabel7, @NonNull RelativeLayout storeDetailExpandable,
      @NonNull ExpandableLayout storeDetailExpandableLayout,
      @NonNull FloatingActionButton storeDetailFabNavigation,
      @NonNull ImageView storeDetailIconArrow, @NonNull ImageView storeDetailIconClock,
      @NonNull TextView storeDetailItemDistance, @NonNull TextView storeDetailItemName,
      @NonNull TextView storeDetailItemOpening, @NonNull TextView storeDetailItemOpeningHours,
      @NonNull MapView storeDetailMapView, @NonNull WebView storeDetailNote,
      @NonNull CardView storeDetailOpeningDot, @NonNull LinearLayout storeItemAddressLayout,
      @NonNull LinearLayout storeOpeningHoursActual, @NonNull RelativeLayout test) {
    this.rootView = rootView;
    this.justShowInNay = justShowInNay;
    this.locationImage = locationImage;
    this.openHoursHolidays = openHoursHolidays;
    this.openHoursHolidaysContent = openHoursHolidaysContent;
    this.storeDetailAddress = storeDetailAddress;
    this.storeDetailDay1 = storeDetailDay1;
    this.storeDetailDay2 = storeDetailDay2;
    this.storeDetailDay3 = storeDetailDay3;
    this.storeDetailDay4 = storeDetailDay4;
    this.storeDetailDay5 = storeDetailDay5;
    this.storeDetailDay6 = storeDetailDay6;
    this.storeDetailDay7 = storeDetailDay7;
    this.storeDetailDayLabel1 = storeDetailDayLabel1;
    this.storeDetailDayLabel2 = storeDetailDayLabel2;
    this.storeDetailDayLabel3 = storeDetailDayLabel3;
    this.storeDetailDayLabel4 = storeDetailDayLabel4;
    this.storeDetailDayLabel5 = storeDetailDayLabel5;
    this.storeDetailDayLabel6 = storeDetailDayLabel6;
    this.storeDetailDayLabel7 = storeDetailDayLabel7;
    this.storeDetailExpandable = storeDetailExpandable;
    this.storeDetailExpandableLayout = storeDetailExpandableLayout;
    this.storeDetailFabNavigation = storeDetailFabNavigation;
    this.storeDetailIconArrow = storeDetailIconArrow;
    this.storeDetailIconClock = storeDetailIconClock;
    this.storeDetailItemDistance = storeDetailItemDistance;
    this.storeDetailItemName = storeDetailItemName;
    this.storeDetailItemOpening = storeDetailItemOpening;
    this.storeDetailItemOpeningHours = storeDetailItemOpeningHours;
    this.storeDetailMapView = storeDetailMapView;
    this.storeDetailNote = storeDetailNote;
    this.storeDetailOpeningDot = storeDetailOpeningDot;
    this.storeItemAddressLayout = storeItemAddressLayout;
    this.storeOpeningHoursActual = storeOpeningHoursActual;
    this.test = test;
  }

  /**
   * Returns the same view object that was passed to bind and cast there, so repeated calls do no
   * lookup and always give the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMapStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the parent is then dereferenced to
   * add the view.
   */
  @NonNull
  public static FragmentMapStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so inflate returns the layout's own root
    // rather than the parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_map_store_detail, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root pointing at the layout's RelativeLayout,
      // which bind needs for its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, including one inflated elsewhere;
   * rootView itself must be a RelativeLayout or the final cast throws ClassCastException. All
   * lookups run before that cast, so a missing ID is reported ahead of a wrong root type.
   */
  @NonNull
  public static FragmentMapStoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup leave through one exit, while id keeps the ID
    // that failed; this is why each lookup assigns id first.
    missingId: {
      // findViewById searches rootView and its descendants, matching rootView itself too, and
      // returns null when no view in the tree has the ID.
      id = R.id.just_show_in_nay;
      TextView justShowInNay = rootView.findViewById(id);
      if (justShowInNay == null) {
        // Only the first missing view is reported, because the later lookups are skipped, so a
        // layout lacking several IDs shows them one at a time.
        break missingId;
      }

      id = R.id.location_image;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.open_hours_holidays;
      CardView openHoursHolidays = rootView.findViewById(id);
      if (openHoursHolidays == null) {
        break missingId;
      }

      id = R.id.open_hours_holidays_content;
      FrameLayout openHoursHolidaysContent = rootView.findViewById(id);
      if (openHoursHolidaysContent == null) {
        break missingId;
      }

      id = R.id.store_detail_address;
      TextView storeDetailAddress = rootView.findViewById(id);
      if (storeDetailAddress == null) {
        break missingId;
      }

      id = R.id.store_detail_day_1;
      TextView storeDetailDay1 = rootView.findViewById(id);
      if (storeDetailDay1 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_2;
      TextView storeDetailDay2 = rootView.findViewById(id);
      if (storeDetailDay2 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_3;
      TextView storeDetailDay3 = rootView.findViewById(id);
      if (storeDetailDay3 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_4;
      TextView storeDetailDay4 = rootView.findViewById(id);
      if (storeDetailDay4 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_5;
      TextView storeDetailDay5 = rootView.findViewById(id);
      if (storeDetailDay5 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_6;
      TextView storeDetailDay6 = rootView.findViewById(id);
      if (storeDetailDay6 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_7;
      TextView storeDetailDay7 = rootView.findViewById(id);
      if (storeDetailDay7 == null) {
        break missingId;
      }

      // The seven day views are looked up before the seven labels, so a missing label is reached
      // only after all day views have been found.
      id = R.id.store_detail_day_label_1;
      TextView storeDetailDayLabel1 = rootView.findViewById(id);
      if (storeDetailDayLabel1 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_label_2;
      TextView storeDetailDayLabel2 = rootView.findViewById(id);
      if (storeDetailDayLabel2 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_label_3;
      TextView storeDetailDayLabel3 = rootView.findViewById(id);
      if (storeDetailDayLabel3 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_label_4;
      TextView storeDetailDayLabel4 = rootView.findViewById(id);
      if (storeDetailDayLabel4 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_label_5;
      TextView storeDetailDayLabel5 = rootView.findViewById(id);
      if (storeDetailDayLabel5 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_label_6;
      TextView storeDetailDayLabel6 = rootView.findViewById(id);
      if (storeDetailDayLabel6 == null) {
        break missingId;
      }

      id = R.id.store_detail_day_label_7;
      TextView storeDetailDayLabel7 = rootView.findViewById(id);
      if (storeDetailDayLabel7 == null) {
        break missingId;
      }

      id = R.id.store_detail_expandable;
      RelativeLayout storeDetailExpandable = rootView.findViewById(id);
      if (storeDetailExpandable == null) {
        break missingId;
      }

      id = R.id.store_detail_expandable_layout;
      // findViewById is generic, so if a view of another class sits at this ID, the assignment
      // throws ClassCastException instead of breaking out.
      ExpandableLayout storeDetailExpandableLayout = rootView.findViewById(id);
      if (storeDetailExpandableLayout == null) {
        break missingId;
      }

      id = R.id.store_detail_fab_navigation;
      FloatingActionButton storeDetailFabNavigation = rootView.findViewById(id);
      if (storeDetailFabNavigation == null) {
        break missingId;
      }

      id = R.id.store_detail_icon_arrow;
      ImageView storeDetailIconArrow = rootView.findViewById(id);
      if (storeDetailIconArrow == null) {
        break missingId;
      }

      id = R.id.store_detail_icon_clock;
      ImageView storeDetailIconClock = rootView.findViewById(id);
      if (storeDetailIconClock == null) {
        break missingId;
      }

      id = R.id.store_detail_item_distance;
      TextView storeDetailItemDistance = rootView.findViewById(id);
      if (storeDetailItemDistance == null) {
        break missingId;
      }

      id = R.id.store_detail_item_name;
      TextView storeDetailItemName = rootView.findViewById(id);
      if (storeDetailItemName == null) {
        break missingId;
      }

      id = R.id.store_detail_item_opening;
      TextView storeDetailItemOpening = rootView.findViewById(id);
      if (storeDetailItemOpening == null) {
        break missingId;
      }

      id = R.id.store_detail_item_opening_hours;
      TextView storeDetailItemOpeningHours = rootView.findViewById(id);
      if (storeDetailItemOpeningHours == null) {
        break missingId;
      }

      id = R.id.store_detail_map_view;
      MapView storeDetailMapView = rootView.findViewById(id);
      if (storeDetailMapView == null) {
        break missingId;
      }

      id = R.id.store_detail_note;
      WebView storeDetailNote = rootView.findViewById(id);
      if (storeDetailNote == null) {
        break missingId;
      }

      id = R.id.store_detail_opening_dot;
      CardView storeDetailOpeningDot = rootView.findViewById(id);
      if (storeDetailOpeningDot == null) {
        break missingId;
      }

      id = R.id.store_item_address_layout;
      LinearLayout storeItemAddressLayout = rootView.findViewById(id);
      if (storeItemAddressLayout == null) {
        break missingId;
      }

      id = R.id.store_opening_hours_actual;
      LinearLayout storeOpeningHoursActual = rootView.findViewById(id);
      if (storeOpeningHoursActual == null) {
        break missingId;
      }

      id = R.id.test;
      RelativeLayout test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view; the cast relies on the root of the layout
      // being a RelativeLayout.
      return new FragmentMapStoreDetailBinding((RelativeLayout) rootView, justShowInNay,
          locationImage, openHoursHolidays, openHoursHolidaysContent, storeDetailAddress,
          storeDetailDay1, storeDetailDay2, storeDetailDay3, storeDetailDay4, storeDetailDay5,
          storeDetailDay6, storeDetailDay7, storeDetailDayLabel1, storeDetailDayLabel2,
          storeDetailDayLabel3, storeDetailDayLabel4, storeDetailDayLabel5, storeDetailDayLabel6,
          storeDetailDayLabel7, storeDetailExpandable, storeDetailExpandableLayout,
          storeDetailFabNavigation, storeDetailIconArrow, storeDetailIconClock,
          storeDetailItemDistance, storeDetailItemName, storeDetailItemOpening,
          storeDetailItemOpeningHours, storeDetailMapView, storeDetailNote, storeDetailOpeningDot,
          storeItemAddressLayout, storeOpeningHoursActual, test);
    }
    // This line is reached only through a break. getResourceName gives the full
    // "package:type/entry" form, for example "sk.renrilin.ewsmartapp:id/test" when the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only store_detail_map_view is absent, the 28 lookups before it succeed, id still
    // holds R.id.store_detail_map_view, and the message ends in id/store_detail_map_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
