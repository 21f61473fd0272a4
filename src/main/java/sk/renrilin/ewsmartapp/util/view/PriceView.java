/*
 * Shows one price string formatted by Util.getPrice with its currency, and offers a static
 * calculation of the pre-discount price that the comparison card also uses.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

import sk.renrilin.ewsmartapp.databinding.ViewPriceViewBinding;
import sk.renrilin.ewsmartapp.util.Util;

/**
 * Formatted price with its currency label.
 */
public class PriceView extends LinearLayout {

  private ViewPriceViewBinding binding;

  public PriceView(Context context) {
    super(context);
    init();
  }

  public PriceView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    binding = ViewPriceViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  public void setText(double price, String currency) {
    binding.productPriceCurrentForList.setText(Util.getPrice(price, currency));
  }

  /**
   * Rebuilds the original price from a price after a discount given in percent, e.g. 50 with a
   * 50 % discount gives 100.
   */
  public static double getPriceWithoutDiscount(double price, double discount) {
    // Multiplying before dividing gives price / (1 - discount/100); a 0 discount returns the price
    // unchanged, e.g. 75 with 25 gives 7500 / 75 = 100.
    return price * 100 / (100 - discount);
  }

  public static double getPriceWithoutDiscount(BigDecimal price, double discount) {
    // The BigDecimal is turned into a double first, so the result carries double rounding rather
    // than decimal precision.
    return getPriceWithoutDiscount(price.doubleValue(), discount);
  }
}
