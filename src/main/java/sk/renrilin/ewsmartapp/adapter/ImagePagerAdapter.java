/*
 * Shows a list of image URLs as ViewPager pages, each loaded through PicassoProvider into a
 * zoomable view. A tap on a page reports that page's position to the optional listener. Pages are
 * added to the container when created and removed when destroyed.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.zoomable.ZoomableDraweeView;

public class ImagePagerAdapter extends PagerAdapter{

    private final Context mContext;
    private final ArrayList<String> mImages;
    private final LayoutInflater mLayoutInflater;
    private final OnClickListener mOnClickListener;

    public ImagePagerAdapter(Context context, ArrayList<String> images, OnClickListener onClickListener) {
        this.mContext = context;
        this.mImages = images;
        this.mOnClickListener = onClickListener;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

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
        View itemView = mLayoutInflater.inflate(R.layout.item_pager_image, container, false);
        ZoomableDraweeView imageView = (ZoomableDraweeView) itemView.findViewById(R.id.pager_image_view);
        // The position is captured when the page is created, and the listener may be null, in
        // which case taps do nothing.
        itemView.setOnClickListener(v -> {
            if(mOnClickListener!=null) {
                mOnClickListener.onItemClickListener(position);
            }
        });
        // The URL at this position is loaded into the zoomable view; the page is then added to the
        // container so isViewFromObject can match it.
        PicassoProvider.load(mContext, mImages.get(position)).into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the pager image layout to be a LinearLayout; any other
        // root type throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    public interface OnClickListener {
        void onItemClickListener(int position);
    }
}
