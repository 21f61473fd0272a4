/*
 * Builds and shows the rows of a dashboard or profile screen in a RecyclerView. One of three
 * static factory methods (guest, logged-in dashboard, profile) turns orders, account data, banners
 * and flags into an ordered list of DataWrapper rows. Each wrapper's int type serves as the
 * RecyclerView view type, so onCreateViewHolder builds the matching holder class and
 * onBindViewHolder casts it back and hands over that row's payload. Every holder sends clicks to
 * the one DashboardListener given to the constructor. Two holders run ViewPagers that move on
 * every 5 seconds through RxJava intervals, which stop when the row leaves the window.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.viewholder.SimpleViewHolder;
import sk.renrilin.ewsmartapp.databinding.DashboardItemBannersBinding;
import sk.renrilin.ewsmartapp.databinding.DashboardItemSwipingCardsBinding;
import sk.renrilin.ewsmartapp.databinding.FragmentAccountActionBannersBinding;
import sk.renrilin.ewsmartapp.databinding.FragmentAccountClubcardBinding;
import sk.renrilin.ewsmartapp.databinding.FragmentAccountOtherBinding;
import sk.renrilin.ewsmartapp.databinding.ItemCallInfolineBinding;
import sk.renrilin.ewsmartapp.databinding.ItemDashboardOrderBlueBinding;
import sk.renrilin.ewsmartapp.databinding.ItemDashboardOrderGreenBinding;
import sk.renrilin.ewsmartapp.databinding.ItemDashboardOrderYellowBinding;
import sk.renrilin.ewsmartapp.databinding.ItemDashboardQueuePositionBinding;
import sk.renrilin.ewsmartapp.databinding.ItemMessageCardBinding;
import sk.renrilin.ewsmartapp.databinding.ItemProfileBottomMenuBinding;
import sk.renrilin.ewsmartapp.databinding.ItemTryPayGoBinding;
import sk.renrilin.ewsmartapp.misc.ItemSnapHelper;
import sk.renrilin.ewsmartapp.rest.model.AccountDetail;
import sk.renrilin.ewsmartapp.rest.model.ActiveOrder;
import sk.renrilin.ewsmartapp.rest.model.BannerAction;
import sk.renrilin.ewsmartapp.rest.model.BannerDashboard;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.BannerActions;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.BarcodeViewModel;

/**
 * Adapter for the dashboard and profile list
 */

