/*
 * Turns dashboard banners into ViewPager pages, one per banner. instantiateItem inflates a page,
 * picks one of the banner's images and routes page taps to the listener with that banner.
 * destroyItem removes the page again. isViewFromObject treats the page view itself as the page
 * key, so the view returned from instantiateItem must be the one added to the container.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.model.BannerDashboard;
import sk.renrilin.ewsmartapp.rest.model.BannerDashboardImage;
import sk.renrilin.ewsmartapp.util.PicassoProvider;

public class DashboardImagePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<BannerDashboard> mBanners;
    private final LayoutInflater mLayoutInflater;
    private final OnClickListener mOnClickListener;
    public interface OnClickListener {
        void onItemClick(View v, BannerDashboard banner);
    }

    public DashboardImagePagerAdapter(Context context, ArrayList<BannerDashboard> banners, OnClickListener onClickListener) {
        this.mContext = context;
        this.mBanners = banners;
        this.mOnClickListener = onClickListener;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mBanners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For a null banner, a page is still inflated and returned but never added to the
        // container, so it shows no image and has no click handler.
        final BannerDashboard banner = mBanners.get(position);
        View rootView = mLayoutInflater.inflate(R.layout.item_dashboard_banners_pager, container, false);
        ImageView imageView = rootView.findViewById(R.id.banner_card_image);
        if (banner != null) {
            rootView.setOnClickListener(v -> {
                // The container is passed as the view, not the tapped page.
                mOnClickListener.onItemClick(container, banner);
            });

            if (banner.images != null && !banner.images.isEmpty()) {
                // Prefer the retina desktop image, otherwise fall back to the first one
                BannerDashboardImage bannerImage = null;
                for (BannerDashboardImage image : banner.images) {
                    // getType is called with equals on each image, so every image checked before a
                    // match needs a non-null type.
                    if (image.getType().equals("retina_desktop")) {
                        bannerImage = image;
                        break;
                    }
                }
                if (bannerImage == null) {
                    PicassoProvider.load(mContext, banner.images.get(0).getUrl()).into(imageView);
                } else {
                    PicassoProvider.load(mContext, bannerImage.getUrl()).into(imageView);
                }
            }
            container.addView(rootView);
        }
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the banner page layout's root is a ViewGroup.
        container.removeView((ViewGroup) object);
    }

    /**
     * Returns the list held by the adapter itself, not a copy.
     */
    public ArrayList<BannerDashboard> getBanners() {
        return mBanners;
    }
}
