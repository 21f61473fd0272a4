/*
 * Shows a whole-number star rating by hiding the stars above it, keeping their space so the layout
 * does not shift.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.databinding.ViewRatingStarsBinding;

/**
 * RatingStarsView - Basic star view.
 * <p>
 */

public class RatingStarsView extends LinearLayout {

  private ViewRatingStarsBinding binding;

  public RatingStarsView(Context context) {
    super(context);
    init();
  }

  public RatingStarsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RatingStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public RatingStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    binding = ViewRatingStarsBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * Floors the rating, so 3.7 hides stars 4 and 5. Stars are only hidden here, never made visible
   * again, so stars hidden by an earlier call stay hidden. Values of 5 or more, and negative
   * values such as -0.5 (which floors to -1), match no case and change nothing.
   */
  public void setRating(double rating) {
    switch ((int) Math.floor(rating)) {
      case 0:
        binding.productStar1.setVisibility(INVISIBLE);
        binding.productStar2.setVisibility(INVISIBLE);
        binding.productStar3.setVisibility(INVISIBLE);
        binding.productStar4.setVisibility(INVISIBLE);
        binding.productStar5.setVisibility(INVISIBLE);
        break;
      case 1:
        binding.productStar2.setVisibility(INVISIBLE);
        binding.productStar3.setVisibility(INVISIBLE);
        binding.productStar4.setVisibility(INVISIBLE);
        binding.productStar5.setVisibility(INVISIBLE);
        break;
      case 2:
        binding.productStar3.setVisibility(INVISIBLE);
        binding.productStar4.setVisibility(INVISIBLE);
        binding.productStar5.setVisibility(INVISIBLE);
        break;
      case 3:
        binding.productStar4.setVisibility(INVISIBLE);
        binding.productStar5.setVisibility(INVISIBLE);
        break;
      case 4:
        binding.productStar5.setVisibility(INVISIBLE);
        break;
    }
  }
}
