/*
 * Backs a one-page pager for a receipt detail screen, where page 0 shows a ReceiptFragment built
 * from the given order receipt.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.fragment.ReceiptFragment;
import sk.renrilin.ewsmartapp.rest.model.OrderReceipt;

public class ReceiptDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page count reported to the pager; each position below it needs a case in both getItem and
     * getPageTitle.
     */
    private static final int PAGER_ADAPTER_ITEM_COUNT = 1;
    private static final int PAGER_RECEIPT = 0;

    private final OrderReceipt mOrderReceipt;
    private final Context mContext;

    public ReceiptDetailPagerAdapter(final Context context, final FragmentManager fragmentManager, final OrderReceipt orderReceipt) {

        super(fragmentManager);

        mContext = context;
        mOrderReceipt = orderReceipt;
    }

    @Override
    public Fragment getItem(final int position) {

        switch (position) {

            case PAGER_RECEIPT:

                return ReceiptFragment.newInstance(mOrderReceipt);

            default:

                // The pager asks only for positions below getCount, so with a count of one this
                // branch is not reached.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {

        switch (position) {

            case PAGER_RECEIPT:

                // The title is read from the context passed to the constructor on each call.
                return mContext.getResources().getString(R.string.order_pager_order);

            default:

                return null;
        }
    }

    @Override
    public int getCount() {

        return PAGER_ADAPTER_ITEM_COUNT;
    }
}
