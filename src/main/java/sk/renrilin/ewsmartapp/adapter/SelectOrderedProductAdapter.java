/*
 * Shows a list of ordered products the user can pick from. createDataWrapper turns a batch of
 * products into rows and adds a leading spacer row only while the static accumulator is empty, so
 * later batches can be appended without a second header. Rows are typed by layout id. Product rows
 * get an ItemViewHolder that shows name, date, price, image and order state and reports clicks to
 * the listener; every other type is inflated as a plain layout. clear and clearOrderedProducts
 * reset the accumulator, so the next load starts with the header again.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.viewholder.SimpleViewHolder;
import sk.renrilin.ewsmartapp.databinding.ItemSelectProductBinding;
import sk.renrilin.ewsmartapp.rest.model.OrderedProduct;
import sk.renrilin.ewsmartapp.util.PicassoProvider;

import com.squareup.picasso.Picasso;
import sk.renrilin.ewsmartapp.util.TintUtil;
import sk.renrilin.ewsmartapp.util.Util;

public class SelectOrderedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ZERO_ITEMS = 0;
    private static final int ONE_ITEM = 1;

    private SelectProductRecyclerItemClickListener onItemClickListener;
    private ArrayList<SelectOrderedProductAdapter.DataWrapper> data;
    /**
     * Static, so it collects products across createDataWrapper calls until a first load or clear
     * empties it.
     */
    private static final List<OrderedProduct> allOrderedProducts = new ArrayList<>();
    /**
     * This context, not the parent's, is handed to every ItemViewHolder for image loading,
     * resources and state colors.
     */
    private Context context;

    public interface SelectProductRecyclerItemClickListener {
        void onItemClick(OrderedProduct product);
    }

    public SelectOrderedProductAdapter(Context context,
                                       ArrayList<SelectOrderedProductAdapter.DataWrapper> data,
                                       SelectProductRecyclerItemClickListener onItemClickListener) {
        this.data = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Wraps a single product without adding it to the accumulator and without a header row.
     */
    public static SelectOrderedProductAdapter.DataWrapper createDataWrapper(OrderedProduct orderedProduct) {
        return new SelectOrderedProductAdapter.DataWrapper(R.layout.item_select_product, orderedProduct);
    }

    /**
     * Example: the first call with 3 products while the accumulator is empty returns a header plus
     * 3 rows, 4 in all. A following call with 2 products returns just 2 rows and brings the
     * accumulator to 5. An empty first batch returns only the header and leaves the accumulator
     * empty, so the next call adds a header again.
     */
    public static ArrayList<SelectOrderedProductAdapter.DataWrapper> createDataWrapper(List<OrderedProduct> orderedProducts) {
        ArrayList<SelectOrderedProductAdapter.DataWrapper> dataList = new ArrayList<>();

        if (allOrderedProducts == null || allOrderedProducts.isEmpty()) {
            dataList.add(new SelectOrderedProductAdapter.DataWrapper(R.layout.item_empty_header_4dp));
        }

        // The emptiness check runs before this line, so the current batch does not hide its own
        // header.
        allOrderedProducts.addAll(orderedProducts);

        for (OrderedProduct ordProd : orderedProducts) {
            dataList.add(new SelectOrderedProductAdapter.DataWrapper(R.layout.item_select_product, ordProd));
        }

        return dataList;
    }

    /**
     * Empties the collected product list, so the next createDataWrapper call starts with the
     * header row.
     */
    public static void clearOrderedProducts() {
        allOrderedProducts.clear();
    }

    public void setOnItemClickListener(SelectProductRecyclerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case R.layout.item_select_product:
                ItemSelectProductBinding binding = ItemSelectProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SelectOrderedProductAdapter.ItemViewHolder(binding, onItemClickListener, context);
                break;

            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                viewHolder = new SimpleViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectOrderedProductAdapter.DataWrapper rowData = data.get(position);

        switch (rowData.getType()) {
            case R.layout.item_select_product:
                ((SelectOrderedProductAdapter.ItemViewHolder) holder).bindTo(rowData.getOrderedProduct());
        }
    }

    @Override
    public int getItemViewType(int pos) {
        return data.get(pos).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class DataWrapper {
        private int type;
        private OrderedProduct orderedProduct;

        DataWrapper(int type) {
            this.type = type;
        }

        DataWrapper(int type, OrderedProduct orderedProduct) {
            this.type = type;
            this.orderedProduct = orderedProduct;
        }

        public int getType() {
            return type;
        }

        public OrderedProduct getOrderedProduct() {
            return orderedProduct;
        }
    }

    /**
     * Replaces the row list reference; the static accumulator is not changed.
     */
    public void setData(ArrayList<SelectOrderedProductAdapter.DataWrapper> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private SelectProductRecyclerItemClickListener onItemClickListener;
        private Context context;
        private ItemSelectProductBinding binding;

        ItemViewHolder(ItemSelectProductBinding binding, SelectProductRecyclerItemClickListener onItemClickListener, Context context) {
            super(binding.getRoot());
            this.onItemClickListener = onItemClickListener;
            this.context = context;
            this.binding = binding;
        }

        /**
         * When orderedProduct is null, nothing is set, so a recycled view keeps the previous
         * product's content.
         */
        void bindTo(final OrderedProduct orderedProduct) {
            if (orderedProduct != null) {
                binding.selectProductName.setText(orderedProduct.getProduct().getName());
                binding.selectProductDate.setText(Util.mFancyDateFormat.get().format(orderedProduct.getDate()));
                binding.selectProductPrice.setText(Util.getPrice(orderedProduct.getProduct().getPrice(), orderedProduct.getCurrency()));

                //If product has image
                if (orderedProduct.getProduct().getImage() != null) {
                    PicassoProvider.load(this.context, orderedProduct.getProduct().getImage()).into(binding.selectProductImage);
                } else {
                    Picasso.with(this.context).cancelRequest(binding.selectProductImage);
                    binding.selectProductImage.setImageDrawable(null);
                }

                binding.selectProductContent.setOnClickListener(v -> {
                    onItemClickListener.onItemClick(orderedProduct);
                });

                binding.selectProductState.setText(orderedProduct.getStateDescription());
                binding.selectProductState.setTextColor(Util.getOrderStateTextColor(this.context, orderedProduct.getStateValue()));
                // The state text and the dot take the same color, which is derived from the state
                // value.
                binding.selectProductStateDot.setBackground(TintUtil.getTintedDrawable(this.context, R.drawable.view_circle, Util.getOrderStateTextColor(this.context, orderedProduct.getStateValue())));
            }
        }
    }

    /**
     * This empties the list instance that was passed in, which callers may still hold. The
     * collected product list is emptied too, so the next load starts with the header row.
     */
    public void clear() {
        data.clear();
        clearOrderedProducts();
        notifyDataSetChanged();
    }
}
