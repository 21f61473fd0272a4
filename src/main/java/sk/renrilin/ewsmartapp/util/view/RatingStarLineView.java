/*
 * Draws one row of the rating breakdown: a star value, a two-part bar weighted by this star's
 * count against the total, and the count as text.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.Locale;

import sk.renrilin.ewsmartapp.databinding.ViewRatingLineStarBinding;

/**
 * RatingStarLineView - One star line representation (line, text)
 * <p>
 */

public class RatingStarLineView extends RelativeLayout {

  private ViewRatingLineStarBinding binding;

  public RatingStarLineView(Context context) {
    super(context);
    init();
  }

  public RatingStarLineView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RatingStarLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public RatingStarLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    binding = ViewRatingLineStarBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * Rounds to a whole number and formats with the English locale so the digits do not depend on
   * the device language. Example: 4.0 gives "4".
   */
  public void setTextValue(double value) {
    binding.ratingLineValue.setText(String.format(Locale.ENGLISH, "%d", Math.round(value)));
  }

  public void setColorOfBar(int color) {
    binding.ratingLineCurrent.setBackgroundColor(color);
  }

  /**
   * Gives ratingLineMax the weight current and ratingLineCurrentContent the weight max minus
   * current. Example: max 10 and current 3 give weights 3 and 7. With max 0 both weights are 0.
   * The count label shows current rounded.
   */
  public void setRating(double max, double current) {

    LinearLayout.LayoutParams unselectedLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    unselectedLayoutParams.weight = (float) current;

    binding.ratingLineMax.setLayoutParams(unselectedLayoutParams);

    LinearLayout.LayoutParams selectedLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    selectedLayoutParams.weight = (float) (max - current);

    binding.ratingLineCurrentContent.setLayoutParams(selectedLayoutParams);

    binding.ratingLineCount.setText(String.format(Locale.ENGLISH, "%d", Math.round(current)));
  }
}
