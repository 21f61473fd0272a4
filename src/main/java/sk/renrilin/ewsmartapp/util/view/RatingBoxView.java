/*
 * Shows a product's average rating as stars, a number and a text label, plus a breakdown of how
 * many ratings gave each of 1 to 5 stars. showRatingFrame fills the five RatingStarLineView rows
 * when the product has ratings. Otherwise it shows the not-available element, hides the breakdown
 * and still writes the number and label.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import java.util.HashMap;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ViewRatingBoxBinding;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.util.Util;

/**
 * RatingBoxView - Rating View with numuerical representation.
 * <p>
 */

public class RatingBoxView extends RelativeLayout {

  private final static int ZERO = 0;
  private ViewRatingBoxBinding binding;

  public RatingBoxView(Context context) {
    super(context);
    init();
  }

  public RatingBoxView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RatingBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public RatingBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    binding = ViewRatingBoxBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * Exposes the star bar so callers can change it directly.
   */
  public AppCompatRatingBar getRatingBar() {
    return binding.ratingProductRatingsStars;
  }

  /**
   * productDetail must be non-null; context is used only to look up the rating label.
   */
  public void showRatingFrame(Context context, ProductDetail productDetail) {
    if (productDetail.getRatings() != null && productDetail.getRatings().size() > ZERO) {
      binding.ratingProductRatingsStars.setRating((float) productDetail.getRating());
      binding.ratingNa.setVisibility(GONE);
      binding.ratingBoxRatings.setVisibility(VISIBLE);

      binding.ratingPoints.setText(String.format("%s", productDetail.getRating()));
      binding.ratingPointsLabel.setText(Util.getRatingLabel(context, productDetail.getRating()));

      // Counts keyed by star value; a star value with no ratings has no key and is shown as 0.
      HashMap<Integer, Integer> ratingsMap = Util.getRatingMap(productDetail.getRatings());

      // Rows 1 to 3 get explicit bar colours; rows 4 and 5 keep whatever colour their layout sets.
      binding.ratingLine1.setColorOfBar(getResources().getColor(R.color.red));
      // Passes the total number of ratings and this star's count. Example: 10 ratings with 3
      // one-star gives 3 out of 10.
      binding.ratingLine1.setRating(productDetail.getRatings().size(), ratingsMap.get(1) == null ? 0 : ratingsMap.get(1));
      binding.ratingLine1.setTextValue(1.0d);

      binding.ratingLine2.setColorOfBar(getResources().getColor(R.color.star_orange));
      binding.ratingLine2.setRating(productDetail.getRatings().size(), ratingsMap.get(2) == null ? 0 : ratingsMap.get(2));
      binding.ratingLine2.setTextValue(2.0d);

      binding.ratingLine3.setColorOfBar(getResources().getColor(R.color.star_orange));
      binding.ratingLine3.setRating(productDetail.getRatings().size(), ratingsMap.get(3) == null ? 0 : ratingsMap.get(3));
      binding.ratingLine3.setTextValue(3.0d);

      binding.ratingLine4.setRating(productDetail.getRatings().size(), ratingsMap.get(4) == null ? 0 : ratingsMap.get(4));
      binding.ratingLine4.setTextValue(4.0d);

      binding.ratingLine5.setRating(productDetail.getRatings().size(), ratingsMap.get(5) == null ? 0 : ratingsMap.get(5));
      binding.ratingLine5.setTextValue(5.0d);


    } else { //no rating available
      // The number and label are written even when there are no individual ratings.
      binding.ratingPoints.setText(String.format("%s", productDetail.getRating()));
      binding.ratingPointsLabel.setText(Util.getRatingLabel(context, productDetail.getRating()));

      binding.ratingNa.setVisibility(VISIBLE);
      binding.ratingBoxRatings.setVisibility(GONE);
    }
  }
}
