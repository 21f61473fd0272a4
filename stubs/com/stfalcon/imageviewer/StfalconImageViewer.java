// Stand-in for StfalconImageViewer (com.github.stfalcon-studio): a full-screen dialog paging through images drawn by the caller's loader.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class StfalconImageViewer {

    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }

    public static class Builder<T> {
        private final Context mContext;
        private final List<T> mImages;
        private final ImageLoader<T> mLoader;
        private int mStartPosition;
        private boolean mHiddenStatusBar = true;
        private boolean mZooming = true;

        public Builder(Context context, List<T> images, ImageLoader<T> loader) {
            mContext = context;
            mImages = images;
            mLoader = loader;
        }

        public Builder<T> withStartPosition(int position) {
            mStartPosition = position;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            mHiddenStatusBar = hidden;
            return this;
        }

        public Builder<T> allowZooming(boolean zooming) {
            mZooming = zooming;
            return this;
        }

        /**
         * Returns nothing here, while the library's show() returns the viewer it opened.
         */
        public void show() {
            Dialog dialog = new Dialog(mContext, mHiddenStatusBar
                    ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
            ViewPager pager = new ViewPager(mContext);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return mImages.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(mContext);
                    if (mZooming) pinchToZoom(image);
                    mLoader.loadImage(image, mImages.get(position));
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(mStartPosition, false);
            dialog.setContentView(pager);
            dialog.show();
        }

        /**
         * Zoom here is pinch only, clamped to 1x to 4x around the fingers, with no panning or
         * double-tap; the library's photo view also pans a zoomed image and zooms on double-tap.
         */
        private void pinchToZoom(ImageView image) {
            ScaleGestureDetector detector = new ScaleGestureDetector(mContext, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    float scale = Math.max(1f, Math.min(4f, image.getScaleX() * d.getScaleFactor()));
                    image.setPivotX(d.getFocusX());
                    image.setPivotY(d.getFocusY());
                    image.setScaleX(scale);
                    image.setScaleY(scale);
                    return true;
                }
            });
            image.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || image.getScaleX() > 1f);
                return detector.onTouchEvent(event);
            });
        }
    }
}
