/*
 * Binds the fragment_expiration_custom_content layout to typed, non-null fields, so callers can
 * update its views without doing their own lookups and casts. The inflate overloads create the
 * tree from that layout and pass its root to bind, which looks up 27 ids in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. The views come in two
 * parallel sets for product1 and product2, each made of a card, an image, a name, two price texts,
 * a rating bar, an availability text and a web card. Alongside these are shared title, points,
 * date, empty-state, show-more, product-list and loading views. The root must be a RelativeLayout,
 * because bind casts it to one and also stores it as expirationCustomContentContent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentExpirationCustomContentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as expirationCustomContentContent, because
   * bind reuses the root for that field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two show-more cards are separate fields, and bind fails if either one is absent from the
   * layout.
   */
  @NonNull
  public final CardView expirationContentButtonShowMore;

  @NonNull
  public final CardView expirationContentButtonShowMore2;

  @NonNull
  public final CardView expirationContentEmptyState;

  @NonNull
  public final TextView expirationContentExpDate;

  @NonNull
  public final TextView expirationContentExpPointsMoney;

  @NonNull
  public final TextView expirationContentPointsCount;

  /**
   * Required like every other id here; bind treats none of them as optional.
   */
  @NonNull
  public final LinearLayout expirationContentPointsCountMissingData;

  /**
   * Container card for the first product slot. The product2 fields that follow repeat this group
   * with the same view types, one field for each product1 field.
   */
  @NonNull
  public final CardView expirationContentProduct1;

  @NonNull
  public final TextView expirationContentProduct1AvailabilityText;

  @NonNull
  public final ImageView expirationContentProduct1Image;

  @NonNull
  public final TextView expirationContentProduct1Name;

  @NonNull
  public final TextView expirationContentProduct1PriceBefore;

  @NonNull
  public final TextView expirationContentProduct1PriceCurrent;

  /**
   * Typed as the AppCompat rating bar, so the lookup in bind assigns to that class, not the
   * platform RatingBar.
   */
  @NonNull
  public final AppCompatRatingBar expirationContentProduct1Rating;

  @NonNull
  public final CardView expirationContentProduct1Web;

  @NonNull
  public final CardView expirationContentProduct2;

  @NonNull
  public final TextView expirationContentProduct2AvailabilityText;

  @NonNull
  public final ImageView expirationContentProduct2Image;

  @NonNull
  public final TextView expirationContentProduct2Name;

  @NonNull
  public final TextView expirationContentProduct2PriceBefore;

  @NonNull
  public final TextView expirationContentProduct2PriceCurrent;

  @NonNull
  public final AppCompatRatingBar expirationContentProduct2Rating;

  @NonNull
  public final CardView expirationContentProduct2Web;

  /**
   * The products LinearLayout and the ProgressBar after it are bound independently of the product
   * cards, so each must have its own id in the layout.
   */
  @NonNull
  public final LinearLayout expirationContentProducts;

  @NonNull
  public final ProgressBar expirationContentProductsLoading;

  @NonNull
  public final TextView expirationContentTitle;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout expirationCustomContentContent;

  /**
   * Looked up after the root cast in bind, so it is the last id that can be reported as missing.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Takes the root first and then the view fields in their declaration order. Only bind calls it,
   * and only once every lookup has succeeded.
   */
  private FragmentExpirationCustomContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView expirationContentButtonShowMore,
      @NonNull CardView expirationContentButtonShowMore2,
      @NonNull CardView expirationContentEmptyState, @NonNull TextView expirationContentExpDate,
      @NonNull TextView expirationContentExpPointsMoney,
      @NonNull TextView expirationContentPointsCount,
      @NonNull LinearLayout expirationContentPointsCountMissingData,
      @NonNull CardView expirationContentProduct1,
      @NonNull TextView expirationContentProduct1AvailabilityText,
      @NonNull ImageView expirationContentProduct1Image,
      @NonNull TextView expirationContentProduct1Name,
      @NonNull TextView expirationContentProduct1PriceBefore,
      @NonNull TextView expirationContentProduct1PriceCurrent,
      @NonNull AppCompatRatingBar expirationContentProduct1Rating,
      @NonNull CardView expirationContentProduct1Web, @NonNull CardView expirationContentProduct2,
      @NonNull TextView expirationContentProduct2AvailabilityText,
      @NonNull ImageView expirationContentProduct2Image,
      @NonNull TextView expirationContentProduct2Name,
      @NonNull TextView expirationContentProduct2PriceBefore,
      @NonNull TextView expirationContentProduct2PriceCurrent,
      @NonNull AppCompatRatingBar expirationContentProduct2Rating,
      @NonNull CardView expirationContentProduct2Web,
      @NonNull LinearLayout expirationContentProducts,
      @NonNull ProgressBar expirationContentProductsLoading,
      @NonNull TextView expirationContentTitle,
      @NonNull RelativeLayout expirationCustomContentContent, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.expirationContentButtonShowMore = expirationContentButtonShowMore;
    this.expirationContentButtonShowMore2 = expirationContentButtonShowMore2;
    this.expirationContentEmptyState = expirationContentEmptyState;
    this.expirationContentExpDate = expirationContentExpDate;
    this.expirationContentExpPointsMoney = expirationContentExpPointsMoney;
    this.expirationContentPointsCount = expirationContentPointsCount;
    this.expirationContentPointsCountMissingData = expirationContentPointsCountMissingData;
    this.expirationContentProduct1 = expirationContentProduct1;
    this.expirationContentProduct1AvailabilityText = expirationContentProduct1AvailabilityText;
    this.expirationContentProduct1Image = expirationContentProduct1Image;
    this.expirationContentProduct1Name = expirationContentProduct1Name;
    this.expirationContentProduct1PriceBefore = expirationContentProduct1PriceBefore;
    this.expirationContentProduct1PriceCurrent = expirationContentProduct1PriceCurrent;
    this.expirationContentProduct1Rating = expirationContentProduct1Rating;
    this.expirationContentProduct1Web = expirationContentProduct1Web;
    this.expirationContentProduct2 = expirationContentProduct2;
    this.expirationContentProduct2AvailabilityText = expirationContentProduct2AvailabilityText;
    this.expirationContentProduct2Image = expirationContentProduct2Image;
    this.expirationContentProduct2Name = expirationContentProduct2Name;
    this.expirationContentProduct2PriceBefore = expirationContentProduct2PriceBefore;
    this.expirationContentProduct2PriceCurrent = expirationContentProduct2PriceCurrent;
    this.expirationContentProduct2Rating = expirationContentProduct2Rating;
    this.expirationContentProduct2Web = expirationContentProduct2Web;
    this.expirationContentProducts = expirationContentProducts;
    this.expirationContentProductsLoading = expirationContentProductsLoading;
    this.expirationContentTitle = expirationContentTitle;
    this.expirationCustomContentContent = expirationCustomContentContent;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirationCustomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirationCustomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned and
    // handed to bind; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_expiration_custom_content, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentExpirationCustomContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block replaces nested ifs: a failed lookup breaks out to the throw below with id
    // still holding the failing id, and a full pass returns from inside. The fixed order decides
    // what is reported: if expiration_content_product2_rating and loading_view are both absent,
    // only the product2 rating id appears in the message.
    missingId: {
      id = R.id.expiration_content_button_show_more;
      CardView expirationContentButtonShowMore = rootView.findViewById(id);
      if (expirationContentButtonShowMore == null) {
        break missingId;
      }

      id = R.id.expiration_content_button_show_more2;
      CardView expirationContentButtonShowMore2 = rootView.findViewById(id);
      if (expirationContentButtonShowMore2 == null) {
        break missingId;
      }

      id = R.id.expiration_content_empty_state;
      CardView expirationContentEmptyState = rootView.findViewById(id);
      if (expirationContentEmptyState == null) {
        break missingId;
      }

      id = R.id.expiration_content_exp_date;
      TextView expirationContentExpDate = rootView.findViewById(id);
      if (expirationContentExpDate == null) {
        break missingId;
      }

      id = R.id.expiration_content_exp_points_money;
      TextView expirationContentExpPointsMoney = rootView.findViewById(id);
      if (expirationContentExpPointsMoney == null) {
        break missingId;
      }

      id = R.id.expiration_content_points_count;
      TextView expirationContentPointsCount = rootView.findViewById(id);
      if (expirationContentPointsCount == null) {
        break missingId;
      }

      id = R.id.expiration_content_points_count_missing_data;
      LinearLayout expirationContentPointsCountMissingData = rootView.findViewById(id);
      if (expirationContentPointsCountMissingData == null) {
        break missingId;
      }

      // The first product slot is checked as a block, its card first and then its seven inner
      // views; the first of those that is missing ends the lookup.
      id = R.id.expiration_content_product1;
      CardView expirationContentProduct1 = rootView.findViewById(id);
      if (expirationContentProduct1 == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_availability_text;
      TextView expirationContentProduct1AvailabilityText = rootView.findViewById(id);
      if (expirationContentProduct1AvailabilityText == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_image;
      ImageView expirationContentProduct1Image = rootView.findViewById(id);
      if (expirationContentProduct1Image == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_name;
      TextView expirationContentProduct1Name = rootView.findViewById(id);
      if (expirationContentProduct1Name == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_price_before;
      TextView expirationContentProduct1PriceBefore = rootView.findViewById(id);
      if (expirationContentProduct1PriceBefore == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_price_current;
      TextView expirationContentProduct1PriceCurrent = rootView.findViewById(id);
      if (expirationContentProduct1PriceCurrent == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_rating;
      AppCompatRatingBar expirationContentProduct1Rating = rootView.findViewById(id);
      if (expirationContentProduct1Rating == null) {
        break missingId;
      }

      id = R.id.expiration_content_product1_web;
      CardView expirationContentProduct1Web = rootView.findViewById(id);
      if (expirationContentProduct1Web == null) {
        break missingId;
      }

      // This block repeats the product1 checks id for id, so a layout that has only the first
      // product slot still fails here.
      id = R.id.expiration_content_product2;
      CardView expirationContentProduct2 = rootView.findViewById(id);
      if (expirationContentProduct2 == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_availability_text;
      TextView expirationContentProduct2AvailabilityText = rootView.findViewById(id);
      if (expirationContentProduct2AvailabilityText == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_image;
      ImageView expirationContentProduct2Image = rootView.findViewById(id);
      if (expirationContentProduct2Image == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_name;
      TextView expirationContentProduct2Name = rootView.findViewById(id);
      if (expirationContentProduct2Name == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_price_before;
      TextView expirationContentProduct2PriceBefore = rootView.findViewById(id);
      if (expirationContentProduct2PriceBefore == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_price_current;
      TextView expirationContentProduct2PriceCurrent = rootView.findViewById(id);
      if (expirationContentProduct2PriceCurrent == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_rating;
      AppCompatRatingBar expirationContentProduct2Rating = rootView.findViewById(id);
      if (expirationContentProduct2Rating == null) {
        break missingId;
      }

      id = R.id.expiration_content_product2_web;
      CardView expirationContentProduct2Web = rootView.findViewById(id);
      if (expirationContentProduct2Web == null) {
        break missingId;
      }

      // The list container and its loading indicator are looked up only after both product slots
      // have been found.
      id = R.id.expiration_content_products;
      LinearLayout expirationContentProducts = rootView.findViewById(id);
      if (expirationContentProducts == null) {
        break missingId;
      }

      id = R.id.expiration_content_products_loading;
      ProgressBar expirationContentProductsLoading = rootView.findViewById(id);
      if (expirationContentProductsLoading == null) {
        break missingId;
      }

      id = R.id.expiration_content_title;
      TextView expirationContentTitle = rootView.findViewById(id);
      if (expirationContentTitle == null) {
        break missingId;
      }

      // The cast comes after 26 successful lookups, so a missing view reported earlier takes
      // priority. A root that holds all those views but is not a RelativeLayout fails here with a
      // ClassCastException instead of the named-id error.
      RelativeLayout expirationCustomContentContent = (RelativeLayout) rootView;

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again because the
      // constructor takes it as a RelativeLayout.
      return new FragmentExpirationCustomContentBinding((RelativeLayout) rootView,
          expirationContentButtonShowMore, expirationContentButtonShowMore2,
          expirationContentEmptyState, expirationContentExpDate, expirationContentExpPointsMoney,
          expirationContentPointsCount, expirationContentPointsCountMissingData,
          expirationContentProduct1, expirationContentProduct1AvailabilityText,
          expirationContentProduct1Image, expirationContentProduct1Name,
          expirationContentProduct1PriceBefore, expirationContentProduct1PriceCurrent,
          expirationContentProduct1Rating, expirationContentProduct1Web, expirationContentProduct2,
          expirationContentProduct2AvailabilityText, expirationContentProduct2Image,
          expirationContentProduct2Name, expirationContentProduct2PriceBefore,
          expirationContentProduct2PriceCurrent, expirationContentProduct2Rating,
          expirationContentProduct2Web, expirationContentProducts,
          expirationContentProductsLoading, expirationContentTitle, expirationCustomContentContent,
          loadingView);
    }
    // Turns the numeric id into its package:type/entry resource name, for example ending in
    // id/loading_view when the loading view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
