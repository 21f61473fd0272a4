/*
 * Shows a paged, searchable list of orders in a RecyclerView, with OrderListViewModel supplying
 * the data through the IOrderListView callbacks. onViewCreated builds the adapter and list before
 * attaching the fragment to the view model with setModelView, so callbacks such as setOrderList
 * find them ready. Search text, submissions, suggestion picks and filter dialog results all go to
 * the view model. The view model reloads and pushes rows and suggestions back through
 * setOrderList. Scrolling down asks the view model whether to fetch the next page, using the
 * number of items already held as the offset.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity;
import sk.renrilin.ewsmartapp.adapter.OrderListAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentOrderListBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.OrderFilterDialogFragment;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.body.FilterObject;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.util.OnVoiceSearchable;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.OrderListViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IOrderListView;

public class OrderListFragment
		extends ProjectBaseFragment<IOrderListView, OrderListViewModel>
		implements IOrderListView, OnVoiceSearchable {

	public static OrderListFragment newInstance() {
		return new OrderListFragment();
	}

	/* Constants */
	private static final int FILTER_REQUEST_CODE = 1;                               // filter request code

	/* View Init Values */
	private boolean mHideMenuActions = false;

	/* Views */
	private FragmentOrderListBinding binding;

	/* Adapters */
	private OrderListAdapter mOrderListAdapter;

	/* Search */
	private ArrayList<String> mSearchSuggestions;                                   // search suggestions for search

	/* Scroll State */
	private int mTotalItemCount;
	/**
	 * Together with mTotalItemCount, refreshed only on downward scrolls and read in the same
	 * callback; the total becomes the offset passed to loadData.
	 */
	private int mActualFirstVisible;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		binding = FragmentOrderListBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showToolbar(view, R.string.more_menu_orders);
		// Without this flag the host never calls onCreateOptionsMenu, so search and filter would
		// not appear.
		setHasOptionsMenu(true);
		/* Prepare adapter and view */
		initAdapter();
		// The adapter must exist before the list uses it, and both before setModelView below lets
		// the view model push data into them.
		initListView();
		/* Attach View */
		setModelView(this);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.menu_list_order, menu);
		/* Init Views and Values */
		if (mHideMenuActions) {
			// After showLoyaltyOverlay the items are still inflated but hidden, so no search
			// listeners or suggestion list are set up in that case.
			menu.findItem(R.id.action_filter).setVisible(false);
			menu.findItem(R.id.action_search).setVisible(false);
		} else {
			/* Init Search */
			final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
			searchView.setQueryHint(getResources().getString(R.string.order_list_search_hint));
			/* Init Search Text Color */
			final SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
			searchTextView.setTextColor(getResources().getColor(R.color.white));
			searchTextView.setHintTextColor(getResources().getColor(R.color.white));
			/* Init Suggestion Adapter */
			mSearchSuggestions = new ArrayList<>();
			// The dropdown is given the mSearchSuggestions list, which setOrderList and clearList
			// later fill and empty in place.
			searchTextView.setAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_dropdown_item_1line, mSearchSuggestions));
			searchTextView.setOnItemClickListener((parent, view, position, id) -> {
				// A picked suggestion is treated as an order number and looked up in the view
				// model; the detail screen opens only when an order matches.
				final String number = (String) parent.getItemAtPosition(position);
				searchTextView.setText(number);
				if (number != null) {
					final OrderDetail orderDetail = getViewModel().getOrderByNumber(number);
					if (orderDetail != null) {
						OrderDetailActivity.call(requireActivity(), orderDetail.getNumber(), orderDetail.getDate(), orderDetail.getTypeValue());
					}
				}
			});
			/* Init Search Listener */
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(final String query) {
					searchFor(query);
					// Returning false leaves SearchView's default submit handling in place after
					// searchFor has started the reload.
					return false;
				}

				@Override
				public boolean onQueryTextChange(final String newText) {
					// Each keystroke only informs the view model; a full reload happens on submit
					// or close.
					getViewModel().searchQueryChanged(newText);
					return false;
				}
			});
			/* Init Search Focus Change Listener */
			searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// On losing focus the title comes back, the query is cleared without
					// submitting, and the menu is rebuilt by calling this method again. That
					// rebuild also replaces mSearchSuggestions with a new empty list until the
					// next setOrderList.
					if (!hasFocus) {
						setToolbarTitle(getView(), R.string.more_menu_orders);
						searchView.setQuery("", false);
						menu.clear();
						onCreateOptionsMenu(menu, menuInflater);
					} else {
						// The title is blanked while the search field is focused.
						setToolbarTitle(getView(), "");
					}
				}
			});
			/* Init Search Close Listener */
			searchView.setOnCloseListener(() -> {
				// Closing the search runs an empty query, so the list reloads without a search
				// term.
				searchFor("");
				return false;
			});
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		final int itemId = menuItem.getItemId();
		/* Filter */
		if (itemId == R.id.action_filter) {
			// The dialog starts from the current filter, and its answer returns through
			// onActivityResult under FILTER_REQUEST_CODE.
			OrderFilterDialogFragment.show(this, requireFragmentManager(), getViewModel().getFilterObject(), FILTER_REQUEST_CODE);
			return true;
		}
		/* Search */
		if (itemId == R.id.action_search) {
			setToolbarTitle(getView(), "");
			return true;
		}
		/* Default */
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Logged on every start, so returning to the screen counts again.
		ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
	}

	/**
	 * This method initialize recycler view adapter
	 */
	private void initAdapter() {
		/* Init Adapter */
		mOrderListAdapter = new OrderListAdapter(new ArrayList<>());
		// Row taps open the same detail screen as a picked suggestion, passing number, date and
		// type value.
		mOrderListAdapter.setOnItemClickListener(orderDetail ->
				OrderDetailActivity.call(
						requireActivity(),
						orderDetail.getNumber(),
						orderDetail.getDate(),
						orderDetail.getTypeValue()
				)
		);
	}

	/**
	 * This method initialize list view
	 */
	private void initListView() {
		/* Prepare Layout Manager*/
		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
		// This local manager is captured by the scroll listener below, which reads counts and
		// positions from it.
		binding.orderListView.setLayoutManager(mLayoutManager);
		binding.orderListView.setItemAnimator(new DefaultItemAnimator());
		/* Set Adapter */
		binding.orderListView.setAdapter(mOrderListAdapter);
		/* Only when a connection is available */
		if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
			/* Scroll listener for load more data */
			binding.orderListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				// Connectivity is checked once when the view is built; if offline then, this
				// listener is never attached and paging stays off for this view.
				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
					if (dy > 0) {
						final int visibleItemCount = mLayoutManager.getChildCount();
						mTotalItemCount = mLayoutManager.getItemCount();
						mActualFirstVisible = mLayoutManager.findFirstVisibleItemPosition();
						// The view model decides from the first visible position and visible
						// count; if it agrees with 50 items loaded, the next page is requested
						// with offset 50.
						if (getViewModel().couldLoadOrders(mActualFirstVisible, visibleItemCount)) {
							/* Load the next page */
							getViewModel().loadData(mTotalItemCount);
						}
					}
				}
			});
		}
	}

	@Override
	public void searchFor(final String query) {
		// Logs the query, stores it and reloads from the start via loadData without an offset,
		// unlike the paging call.
		ServiceLocator.get(AnalyticsService.class).searchingFor("search_in_orders", query);
		getViewModel().setSearchQuery(query);
		getViewModel().loadData();
	}

	private void manageListView() {
		if (mOrderListAdapter != null) {
			// The empty view tracks the adapter after every data change made through setOrderList.
			if (mOrderListAdapter.isEmpty()) {
				binding.emptyView.emptyView.setVisibility(View.VISIBLE);
			} else {
				binding.emptyView.emptyView. setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showLoyaltyOverlay() {
		binding.nonLoyaltyUserOverlay.setVisibility(View.VISIBLE);
		binding.nonLoyaltyUserOverlay.setLoyaltyUserOverlay(requireActivity(), R.string.no_loyalty_user_orders, requireContext());
		// The flag is read only in onCreateOptionsMenu, so it affects menus built after this call.
		mHideMenuActions = true;
	}

	@Override
	public void onDestroyView() {
		/* remove listener */
		if (mOrderListAdapter != null) {
			// The adapter field outlives the view, so its click listener is detached here.
			mOrderListAdapter.setOnItemClickListener(null);
		}
		super.onDestroyView();
	}

	@Override
	public void setOrderList(final ArrayList<OrderListAdapter.DataWrapper> items, final List<String> searchSuggestions) {
		// Replaces rather than appends: rows and suggestions are cleared before the new ones are
		// set, and null suggestions leave the list empty.
		clearList();

		if (mOrderListAdapter != null) {
			mOrderListAdapter.setData(items);
		}

		if (mSearchSuggestions != null) {
			if (searchSuggestions != null) {
				mSearchSuggestions.addAll(searchSuggestions);
			}
		}

		manageListView();
	}

	@Override
	public void clearList() {
		// Both fields can still be null, since the adapter is made in onViewCreated and the
		// suggestion list only when the search menu is built.
		if (mOrderListAdapter != null) {
			mOrderListAdapter.clear();
		}

		if (mSearchSuggestions != null) {
			mSearchSuggestions.clear();
		}
	}

	@Override
	public void notifyAdapter() {
		if (mOrderListAdapter != null) {
			mOrderListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case FILTER_REQUEST_CODE:
				// No data means the filter was cleared, so the view model drops it and reloads.
				// Data without extras or a filter object changes nothing, and resultCode is not
				// checked.
				if (data == null) {
					getViewModel().setFilterObject(null);
					getViewModel().loadData();
				} else {
					final Bundle extras = data.getExtras();
					if (extras != null) {
						// The key must match the one the filter dialog writes into its result.
						final FilterObject filterObject = (FilterObject) extras.getSerializable("OrderFilterDialogFragment.EXTRA_FILTER_OBJECT");
						if (filterObject != null) {
							getViewModel().setFilterObject(filterObject);
							getViewModel().loadData();
						}
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void showRefreshing() {
		binding.orderListRefreshProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void dismissRefreshing() {
		// INVISIBLE, not GONE, keeps the progress view's space so the layout does not shift.
		binding.orderListRefreshProgress.setVisibility(View.INVISIBLE);
	}
}
