/*
 * Feeds a RecyclerView with one row per cart item, followed by a single footer row that shows the
 * selected store and a store-change area. Each row's stock is looked up for the store id passed to
 * addItems, and the row's look depends on whether that store can cover the requested quantity. Row
 * taps, quantity changes, removals confirmed in a dialog and store-change taps all go out through
 * the listener given to setOnItemClickListener. Store names come from the pairing map read from
 * shared preferences when the adapter is built.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemListCartBinding;
import sk.renrilin.ewsmartapp.databinding.ItemListCartFooterBinding;
import sk.renrilin.ewsmartapp.rest.model.Availability;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final float AVAILABLE_IMAGE_ALPHA = 1f;
    /**
     * Alpha for the product image when the store cannot supply the item, so unavailable rows look
     * dimmed.
     */
    private static final float NOT_AVAILABLE_IMAGE_ALPHA = 0.4f;
    private static final int ZERO_ITEMS = 0;

    private final Context mContext;
    private ArrayList<CartItem> mCartItems;
    /**
     * Maps a store id, written as a string, to the store name shown in the footer; it is read once
     * in the constructor and never refreshed.
     */
    private HashMap<String, String> mStorePairsMap;
    /**
     * Stays null until addItems is called; while null no stock is looked up, so every row is shown
     * as not available and the footer hides the store area.
     */
    private Integer mStoreId;
    /**
     * Null until setOnItemClickListener is called; the click lambdas call it without a null check,
     * so it must be set before the user can interact.
     */
    RecyclerItemClickListener mRecyclerItemClickListener;

    public interface RecyclerItemClickListener {
        void onItemClick(View view, int position);
        void onItemQuantityUpdate(int position, int quantity);
        void onChangeStoreClick();
    }

    public CartAdapter(Context context, ArrayList<CartItem> items) {
        super();
        mCartItems = items;
        mContext = context;
        SharedPrefsService mSharedPrefsService = ServiceLocator.get(SharedPrefsService.class);
        mStorePairsMap = mSharedPrefsService.getStoresPairingHash();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer's view type is its layout id (see getItemViewType); any other type becomes a
        // cart item row.
        if (viewType != R.layout.item_list_cart_footer) {
            final ItemListCartBinding binding = ItemListCartBinding.inflate(LayoutInflater.from(mContext), parent, false);
            final CartItemViewHolder viewHolder = new CartItemViewHolder(binding);
            // The position is read at click time rather than at creation, so it matches the row's
            // current place after any later changes.
            viewHolder.binding.getRoot().setOnClickListener(view ->
                    mRecyclerItemClickListener.onItemClick(view, getProductPosition(viewHolder.getAdapterPosition())));
            return viewHolder;
        } else {
            return new CartItemFooterViewHolder(ItemListCartFooterBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            CartItemFooterViewHolder cartFooter = ((CartItemFooterViewHolder) holder);
            if (mStoreId != null) {
                cartFooter.binding.cartFooterStoreArea.setVisibility(View.VISIBLE);
                // If the map exists but has no entry for this id, get returns null and the store
                // name view receives null text.
                final String storeName = (mStorePairsMap != null) ? mStorePairsMap.get(mStoreId.toString()) : "";
                cartFooter.binding.cartFooterStoreName.setText(storeName);
            } else {
                cartFooter.binding.cartFooterStoreArea.setVisibility(View.GONE);
            }
            cartFooter.binding.cartFooterSelectArea.setOnClickListener(view -> mRecyclerItemClickListener.onChangeStoreClick());
        } else {
            CartItemViewHolder cartViewItem = ((CartItemViewHolder) holder);
            final int productPosition = getProductPosition(position);
            CartItem pt = getProductItem(productPosition);
            ProductDetail p = null;
            if (pt != null) {
                p = pt.getProduct();
            }
            // When the item or its product is null, nothing is rebound, so a recycled holder keeps
            // the content of the row it last showed.
            if (pt != null && p != null) {
                Availability a = null;
                // Quantity starts at zero, so when no store is selected or there is no
                // availability entry, the row falls into the not-available branch below.
                int quantity = ZERO_ITEMS;
                boolean isExposed = false;
                if (p.getAvailability() != null && mStoreId != null) {
                    a = Util.getStoreAvailability(p.getAvailability(), mStoreId);
                }
                if (a != null) {
                    quantity = a.getCount();
                    isExposed = a.isExposed();
                }

                cartViewItem.binding.cartItemName.setText(p.getName());

                if (p.getStorePrice() != null) {
                    cartViewItem.binding.cartItemPriceLayout.setText(p.getStorePrice().doubleValue(), p.getCurrency());
                }

                // Only the first image is used; with no images, a null path is loaded so the
                // placeholder still replaces any image left from a recycled row.
                if (p.getImages() != null && p.getImages().size() > 0) {
                    PicassoProvider.load(mContext, p.getImages().get(0))
                            .placeholder(R.drawable.empty_image)
                            .into(cartViewItem.binding.cartItemImage);
                } else {
                    PicassoProvider.load(mContext, null)
                            .placeholder(R.drawable.empty_image)
                            .into(cartViewItem.binding.cartItemImage);
                }
                Util.setupAvailabilityLabelCartItem(mContext, p, mStoreId, cartViewItem.binding.cartItemAvailabilityText);

                // Example: if the store has 3 non-exposed pieces and the cart holds 2, the row is
                // available and shown at full alpha. With 4 in the cart, a store count of 0, or
                // only exposed stock, the footer shows the exposed or not-available label and the
                // image drops to 0.4 alpha.
                if (quantity >= pt.getQuantity() && !isExposed && quantity > ZERO_ITEMS) {
                    cartViewItem.binding.cartItemNotAvailableFooterLayout.setVisibility(View.GONE);
                    cartViewItem.binding.cartItemImage.setAlpha(AVAILABLE_IMAGE_ALPHA);
                } else {
                    cartViewItem.binding.cartItemNotAvailableFooterLayout.setVisibility(View.VISIBLE);
                    cartViewItem.binding.cartItemNotAvailableFooterLabel.setText(isExposed ?
                            R.string.cart_item_exposed_footer : R.string.cart_item_not_available_footer);
                    cartViewItem.binding.cartItemImage.setAlpha(NOT_AVAILABLE_IMAGE_ALPHA);
                }
                // The maximum is set to the store count before the quantity is set, so the
                // quantity control is capped by store stock.
                cartViewItem.binding.cartItemQuantity.setMaxQuantity(quantity);
                cartViewItem.binding.cartItemQuantity.setQuantity(pt.getQuantity());
                // The listener is replaced on every bind, and it reads the holder's position when
                // the change happens, so it reports the row's current index.
                cartViewItem.binding.cartItemQuantity.setOnQuantityChangeListener(customQuantity ->
                        mRecyclerItemClickListener.onItemQuantityUpdate(getProductPosition(cartViewItem.getAdapterPosition()),
                                customQuantity));
                // Removal reuses onItemQuantityUpdate: confirming the dialog reports a quantity of
                // zero for the row, and there is no separate remove callback.
                cartViewItem.binding.cartItemRemove.setOnClickListener(view -> {
                    AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                            .setTitle("")
                            .setMessage(mContext.getResources().getString(R.string.cart_dialog_remove_item_text))
                            .setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mRecyclerItemClickListener.onItemQuantityUpdate(getProductPosition(cartViewItem.getAdapterPosition()), ZERO_ITEMS);
                                }
                            }).create();
                    // The dismiss button is added to the built dialog after create, next to the
                    // positive button set on the builder.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getResources().getString(R.string.dialog_dismiss), (dialog1, id) -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other row uses the default type from the
        // superclass.
        if (isFooter(position)) {
            return R.layout.item_list_cart_footer;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty cart has no rows at all, not even the footer; otherwise there is one extra row,
        // so 3 items give 4 rows, with positions 0 to 2 as items and 3 as the footer.
        if (mCartItems.isEmpty()) {
            return ZERO_ITEMS;
        } else {
            return mCartItems.size() + 1;
        }
    }

    public int getProductCount() {
        return mCartItems.size();
    }

    private boolean isFooter(int position) {
        if (position == (getItemCount() - 1)) {
            return true;
        } else {
            return false;
        }
    }

    public CartItem getProductItem(int position) {
        return mCartItems.get(position);
    }

    public void setOnItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.mRecyclerItemClickListener = itemClickListener;
    }

    /**
     * Returns its argument unchanged.
     */
    public int getAdapterPosition(int position) {
        return position;
    }

    /**
     * Identity mapping: the footer comes after all products, so adapter positions and list indexes
     * are the same for product rows.
     */
    final int getProductPosition(int position) {
        return position;
    }

    /**
     * Appends to the existing list instead of replacing it, and always overwrites the store id,
     * even with null; notifyDataSetChanged then rebinds every row, including the footer.
     */
    public void addItems(ArrayList<CartItem> cartItems, Integer storeId) {
        mCartItems.addAll(cartItems);
        mStoreId = storeId;
        notifyDataSetChanged();
    }

    /**
     * The list is the one passed to the constructor, so clearing it here also empties the caller's
     * list.
     */
    public void clear() {
        this.mCartItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Each holder keeps its view binding so onBindViewHolder can reach the row's views directly.
     */
    static final class CartItemFooterViewHolder extends RecyclerView.ViewHolder {
        private ItemListCartFooterBinding binding;
        CartItemFooterViewHolder(ItemListCartFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static final class CartItemViewHolder extends RecyclerView.ViewHolder {
        private ItemListCartBinding binding;
        CartItemViewHolder(ItemListCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
