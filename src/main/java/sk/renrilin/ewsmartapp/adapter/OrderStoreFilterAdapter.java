/*
 * Supplies store names to a spinner, drawing both the selected item and the drop-down rows with
 * the same item_filter_store layout through getCustomView.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemFilterStoreBinding;

public class OrderStoreFilterAdapter extends ArrayAdapter<String> implements SpinnerAdapter {

	/**
	 * This is the same list object passed to ArrayAdapter, so the positions the spinner gives
	 * index it directly.
	 */
	private ArrayList<String> mStoreNames;

	public OrderStoreFilterAdapter(Context context, ArrayList<String> storeNames) {
		super(context, R.layout.item_filter_store, storeNames);
		this.mStoreNames = storeNames;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return getCustomView(position, view, parent);
	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
		return getCustomView(position, view, parent);
	}

	private View getCustomView(int position, View view, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A row is inflated only when no view is offered for reuse; the holder is stored as the
		// view's tag so that a reused view gets its binding back without inflating again.
		if (view == null) {
			ItemFilterStoreBinding binding = ItemFilterStoreBinding.inflate(LayoutInflater.from(parent.getContext()),
					parent, false);

			mViewHolder = new ViewHolder(binding);
			view = binding.getRoot();
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}

		mViewHolder.binding.spinnerFilterStore.setText(mStoreNames.get(position));

		return mViewHolder.binding.getRoot();
	}

	final class ViewHolder {

		private ItemFilterStoreBinding binding;

		ViewHolder(ItemFilterStoreBinding binding) {
			this.binding = binding;
		}
	}
}
