/*
 * Adapts a list of ProductDetail objects into RecyclerView rows: a header row at position 0, one
 * row per product, and a footer row at the end, with no rows at all when the list is empty.
 * Product rows are offset by one for the header, so adapter positions and product indices differ
 * by 1 throughout. In check mode, up to two products can be selected for comparison; selections
 * live in mCheckedProducts and are mirrored to ComparisonHolder unless usedInProductSearch was
 * called. The bound header holder is kept so item binding can swap it between its header content
 * and its comparison toolbar. Deletions go through confirmation dialogs and are reported to
 * OnDataChangeListener.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemFooterListProductBinding;
import sk.renrilin.ewsmartapp.databinding.ItemHeaderListProductBinding;
import sk.renrilin.ewsmartapp.databinding.ItemListProductBinding;
import sk.renrilin.ewsmartapp.fragment.ProductListFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ProductListHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ONE_ITEM = 1;
    private static final int ZERO_ITEMS = 0;

    private RecyclerItemClickListener mRecyclerItemClickListener;
    private ArrayList<ProductDetail> mProducts;
    private final Context mContext;
    /**
     * Membership is tested with contains and remove, which use ProductDetail's equals, so
     * placeholders created in checkComparisonItems count as checked only if that equality matches
     * them to the loaded products.
     */
    private final ArrayList<ProductDetail> mCheckedProducts;
    /**
     * When true, checking and unchecking rows changes only the local selection and leaves
     * ComparisonHolder untouched.
     */
    private boolean mUsedInProductSearch;
    private boolean mIsCheckMode, mIsSearchScreen;
    /**
     * Shown in the first product row on the search screen as the total result count.
     */
    private int mTotalCount;
    private OnDataChangeListener mOnDataChangeListener = null;
    /**
     * Set whenever the header row is bound, and read by enableCheckedOverlay while item rows bind,
     * so the header must already have been bound by then.
     */
    private ProductListHeaderViewHolder headerHolder;
    private ProductListFragment mFragment;

    public ProductListHistoryAdapter(Context context, ArrayList<ProductDetail> products, boolean searchScreen, ProductListFragment fragment) {
        this.mUsedInProductSearch = false;
        this.mIsCheckMode = false;
        this.mProducts = products;
        this.mContext = context;
        this.mIsSearchScreen = searchScreen;
        this.mCheckedProducts = new ArrayList<>();
        this.mFragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are the layout resource ids returned by getItemViewType, so each case
        // inflates the matching layout.
        switch (viewType) {
            case R.layout.item_header_list_product: {
                ItemHeaderListProductBinding viewHeaderBinding = ItemHeaderListProductBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new ProductListHeaderViewHolder(viewHeaderBinding, mFragment);
            }
            case R.layout.item_footer_list_product: {
                return new ProductListFooterViewHolder(ItemFooterListProductBinding.inflate(LayoutInflater.from(mContext), parent, false));
            }
            default: {
                ItemListProductBinding viewBinding = ItemListProductBinding.inflate(LayoutInflater.from(mContext), parent, false);
                RecyclerView.ViewHolder holder = new ProductListItemViewHolder(viewBinding);
                // The position is read when the click happens rather than captured now, so it
                // stays correct after items are inserted or removed; it is an adapter position and
                // includes the header offset.
                viewBinding.getRoot().setOnClickListener(view -> mRecyclerItemClickListener.onItemClick(view, holder.getAdapterPosition()));
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        if (isHeader(adapterPosition)) {
            ProductListHeaderViewHolder holder1 = (ProductListHeaderViewHolder) holder;
            headerHolder = holder1;
            // The search screen hides both the header and the delete-all button; elsewhere the
            // delete button is shown only when there are products.
            if (mIsSearchScreen) {
                holder1.binding.productListHeader.setVisibility(View.GONE);
                headerHolder.binding.productListDeleteList.setVisibility(View.GONE);
            } else {
                holder1.binding.productListHeader.setVisibility(View.VISIBLE);
                if (!mProducts.isEmpty()) {
                    headerHolder.binding.productListDeleteList.setVisibility(View.VISIBLE);
                }
            }

            // On confirmation, the stored product details are cleared in the database first, then
            // the in-memory list, and the listener is told so it can reload.
            headerHolder.binding.productListDeleteList.setOnClickListener(view -> DialogUtil.showInfo(mContext,
                    mContext.getString(R.string.delete_product_list_dialog_title),
                    mContext.getString(R.string.delete_product_list_dialog_text),
                    mContext.getString(R.string.delete_product_list_dialog_delete),
                    mContext.getString(R.string.delete_product_list_dialog_cancel),
                    (dialog, which) -> {
                        ServiceLocator.get(DatabaseService.class).clearProductDetailDao();
                        clear();
                        notifyDataSetChanged();
                        if (mOnDataChangeListener != null) {
                            mOnDataChangeListener.refreshListAfterDelete();
                        }
                    }));

        } else if (isFooter(adapterPosition)) {
            ProductListFooterViewHolder holder1 = (ProductListFooterViewHolder) holder;
        } else {
            ProductListItemViewHolder holder1 = (ProductListItemViewHolder) holder;
            // Adapter position 1 maps to product index 0 because the header occupies position 0.
            ProductDetail product = mProducts.get(getProductPosition(adapterPosition));

            if (product != null) {
                holder1.binding.productItemName.setText(product.getName());

                holder1.binding.productItemRatingView.setVisibility(View.GONE);

                // A missing store price shows the unavailable text instead of a formatted price.
                if (product.getStorePrice() != null) {
                    holder1.binding.productPriceBefore.setVisibility(View.GONE);
                    holder1.binding.productPriceCurrent.setText(Util.getPrice(product.getStorePrice().doubleValue(), product.getCurrency()));
                } else {
                    holder1.binding.productPriceCurrent.setText(mContext.getString(R.string.item_list_product_unavailable));
                    holder1.binding.productPriceBefore.setVisibility(View.GONE);
                }

                // Only the first image is loaded; with no images the placeholder view is shown
                // instead.
                if (product.getImages() != null && product.getImages().size() > 0) {
                    holder1.binding.productItemImageEmpty.setVisibility(View.GONE);
                    holder1.binding.productItemImage.setVisibility(View.VISIBLE);
                    PicassoProvider
                            .load(mContext, product.getImages().get(0))
                            .into(holder1.binding.productItemImage);
                } else {
                    holder1.binding.productItemImageEmpty.setVisibility(View.VISIBLE);
                    holder1.binding.productItemImage.setVisibility(View.GONE);
                }

                Util.setupAvailabilityLabel(mContext, product.getProduct_eshop_availability_uid(), holder1.binding.productItemAvailabilityText);

                // Overlay mode and checked state are reapplied on every bind because recycled
                // holders keep the previous row's state. Passing true to setCheckedOverlay selects
                // the plain circle, used for products not in the checked list.
                enableCheckedOverlay(holder1, mIsCheckMode);
                setCheckedOverlay(holder1, !mCheckedProducts.contains(product));

                holder1.binding.productItemChecked.setOnClickListener(v -> handleCheckedClick(v, holder1, holder1.getAdapterPosition()));
                holder1.binding.cardProduct.setOnClickListener(v -> {
                    if (mIsCheckMode) {
                        handleCheckedClick(v, holder1, holder1.getAdapterPosition());
                    } else {
                        // This passes the adapter position read at click time, like the root
                        // click listener.
                        mRecyclerItemClickListener.onItemClick(v, holder1.getAdapterPosition());
                    }
                });
                // Assumes the container layout has a LayoutTransition; enabling CHANGING lets the
                // margin switch made by enableCheckedOverlay animate.
                holder1.binding.layoutContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                // Only the first product row carries the result count, and only on the search
                // screen; every other row hides it so a recycled view does not keep it.
                if (getProductPosition(adapterPosition) == 0) {
                    if (mIsSearchScreen) {
                        holder1.binding.productListSearchCount.setVisibility(View.VISIBLE);
                        holder1.binding.productListSearchCount.setText(mContext.getString(R.string.product_list_search_results_count, mTotalCount));
                    } else {
                        holder1.binding.productListSearchCount.setVisibility(View.GONE);
                    }
                } else {
                    holder1.binding.productListSearchCount.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Toggles one product's selection; adapterPosition is an adapter position, while the listener
     * receives the product index (adapterPosition - 1). A new selection is accepted only while
     * fewer than two are checked: with two already checked, a third click changes nothing and
     * reports isMax as true.
     */
    private void handleCheckedClick(View view, ProductListItemViewHolder holder, int adapterPosition) {
        ProductDetail product = getItem(adapterPosition);
        if (product != null) {
            if (mCheckedProducts.contains(product)) {
                if (!mUsedInProductSearch) {
                    ServiceLocator.get(ComparisonHolder.class).removeProductFromComparison(product.getBarcode());
                }
                mCheckedProducts.remove(product);
                setCheckedOverlay(holder, true);
                mRecyclerItemClickListener.onCheckedItemClick(view, adapterPosition - 1, false);
            } else if (mCheckedProducts.size() + 1 <= 2) {
                if (!mUsedInProductSearch) {
                    ServiceLocator.get(ComparisonHolder.class).addProductToComparison(product.getBarcode());
                }
                mCheckedProducts.add(product);
                setCheckedOverlay(holder, false);
                mRecyclerItemClickListener.onCheckedItemClick(view, adapterPosition - 1, false);
            } else {
                mRecyclerItemClickListener.onCheckedItemClick(view, adapterPosition - 1, true);
            }
        }
    }

    private boolean isEmpty(String text) {
        if (text == null || text.isEmpty()) return true;
        else return false;
    }

    /**
     * Checked mode widens the card's left margin from 8dp to 20dp to make room for the check
     * circle and switches the header to its comparison toolbar; leaving it restores both.
     */
    private void enableCheckedOverlay(ProductListItemViewHolder holder, boolean enabled) {
        if (enabled) {
            holder.binding.productItemChecked.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(Util.dpToPx(mContext, 20), Util.dpToPx(mContext, 4), Util.dpToPx(mContext, 8), Util.dpToPx(mContext, 4));
            holder.binding.cardProduct.setLayoutParams(params);

            headerHolder.hideHeader();
        } else {
            holder.binding.productItemChecked.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(Util.dpToPx(mContext, 8), Util.dpToPx(mContext, 4), Util.dpToPx(mContext, 8), Util.dpToPx(mContext, 4));
            holder.binding.cardProduct.setLayoutParams(params);
            headerHolder.showHeader();
        }
    }

    private void setCheckedOverlay(ProductListItemViewHolder holder, boolean checked) {
        if (checked) {
            holder.binding.productItemChecked.setImageResource(R.drawable.view_cab_circle);
        } else {
            holder.binding.productItemChecked.setImageResource(R.drawable.view_cab_circle_focused);
        }
    }

    public int getCheckedItemCount() {
        return mCheckedProducts.size();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the selection directly.
     */
    public ArrayList<ProductDetail> getCheckedProducts() {
        return mCheckedProducts;
    }

    /**
     * Does not notify the adapter; visible rows keep their old overlay until they are rebound.
     */
    public void clearSelection() {
        mCheckedProducts.clear();
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    /**
     * Stores the reference without notifying; clear and addItems later modify this same list
     * object.
     */
    public void setProducts(ArrayList<ProductDetail> products) {
        this.mProducts = products;
    }

    /**
     * Non-empty ids become placeholder ProductDetail entries and turn on check mode without
     * notifying; an empty list clears ComparisonHolder, leaves check mode and refreshes all rows.
     */
    public void checkComparisonItems(ArrayList<String> items) {
        clearSelection();

        if (!items.isEmpty()) {
            for (String item: items) mCheckedProducts.add(new ProductDetail(item));
            mIsCheckMode = true;
        } else {
            ServiceLocator.get(ComparisonHolder.class).clearComparison();
            mIsCheckMode = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list object passed in by the constructor or setProducts, not a copy.
     */
    public void clear() {
        mProducts.clear();
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<ProductDetail> products) {
        mProducts.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * For example, 3 products give 5 rows (header, 3 items, footer); an empty list gives 0, so the
     * header with its delete button disappears too.
     */
    @Override
    public int getItemCount() {
        // header and footer rows are added around the products
        return mProducts.isEmpty() ? ZERO_ITEMS : mProducts.size() + 2;
    }

    /**
     * Takes an adapter position; position 0, the header, maps to index -1 and makes ArrayList.get
     * throw.
     */
    public ProductDetail getItem(int position) {
        return mProducts.get(position - 1);
    }

    public void setOnItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
        this.mRecyclerItemClickListener = recyclerItemClickListener;
    }

    public void usedInProductSearch() {
        mUsedInProductSearch = true;
    }

    public boolean isCheckMode() {
        return mIsCheckMode;
    }

    public void setCheckMode(boolean status) {
        this.mIsCheckMode = status;
    }

    /**
     * With 3 products the count is 5, so the footer sits at position 4.
     */
    private boolean isFooter(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return R.layout.item_header_list_product;
        } else if (isFooter(position)) {
            return R.layout.item_footer_list_product;
        } else {
            return R.layout.item_list_product;
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * The position is an adapter position. Confirming removes the product and notifies the
     * listener with it; cancelling asks the listener to refresh. The listener is used without a
     * null check, so it must be set before this is called.
     */
    public void deleteItem(int position) {
        DialogUtil.showInfo(mContext,
                mContext.getString(R.string.delete_product_item_dialog_title),
                mContext.getString(R.string.delete_product_item_dialog_text),
                mContext.getString(R.string.delete_product_list_dialog_delete),
                mContext.getString(R.string.delete_product_list_dialog_cancel),
                (dialog, which) -> {
                    ProductDetail product = getItem(position);
                    // Removes the first product equal to the one at that position.
                    mProducts.remove(getItem(position));
                    // Removing the last product drops the row count from 3 to 0, header and footer
                    // included, so a full refresh is used instead of a single removal.
                    if (mProducts.isEmpty()) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemRemoved(position);
                    }
                    mOnDataChangeListener.deleteAndRefreshItem(product);
                },
                (dialog, which) -> {
                    mOnDataChangeListener.refreshListAfterDelete();
                    dialog.dismiss();
                });
    }

    private int getProductPosition(int position) {
        return position - 1;
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * onItemClick receives an adapter position; onCheckedItemClick receives a product index and
     * isMax true when a selection beyond two was refused.
     */
    public interface RecyclerItemClickListener {
        void onItemClick(View v, int pos);
        void onCheckedItemClick(View v, int pos, boolean isMax);
    }

    /**
     * deleteAndRefreshItem receives the product removed after a confirmed single delete;
     * refreshListAfterDelete follows a delete-all or a cancelled single delete.
     */
    public interface OnDataChangeListener {
        void deleteAndRefreshItem(ProductDetail product);

        void refreshListAfterDelete();
    }

    /**
     * Holds the header binding and the fragment, which the close button uses to deselect rows.
     */
    public static final class ProductListHeaderViewHolder extends RecyclerView.ViewHolder {
        private ItemHeaderListProductBinding binding;
        private ProductListFragment mFragment;

        ProductListHeaderViewHolder(@NonNull ItemHeaderListProductBinding viewHeaderBinding, ProductListFragment productListFragment) {
            super(viewHeaderBinding.getRoot());
            mFragment = productListFragment;
            binding = viewHeaderBinding;
        }

        /**
         * Shows the comparison toolbar in place of the header content; its close button deselects
         * rows in the fragment, if one was given, and clears ComparisonHolder.
         */
        public void hideHeader() {
            binding.headerContent.setVisibility(View.GONE);
            binding.toolbarContent.setVisibility(View.VISIBLE);
            binding.productListCloseComparsion.setOnClickListener(v -> {
                if (mFragment != null) mFragment.deselect();
                ServiceLocator.get(ComparisonHolder.class).clearComparison();
            });
        }

        public void showHeader() {
            binding.headerContent.setVisibility(View.VISIBLE);
            binding.toolbarContent.setVisibility(View.GONE);
        }

        /**
         * Converts dp to pixels as dp * densityDpi / 160, truncated; at 480 dpi, 10dp gives 30px.
         * Needs a non-null fragment that can supply resources.
         */
        public int px(int dp) {
            float logicalDensity = mFragment.getResources().getDisplayMetrics().densityDpi;
            float scale = (logicalDensity / DisplayMetrics.DENSITY_DEFAULT);
            return (int) (dp * scale);
        }
    }

    /**
     * Holds only the footer binding; binding sets nothing on it.
     */
    public static final class ProductListFooterViewHolder extends RecyclerView.ViewHolder {
        private ItemFooterListProductBinding binding;

        ProductListFooterViewHolder(@NonNull ItemFooterListProductBinding viewFooterBinding) {
            super(viewFooterBinding.getRoot());
            binding = viewFooterBinding;
        }
    }

    static final class ProductListItemViewHolder extends RecyclerView.ViewHolder {
        private ItemListProductBinding binding;

        ProductListItemViewHolder(@NonNull ItemListProductBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }
    }
}
