package sk.renrilin.ewsmartapp.zoomable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee view whose image can be zoomed by pinching and by a double tap, and panned while zoomed.
 * The zoom is a matrix applied when drawing, so it works for whatever the view shows. While the
 * image can still pan sideways, a parent ViewPager leaves the drag to this view.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

  private static final float MAX_SCALE = 4f;
  private static final float DOUBLE_TAP_SCALE = 2.5f;

  private final Matrix mTransform = new Matrix();
  private final float[] mValues = new float[9];
  private ScaleGestureDetector mScaleDetector;
  private GestureDetector mGestureDetector;

  public ZoomableDraweeView(Context context) {
    super(context);
    init();
  }

  public ZoomableDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
      }
    });
    mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (getScale() > 1f) {
          mTransform.postTranslate(-distanceX, -distanceY);
          limitTransform();
          invalidate();
        }
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (getScale() > 1f) {
          resetZoom();
        } else {
          zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
        }
        return true;
      }

      @Override
      public boolean onSingleTapConfirmed(MotionEvent e) {
        // This view takes all touches, so a tap is passed on as a click, to the page view
        // holding it when this view has no listener of its own.
        if (!performClick() && getParent() instanceof View) {
          ((View) getParent()).performClick();
        }
        return true;
      }
    });
  }

  public float getScale() {
    mTransform.getValues(mValues);
    return mValues[Matrix.MSCALE_X];
  }

  public void resetZoom() {
    mTransform.reset();
    invalidate();
  }

  private void zoomBy(float factor, float focusX, float focusY) {
    float scale = getScale();
    float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
    mTransform.postScale(target / scale, target / scale, focusX, focusY);
    limitTransform();
    invalidate();
  }

  /**
   * Keeps the zoomed view area covering the whole view: no empty border can be dragged in.
   */
  private void limitTransform() {
    mTransform.getValues(mValues);
    float scale = mValues[Matrix.MSCALE_X];
    float minX = getWidth() - getWidth() * scale;
    float minY = getHeight() - getHeight() * scale;
    float x = mValues[Matrix.MTRANS_X];
    float y = mValues[Matrix.MTRANS_Y];
    mTransform.postTranslate(Math.max(minX, Math.min(0, x)) - x, Math.max(minY, Math.min(0, y)) - y);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    mTransform.getValues(mValues);
    float scale = mValues[Matrix.MSCALE_X];
    if (scale <= 1f) {
      return false;
    }
    float x = mValues[Matrix.MTRANS_X];
    return direction < 0 ? x < -0.5f : x > getWidth() - getWidth() * scale + 0.5f;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getPointerCount() > 1 && getParent() != null) {
      // A pinch must not turn into a page swipe.
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    mScaleDetector.onTouchEvent(event);
    mGestureDetector.onTouchEvent(event);
    return true;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    resetZoom();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int saveCount = canvas.save();
    canvas.concat(mTransform);
    super.onDraw(canvas);
    canvas.restoreToCount(saveCount);
  }
}
