package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * ViewPager whose animated page changes, such as the dashboard's automatic carousel steps, take a
 * fixed, slower time instead of ViewPager's distance-based one.
 */
public class CustomDurationViewPager extends ViewPager {

  private static final int SCROLL_DURATION_MS = 800;

  public CustomDurationViewPager(Context context) {
    super(context);
    init();
  }

  public CustomDurationViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // ViewPager offers no setter for its scroller, so the private field is replaced.
    try {
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
          super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
        }
      });
    } catch (ReflectiveOperationException e) {
      Timber.w(e, "Default ViewPager scroll duration kept");
    }
  }
}
