/*
 * Binds an advertisement list item whose CardView root holds title, text, date and timer views, a
 * badge card and a show-more frame. inflate creates the views from the item layout, and bind
 * resolves nine children by id and uses the root itself for the container field. The first missing
 * child ends binding with a NullPointerException naming it. All references are kept in final
 * fields so the code showing the item can fill in its content.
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

public final class ItemListAdvertisementBinding implements ViewBinding {
  /**
   * This is the same CardView object that ends up in advertisementItemContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout advertItemPublishedFromContent;

  @NonNull
  public final LinearLayout advertItemTimerContent;

  @NonNull
  public final TextView advertItemTimerDate;

  @NonNull
  public final TextView advertItemTimerDescription;

  @NonNull
  public final CardView advertisementItemBadge;

  /**
   * Not found by lookup: bind assigns the root here, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final CardView advertisementItemContainer;

  @NonNull
  public final TextView advertisementItemPublishedFromDate;

  @NonNull
  public final FrameLayout advertisementItemShowMore;

  @NonNull
  public final TextView advertisementItemText;

  @NonNull
  public final TextView advertisementItemTitle;

  private ItemListAdvertisementBinding(@NonNull CardView rootView,
      @NonNull LinearLayout advertItemPublishedFromContent,
      @NonNull LinearLayout advertItemTimerContent, @NonNull TextView advertItemTimerDate,
      @NonNull TextView advertItemTimerDescription, @NonNull CardView advertisementItemBadge,
      @NonNull CardView advertisementItemContainer,
      @NonNull TextView advertisementItemPublishedFromDate,
      @NonNull FrameLayout advertisementItemShowMore, @NonNull TextView advertisementItemText,
      @NonNull TextView advertisementItemTitle) {
    this.rootView = rootView;
    this.advertItemPublishedFromContent = advertItemPublishedFromContent;
    this.advertItemTimerContent = advertItemTimerContent;
    this.advertItemTimerDate = advertItemTimerDate;
    this.advertItemTimerDescription = advertItemTimerDescription;
    this.advertisementItemBadge = advertisementItemBadge;
    this.advertisementItemContainer = advertisementItemContainer;
    this.advertisementItemPublishedFromDate = advertisementItemPublishedFromDate;
    this.advertisementItemShowMore = advertisementItemShowMore;
    this.advertisementItemText = advertisementItemText;
    this.advertisementItemTitle = advertisementItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; the root is attached by addView alone, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdvertisementBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups go in this fixed order, and the first null jumps to the error below with id still
      // holding that lookup's id, so when several views are missing the earliest one is reported.
      id = R.id.advert_item_published_from_content;
      LinearLayout advertItemPublishedFromContent = rootView.findViewById(id);
      if (advertItemPublishedFromContent == null) {
        break missingId;
      }

      id = R.id.advert_item_timer_content;
      LinearLayout advertItemTimerContent = rootView.findViewById(id);
      if (advertItemTimerContent == null) {
        break missingId;
      }

      id = R.id.advert_item_timer_date;
      TextView advertItemTimerDate = rootView.findViewById(id);
      if (advertItemTimerDate == null) {
        break missingId;
      }

      id = R.id.advert_item_timer_description;
      TextView advertItemTimerDescription = rootView.findViewById(id);
      if (advertItemTimerDescription == null) {
        break missingId;
      }

      id = R.id.advertisement_item_badge;
      CardView advertisementItemBadge = rootView.findViewById(id);
      if (advertisementItemBadge == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so the container and the root are one
      // CardView; a non-CardView root throws ClassCastException here. id is not reassigned, so the
      // error path never names this field.
      CardView advertisementItemContainer = (CardView) rootView;

      id = R.id.advertisement_item_published_from_date;
      TextView advertisementItemPublishedFromDate = rootView.findViewById(id);
      if (advertisementItemPublishedFromDate == null) {
        break missingId;
      }

      id = R.id.advertisement_item_show_more;
      FrameLayout advertisementItemShowMore = rootView.findViewById(id);
      if (advertisementItemShowMore == null) {
        break missingId;
      }

      id = R.id.advertisement_item_text;
      TextView advertisementItemText = rootView.findViewById(id);
      if (advertisementItemText == null) {
        break missingId;
      }

      id = R.id.advertisement_item_title;
      TextView advertisementItemTitle = rootView.findViewById(id);
      if (advertisementItemTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for the container, so a wrong root type has already failed
      // before this line.
      return new ItemListAdvertisementBinding((CardView) rootView, advertItemPublishedFromContent,
          advertItemTimerContent, advertItemTimerDate, advertItemTimerDescription,
          advertisementItemBadge, advertisementItemContainer, advertisementItemPublishedFromDate,
          advertisementItemShowMore, advertisementItemText, advertisementItemTitle);
    }
    // For example, with only advertisement_item_text missing, id holds
    // R.id.advertisement_item_text and the message ends with
    // "sk.renrilin.ewsmartapp:id/advertisement_item_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
