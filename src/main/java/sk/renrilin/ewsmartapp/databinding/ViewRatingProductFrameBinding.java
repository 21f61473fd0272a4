/*
 * Binds the view_rating_product_frame layout, which nests a RatingBoxView. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves four child ids and builds the
 * instance only if every one is present. References are final, and getRoot returns the root as a
 * LinearLayout.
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
import sk.renrilin.ewsmartapp.util.view.RatingBoxView;

public final class ViewRatingProductFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RatingBoxView, so the view at comparison_rating_box must be that class or a subclass;
   * otherwise assigning findViewById's generic result in bind fails with ClassCastException.
   */
  @NonNull
  public final RatingBoxView comparisonRatingBox;

  @NonNull
  public final TextView comparisonRatingHeader;

  @NonNull
  public final CardView comparisonRatingsOthers;

  @NonNull
  public final FrameLayout ratingsShowMore;

  private ViewRatingProductFrameBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBoxView comparisonRatingBox, @NonNull TextView comparisonRatingHeader,
      @NonNull CardView comparisonRatingsOthers, @NonNull FrameLayout ratingsShowMore) {
    this.rootView = rootView;
    this.comparisonRatingBox = comparisonRatingBox;
    this.comparisonRatingHeader = comparisonRatingHeader;
    this.comparisonRatingsOthers = comparisonRatingsOthers;
    this.ratingsShowMore = ratingsShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingProductFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingProductFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and bind searches the
    // right tree; attaching is left to the explicit addView when requested.
    View root = inflater.inflate(R.layout.view_rating_product_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingProductFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break leaves id naming the failed lookup and jumps to the throw. With
    // comparison_rating_header missing, the message names it, and comparison_ratings_others and
    // ratings_show_more are skipped.
    missingId: {
      id = R.id.comparison_rating_box;
      RatingBoxView comparisonRatingBox = rootView.findViewById(id);
      if (comparisonRatingBox == null) {
        break missingId;
      }

      id = R.id.comparison_rating_header;
      TextView comparisonRatingHeader = rootView.findViewById(id);
      if (comparisonRatingHeader == null) {
        break missingId;
      }

      id = R.id.comparison_ratings_others;
      CardView comparisonRatingsOthers = rootView.findViewById(id);
      if (comparisonRatingsOthers == null) {
        break missingId;
      }

      id = R.id.ratings_show_more;
      FrameLayout ratingsShowMore = rootView.findViewById(id);
      if (ratingsShowMore == null) {
        break missingId;
      }

      return new ViewRatingProductFrameBinding((LinearLayout) rootView, comparisonRatingBox,
          comparisonRatingHeader, comparisonRatingsOthers, ratingsShowMore);
    }
    // Only reachable through a break, so id here always belongs to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
