/*
 * Feeds a RecyclerView with a list of stores, optionally preceded by a promo card and a distance
 * header row, and tracks one selected store by its index in the list. The optional rows shift
 * every adapter position. getItemViewType picks the row kind, getProductPosition maps an adapter
 * position back to a store index, and getAdapterPosition maps a store index forward, so all three
 * must agree with isShowPromo and isShowDistanceLabel. addItems appends stores and sets the
 * product and header flag, and the selection setters refresh the old and new rows. Clicks go to a
 * RecyclerItemClickListener that the caller sets.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemListStoreHeaderBinding;
import sk.renrilin.ewsmartapp.databinding.ItemListStoreNewBinding;
import sk.renrilin.ewsmartapp.databinding.ItemMessageCardBinding;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.StoreListViewModel;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ZERO_ITEMS = 0;

    /**
     * Store index in mStores, not an adapter position; -1 means no store is selected.
     */
    private int mSelectedProductIndex = -1;
    private RecyclerItemClickListener mRecyclerItemClickListener;
    /**
     * Drives the availability labels and the blocker overlay in each store row; null hides them.
     */
    private ProductDetail mProductDetail;
    private boolean mShowDistanceLabel;
    private ArrayList<Store> mStores;

    /**
     * The adapter keeps the given list object itself, so addItems and clear change the caller's
     * list too.
     */
    public StoreListAdapter(ArrayList<Store> stores) {
        this.mStores = stores;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are layout resource ids returned by getItemViewType; any other value,
        // including the default 0, becomes a store row.
        if (viewType == R.layout.item_list_store_header) {
            return new StoreItemHeaderViewHolder(ItemListStoreHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == R.layout.item_message_card) {
            return new TryNayAndGoViewHolder(ItemMessageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new StoreItemViewHolder(ItemListStoreNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checked in the same order as getItemViewType so each cast matches the holder built for
        // that type.
        if (isPromo(position)) {
            ((TryNayAndGoViewHolder) holder).bindTo();
        } else if (isDistanceLabel(position)) {
            ((StoreItemHeaderViewHolder) holder).bindTo();
        } else {
            StoreItemViewHolder storeItemViewHolder = (StoreItemViewHolder) holder;
            // Example: with both promo and header shown, adapter position 2 maps to store index 0.
            Store store = getItem(getProductPosition(position));
            // The top and bottom flags come from the store's first index found by indexOf,
            // compared with the first and last list slots.
            storeItemViewHolder.bindTo(store,
                    mProductDetail,
                    getProductPosition(position) == mSelectedProductIndex,
                    mStores.indexOf(store) == 0,
                    mStores.indexOf(store) == (mStores.size() - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPromo(position))
            return R.layout.item_message_card;
        else if (isDistanceLabel(position))
            return R.layout.item_list_store_header;

        // Super returns 0, which onCreateViewHolder treats as a store row.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so promo and header disappear with it. Example: 3
        // stores with header and promo give 5 rows.
        return mStores.isEmpty() ? ZERO_ITEMS : mStores.size() + (isShowDistanceLabel() ? 1 : 0) + (isShowPromo() ? 1 : 0);
    }

    private boolean isPromo(int position) {
        // When enabled, the promo always takes position 0.
        return isShowPromo() && (position == 0);
    }

    private boolean isDistanceLabel(int position) {
        // The header sits right after the promo, or at position 0 when there is no promo.
        return isShowDistanceLabel() && (isShowPromo() ? (position == 1) : (position == 0));
    }

    /**
     * Store index to adapter position. Example: index 2 with promo and header shown gives 4.
     */
    private int getAdapterPosition(int selectedProductIndex) {
        selectedProductIndex = isShowPromo() ? selectedProductIndex + 1 : selectedProductIndex;
        return isShowDistanceLabel() ? selectedProductIndex + 1 : selectedProductIndex;
    }

    /**
     * Inverse of getAdapterPosition. The result is clamped at 0, so promo or header positions map
     * to store 0 rather than to a negative index.
     */
    private int getProductPosition(int adapterPosition) {
        adapterPosition = isShowPromo() ? adapterPosition - 1 : adapterPosition;
        adapterPosition = isShowDistanceLabel() ? adapterPosition - 1 : adapterPosition;
        return Math.max(adapterPosition, 0);
    }

    public Store getItem(int position) {
        // Out-of-range indices return null instead of throwing, so getSelectedStore gives null
        // while the selection is -1.
        return (position >= 0 && position < mStores.size()) ? mStores.get(position) : null;
    }

    public void setOnItemClickListener(RecyclerItemClickListener mRecyclerItemClickListener) {
        this.mRecyclerItemClickListener = mRecyclerItemClickListener;
    }

    /**
     * Appends to the existing stores rather than replacing them. The header flag is set before the
     * notify so that the row count includes it.
     */
    public void addItems(ArrayList<Store> stores, ProductDetail productDetail, boolean showDistanceLabel) {
        mStores.addAll(stores);
        this.mProductDetail = productDetail;
        this.mShowDistanceLabel = showDistanceLabel;
        notifyDataSetChanged();
    }

    /**
     * Resets the selection but keeps the product detail and the header flag.
     */
    public void clear() {
        mStores.clear();
        mSelectedProductIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Repaints the previously selected row only if there was one, then the new row, both converted
     * to adapter positions.
     */
    public void setSelectedProductIndex(int selectedProductIndex) {
        int prevSelIndex = mSelectedProductIndex;
        mSelectedProductIndex = selectedProductIndex;
        if (prevSelIndex >= 0)
            notifyItemChanged(getAdapterPosition(prevSelIndex));
        notifyItemChanged(getAdapterPosition(mSelectedProductIndex));
    }

    public Store getSelectedStore() {
        return getItem(mSelectedProductIndex);
    }

    public void setSelectedStore(Store store) {
        // A store not found in the list leaves the selection unchanged.
        int storeIndex = mStores.indexOf(store);
        if (storeIndex >= 0) {
            setSelectedProductIndex(storeIndex);
        }
    }

    private boolean isShowPromo() {
        // Read from preferences on each call rather than cached, so the row count and position
        // mapping follow the current preference value.
        return ServiceLocator.get(SharedPrefsService.class).isShowScanAndGoBanner();
    }

    private boolean isShowDistanceLabel() {
        return mShowDistanceLabel;
    }

    class StoreItemViewHolder extends RecyclerView.ViewHolder {

        private ItemListStoreNewBinding binding;

        StoreItemViewHolder(ItemListStoreNewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        void bindTo(Store store, ProductDetail product, boolean selectedProduct, boolean storeItemIsTop, boolean storeItemIsBottom) {
            Context context = itemView.getContext();

            // Used as a string key into the store's opening-hours map.
            int dayOfWeek = Util.getDayOfWeek();

            binding.storeItemName.setText(Util.getStoreName(context, store, false));

            binding.storeItemAddress.setText(store.getAddress().toString());

            // A missing hours map shows an empty string in the formatted text.
            binding.storeItemOpeningHours.setText(context.getResources().getString(R.string.store_detail_opening_hours, store.getOpenHours() != null ? store.getOpenHours().get("" + dayOfWeek) : ""));

            // Availability is shown only when both the product and its availability exist. The
            // overlay covers stores that StoreListViewModel.isStoreEnabled rejects.
            if (product != null && product.getAvailability() != null) {
                binding.storeItemAvailabilityImg.setVisibility(View.VISIBLE);
                binding.storeItemAvailabilityText.setVisibility(View.VISIBLE);
                Util.setupAvailabilityLabel(context, product, store.getId(),
                        binding.storeItemAvailabilityImg, binding.storeItemAvailabilityText);
                boolean enabled = StoreListViewModel.isStoreEnabled(product, store);
                binding.storeItemBlockerOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
            } else {
                binding.storeItemAvailabilityImg.setVisibility(View.GONE);
                binding.storeItemAvailabilityText.setVisibility(View.GONE);
                binding.storeItemBlockerOverlay.setVisibility(View.GONE);
            }

            binding.storeItemGoAvailable.setVisibility(store.isWarehouseMobileShopping() ? View.VISIBLE : View.GONE);
            binding.storeItemRadioImage.setSelected(selectedProduct);
            // Saves the store to shared preferences and reports its store index, converted from
            // the holder's adapter position. The adapter's own selection is not changed here.
            binding.storeItemCard.setOnClickListener(v -> {
                ServiceLocator.get(SharedPrefsService.class).setSelectedStore(store);
                if (mRecyclerItemClickListener != null)
                    mRecyclerItemClickListener.onItemClick(v, getProductPosition(getAdapterPosition()));
            });

            if (selectedProduct) {
                binding.storeItemRadioImage.setImageResource(R.drawable.view_cab_circle_focused);
            } else {
                binding.storeItemRadioImage.setImageResource(R.drawable.view_cab_circle);
            }

            // Top is checked first, so a single-store list shows only the first-item margin.
            if (storeItemIsTop) {
                binding.layoutFirstItemMargin.setVisibility(View.VISIBLE);
                binding.layoutLastItemMargin.setVisibility(View.GONE);
            } else if (storeItemIsBottom) {
                binding.layoutFirstItemMargin.setVisibility(View.GONE);
                binding.layoutLastItemMargin.setVisibility(View.VISIBLE);
            } else {
                binding.layoutFirstItemMargin.setVisibility(View.GONE);
                binding.layoutLastItemMargin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has no bound data; bindTo is empty.
     */
    static final class StoreItemHeaderViewHolder extends RecyclerView.ViewHolder {

        StoreItemHeaderViewHolder(ItemListStoreHeaderBinding itemView) {
            super(itemView.getRoot());
        }

        public void bindTo() {
        }
    }

    class TryNayAndGoViewHolder extends RecyclerView.ViewHolder {

        private ItemMessageCardBinding binding;

        private TryNayAndGoViewHolder(ItemMessageCardBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * The content is fixed; only the listener wiring depends on the adapter.
         */
        void bindTo() {
            binding.imgCardIcon.setImageResource(R.drawable.ic_scan_and_go_widget);
            binding.txtMessage.setText(Html.fromHtml(itemView.getContext().getResources().getString(R.string.dashboard_try_scan_and_go_widget_message)));
            binding.txtButton.setText(R.string.dashboard_try_scan_and_go_widget_button);

            binding.imgIconClose.setVisibility(View.VISIBLE);

            binding.layoutBottomButton.setOnClickListener(v -> {
                // The analytics event is logged even when no listener is set.
                ServiceLocator.get(AnalyticsService.class).payOrTakeHint();
                if (mRecyclerItemClickListener != null) {
                    mRecyclerItemClickListener.onPromoClick();
                }
            });

            binding.imgIconClose.setOnClickListener(v -> {
                if (mRecyclerItemClickListener != null) {
                    mRecyclerItemClickListener.onPromoCloseClick();
                }
            });
        }
    }

    /**
     * Positions passed to onItemClick are store indices, not adapter positions.
     */
    public interface RecyclerItemClickListener {

        void onItemClick(View view, int position);

        void onPromoClick();

        void onPromoCloseClick();
    }
}
