/*
 * Builds static ViewPager pages from matching lists of drawable and string resource ids, pairing
 * them by position. Each page's text is parsed as HTML, and its image is tinted with the primary
 * color except for the brand that BrandUtil.isNayBrand checks for. Pages are added to the
 * container on creation and removed on destruction.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.BrandUtil;

public class ImageTextPagerAdapter extends PagerAdapter{

    private final Context mContext;
    private final ArrayList<Integer> mImages;
    /**
     * Must hold at least as many entries as mImages, because getCount uses the image list's size
     * and each page reads the text at the same index.
     */
    private final ArrayList<Integer> mTexts;
    private final LayoutInflater mLayoutInflater;

    public ImageTextPagerAdapter(Context context, ArrayList<Integer> images, ArrayList<Integer> texts) {
        this.mContext = context;
        this.mImages = images;
        this.mTexts = texts;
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
        View itemView = mLayoutInflater.inflate(R.layout.item_dashboard_pager, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.swiping_card_image);
        TextView textView = (TextView) itemView.findViewById(R.id.swiping_card_text);
        // The string resource is run through Html.fromHtml, so markup inside it is shown as
        // formatting, not as raw tags.
        textView.setText(Html.fromHtml(mContext.getResources().getString(mTexts.get(position))));
        imageView.setImageDrawable(mContext.getResources().getDrawable(mImages.get(position)));

        // Only non-matching brands get the primary-color tint; otherwise the drawable keeps its
        // own colors.
        if (!BrandUtil.isNayBrand()) {
            imageView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the dashboard pager layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
