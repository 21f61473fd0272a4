/*
 * Shows a list that mixes section headers and order rows, where each entry is a DataWrapper whose
 * type is the layout resource ID it needs. That ID is also the view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all switch on the same value to pair a header holder
 * with a string resource, or an item holder with an OrderDetail. Order rows fill in type, number,
 * date, price, state, place of shopping and up to two product previews, and report taps through
 * RecyclerItemClickListener. Each ItemViewHolder gets the click listener when it is created, so
 * setOnItemClickListener must be called before rows are first laid out.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemListOrderHeaderBinding;
import sk.renrilin.ewsmartapp.databinding.ItemListOrderItemBinding;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.order.OrderProduct;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.TintUtil;
import sk.renrilin.ewsmartapp.util.Util;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * These counts are compared in isEmpty and when choosing how many product previews to show.
	 */
	private static final int ZERO_COUNT = 0;
	private static final int ONE_PRODUCT = 1;
	private static final int TWO_PRODUCTS = 2;
	private ArrayList<DataWrapper> mData;
	private RecyclerItemClickListener onItemClickListener;

	public OrderListAdapter(ArrayList<DataWrapper> data) {
		mData = data;
	}

	/**
	 * Header entries carry a string resource ID that HeaderViewHolder sets as the text; the
	 * factory methods are the public way in, since the DataWrapper constructors are
	 * package-private.
	 */
	public static DataWrapper createDataWrapper(int headerResId) {
		return new DataWrapper(R.layout.item_list_order_header, headerResId);
	}

	public static DataWrapper createDataWrapper(OrderDetail order) {
		return new DataWrapper(R.layout.item_list_order_item, order);
	}

	public void setOnItemClickListener(RecyclerItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		// A holder is built only for the two layout IDs the factory methods use.
		switch (viewType) {
			case R.layout.item_list_order_header:
				viewHolder = new HeaderViewHolder(ItemListOrderHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),
						parent, false));
				break;
			case R.layout.item_list_order_item:
				viewHolder = new ItemViewHolder(ItemListOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()),
						parent, false), onItemClickListener);
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		DataWrapper wrapper = mData.get(position);
		switch (wrapper.getType()) {
			case R.layout.item_list_order_header:
				((HeaderViewHolder) holder).bindTo(wrapper.getMessage());
				break;
			case R.layout.item_list_order_item:
				((ItemViewHolder) holder).bindTo(wrapper.getOrderDetail());
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		return mData.get(position).getType();
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * Counts as empty with no entries or with one entry that is a header, e.g. [header] gives true
	 * while [header, order] gives false; with two or more entries it gives false whatever their
	 * types.
	 */
	public boolean isEmpty() {
		if (ZERO_COUNT == getItemCount()) {
			return true;
		} else if (ONE_PRODUCT == getItemCount()) {
			return R.layout.item_list_order_header == mData.get(0).getType();
		}
		return false;
	}

	/**
	 * Replaces the list reference and redraws every row.
	 */
	public void setData(ArrayList<DataWrapper> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	/**
	 * Empties the list object the adapter holds, which is the very list the caller passed to the
	 * constructor or setData.
	 */
	public void clear() {
		mData.clear();
		notifyDataSetChanged();
	}

	static final class HeaderViewHolder extends RecyclerView.ViewHolder {

		private ItemListOrderHeaderBinding binding;

		HeaderViewHolder(ItemListOrderHeaderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		void bindTo(int headerResId) {
			binding.orderItemHeaderText.setText(headerResId);
		}
	}

	static final class ItemViewHolder extends RecyclerView.ViewHolder {

		private ItemListOrderItemBinding binding;
		private RecyclerItemClickListener onItemClickListener;

		ItemViewHolder(ItemListOrderItemBinding binding, RecyclerItemClickListener onItemClickListener) {
			super(binding.getRoot());

			this.binding = binding;
			this.onItemClickListener = onItemClickListener;
		}

		void bindTo(final OrderDetail order) {
			// The order is captured on each bind, so a recycled row reports the order it shows
			// now, through the listener given when the holder was created.
			binding.orderItemContainer.setOnClickListener(view -> {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(order);
				}
			});

			// Type (5 = receipt)
			if (order.getTypeValue() == 5) {
				binding.itemType.setText(binding.itemType.getContext().getResources().getString(R.string.item_list_order_type_receipt));
			} else {
				binding.itemType.setText(binding.itemType.getContext().getResources().getString(R.string.item_list_order_type_order));
			}

			// Number
			binding.orderItemNumber.setText(order.getNumber());

			// Date
			binding.orderItemDate.setText(binding.orderItemDate.getContext().getResources()
					.getString(R.string.order_item_date_type, order.getDate()));

			// Price
			binding.orderItemPrice.setText(Util.getPrice(order.getAmount(), order.getCurrency()));

			// State
			if (order.getTypeValue() == 5) {
				// Receipts have no state, so both the state text and its row are hidden.
				binding.orderItemStateContent.setVisibility(View.GONE);
				binding.orderItemStateLine.setVisibility(View.GONE);
			} else {
				binding.orderItemStateContent.setVisibility(View.VISIBLE);
				binding.orderItemStateLine.setVisibility(View.VISIBLE);
				binding.orderItemState.setText(order.getStateDescription());
				binding.orderItemState.setTextColor(Util.getOrderStateTextColor(binding.orderItemState.getContext(), order.getStateValue()));
			}
			// The circle is tinted with the same colour as the state text, and this also runs for
			// receipts.
			binding.orderItemStateView.setBackground(TintUtil.getTintedDrawable(binding.orderItemStateView.getContext(), R.drawable.view_circle,
					Util.getOrderStateTextColor(binding.orderItemStateView.getContext(), order.getStateValue())));

			// Place of shopping
			if (order.isStoreOrder() && order.getTransfer() != null && !TextUtils.isEmpty(order.getTransfer().getStore())) {
				// A store order shows the transfer's store name only when one is present; without
				// it, the order falls through to the e-shop and offline checks, and the row is
				// hidden when none match.
				binding.orderItemPlaceOfShoppingLine.setVisibility(View.VISIBLE);
				binding.orderItemPlaceOfShopping.setText(order.getTransfer().getStore());
			} else if (order.isEshopOrder()) {
				binding.orderItemPlaceOfShoppingLine.setVisibility(View.VISIBLE);
				binding.orderItemPlaceOfShopping.setText(R.string.order_type_eshop);
			} else if (order.isOfflineOrder()) {
				binding.orderItemPlaceOfShoppingLine.setVisibility(View.VISIBLE);
				binding.orderItemPlaceOfShopping.setText(R.string.order_type_offline);
			} else {
				binding.orderItemPlaceOfShoppingLine.setVisibility(View.GONE);
			}

			// Products
			if (order.getProducts() == null || order.getProducts().isEmpty()) {
				// A null or empty product list hides both preview rows and the more indicator.
				binding.orderItemProduct1.setVisibility(View.GONE);
				binding.orderItemProduct2.setVisibility(View.GONE);
				binding.orderItemProductMore.setVisibility(View.GONE);
			} else if (order.getProducts().size() == ONE_PRODUCT) {
				showOneItem(order.getProducts());
				binding.orderItemProduct2.setVisibility(View.GONE);
				binding.orderItemProductMore.setVisibility(View.GONE);
			} else if (order.getProducts().size() == TWO_PRODUCTS) {
				showTwoItems(order.getProducts());
				binding.orderItemProductMore.setVisibility(View.GONE);
			} else {
				// Three or more products show the first two plus the more indicator, e.g. five
				// products fill rows one and two and make orderItemProductMore visible.
				showTwoItems(order.getProducts());
				binding.orderItemProductMore.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Fills the first preview row from index 0 and hides it when that entry is null; callers
		 * call it only with at least one product. A product with amount 2 named "Milk" reads "2x
		 * Milk".
		 */
		private void showOneItem(ArrayList<OrderProduct> products) {
			OrderProduct productOne = products.get(0);
			if (productOne != null) {
				binding.orderItemProduct1.setVisibility(View.VISIBLE);
				binding.orderItemProductName1.setText(MessageFormat.format("{0}x {1}", productOne.getAmount(), productOne.getName()));
				showProductImage(binding.orderItemProductImg1, productOne.getImage());
			} else {
				binding.orderItemProduct1.setVisibility(View.GONE);
			}
		}

		private void showTwoItems(ArrayList<OrderProduct> products) {
			// The first row comes from showOneItem, so only index 1 is handled here; callers call
			// it only with at least two products.
			showOneItem(products);
			OrderProduct productTwo = products.get(1);
			if (productTwo != null) {
				binding.orderItemProduct2.setVisibility(View.VISIBLE);
				binding.orderItemProductName2.setText(MessageFormat.format("{0}x {1}", productTwo.getAmount(), productTwo.getName()));
				showProductImage(binding.orderItemProductImg2, productTwo.getImage());
			} else {
				binding.orderItemProduct2.setVisibility(View.GONE);
			}
		}

		/**
		 * Picasso is called on every bind, with or without a URL, so a recycled row's image view
		 * is reset and does not keep the previous order's picture.
		 */
		private void showProductImage(ImageView imageView, String url) {
			// With no URL any pending load is cancelled and the placeholder is shown.
			if (url != null && !url.isEmpty()) {
				PicassoProvider.load(imageView.getContext(), url).placeholder(R.drawable.empty_image).into(imageView);
			} else {
				PicassoProvider.load(imageView.getContext(), null).placeholder(R.drawable.empty_image).into(imageView);
			}
		}
	}

	/**
	 * The type holds the layout ID, and only the matching field is set, so header entries have a
	 * null orderDetail and order entries leave messageRes at 0.
	 */
	public static class DataWrapper {

		private int type;
		private int messageRes;
		private OrderDetail orderDetail;

		DataWrapper(int type, OrderDetail order) {
			this.type = type;
			this.orderDetail = order;
		}

		DataWrapper(int type, int messageRes) {
			this.type = type;
			this.messageRes = messageRes;
		}

		public int getType() {
			return type;
		}

		public int getMessage() {
			return messageRes;
		}

		public OrderDetail getOrderDetail() {
			return orderDetail;
		}
	}

	public interface RecyclerItemClickListener {

		void onItemClick(OrderDetail orderDetail);
	}
}
