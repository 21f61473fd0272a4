/*
 * Fills an inflated comparison card from a ProductDetail: name, first image or a placeholder, a
 * rating block shown only for a positive rating, and a price line that falls back to an
 * "unavailable" text or adds a struck-through pre-discount price.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ViewComparisonProductDetailBinding;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;

/**
 * Summary card of one compared product: image, name, rating and price.
 */
public class ComparisonProductDetailView extends LinearLayout {

  private ViewComparisonProductDetailBinding binding;

  public ComparisonProductDetailView(Context context) {
    super(context);
    init();
  }

  public ComparisonProductDetailView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ComparisonProductDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    binding = ViewComparisonProductDetailBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * A null product leaves the card empty but keeps its place, so the other card stays in its
   * column.
   */
  public void showProductDetail(Activity activity, @Nullable ProductDetail product) {
    if (product == null) {
      setVisibility(INVISIBLE);
      return;
    }
    setVisibility(VISIBLE);
    binding.comparisonProductName.setText(product.getName());

    if (product.getImages() != null && !product.getImages().isEmpty()) {
      // Only the first image is shown; a null or empty list sets the placeholder instead of
      // leaving the previous image in place.
      PicassoProvider.load(activity, product.getImages().get(0)).into(binding.comparisonProductImage);
    } else {
      binding.comparisonProductImage.setImageResource(R.drawable.empty_image);
    }

    if (0 < product.getRating()) {
      binding.comparisonProductRatingView.setVisibility(VISIBLE);
      binding.txtRatingsCount.setVisibility(VISIBLE);
      binding.comparisonProductRatingView.setRating((float) product.getRating());
      // The count is the size of the ratings list, 0 when it is null; Locale.ENGLISH keeps the
      // digits Western whatever the device locale.
      binding.txtRatingsCount.setText(String.format(Locale.ENGLISH, "%d", (product.getRatings() == null) ? 0 : product.getRatings().size()));
    } else {
      binding.comparisonProductRatingView.setVisibility(GONE);
      binding.txtRatingsCount.setVisibility(GONE);
    }

    if (product.getStorePrice() == null) {
      binding.productPriceBefore.setVisibility(GONE);
      // Without a store price the pre-discount line is hidden and the method returns before any
      // price is formatted, so getPriceDiscount and getCurrency are not read.
      binding.productPriceCurrent.setText(activity.getString(R.string.item_list_product_unavailable));
      return;
    }
    // A discount of exactly 0 means no old price; any other value, e.g. store price 80 with
    // discount 20, shows 100 struck through above the current 80.
    if (product.getPriceDiscount() == 0) {
      binding.productPriceBefore.setVisibility(GONE);
    } else {
      binding.productPriceBefore.setVisibility(VISIBLE);
      // Adds the strike-through flag while keeping the view's other paint flags.
      binding.productPriceBefore.setPaintFlags(binding.productPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      binding.productPriceBefore.setText(Util.getPrice(PriceView.getPriceWithoutDiscount(product.getStorePrice(), product.getPriceDiscount()), product.getCurrency()));
    }
    binding.productPriceCurrent.setText(Util.getPrice(product.getStorePrice(), product.getCurrency()));
  }
}
