/*
 * Scales its measured height by an expansion fraction from 0 to 1, animating that fraction on
 * expand or collapse; each fraction change requests layout, so onMeasure recomputes the height on
 * every animation frame.
 */
package sk.renrilin.ewsmartapp.util.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Container that shows its content at a fraction of its full height, so it can fold away. It
 * starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

  private static final long ANIMATION_DURATION = 300L;

  private float mExpansion = 0f;
  private boolean mExpanded = false;
  private ValueAnimator mAnimator;

  public ExpandableLayout(Context context) {
    super(context);
  }

  public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Children are measured at full height first, then only this view's own height is cut, e.g.
    // 200 px at 0.5 becomes 100.
    setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * mExpansion));
  }

  public boolean isExpanded() {
    return mExpanded;
  }

  public void expand(boolean animate) {
    setExpanded(true, animate);
  }

  public void collapse(boolean animate) {
    setExpanded(false, animate);
  }

  private void setExpanded(boolean expanded, boolean animate) {
    mExpanded = expanded;
    float target = expanded ? 1f : 0f;
    if (mAnimator != null) {
      mAnimator.cancel();
    }
    // Before the first layout there is nothing to animate, so the fraction is set at once.
    if (!animate || !isLaidOut()) {
      setExpansion(target);
      return;
    }
    // Starts from the current fraction, so reversing midway continues from where the cancelled
    // animation stopped.
    mAnimator = ValueAnimator.ofFloat(mExpansion, target);
    mAnimator.setDuration(ANIMATION_DURATION);
    mAnimator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
    mAnimator.start();
  }

  private void setExpansion(float expansion) {
    mExpansion = expansion;
    requestLayout();
  }
}
