/*
 * Collects a product-claim form, checks every field and sends it through DorsalinCustomerService,
 * then sets a shared-preferences flag and leaves the activity. Stores for the supply-point spinner
 * are read from the local database in onCreate. If none are found, the view model is asked for
 * them and setStoresToSpinner rebuilds the spinner. Ordered products are loaded in pages through
 * the view model, and the interface callbacks (refreshData, initRecyclerView,
 * showErrorWithProductsLoading) update an overlay list. Tapping a product fills the invoice number
 * and product name fields. Guests see a login prompt instead of the product picker, while
 * logged-in users get their name and email prefilled.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.HelpWithProductActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.adapter.OrderStoreFilterAdapter;
import sk.renrilin.ewsmartapp.adapter.SelectOrderedProductAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentHelpWithProductBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.OrderedProduct;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.DorsalinCustomerService;
import sk.renrilin.ewsmartapp.service.LocationProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.HelpWithProductViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IHelpWithProductView;

@SuppressWarnings("ConstantConditions")
public class HelpWithProductFragment extends ProjectBaseFragment<IHelpWithProductView, HelpWithProductViewModel>
	implements IHelpWithProductView, SelectOrderedProductAdapter.SelectProductRecyclerItemClickListener {

	public static HelpWithProductFragment newInstance() {
		return new HelpWithProductFragment();
	}

	/**
	 * Holds the spinner selection and goes back to null when the placeholder at position 0 is
	 * picked; checkInputs rejects a null or empty name, and the name is what goes into the claim.
	 */
	private String selectedStoreName;
	/**
	 * Found by matching names in getStoreIdByName; a null here only triggers a toast and does not
	 * block sending.
	 */
	private Integer selectedStoreId;
	/**
	 * Placeholder text at index 0, then one name per store in the order getStoreNameList sorted
	 * them, so an index matches the spinner position.
	 */
	private ArrayList<String> storeNameList;
	/**
	 * Stays null if the database query throws; getStoreNameList sorts this list in place.
	 */
	private List<Store> stores;
	/**
	 * Null means the next refreshData builds a new adapter from the first page; each full reload
	 * sets it back to null first.
	 */
	private SelectOrderedProductAdapter selectOrderedProductAdapter;
	private LinearLayoutManager layoutManager;
	private int actualFirstVisible;
	/**
	 * Recomputed on every needLoadMoreProducts call and passed to loadOrders as the offset of the
	 * next page.
	 */
	private int totalItemCount;
	/**
	 * Kept so onResume can write the invoice number and product name back into the form.
	 */
	private OrderedProduct selectedProduct;

	private FragmentHelpWithProductBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once and reused by every initRecyclerView call.
		layoutManager = new LinearLayoutManager(requireActivity());
		// On failure the exception goes to Crashlytics and stores stays null, so initStoreSpinner
		// later asks the view model for stores.
		try {
			stores = ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll();
		} catch (Throwable throwable) {
			FirebaseCrashlytics.getInstance().recordException(throwable);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentHelpWithProductBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showToolbar(view, R.string.activity_help_with_product_title);
		setHasOptionsMenu(false);

		// The spinner is built before initContent, and the view model is registered only at the
		// end of this method via setModelView.
		initStoreSpinner();
		setInputsStyle();
		initContent();

		// Nothing is sent unless every check passes; the store goes out by name, not id.
		binding.helpWithProductSendButton.setOnClickListener(v -> {
			if (checkInputs()) {
				ServiceLocator.get(DorsalinCustomerService.class).sendEventProductClaimToInfoline(
					binding.helpWithProductInvoiceNumberInput.getText().toString(),
					binding.helpWithProductEmailInput.getText().toString(),
					binding.helpWithProductNameInput.getText().toString(),
					binding.helpWithProductCityInput.getText().toString(),
					binding.helpWithProductProblemDescriptionInput.getText().toString(),
					binding.helpWithProductProductNameInput.getText().toString(),
					binding.helpWithProductPscInput.getText().toString(),
					binding.helpWithProductPhoneInput.getText().toString(),
					binding.helpWithProductStreetInput.getText().toString(),
					selectedStoreName);
				// Set straight after the send call, without waiting for any result, and the
				// activity is then closed through its back handling.
				ServiceLocator.get(SharedPrefsService.class).setHelpWithProductDialogDoneInMore(true);
				((HelpWithProductActivity) requireActivity()).onBackPressed();
			}
		});

		binding.helpWithProductSelectProductBtn.setOnClickListener(v -> {
			// Hides the keyboard before the product overlay covers the form.
			InputMethodManager imm = (InputMethodManager) HelpWithProductFragment.this.getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(HelpWithProductFragment.this.getView().getWindowToken(), 0);

			binding.helpWithProductSelectProductContent.setVisibility(View.VISIBLE);
			binding.selectProductLoadingView.setVisibility(View.VISIBLE);
			// With a connection the list is hidden and the adapter dropped, so refreshData starts
			// a fresh list from the first page.
			if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
				binding.selectProductRecyclerList.setVisibility(View.GONE);
				selectOrderedProductAdapter = null;
				getViewModel().loadOrders();
				binding.helpWithProductNavigationBack.setOnClickListener(v1 ->
					binding.helpWithProductSelectProductContent.setVisibility(View.GONE));
			} else {
				// Without a connection the overlay shows the connection error and a retry button
				// instead of loading.
				binding.selectProductRecyclerList.setVisibility(View.GONE);
				binding.errorContent.setVisibility(View.VISIBLE);
				binding.selectProductLoadingView.setVisibility(View.GONE);

				binding.errorText.setText(getResources().getString(R.string.loading_error_connection));
				// Retry does nothing while still offline; the error stays visible until a tap
				// succeeds in starting a load.
				binding.errorBtnAgain.setOnClickListener(v1 -> {
					binding.selectProductRecyclerList.setVisibility(View.GONE);
					if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
						binding.selectProductLoadingView.setVisibility(View.VISIBLE);
						selectOrderedProductAdapter = null;
						getViewModel().loadOrders();
					}
				});

				binding.helpWithProductNavigationBack.setOnClickListener(v1 ->
					binding.helpWithProductSelectProductContent.setVisibility(View.GONE));
			}
		});
		// Registers this fragment as the view for the view model once all listeners are in place.
		setModelView(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs again on resume so a login finished in LoginActivity switches the screen from the
		// guest prompt to the product picker.
		initContent();

		if (selectedProduct != null) {
			initProductInfo();
		}
	}

	private void initContent() {
		// Guests cannot pick from orders, so both the picker button and its overlay are hidden.
		if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
			binding.helpWithProductLogin.setVisibility(View.VISIBLE);
			binding.helpWithProductLoginButton.setOnClickListener(v -> LoginActivity.call(requireActivity(), false,
				true, true, true));
			binding.helpWithProductSelectProductBtn.setVisibility(View.GONE);
			binding.helpWithProductSelectProductContent.setVisibility(View.GONE);
		} else {
			initUserData();
			binding.helpWithProductLogin.setVisibility(View.GONE);
			binding.helpWithProductSelectProductBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every field is checked without stopping at the first failure, so all errors show at once and
	 * the result is true only when none was found.
	 */
	private boolean checkInputs() {
		boolean valid = true;
		if (binding.helpWithProductNameInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductNameInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		if (binding.helpWithProductStreetInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductStreetInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		if (binding.helpWithProductCityInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductCityInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		// An empty postal code gets the generic message; a non-empty one must be exactly 5
		// characters, so "8101" fails with the postal-code message.
		if (binding.helpWithProductPscInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductPscInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		} else if (binding.helpWithProductPscInput.getText().toString().length() != 5) {
			valid = false;
			binding.helpWithProductPscInput.setError(getResources().getString(R.string.help_with_product_not_set_psc));
		}
		if (binding.helpWithProductEmailInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductEmailInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		} else if (!Util.isValidEmailAddress(binding.helpWithProductEmailInput.getText().toString().trim())) {
			valid = false;
			binding.helpWithProductEmailInput.setError(getResources().getString(R.string.help_with_product_not_set_email));
		}
		if (binding.helpWithProductPhoneInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductPhoneInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		if (binding.helpWithProductInvoiceNumberInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductInvoiceNumberInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		if (binding.helpWithProductNameInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductNameInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		if (binding.helpWithProductProblemDescriptionInput.getText().toString().equals("")) {
			valid = false;
			binding.helpWithProductProblemDescriptionInput.setError(getResources().getString(R.string.help_with_product_not_set_data));
		}
		// The store error is drawn on the text of the spinner's selected view, and only when such
		// a view exists.
		if (selectedStoreName == null || selectedStoreName.equals("")) {
			valid = false;
			View spinnerSelectedView = binding.helpWithProductSupplyPointInput.getSelectedView();
			if (spinnerSelectedView != null) {
				TextView selectedView = (TextView) spinnerSelectedView.findViewById(R.id.spinner_filter_store);
				selectedView.setError(getResources().getString(R.string.help_with_product_not_set_data));
			}
		}

		return valid;
	}

	private void initUserData() {
		String firstName = ServiceLocator.get(SharedPrefsService.class).getUserName();
		String lastName = ServiceLocator.get(SharedPrefsService.class).getUserSurname();
		// Fills the name only when both parts are non-empty and the field is still empty, so text
		// the user typed is not overwritten on resume; first name "A" and surname "B" give "A B".
		if (firstName != null && !firstName.equals("") && lastName != null && !lastName.equals("")
			&& binding.helpWithProductNameInput.getText().toString().equals("")) {
			binding.helpWithProductNameInput.setText(firstName + " " + lastName);
		}

		String email = ServiceLocator.get(SharedPrefsService.class).getUserEmail();
		if (email != null && !email.equals("") && binding.helpWithProductEmailInput.getText().toString().equals("")) {
			binding.helpWithProductEmailInput.setText(email);
		}
	}

	private void initProductInfo() {
		// A field is only overwritten when the product supplies a non-null value, so earlier text
		// stays otherwise.
		if (selectedProduct.getNumber() != null) {
			binding.helpWithProductInvoiceNumberInput.setText(selectedProduct.getNumber());
		}

		if (selectedProduct.getProduct().getName() != null) {
			binding.helpWithProductProductNameInput.setText(selectedProduct.getProduct().getName());
		}
	}

	private void setInputsStyle() {
		// mutate gives each input its own drawable, so the transparent SRC_IN tint does not change
		// other views sharing the same background.
		binding.helpWithProductNameInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductStreetInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductCityInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductPscInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductEmailInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductPhoneInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductInvoiceNumberInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductNameInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
		binding.helpWithProductProblemDescriptionInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_IN);
	}

	private void initStoreSpinner() {
		// With no stores the spinner is left as it is and the view model is asked for them;
		// setStoresToSpinner calls this method again afterwards.
		if (stores == null || stores.isEmpty()) {
			getViewModel().getStores();
			return;
		}
		binding.helpWithProductSupplyPointInput.setVisibility(View.VISIBLE);
		storeNameList = getStoreNameList(stores);
		OrderStoreFilterAdapter orderStoreFilterAdapter = new OrderStoreFilterAdapter(requireActivity(), storeNameList);
		orderStoreFilterAdapter.setDropDownViewResource(R.layout.item_filter_store);
		// SRC_ATOP tints the spinner background with the filter text colour.
		binding.helpWithProductSupplyPointInput.getBackground().setColorFilter(
			getResources().getColor(R.color.filter_spinner_text_color), PorterDuff.Mode.SRC_ATOP);
		binding.helpWithProductSupplyPointInput.setAdapter(orderStoreFilterAdapter);

		binding.helpWithProductSupplyPointInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the placeholder, so its text colour is set and the selected
				// store fields are cleared.
				if (position > 0) {
					selectedTextColor(view, R.color.help_with_product_spinner_text_selected_color);

					// The adapter item at this position is the store name; if no store has that
					// name the toast appears, but the name stays selected.
					String name = orderStoreFilterAdapter.getItem(position);
					selectedStoreName = name;
					if (name != null) {
						Integer itemId = getStoreIdByName(name);
						selectedStoreId = itemId;
						if (itemId == null) {
							Toast.makeText(requireActivity(), getResources().getString(R.string.order_filter_bad_selection_of_store), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// The placeholder gets the same text colour; only the stored selection is
					// cleared.
					selectedTextColor(view, R.color.help_with_product_spinner_text_selected_color);
					selectedStoreName = null;
					selectedStoreId = null;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void selectedTextColor(View view, int color) {
		// the selected view may be null
		if (view != null) {
			TextView selected = view.findViewById(R.id.spinner_filter_store);
			selected.setTextColor(getResources().getColor(color));
		}
	}

	/**
	 * Sorts the given list in place, then builds the placeholder-first name list from it. With a
	 * known location, stores are ordered by distance from Util.calculateDistance, nearest first.
	 * Without one, warehouse mobile shopping stores come first, and ties are ordered by name with
	 * a US-locale Collator. For example, a plain store X and a mobile-shopping store Y give
	 * [placeholder, Y, X].
	 */
	private ArrayList<String> getStoreNameList(List<Store> stores) {
		ArrayList<String> storeNames = new ArrayList<>();
		storeNames.add(getResources().getString(R.string.help_with_product_not_set));
		LatLng currentLocation = ServiceLocator.get(LocationProvider.class).getCurrentLocation();
		if (currentLocation != null) {
			Collections.sort(stores, (store1, store2) -> {
				double distance1 = Util.calculateDistance(currentLocation, store1.getLocation());
				double distance2 = Util.calculateDistance(currentLocation, store2.getLocation());
				return Double.compare(distance1, distance2);
			});
		} else {
			Collections.sort(stores, (store1, store2) -> {
				boolean isWarehouseMobileShopping1 = store1.isWarehouseMobileShopping();
				boolean isWarehouseMobileShopping2 = store2.isWarehouseMobileShopping();

				if (isWarehouseMobileShopping1 && !isWarehouseMobileShopping2) {
					return -1;
				} else if (!isWarehouseMobileShopping1 && isWarehouseMobileShopping2) {
					return 1;
				} else {
					return Collator.getInstance(Locale.US).compare(store1.getName(), store2.getName());
				}
			});
		}
		for (Store store : stores) {
			storeNames.add(store.getName());
		}
		return storeNames;
	}

	/**
	 * Returns the id of the first store with an equal name, so with duplicate names the earlier
	 * store in sorted order wins; returns null when nothing matches.
	 */
	private Integer getStoreIdByName(String storeName) {
		for (Store store : stores) {
			if (storeName.equals(store.getName())) {
				return store.getId();
			}
		}
		return null;
	}

	@Override
	public void setStoresToSpinner() {
		try {
			// Reads the database again after the view model has fetched stores; a failure leaves
			// the previous list and is recorded in Crashlytics.
			stores = ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll();
		} catch (Throwable throwable) {
			FirebaseCrashlytics.getInstance().recordException(throwable);
		}
		initStoreSpinner();
	}

	@Override
	public void initRecyclerView(ArrayList<SelectOrderedProductAdapter.DataWrapper> newCouponList) {
		// Reuses the single layout manager, so needLoadMoreProducts reads positions from the list
		// now shown.
		binding.selectProductRecyclerList.setLayoutManager(layoutManager);
		binding.selectProductRecyclerList.setItemAnimator(new DefaultItemAnimator());
		selectOrderedProductAdapter = new SelectOrderedProductAdapter(requireContext(), newCouponList, this);
		binding.selectProductRecyclerList.setAdapter(selectOrderedProductAdapter);
		if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
			// Earlier listeners are removed so repeated reloads do not stack several paging
			// listeners; offline, none is attached at all.
			binding.selectProductRecyclerList.clearOnScrollListeners();
			binding.selectProductRecyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
					// Only downward scrolling can ask for another page.
					if (dy > 0) {
						needLoadMoreProducts();
					}
				}
			});
		}
	}

	/**
	 * Requests the next page in two cases: fewer than 10 products are loaded, or couldLoadProducts
	 * reports from the first visible position and child count that more are needed. Both cases
	 * also need totalOrdersCount above ordersCount. For example, 4 products from 5 orders out of
	 * 12 calls loadOrders(5).
	 */
	@Override
	public void needLoadMoreProducts() {
		int visibleItemCount = binding.selectProductRecyclerList.getChildCount();
		totalItemCount = getViewModel().ordersCount;
		actualFirstVisible = layoutManager.findFirstVisibleItemPosition();

		if (getViewModel().orderedProductsList.size() < 10 &&
			getViewModel().totalOrdersCount > totalItemCount) {
			binding.selectProductLoadingView.setVisibility(View.VISIBLE);
			getViewModel().loadOrders(totalItemCount);
		} else if (getViewModel().couldLoadProducts(actualFirstVisible, visibleItemCount) &&
			getViewModel().totalOrdersCount > totalItemCount) {
			binding.selectProductLoadingView.setVisibility(View.VISIBLE);
			getViewModel().loadOrders(totalItemCount);
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	@Override
	public void refreshData(ArrayList<SelectOrderedProductAdapter.DataWrapper> newCouponList) {
		binding.selectProductLoadingView.setVisibility(View.GONE);
		binding.selectProductRecyclerList.setVisibility(View.VISIBLE);
		binding.errorContent.setVisibility(View.GONE);

		if (selectOrderedProductAdapter != null) {
			selectOrderedProductAdapter.notifyDataSetChanged();
			needLoadMoreProducts();
		} else {
			if (newCouponList.size() > 0) {
				initRecyclerView(newCouponList);
				needLoadMoreProducts();
			} else {
				binding.emptyView.emptyView.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void showErrorWithProductsLoading() {
		binding.selectProductLoadingView.setVisibility(View.GONE);
		binding.errorContent.setVisibility(View.VISIBLE);
		binding.selectProductRecyclerList.setVisibility(View.GONE);

		binding.errorText.setText(getResources().getString(R.string.product_list_from_orders_obtain_error));
		binding.errorBtnAgain.setOnClickListener(v -> {
			binding.selectProductRecyclerList.setVisibility(View.GONE);
			if (ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
				binding.selectProductLoadingView.setVisibility(View.VISIBLE);
				selectOrderedProductAdapter = null;
				getViewModel().loadOrders();
			}
		});
	}

	@Override
	public void onItemClick(OrderedProduct orderedProduct) {
		binding.helpWithProductSelectProductContent.setVisibility(View.GONE);

		if (orderedProduct != null) {
			selectedProduct = orderedProduct;
			initProductInfo();
		}
	}

	@Override
	public void showProductsLoading() {
		binding.selectProductLoadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProductsLoading() {
		binding.selectProductLoadingView.setVisibility(View.GONE);
	}

}
