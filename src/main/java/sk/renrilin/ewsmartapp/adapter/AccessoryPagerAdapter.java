/*
 * Pages a list of accessory previews through a ViewPager. instantiateItem inflates one page per
 * Preview with its name and first image, attaches it to the container and returns the view itself
 * as the page key, which isViewFromObject and destroyItem rely on. Tapping a page logs an
 * analytics click and opens ProductDetailActivity for that preview's barcode.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.rest.model.Preview;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class AccessoryPagerAdapter extends PagerAdapter {

    /**
     * Fraction of the pager width each page takes, so 0.3 of the width is left for the next page
     * to show.
     */
    private static final float PAGE_WIDTH = 0.7f;

    private final Activity mActivity;
    private final ArrayList<Preview> mPreviews;
    private final LayoutInflater mLayoutInflater;

    public AccessoryPagerAdapter(final Activity activity, final ArrayList<Preview> previews) {
        super();

        mActivity = activity;
        mPreviews = previews;
        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mPreviews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root, so this cast requires item_pager_accessory to have a
        // LinearLayout root.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_pager_accessory, container, false);
        ImageView imageView = view.findViewById(R.id.pager_accessory_image);
        TextView textView = view.findViewById(R.id.pager_accessory_name);

        final Preview preview = mPreviews.get(position);
        textView.setText(preview.getName());
        // Only the first image is loaded; a preview with null or empty images gets no image load.
        if (preview.getImages() != null && preview.getImages().size() > 0) {
            PicassoProvider.load(mActivity, preview.getImages().get(0)).into(imageView);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator.get(AnalyticsService.class).clickPerformed(mActivity.getClass().getSimpleName(), "click_product_accessory_detail");
                ProductDetailActivity.call(mActivity, preview.getBarcode());
            }
        });

        // The pager does not attach the page itself; it is added here and removed again in
        // destroyItem.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((LinearLayout) view);
    }

    @Override
    public float getPageWidth(int position) {
        return PAGE_WIDTH;
    }
}
