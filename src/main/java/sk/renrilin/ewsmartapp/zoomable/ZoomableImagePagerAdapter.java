/*
 * Creates a fresh ZoomableDraweeView per page, loads its URL and adds it to the pager; destroying
 * a page removes that view, so zoom state is not kept for pages the pager drops.
 */
package sk.renrilin.ewsmartapp.zoomable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages image URLs full screen, each in its own zoomable view. The view is also the page key.
 */
public class ZoomableImagePagerAdapter extends PagerAdapter {

  private final Context mContext;
  private final List<String> mImages;

  public ZoomableImagePagerAdapter(Context context, List<String> images) {
    mContext = context;
    // The list is held by reference; getCount reads its size on each call.
    mImages = images;
  }

  @Override
  public int getCount() {
    return mImages.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == object;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ZoomableDraweeView imageView = new ZoomableDraweeView(mContext);
    imageView.setImageURI(mImages.get(position));
    // Each page fills the pager in both directions, so the zoom limits, which use the view's size,
    // match the full page.
    container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return imageView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }
}
