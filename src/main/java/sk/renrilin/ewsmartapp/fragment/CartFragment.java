/*
 * Shows the shopping cart as a list and starts checkout from it, as the view of a CartViewModel.
 * The view model reloads the cart on each resume or pull-to-refresh and pushes items and totals
 * back through setCartItemList and setCartSummary. Row callbacks send quantity changes and store
 * changes back to it. Scanning from the empty view and picking a store both return through
 * onActivityResult. Several methods cast the host to DashboardActivity, so any other host activity
 * throws ClassCastException.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.math.BigDecimal;
import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.GuestFormActivity;
import sk.renrilin.ewsmartapp.activity.PaymentMethodActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.ScanActivity;
import sk.renrilin.ewsmartapp.activity.StoreListActivity;
import sk.renrilin.ewsmartapp.adapter.CartAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentCartBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.CartViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.ICartView;

public class CartFragment extends ProjectBaseFragment<ICartView, CartViewModel> implements ICartView {
	/**
	 * Item count at which the empty-cart layout replaces the list.
	 */
	private static final int ZERO_COUNT = 0;
	/**
	 * Request code for the store picker, matched against results in onActivityResult.
	 */
	private static final int REQUEST_STORE = 1;

	private CartAdapter mCartAdapter;

	private FragmentCartBinding binding;

	public static CartFragment newInstance() {
		return new CartFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentCartBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views and adapter are set up before setModelView, so both exist when the view model
		// starts calling back.
		initViews();
		initAdapter();
		initListView();
		setModelView(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		final AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
		analyticsService.screenShown(getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so the cart is fetched again whenever the user comes back to
		// this screen.
		getViewModel().loadCart();
	}

	private void initViews() {
		binding.swipeRefreshLayout.setOnRefreshListener(() -> {
			// Clearing first empties the list while the fresh load runs.
			clearList();
			getViewModel().loadCart();
		});

		binding.emptyViewOpenScanner.setOnClickListener(view -> ScanActivity.initScanFromFragment(this));

		binding.cartSummaryPayButton.setOnClickListener(view -> getViewModel().onPayButtonClicked());

		// Loyalty users and other users get different pay-button labels. setCartSummary later
		// overwrites this label with the next-button text and the price.
		if(ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
			binding.cartSummaryPayButtonText.setText(R.string.cart_summary_button_text);
		}else{
			binding.cartSummaryPayButtonText.setText(R.string.cart_summary_next_button);
		}
	}

	private void initAdapter() {
		// Starts empty; setCartItemList fills it once the view model delivers the cart.
		mCartAdapter = new CartAdapter(
				requireActivity(),
				new ArrayList<>()
		);
		mCartAdapter.setOnItemClickListener(new CartAdapter.RecyclerItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				CartItem mCartItem = mCartAdapter.getProductItem(position);
				// A null item at this position is ignored, so nothing is logged or opened.
				if(mCartItem != null){
					final AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
					analyticsService.clickPerformed(
							getResources().getResourceEntryName(v.getId()),
							mCartItem.getSapId()
					);
					ProductDetailActivity.callWithSapId(requireActivity(), mCartItem.getSapId());
				}
			}

			@Override
			public void onItemQuantityUpdate(int position, int quantity) {
				CartItem mCartItem = mCartAdapter.getProductItem(position);
				if(mCartItem != null) {
					getViewModel().onItemQuantityUpdate(mCartItem, quantity);
					// Only the changed row is redrawn, and the dashboard's item-count indicator is
					// refreshed because the quantity changed.
					mCartAdapter.notifyItemChanged(mCartAdapter.getAdapterPosition(position));
					((DashboardActivity) requireActivity()).showCartItemsCountIndicator();
				}
			}

			@Override
			public void onChangeStoreClick() {
				// The first cart item's product, or null for an empty cart, goes to the store list
				// together with REQUEST_STORE.
				ProductDetail productDetail = null;
				if (mCartAdapter.getProductCount() > 0) {
					final CartItem productItem = mCartAdapter.getProductItem(0);
					productDetail = productItem.getProduct();
				}
				StoreListActivity.callFromFragment(CartFragment.this, REQUEST_STORE,true, productDetail);
			}
		});
	}

	private void initListView() {
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
		binding.cartView.setLayoutManager(mLayoutManager);
		binding.cartView.setItemAnimator(new DefaultItemAnimator());
		binding.cartView.setAdapter(mCartAdapter);
		((SimpleItemAnimator) binding.cartView.getItemAnimator()).setSupportsChangeAnimations(false);
	}

	private void manageListView(){
		// An empty cart hides the list, pay bar and app bar, shows the empty view with its scan
		// button and calls moveChatbotFab(0). A non-empty cart does the reverse and calls
		// moveChatbotFab(1).
		if(mCartAdapter.getItemCount() == ZERO_COUNT){
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.cartPayBtnContent.setVisibility(View.GONE);
			binding.cartAppbar.setVisibility(View.GONE);
			binding.swipeRefreshLayout.setVisibility(View.GONE);
			((DashboardActivity)getActivity()).moveChatbotFab(0);
		} else {
			binding.emptyView.setVisibility(View.GONE);
			binding.cartPayBtnContent.setVisibility(View.VISIBLE);
			binding.cartAppbar.setVisibility(View.VISIBLE);
			binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
			((DashboardActivity)getActivity()).moveChatbotFab(1);
		}
	}

	@Override
	public void onDestroyView() {
		// Detaches the anonymous listener, which holds this fragment, and resets the chatbot
		// button as for an empty cart.
		mCartAdapter.setOnItemClickListener(null);
		((DashboardActivity)getActivity()).moveChatbotFab(0);
		super.onDestroyView();
	}

	@Override
	public void setCartItemList(ArrayList<CartItem> productItemList, Integer totalPrice) {
		((DashboardActivity)requireActivity()).showCartItemsCountIndicator();
		// Clearing before adding replaces the list instead of appending to it.
		clearList();
		mCartAdapter.addItems(productItemList, totalPrice);
		// Runs after the items are added, so the empty check sees the new count.
		manageListView();
	}

	@Override
	public void clearList() {
		mCartAdapter.clear();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (IntentIntegrator.REQUEST_CODE == requestCode) {
			IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
			// Null contents means no barcode was read. An error dialog appears only when the
			// scanner was not cancelled.
			if (result.getContents() != null) {
				final String content = result.getContents();
				boolean showStore = false;
				String extras = "";
				String ean = content;
				// scanned content may be "ean,extras"
				if (content.contains(",")) {
					// The split is at the first comma: "123,A,B" gives ean "123" and extras "A,B".
					// "123," gives empty extras, so showStore stays false.
					ean = content.substring(0, content.indexOf(","));
					extras = content.substring(content.indexOf(",") + 1, content.length());
					if (!extras.equals("")) {
						showStore = true;
					}
				}
				ProductDetailActivity.call(
						requireActivity(), ean, true, showStore, extras);
			} else {
				if (resultCode != Activity.RESULT_CANCELED) {
					DialogUtil.showError(requireActivity(),
							getResources().getString(R.string.scanner_wrong_barcode));
				}
			}
		} else if (REQUEST_STORE == requestCode) {
			// Only an OK result that carries the store extra is applied. The key is a literal
			// string and must match the one StoreListActivity writes.
			if (Activity.RESULT_OK == resultCode && data.hasExtra("StoreListActivity.EXTRA_STORE")) {
				final Store store = (Store) data.getSerializableExtra("StoreListActivity.EXTRA_STORE");
				setCartStore(store);
			}
		}
	}

	private void setCartStore(Store store) {
		getViewModel().setCartStore(store);
	}

	@Override
	public void setCartSummary(BigDecimal price, String currency, boolean enabled) {
		// Falls back to the default currency string when the view model passes none.
		final String priceString = Util.getPrice(price, currency != null ? currency : getString(R.string.currency_default));
		// Replaces the label set in initViews with the next-button text followed by the formatted
		// price.
		binding.cartSummaryPayButtonText.setText(getResources().getText(R.string.cart_summary_next_button) + " " + priceString);
		// The view model's flag decides whether checkout can start.
		binding.cartSummaryPayButton.setEnabled(enabled);
	}

	@Override
	public void callFillGuestFormActivity(BigDecimal totalPrice, String currency, boolean showWalletOption) {
		GuestFormActivity.call(requireActivity(),
				totalPrice,
				currency,
				false,
				showWalletOption
		);
	}

	@Override
	public void callPaymentMethodActivity(BigDecimal totalPrice, String currency, boolean showWalletOption) {
		PaymentMethodActivity
				.call(requireActivity(),
				totalPrice,
				currency,
				showWalletOption
		);
	}

	@Override
	public void showProgress() {
		super.showProgress();
		// Turns off the pull-to-refresh spinner so it does not keep spinning alongside the base
		// progress indicator.
		binding.swipeRefreshLayout.setRefreshing(false);
	}
}
