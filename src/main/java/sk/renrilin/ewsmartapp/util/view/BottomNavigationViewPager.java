/*
 * Blocks user swipes between pages while paging is disabled, which is the default; setCurrentItem
 * from code still changes pages.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can't be swiped until paging is enabled; pages can still be set from code.
 */
public class BottomNavigationViewPager extends ViewPager {

  private boolean mPagingEnabled = false;

  public BottomNavigationViewPager(Context context) {
    super(context);
  }

  public BottomNavigationViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPagingEnabled(boolean enabled) {
    mPagingEnabled = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // With paging off, the && skips ViewPager's handling entirely, so the pager neither takes
    // drags away from its children nor scrolls itself.
    return mPagingEnabled && super.onInterceptTouchEvent(ev);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return mPagingEnabled && super.onTouchEvent(ev);
  }
}