public class DashboardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every holder that onCreateViewHolder builds, so all row clicks reach this one
     * callback object.
     */
    private DashboardListener mDashboardListener;

    /**
     * Extra view types for rows that have no layout id of their own. They share one type space
     * with the layout resource ids used as types elsewhere, so onCreateViewHolder must map each
     * one to its binding by name.
     */
    private static final int TYPE_BECAME_MEMBER = 10001;
    private static final int TYPE_TRY_SCAN_GO = 10002;
    private static final int TYPE_GUEST = 10003;
    private static final int TYPE_CALL_INFOLINE_BANNER = 10005;

    /**
     * The row list, kept by reference from the constructor. A row's position gives both its view
     * type and its bind payload, so getItemViewType, onBindViewHolder and getItemCount all read
     * this same list.
     */
    private ArrayList<DataWrapper> mData;

    /**
     * The listener should not be null, because the holders call it without checking. The caller
     * owns the list; changes to it show only after the usual RecyclerView notify calls.
     */
    public DashboardListAdapter(DashboardListener listener, ArrayList<DataWrapper> data) {
        this.mDashboardListener = listener;
        this.mData = data;
    }

    /**
     * Guest layout, in this order: header, active orders, swiping card, dashboard banners if any,
     * infoline banner unless BrandUtil.isNayBrand(), the try row if the flag is set, action
     * banners unless hidden, footer. For example, one blue order, no banners, a brand that is not
     * Nay, rotation false and hide false give header, blue order, swiping, infoline, action
     * banners, footer: six rows. The orders list must not be null, since the for-each loop reads
     * it directly.
     */
    static public ArrayList<DataWrapper> extractGuestDataWrappers(ArrayList<ActiveOrder> orders, boolean hasToHideHugeActionBannerText, BannerActions actions, ArrayList<BannerDashboard> banners, boolean isTryNayAndGoInRotation) {
        ArrayList<DataWrapper> data = new ArrayList<>();

        //Add empty space at top
        data.add(new DataWrapper(R.layout.item_empty_header));

        //Add active orders
        for (ActiveOrder activeOrder: orders){
            // The first matching predicate picks the layout, in the order blue, yellow, green,
            // queue. An order that matches none of them gets no row at all.
            int layout;
            if (activeOrder.isBlueType()) {
                layout = R.layout.item_dashboard_order_blue;
                data.add(new DataWrapper(layout, activeOrder));
            } else if (activeOrder.isYellowType()) {
                layout = R.layout.item_dashboard_order_yellow;
                data.add(new DataWrapper(layout, activeOrder));
            } else if (activeOrder.isGreenType()) {
                layout = R.layout.item_dashboard_order_green;
                data.add(new DataWrapper(layout, activeOrder));
            } else if (activeOrder.isQueueNumberType()) {
                layout = R.layout.item_dashboard_queue_position;
                data.add(new DataWrapper(layout, activeOrder));
            }
        }

        //Add swiping card
        data.add(new DataWrapper(R.layout.dashboard_item_swiping_cards));
        //Add banners
        if (banners!=null && !banners.isEmpty()){
            data.add(new DataWrapper(R.layout.dashboard_item_banners, banners));
        }

        if (!BrandUtil.isNayBrand()) {
            data.add(new DataWrapper(TYPE_CALL_INFOLINE_BANNER));
        }

        if (isTryNayAndGoInRotation) {
        //Add "try nay and go"
            data.add(new DataWrapper(TYPE_TRY_SCAN_GO));
        }

        if (!hasToHideHugeActionBannerText){
            //Add action banners
            data.add(new DataWrapper(R.layout.fragment_account_action_banners,actions));
        }

        //Add empty space at bottom
        data.add(new DataWrapper(R.layout.item_empty_footer));

        return data;
    }

    /**
     * Same frame as the guest list (header, orders, footer), but the middle depends on
     * accountDetail.isLoyaltyUser(), so accountDetail must not be null. Loyalty users get the club
     * card, banners, infoline, action banners, then the try row. Others get the swiping card with
     * the account attached, banners, infoline, the try row, then action banners, so those last two
     * swap places.
     */
    static public ArrayList<DataWrapper> extractDashboardDataWrappers(final AccountDetail accountDetail, ArrayList<ActiveOrder> orders, boolean hasToHideHugeActionBannerText, BannerActions actions, ArrayList<BannerDashboard> banners, boolean isTryNayAndGoInRotation) {
        ArrayList<DataWrapper> data = new ArrayList<>();

        //Add empty space at top
        data.add(new DataWrapper(R.layout.item_empty_header));

        //Add active orders
        for (ActiveOrder activeOrder: orders){
            // Same order classification as the guest list; orders that fit no type are dropped.
            int layout;
            if (activeOrder.isBlueType()) {
                layout = R.layout.item_dashboard_order_blue;
                data.add(new DataWrapper(layout, activeOrder));
            } else if (activeOrder.isYellowType()) {
                layout = R.layout.item_dashboard_order_yellow;
                data.add(new DataWrapper(layout, activeOrder));
            } else if (activeOrder.isGreenType()) {
                layout = R.layout.item_dashboard_order_green;
                data.add(new DataWrapper(layout, activeOrder));
            } else if (activeOrder.isQueueNumberType()) {
                layout = R.layout.item_dashboard_queue_position;
                data.add(new DataWrapper(layout, activeOrder));
            }
        }

        //Add cards according to club member state
        if (accountDetail.isLoyaltyUser()){
            // The club card row carries the AccountDetail, and ClubcardViewHolder reads level,
            // points and card number from it.
            data.add(new DataWrapper(R.layout.fragment_account_clubcard ,accountDetail));
            if (banners!=null && !banners.isEmpty()){
                data.add(new DataWrapper(R.layout.dashboard_item_banners, banners));
            }

            if (!BrandUtil.isNayBrand()) {
                data.add(new DataWrapper(TYPE_CALL_INFOLINE_BANNER));
            }

            if (!hasToHideHugeActionBannerText){
                //Add action banners
                data.add(new DataWrapper(R.layout.fragment_account_action_banners,actions));
            }

            if (isTryNayAndGoInRotation)
                data.add(new DataWrapper(TYPE_TRY_SCAN_GO));

        }else{
            // Unlike the guest list, this swiping card carries the account, so
            // DashboardClubBenefits.bindTo can use drsId and loyalty state to choose its button.
            data.add(new DataWrapper(R.layout.dashboard_item_swiping_cards ,accountDetail));

            //Add banners
            if (banners!=null && !banners.isEmpty()){
                data.add(new DataWrapper(R.layout.dashboard_item_banners, banners));
            }

            if (!BrandUtil.isNayBrand()) {
                data.add(new DataWrapper(TYPE_CALL_INFOLINE_BANNER));
            }
            if (isTryNayAndGoInRotation)
                data.add(new DataWrapper(TYPE_TRY_SCAN_GO));

            if (!hasToHideHugeActionBannerText){
                //Add action banners
                data.add(new DataWrapper(R.layout.fragment_account_action_banners,actions));
            }

        }

        //Add empty space at bottom
        data.add(new DataWrapper(R.layout.item_empty_footer));

        return data;
    }

    /**
     * Profile layout: no header, orders or banners. Loyalty users get the club card, infoline, the
     * optional try row and the account-details row. Others get the swiping card with no payload,
     * infoline and the optional try row. Both end with the bottom menu and then the footer.
     * accountDetail must not be null.
     */
    static public ArrayList<DataWrapper> extractProfileDataWrappers(final AccountDetail accountDetail, boolean isTryNayAndGoInRotation) {
        ArrayList<DataWrapper> data = new ArrayList<>();

        //Add cards according to club member state
        if (accountDetail.isLoyaltyUser()){
            data.add(new DataWrapper(R.layout.fragment_account_clubcard ,accountDetail));

            if (!BrandUtil.isNayBrand()) {
                data.add(new DataWrapper(TYPE_CALL_INFOLINE_BANNER));
            }

            if (isTryNayAndGoInRotation)
                data.add(new DataWrapper(TYPE_TRY_SCAN_GO));

            data.add(new DataWrapper(R.layout.fragment_account_other ,accountDetail));
        } else {
            // No AccountDetail is attached here, so the holder's bindTo goes through its null
            // branch.
            data.add(new DataWrapper(R.layout.dashboard_item_swiping_cards));

            if (!BrandUtil.isNayBrand()) {
                data.add(new DataWrapper(TYPE_CALL_INFOLINE_BANNER));
            }

            if (isTryNayAndGoInRotation)
                data.add(new DataWrapper(TYPE_TRY_SCAN_GO));
        }

        //Add bottom menu
        data.add(new DataWrapper(R.layout.item_profile_bottom_menu));

        //Add empty space at bottom
        data.add(new DataWrapper(R.layout.item_empty_footer));

        return data;
    }

    /**
     * Maps a view type to a holder and inflates its binding into the parent without attaching it,
     * as RecyclerView requires. Any type not listed, such as the empty header and footer layouts,
     * is taken to be a layout id and inflated into a plain SimpleViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case R.layout.dashboard_item_swiping_cards:
                vh = new DashboardClubBenefits(DashboardItemSwipingCardsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),mDashboardListener);
                break;
            case R.layout.dashboard_item_banners:
                vh = new DashboardBannersViewHolder(DashboardItemBannersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),mDashboardListener);
                break;
            case R.layout.fragment_account_clubcard:
                vh = new ClubcardViewHolder(FragmentAccountClubcardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),mDashboardListener);
                break;
            case R.layout.fragment_account_other:
                // This holder only shows account text and takes no listener.
                vh = new OtherViewHolder(FragmentAccountOtherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case R.layout.fragment_account_action_banners:
                vh = new ActionBannersViewHolder(FragmentAccountActionBannersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),mDashboardListener);
                break;
            case R.layout.item_dashboard_order_blue:
                vh = new ItemOrderViewHolderBlue(ItemDashboardOrderBlueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case R.layout.item_dashboard_order_yellow:
                vh = new ItemOrderViewHolderYellow(ItemDashboardOrderYellowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case R.layout.item_dashboard_order_green:
                vh = new ItemOrderViewHolderGreen(ItemDashboardOrderGreenBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case R.layout.item_dashboard_queue_position:
                vh = new ItemQueueViewHolder(ItemDashboardQueuePositionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case R.layout.item_profile_bottom_menu:
                vh = new ProfileMenuViewHolder(ItemProfileBottomMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case TYPE_TRY_SCAN_GO:
                vh = new TryNayAndGoViewHolder(ItemTryPayGoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case TYPE_GUEST:
                vh = new GuestCardViewHolder(ItemMessageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            case TYPE_CALL_INFOLINE_BANNER:
                vh = new CallInflineBannerViewHolder(ItemCallInfolineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mDashboardListener);
                break;
            default:
                // The type value goes to inflate as a layout resource id, so it has to be a real
                // layout id.
                vh = new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return vh;
    }

    /**
     * Switches on the same type that getItemViewType returned for this position, so each cast
     * matches the class onCreateViewHolder built for that type. Header, footer and other
     * default-type rows have nothing to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataWrapper data = mData.get(position);
        switch (data.getType()) {
            case R.layout.dashboard_item_swiping_cards:
                ((DashboardClubBenefits) holder).bindTo(data.getAccountDetail());
                break;
            case R.layout.dashboard_item_banners:
                ((DashboardBannersViewHolder) holder).bindTo(data.getDashboardBanners());
                break;
            case R.layout.fragment_account_clubcard:
                ((ClubcardViewHolder) holder).bindTo(data.getAccountDetail());
                break;
            case R.layout.fragment_account_other:
                ((OtherViewHolder) holder).bindTo(data.getAccountDetail());
                break;
            case R.layout.fragment_account_action_banners:
                ((ActionBannersViewHolder) holder).bindTo(data.getBannerActions());
                break;
            case R.layout.item_dashboard_order_blue:
                ((ItemOrderViewHolderBlue) holder).bindTo(data.getActiveOrder());
                break;
            case R.layout.item_dashboard_order_yellow:
                ((ItemOrderViewHolderYellow) holder).bindTo(data.getActiveOrder());
                break;
            case R.layout.item_dashboard_order_green:
                ((ItemOrderViewHolderGreen) holder).bindTo(data.getActiveOrder());
                break;
            case R.layout.item_dashboard_queue_position:
                ((ItemQueueViewHolder) holder).bindTo((data.getActiveOrder()));
                break;
            case TYPE_TRY_SCAN_GO:
                ((TryNayAndGoViewHolder) holder).bindTo();
                break;
            case TYPE_GUEST:
                ((GuestCardViewHolder) holder).bindTo();
                break;
            case TYPE_CALL_INFOLINE_BANNER:
                ((CallInflineBannerViewHolder) holder).bindTo();
                break;
            default:
                break;
        }
    }

    /**
     * The wrapper type is used as-is as the view type, which is why layout ids and the extra
     * constants share one space.
     */
    @Override
    public int getItemViewType(int position){
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows the loyalty card: points, points about to expire, the level and its next-level
     * message, barcode and QR tap targets, and on one brand an add-to-wallet button. If level or
     * points are missing it shows a placeholder layout instead.
     */
    static class ClubcardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Level codes that bindTo compares with getCardLevel(). A level outside 0 to 3 matches no
         * case, so the level and message views keep whatever text a previous bind put there.
         */
        private static final int NOPE = 0;
        private static final int BLUE = 1;
        private static final int SILVER = 2;
        private static final int GOLD = 3;
        private FragmentAccountClubcardBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        public ClubcardViewHolder(FragmentAccountClubcardBinding binding, DashboardListener listener) {
            super(binding.getRoot());

            this.mListener = listener;
            this.mContext=itemView.getContext();
            this.binding = binding;

        }

        /**
         * Works out once whether the full view can be shown, then switches the three layouts
         * between the placeholder and the full view. All other work happens only in the full-view
         * branch.
         */
        void bindTo(final AccountDetail accountDetail) {

            // full view only when mandatory data from back-end are present
            boolean isShowingFullView = accountDetail.getCardLevel() != null && accountDetail.getCardPoints() != null;
            binding.layoutClubcardMissingData.setVisibility(isShowingFullView ? View.GONE : View.VISIBLE);
            binding.layoutClubcardPoints.setVisibility(isShowingFullView ? View.VISIBLE : View.GONE);
            binding.layoutClubcardLevel.setVisibility(isShowingFullView ? View.VISIBLE : View.GONE);

            if (isShowingFullView) {
                // DecimalFormat("#.##") shows at most two decimals and drops trailing zeros: 10.0
                // becomes "10", 12.5 stays "12.5", 3.456 becomes "3.46".
                binding.fragmentClubcardPoints.setText(new DecimalFormat("#.##").format(accountDetail.getCardPoints()));

                // The expiry line appears only when some points expire. The string gets the expiry
                // date first, then the points formatted the same way as the balance.
                if (accountDetail.getExpirationPoints()>0){
                    binding.fragmentClubcardExpiration.setVisibility(View.VISIBLE);
                    binding.fragmentClubcardExpiration.setText(mContext.getResources().getString(R.string.dashboard_points_expiration,accountDetail.getExpirationDate(),new DecimalFormat("#.##").format(accountDetail.getExpirationPoints())));
                }else{
                    binding.fragmentClubcardExpiration.setVisibility(View.GONE);
                }

                // getCardLevel() was checked for null above, so unboxing it for the switch cannot
                // fail here.
                switch (accountDetail.getCardLevel()) {
                    case NOPE:
                        binding.fragmentClubcardLevel.setText(mContext.getResources().getString(R.string.dashboard_level_0));
                        // Level 0 passes a literal "0%" into the subtitle; the higher levels pass
                        // a discount text from string resources.
                        binding.fragmentClubcardMessage.setText(mContext.getResources().getString(R.string.dashboard_next_level_subtitle,"0%"));
                        break;
                    case BLUE:
                        binding.fragmentClubcardLevel.setText(mContext.getResources().getString(R.string.dashboard_level_1));
                        binding.fragmentClubcardMessage.setText(mContext.getString(R.string.dashboard_next_level_subtitle,mContext.getString(R.string.dashboard_next_level_subtitle_level_discount_1)));
                        break;
                    case SILVER:
                        binding.fragmentClubcardLevel.setText(mContext.getResources().getString(R.string.dashboard_level_2));
                        binding.fragmentClubcardMessage.setText(mContext.getString(R.string.dashboard_next_level_subtitle,mContext.getString(R.string.dashboard_next_level_subtitle_level_discount_2)));
                        break;
                    case GOLD:
                        binding.fragmentClubcardLevel.setText(mContext.getResources().getString(R.string.dashboard_level_3));
                        binding.fragmentClubcardMessage.setText(mContext.getString(R.string.dashboard_next_level_subtitle,mContext.getString(R.string.dashboard_next_level_subtitle_level_discount_3)));
                        break;
                }

                // The listeners are set again on each bind, so the lambdas capture the account
                // being bound now and a recycled holder does not send an old card number.
                binding.qrCode.setOnClickListener((View v) -> {
                    mListener.onBarcodeClicked(binding.qrCode, accountDetail.getCardNumber(), BarcodeViewModel.BarcodeType.QR_CODE);
                });
                binding.cardCode.setOnClickListener((View v) -> {
                    mListener.onBarcodeClicked(binding.cardCode, accountDetail.getCardNumber(), BarcodeViewModel.BarcodeType.CARD);
                });
                binding.layoutClubcardAccountOverview.setOnClickListener((View v) -> {
                    mListener.onAccountOverviewClicked();
                });

                // Progress indicators are hidden again on every bind, so a spinner left showing
                // from an earlier tap is cleared when the row is bound again.
                if (BrandUtil.isNayBrand()) {
                    // Hide progress bar and shadow at start

                    binding.addLoyaltyCardToGPayProgress.setVisibility(View.GONE);
                    binding.addLoyaltyCardToGPayProgressShadow.setVisibility(View.GONE);
                    binding.layoutClubcardAddWallet.setVisibility(View.VISIBLE);

                    // The tap shows the progress views before calling the listener. Nothing in
                    // this class hides them again except the next bind.
                    binding.layoutClubcardAddWallet.setOnClickListener((View v) -> {
                        // Show progress bar and shadow when pressing Add to Wallet button
                        binding.addLoyaltyCardToGPayProgress.setVisibility(View.VISIBLE);
                        binding.addLoyaltyCardToGPayProgressShadow.setVisibility(View.VISIBLE);
                        mListener.onAddToGPayAppClicked();
                    });
                } else {
                    binding.layoutClubcardAddWallet.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A banner that never changes, so its click handler is set once in the constructor. Each tap
     * records an analytics event through the ServiceLocator before the listener is called.
     */
    static class CallInflineBannerViewHolder extends RecyclerView.ViewHolder {

        private ItemCallInfolineBinding binding;
        private DashboardListener mListener;

        private CallInflineBannerViewHolder(ItemCallInfolineBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.binding = binding;
            binding.callInfolineContent.setOnClickListener((View v) ->  {
                ServiceLocator.get(AnalyticsService.class).callInfolineBanner();
                mListener.onCallInfoLineBannerClicked();
            });
        }

        /**
         * Empty: the content does not depend on any row data.
         */
        void bindTo() {
        }
    }

    /**
     * A fixed call-to-action card filled in from resources when the holder is built. The message
     * string goes through Html.fromHtml, so markup in the resource is rendered.
     */
    static class TryNayAndGoViewHolder extends RecyclerView.ViewHolder {

        private ItemTryPayGoBinding binding;
        private DashboardListener mListener;

        private TryNayAndGoViewHolder(ItemTryPayGoBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.binding = binding;

            binding.imgCardIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_scan_and_go_widget));
            binding.txtMessage.setText(Html.fromHtml(itemView
                    .getContext()
                    .getResources()
                    .getString(R.string.dashboard_try_scan_and_go_widget_message)));
            binding.txtButton.setText(R.string.dashboard_try_scan_and_go_widget_button);

            // Logs an analytics event, then asks the listener to open the feature.
            binding.layoutBottomButton.setOnClickListener(v -> {
                ServiceLocator.get(AnalyticsService.class).payOrTakeHint();
                mListener.onTryScanAndGoClicked();
            });
            // The close icon is shown here but hidden in the guest card. Closing is up to the
            // listener; the adapter does not remove the row itself.
            binding.imgIconClose.setVisibility(View.VISIBLE);
            binding.imgIconClose.setOnClickListener(v -> mListener.onCloseScanAndGoBannerClicked());

        }

        void bindTo() {

        }
    }

    /**
     * A fixed card that invites a guest to log in. It is built like the try card but uses a
     * different binding, another icon and text, its button goes to onLogInClicked, and it has no
     * close icon.
     */
    static class GuestCardViewHolder extends RecyclerView.ViewHolder {

        private ItemMessageCardBinding binding;
        private DashboardListener mListener;

        private GuestCardViewHolder(ItemMessageCardBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.binding = binding;

            binding.imgCardIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_registration));
            binding.txtMessage.setText(Html.fromHtml(itemView
                    .getContext()
                    .getResources()
                    .getString(R.string.dashboard_guest_card_message)));
            binding.txtButton.setText(R.string.dashboard_guest_card_button);

            binding.layoutBottomButton.setOnClickListener(v -> mListener.onLogInClicked());
            binding.imgIconClose.setVisibility(View.GONE);
        }

        void bindTo() {

        }
    }

    /**
     * A banner ViewPager with a page indicator that moves to the next page every 5 seconds. The
     * index field is shared by the timer, the page-change callback and the attach listener, and
     * all of them run on the main thread.
     */
    static class DashboardBannersViewHolder extends RecyclerView.ViewHolder {

        /**
         * The page the timer will show next. The timer advances it, and onPageSelected resets it
         * to the page actually on screen.
         */
        private int index=0;
        /**
         * The current 5-second timer. It stays null until the first posted autoAdvance runs after
         * a bind.
         */
        Subscription subscriptionTime;

        private DashboardItemBannersBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        public DashboardBannersViewHolder(DashboardItemBannersBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext=itemView.getContext();
            this.binding = binding;
            // Detaching unsubscribes, so a row that scrolls off stops paging. Attaching starts a
            // new timer only if one had existed and was stopped, and it reads the banner count
            // from the pager's current adapter.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (subscriptionTime!=null && subscriptionTime.isUnsubscribed()){
                        subscriptionTime = autoAdvance(Observable.interval(5, TimeUnit.SECONDS).onBackpressureDrop(), ((DashboardImagePagerAdapter) binding.dashboardBannerPager.getAdapter()).getBanners().size());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (subscriptionTime!=null){
                        subscriptionTime.unsubscribe();
                    }
                }
            });
        }

        /**
         * Null input leaves the pager as it is. If the adapter already holds an equal list, the
         * method returns early and keeps the running timer and current page. A different list gets
         * a new adapter and the old timer is stopped. On the first bind the adapter is created and
         * the indicator is linked to the pager.
         */
        void bindTo(final ArrayList<BannerDashboard> dashboardBanners) {
            if (dashboardBanners==null){
                return;
            }

            if (binding.dashboardBannerPager.getAdapter()!=null){
                if (dashboardBanners.equals(((DashboardImagePagerAdapter) binding.dashboardBannerPager.getAdapter()).getBanners())){
                    //banners are already set don't run it again if its the same
                    return;
                }
                binding.dashboardBannerPager.setAdapter(new DashboardImagePagerAdapter(mContext, dashboardBanners, mListener::onDashboardBannerClicked));
                //Unsubscribe invalidation if banners where changed
                subscriptionTime.unsubscribe();
                subscriptionTime = null;
            }else{
                binding.dashboardBannerPager.setAdapter(new DashboardImagePagerAdapter(mContext, dashboardBanners, mListener::onDashboardBannerClicked));
                // The indicator is linked only once, on the first bind. Later binds replace only
                // the pager's adapter.
                binding.dashboardBannersPagerIndicator.setViewPager(binding.dashboardBannerPager);
            }

            //Make sure the invidicator is set to visible only if we have more banners
            binding.dashboardBannersPagerIndicator.setVisibility(dashboardBanners.size()>1 ? View.VISIBLE : View.GONE);

            // Built once per bind and shared by every restart below, so each restart resubscribes
            // to a new 5-second count.
            Observable<Long> bannerInterval = Observable.interval(5, TimeUnit.SECONDS).onBackpressureDrop();
            // Posted to the pager so the timer starts on the UI thread after the current bind has
            // finished.
            binding.dashboardBannerPager.post(() ->
                subscriptionTime=autoAdvance(bannerInterval, dashboardBanners.size()));

            // Added on every bind. Whether a user swipe or the timer's own setCurrentItem causes
            // the page change, the interval restarts so the next automatic move is a full 5
            // seconds away, and index is synced to the page shown.
            binding.dashboardBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (subscriptionTime!=null && !subscriptionTime.isUnsubscribed()){
                        subscriptionTime.unsubscribe();
                        subscriptionTime = autoAdvance(bannerInterval, dashboardBanners.size());
                    }
                    index=position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * On each tick (on the main thread): post setCurrentItem for 100 ms later, refresh the
         * pager adapter, then step index and wrap it at bannerCount. The posted lambda reads index
         * when it runs, after the increment. With 3 banners, starting at page 0: the tick makes
         * index 1, then the pager moves to 1 and onPageSelected sets index to 1. At page 2 the
         * tick makes index 3, which wraps to 0, so the pager returns to page 0.
         */
        private Subscription autoAdvance(Observable<Long> interval, int bannerCount) {
            return interval.observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
                binding.dashboardBannerPager.postDelayed(()->binding.dashboardBannerPager.setCurrentItem(index,true),100L);
                binding.dashboardBannerPager.getAdapter().notifyDataSetChanged();

                index++;
                if (index==bannerCount){
                    index = 0;
                }
            });
        }
    }

    /**
     * A ViewPager of three fixed image-and-text pages with a login or register button. The pages
     * and their 5-second timer are set up in the constructor because they never change; bindTo
     * only chooses the button's text and target.
     */
    static class DashboardClubBenefits extends RecyclerView.ViewHolder {

        /**
         * Next page for the timer. It works the same way as index in DashboardBannersViewHolder.
         */
        int index=0;
        Subscription subscribtionTime;

        private DashboardItemSwipingCardsBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        private DashboardClubBenefits(DashboardItemSwipingCardsBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext=itemView.getContext();
            this.binding = binding;

            // autoAdvance takes its page count from imgDescriptions.size(), which is 3 here.
            ArrayList<Integer> imgDescriptions = new ArrayList<>();
            imgDescriptions.add(R.drawable.ic_login1);
            imgDescriptions.add(R.drawable.ic_login2);
            imgDescriptions.add(R.drawable.ic_login3);

            ArrayList<Integer> strDescriptions = new ArrayList<>();
            strDescriptions.add(R.string.login_dashboard_1);
            strDescriptions.add(R.string.login_dashboard_2);
            strDescriptions.add(R.string.login_dashboard_3);

            this.binding.dashboardPager.setAdapter(new ImageTextPagerAdapter(mContext, imgDescriptions,strDescriptions));
            this.binding.swipingCardPagerIndicator.setViewPager(this.binding.dashboardPager);

            // Same paging scheme as the banner holder: the first timer is posted, a page change
            // restarts it, and detach and attach stop and resume it.
            Observable<Long> bannerInterval = Observable.interval(5, TimeUnit.SECONDS).onBackpressureDrop();
            this.binding.dashboardPager.post(() ->
                    subscribtionTime=autoAdvance(bannerInterval, imgDescriptions.size()));

            this.binding.dashboardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (subscribtionTime!=null && !subscribtionTime.isUnsubscribed()){
                        subscribtionTime.unsubscribe();
                        subscribtionTime = autoAdvance(bannerInterval, imgDescriptions.size());
                    }
                    index=position;
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (subscribtionTime!=null && subscribtionTime.isUnsubscribed()){
                        subscribtionTime = autoAdvance(bannerInterval, imgDescriptions.size());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (subscribtionTime!=null){
                        subscribtionTime.unsubscribe();
                    }
                }
            });
        }

        /**
         * The first branch covers no account, an empty drsId, or a loyalty user; there the choice
         * depends on stored session flags. Someone who is neither a guest nor a loyalty user sees
         * the become-member button, and anyone else sees login or register. An account with a
         * drsId that is not a loyalty user always gets become-member. For example, the guest list
         * passes null, so a guest session takes the first branch and shows login or register.
         */
        void bindTo(final AccountDetail accountDetail) {
            if (accountDetail==null ||  accountDetail.getDrsId().equals("") || accountDetail.isLoyaltyUser() ){
                if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() && !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
                    binding.swipingCardLoginRegisterBtnText.setText(mContext.getResources().getText(R.string.dashboard_became_member_widget_button));
                    binding.swipingCardLoginRegisterBtn.setOnClickListener(view -> mListener.onBecameMemberClicked());
                } else {
                    binding.swipingCardLoginRegisterBtnText.setText(mContext.getResources().getText(R.string.login_or_register));
                    binding.swipingCardLoginRegisterBtn.setOnClickListener(view -> mListener.onLogInClicked());
                }
            }else{
                binding.swipingCardLoginRegisterBtnText.setText(mContext.getResources().getText(R.string.dashboard_became_member_widget_button));
                binding.swipingCardLoginRegisterBtn.setOnClickListener(view -> mListener.onBecameMemberClicked());
            }
        }

        /**
         * Same tick logic as the banner holder's autoAdvance: a delayed setCurrentItem that reads
         * index after the increment, with index wrapping at pageCount.
         */
        private Subscription autoAdvance(Observable<Long> interval, int pageCount) {
            return interval.observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
                binding.dashboardPager.postDelayed(()->binding.dashboardPager.setCurrentItem(index,true),100L);
                binding.dashboardPager.getAdapter().notifyDataSetChanged();
                index++;
                if (index==pageCount){
                    index = 0;
                }
            });
        }
    }

    /**
     * Shows the registration date and drsId as plain text; accountDetail must not be null.
     */
    static class OtherViewHolder extends RecyclerView.ViewHolder {

        private FragmentAccountOtherBinding binding;

        private OtherViewHolder(FragmentAccountOtherBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bindTo(final AccountDetail accountDetail) {
            binding.dashboardClubRegistration.setText(accountDetail.getRegistrationDate());
            binding.dashboardDrsId.setText(accountDetail.getDrsId());
        }
    }

    /**
     * One list row: a view type and at most one payload, set by the constructor used. The getters
     * for the other payloads return null.
     */
    static public class DataWrapper {
        private int type;
        private BannerActions bannerActions;
        private ArrayList<BannerDashboard> dashboardBanners;
        private AccountDetail accountDetail;
        private ActiveOrder activeOrder;

        /**
         * For rows that need no data, such as header, footer, swiping card, infoline and try rows.
         */
        DataWrapper(int type){
            this.type = type;
        }

        DataWrapper(int type, BannerActions actions){
            this.type = type;
            this.bannerActions = actions;
        }

        DataWrapper(int type, AccountDetail accountDetail){
            this.type = type;
            this.accountDetail = accountDetail;
        }

        DataWrapper(int type, ArrayList<BannerDashboard> banners){
            this.type = type;
            this.dashboardBanners = banners;
        }

        public DataWrapper(int type, ActiveOrder activeOrder) {
            this.type = type;
            this.activeOrder = activeOrder;
        }

        public int getType() {
            return type;
        }
        public ActiveOrder getActiveOrder() {
            return activeOrder;
        }
        BannerActions getBannerActions(){
            return bannerActions;
        }
        public ArrayList<BannerDashboard> getDashboardBanners(){
            return dashboardBanners;
        }
        AccountDetail getAccountDetail(){
            return accountDetail;
        }

        /**
         * Lets code outside this class find the try row without access to the private type
         * constant.
         */
        public boolean isScanAndGoBanner() {
            return this.getType() == DashboardListAdapter.TYPE_TRY_SCAN_GO;
        }
    }

    /**
     * A horizontal RecyclerView of action banners. Its adapter is created once per holder and
     * given new data on later binds; the layout manager, click listener and snap helper are set
     * again on each bind.
     */
    static class ActionBannersViewHolder extends RecyclerView.ViewHolder {

        private FragmentAccountActionBannersBinding binding;
        private ActionBannerListAdapter mAdapter;
        private Context mContext;
        private DashboardListener mListener;

        private ActionBannersViewHolder(FragmentAccountActionBannersBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext=itemView.getContext();
            this.binding = binding;
        }

        void bindTo(final BannerActions data) {

            // Null data leaves the nested list, and its visibility, as they were.
            if (data != null) {
                binding.actionBannerRecycler.setVisibility(View.VISIBLE);

                if (mAdapter==null){
                    mAdapter = new ActionBannerListAdapter(data);
                }else{
                    mAdapter.setBannerActionsData(data);
                }

                binding.actionBannerRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                binding.actionBannerRecycler.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(mListener::onBannerActionClicked);

                ItemSnapHelper snapHelper = new ItemSnapHelper();
                // Any fling listener from an earlier bind is cleared first, so each bind attaches
                // the new ItemSnapHelper to a RecyclerView with no fling listener.
                binding.actionBannerRecycler.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(binding.actionBannerRecycler);

            }
        }
    }

    /**
     * A queue-ticket row showing the ticket number, the warehouse and, when present, the order
     * number; tapping it passes the order to the listener.
     */
    static class ItemQueueViewHolder extends RecyclerView.ViewHolder {
        private ItemDashboardQueuePositionBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        ItemQueueViewHolder(ItemDashboardQueuePositionBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo(final ActiveOrder order) {
            binding.layoutOrder.setOnClickListener(v -> {
                mListener.onActiveOrderClicked(order);
            });

            // "%s" turns the ticket number into text whatever its type, and a null becomes "null".
            binding.txtQueuePosition.setText(String.format("%s", order.getTicketNumber()));

            // warehouse name
            binding.txtOrderLocation.setText(order.getWarehouseName());

            // order number
            if (order.getOrderNumber() != null && !order.getOrderNumber().isEmpty()) {
                binding.txtOrderNumber.setVisibility(View.VISIBLE);
                binding.txtOrderNumber.setText("č. " + order.getOrderNumber());
            } else {
                binding.txtOrderNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order row for yellow-type orders. Its bind logic is the same as the green and blue holders;
     * only the binding class differs.
     */
    static class ItemOrderViewHolderYellow extends RecyclerView.ViewHolder {
        private ItemDashboardOrderYellowBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        ItemOrderViewHolderYellow(ItemDashboardOrderYellowBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo(final ActiveOrder order) {
            binding.layoutOrder.setOnClickListener(v -> {
                mListener.onActiveOrderClicked(order);
            });
            // The second setText replaces the first, so the text shown is the literal prefix
            // followed by the order number.
            binding.txtOrderNumber.setText(mContext.getString(R.string.active_order_order_number, order.getOrderNumber()));
            binding.txtOrderNumber.setText("č." + order.getOrderNumber());
            binding.txtOrderWarehouse.setText(order.getWarehouseName());
            // The state text is the order's state description followed by a fixed literal word.
            binding.txtOrderState.setText(order.getStateDescription() + " objednávka");
            // TextUtils.isEmpty treats null and "" alike, so the extra line is hidden in both
            // cases.
            if (!TextUtils.isEmpty(order.getDescription())) {
                binding.txtAdditionalText.setVisibility(View.VISIBLE);
                binding.txtAdditionalText.setText(order.getDescription());
            } else {
                binding.txtAdditionalText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order row for green-type orders; it binds the same fields in the same way as the yellow
     * holder.
     */
    static class ItemOrderViewHolderGreen extends RecyclerView.ViewHolder {
        private ItemDashboardOrderGreenBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        ItemOrderViewHolderGreen(ItemDashboardOrderGreenBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo(final ActiveOrder order) {
            binding.layoutOrder.setOnClickListener(v -> {
                mListener.onActiveOrderClicked(order);
            });
            // As in the yellow holder, the later setText decides what is shown.
            binding.txtOrderNumber.setText(mContext.getString(R.string.active_order_order_number, order.getOrderNumber()));
            binding.txtOrderNumber.setText("č." + order.getOrderNumber());
            binding.txtOrderWarehouse.setText(order.getWarehouseName());
            binding.txtOrderState.setText(order.getStateDescription() + " objednávka");
            if (!TextUtils.isEmpty(order.getDescription())) {
                binding.txtAdditionalText.setVisibility(View.VISIBLE);
                binding.txtAdditionalText.setText(order.getDescription());
            } else {
                binding.txtAdditionalText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order row for blue-type orders; it binds the same fields in the same way as the yellow
     * holder.
     */
    static class ItemOrderViewHolderBlue extends RecyclerView.ViewHolder {
        private ItemDashboardOrderBlueBinding binding;
        private Context mContext;
        private DashboardListener mListener;

        ItemOrderViewHolderBlue(ItemDashboardOrderBlueBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            this.mListener = listener;
            this.mContext = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo(final ActiveOrder order) {
            binding.layoutOrder.setOnClickListener(v -> {
                mListener.onActiveOrderClicked(order);
            });
            // As in the yellow holder, the later setText decides what is shown.
            binding.txtOrderNumber.setText(mContext.getString(R.string.active_order_order_number, order.getOrderNumber()));
            binding.txtOrderNumber.setText("č." + order.getOrderNumber());
            binding.txtOrderWarehouse.setText(order.getWarehouseName());
            binding.txtOrderState.setText(order.getStateDescription() + " objednávka");
            if (!TextUtils.isEmpty(order.getDescription())) {
                binding.txtAdditionalText.setVisibility(View.VISIBLE);
                binding.txtAdditionalText.setText(order.getDescription());
            } else {
                binding.txtAdditionalText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bottom profile menu with the welcome-email and logout actions. It has no bind step, so
     * everything is set once when the holder is created.
     */
    static class ProfileMenuViewHolder extends RecyclerView.ViewHolder {
        private ItemProfileBottomMenuBinding binding;
        private DashboardListener mListener;

        ProfileMenuViewHolder(ItemProfileBottomMenuBinding binding, DashboardListener listener) {
            super(binding.getRoot());
            mListener = listener;
            this.binding = binding;


            // The loyalty flag is read from SharedPrefsService when the holder is created, not on
            // bind. Nothing here sets the hidden views back to visible, so a holder keeps the
            // state it was created with.
            boolean isLoyaltyUser = ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser();
            if (!isLoyaltyUser) {
                this.binding.layoutChangeSendWelcomeEmail.setVisibility(View.GONE);
                this.binding.viewProfileBottomMenuSeparator.setVisibility(View.GONE);
            }
            binding.layoutChangeSendWelcomeEmail.setOnClickListener(v -> mListener.onSendWelcomeEmailClicked());
            binding.layoutLogout.setOnClickListener(v -> mListener.onLogoutClicked());
        }
    }


    /**
     * Every user action from any row comes through here. The host screen implements it, and the
     * holders call it directly from their click listeners.
     */
    public interface DashboardListener {
        void onLogInClicked();
        void onLogoutClicked();
        void onBecameMemberClicked();
        void onTryScanAndGoClicked();
        void onBarcodeClicked(View view, String cardNumber, BarcodeViewModel.BarcodeType barcodeType);
        void onAccountOverviewClicked();
        void onAddToGPayAppClicked();
        void onBannerActionClicked(View view, BannerAction banner);
        void onDashboardBannerClicked(View view, BannerDashboard banner);
        void onActiveOrderClicked(ActiveOrder activeOrder);
        void onSendWelcomeEmailClicked();
        void onCallInfoLineBannerClicked();
        void onCloseScanAndGoBannerClicked();
    }

}
