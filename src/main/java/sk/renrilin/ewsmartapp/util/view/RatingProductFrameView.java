/*
 * Frames a product's rating with a header, a RatingBoxView, a link to other ratings and a
 * show-more element. setRating fills the box and shows each link only when the product has data
 * for it. The click listener for the other-ratings link is supplied by the caller.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.databinding.ViewRatingProductFrameBinding;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

/**
 * RatingProductFrameView - Whole view of rating product box.
 * <p>
 */

public class RatingProductFrameView extends LinearLayout {

  private ViewRatingProductFrameBinding binding;

  public RatingProductFrameView(Context context) {
    super(context);
    init();
  }

  public RatingProductFrameView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RatingProductFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public RatingProductFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    binding = ViewRatingProductFrameBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  public void setHeaderText(String text) {
    binding.comparisonRatingHeader.setText(text);
  }

  /**
   * productDetail must be non-null. The other-ratings link needs a non-empty rating URL. Show-more
   * needs a non-empty ratings list, the same test RatingBoxView uses to show its breakdown.
   */
  public void setRating(Context context, ProductDetail productDetail) {
    binding.comparisonRatingBox.showRatingFrame(context, productDetail);
    if (productDetail.getRatingUrl() != null && !productDetail.getRatingUrl().isEmpty()) {
      binding.comparisonRatingsOthers.setVisibility(VISIBLE);
    } else {
      binding.comparisonRatingsOthers.setVisibility(GONE);
    }

    if (productDetail.getRatings() != null && productDetail.getRatings().size() > 0) {
      binding.ratingsShowMore.setVisibility(VISIBLE);
    } else {
      binding.ratingsShowMore.setVisibility(GONE);
    }
  }

  /**
   * Only the other-ratings element gets this listener; show-more gets none here.
   */
  public void setOnOthersClickListener(View.OnClickListener listener) {
    binding.comparisonRatingsOthers.setOnClickListener(listener);
  }

  /**
   * Gives callers the inner box, for example to reach its rating bar.
   */
  public RatingBoxView getRatingBox() {
    return binding.comparisonRatingBox;
  }
}
