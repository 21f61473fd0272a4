/*
 * A ScrollView that can cap its own height. The cap comes from the maxHeight XML attribute in the
 * two-argument constructor, or from setMaxHeight. onMeasure clamps the height it is offered to the
 * cap and writes the result into its layout params.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import sk.renrilin.ewsmartapp.R;

import timber.log.Timber;

/**
 * ScrollViewWithMaxHeight - A special simple scrollView with max size obeservable.
 */

public class ScrollViewWithMaxHeight extends ScrollView {

  /**
   * The value -1 means no cap; it is also what the attribute lookup returns when maxHeight is not
   * set.
   */
  public static int WITHOUT_MAX_HEIGHT_VALUE = -1;

  private int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

  public ScrollViewWithMaxHeight(Context context) {
    super(context);
  }

  public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a =
            context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxHeight, 0,
                            0);
    // Without the maxHeight attribute the cap becomes WITHOUT_MAX_HEIGHT_VALUE.
    int maxHeight = a.getDimensionPixelSize(R.styleable.ScrollViewWithMaxHeight_maxHeight, WITHOUT_MAX_HEIGHT_VALUE);
    // Only this constructor reads the attribute; the other two keep no cap until setMaxHeight is
    // called.
    setMaxHeight(maxHeight);
    a.recycle();
  }

  public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Always measures with AT_MOST. Example: an offered height of 800 and a cap of 500 give AT_MOST
   * 500 and a layout-params height of 500. An exception, for example from missing layout params,
   * is logged, and super still measures with whichever spec was set by then.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);

      if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE) {
        if (heightSize > maxHeight) {
          heightSize = maxHeight;
        }
      }
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
      // Changes the stored layout params, so the clamped height outlasts this measure pass.
      getLayoutParams().height = heightSize;

    } catch (final Exception e) {
      Timber.e("onMeasure Error forcing height " + e);
    } finally {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * Takes effect at the next measure pass; no new layout is requested here.
   */
  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }
}
