/*
 * Shows stores as a filterable list of rows with name, address, today's opening hours, an open or
 * closed label and, when a location is known, the distance. The full list passed in stays in
 * mStores, while rows are drawn from mStoresFiltered. Both start as the same list object, and the
 * filter from getFilter swaps mStoresFiltered for the matching stores on each query. Row taps
 * report a position in the filtered list, so callers look the store up through getStoresFiltered.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemListStoreBinding;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.TextUtils;
import sk.renrilin.ewsmartapp.util.Util;

public class MapStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	private final ArrayList<Store> mStores;
	/**
	 * Backs getItemCount and onBindViewHolder; it is reassigned only in publishResults and may be
	 * the same object as mStores.
	 */
	private ArrayList<Store> mStoresFiltered;
	private final Context mContext;
	/**
	 * May be null, in which case rows leave the distance text untouched.
	 */
	private final LatLng mCurrentLocation;
	private RecyclerItemClickListener mRecyclerItemClickListener;

	public MapStoreListAdapter(ArrayList<Store> data, Context context, LatLng currentLocation) {
		this.mStores = data;
		this.mStoresFiltered = data;
		this.mContext = context;
		this.mCurrentLocation = currentLocation;
	}

	public ArrayList<Store> getStoresFiltered() {
		return mStoresFiltered;
	}

	public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {
		this.mRecyclerItemClickListener = recyclerItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new StoreItemViewHolder(ItemListStoreBinding.inflate(LayoutInflater.from(parent.getContext()),
				parent, false), mContext, mCurrentLocation);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StoreItemViewHolder storeHolder = (StoreItemViewHolder) holder;
		storeHolder.bindTo(mStoresFiltered.get(position));
	}

	@Override
	public int getItemCount() {
		return mStoresFiltered.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charInput) {
				// The query and each store name are lowercased and passed through stripDiacritics
				// before a substring test, so case does not matter; e.g. typing "Ma" becomes "ma"
				// and keeps a store named "Mall".
				String query = TextUtils.stripDiacritics(charInput.toString().toLowerCase());
				ArrayList<Store> result;
				if (query.isEmpty()) {
					// An empty query hands back mStores itself, not a copy.
					result = mStores;
				} else {
					ArrayList<Store> filteredList = new ArrayList<>();
					for (Store store : mStores) {
						if (TextUtils.stripDiacritics(store.getName().toLowerCase()).contains(query)) {
							filteredList.add(store);
						}
					}
					result = filteredList;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = result;
				filterResults.count = result.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
				// Filter runs performFiltering on a worker thread and this method on the main
				// thread, so the list is swapped and the RecyclerView refreshed together here.
				mStoresFiltered = (ArrayList<Store>) filterResults.values;
				notifyDataSetChanged();
			}
		};
	}

	class StoreItemViewHolder extends RecyclerView.ViewHolder {

		private ItemListStoreBinding binding;
		private final Context mContext;
		private LatLng mCurrentLocation;

		public StoreItemViewHolder(ItemListStoreBinding binding, Context context, LatLng currentLocation) {
			super(binding.getRoot());
			this.binding = binding;
			this.mCurrentLocation = currentLocation;
			this.mContext = context;
		}

		void bindTo(Store store) {
			int day = Util.getDayOfWeek();

			binding.storeItemName.setText(Util.getStoreName(mContext, store, false));
			binding.storeItemAddress.setText(store.getAddress().toString());
			// The hours map is keyed by the day number as a string, hence the empty-string prefix;
			// with no map the text is set to null.
			binding.storeItemOpeningHours.setText(store.getOpenHours() != null ? store.getOpenHours().get("" + day) : null);
			if (BrandUtil.isNayBrand()) {
				binding.storeOpeningHoursActual.setVisibility(View.GONE);
			}
			// The open label in green needs both a map and isStoreOpen accepting today's entry; a
			// missing map goes to the closed label in red.
			if (store.getOpenHours() != null && Util.isStoreOpen(store.getOpenHours().get("" + day))) {
				binding.storeItemOpening.setTextColor(mContext.getResources().getColor(R.color.price_green));
				binding.storeItemOpening.setText(mContext.getResources().getString(R.string.store_detail_opening_hours_opened));
			} else {
				binding.storeItemOpening.setTextColor(mContext.getResources().getColor(R.color.product_state_red));
				binding.storeItemOpening.setText(mContext.getResources().getString(R.string.store_detail_opening_hours_closed));
			}

			if (mCurrentLocation != null) {
				float distanceInMeters = Util.calculateDistance(mCurrentLocation, store.getLocation());
				// The value is treated as meters and scaled to kilometres for the format string,
				// e.g. 2500 becomes 2.5.
				float distanceInKM = distanceInMeters / 1000;
				binding.storeItemDistance.setText(mContext.getString(R.string.store_list_distance_format, distanceInKM));
			}

			// The listener field is read at click time, so one set after binding still works, and
			// the position is looked up on click so it follows later list changes.
			binding.storeItemRoot.setOnClickListener(view -> {
				if (mRecyclerItemClickListener != null) {
					mRecyclerItemClickListener.onItemClick(view, getAdapterPosition());
				}
			});
		}
	}

	public interface RecyclerItemClickListener {

		void onItemClick(View view, int position);
	}
}
