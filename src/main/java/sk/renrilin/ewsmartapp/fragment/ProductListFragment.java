/*
 * Shows the product history list with a search box that feeds autocomplete, plus a compare mode in
 * which the user checks two products to view side by side. onCreateView wires the buttons and
 * onViewCreated builds the history and autocomplete adapters from the view model. onResume reloads
 * products, restores checked items from ComparisonHolder and calls refreshList, which rebuilds the
 * list and the search wiring. mCompareCheckMode and the adapter's check mode together decide which
 * buttons, margins, title and search bar are visible. Typed text goes to the view model, and its
 * suggestions come back through refreshData.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ComparisonActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.ProductListSearchActivity;
import sk.renrilin.ewsmartapp.adapter.ProductListHistoryAdapter;
import sk.renrilin.ewsmartapp.adapter.ProductsCategoriesAutocompleteAdapter;
import sk.renrilin.ewsmartapp.adapter.callback.SwipeToDeleteCallback;
import sk.renrilin.ewsmartapp.databinding.FragmentProductListBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.OnVoiceSearchable;
import sk.renrilin.ewsmartapp.util.TooltipQueue;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.ProductListViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IProductListView;

import timber.log.Timber;

/**
 * Acts as its own view for the view model and as the listener for autocomplete rows, so clicks in
 * both lists come back to this class.
 */
public class ProductListFragment
    extends ProjectBaseFragment<IProductListView, ProductListViewModel>
    implements IProductListView, OnVoiceSearchable,
    ProductsCategoriesAutocompleteAdapter.ProdCatAutocompleteListener {

  private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
  private static final int REQUEST_TUTORIAL_RESULT = 2;
  private static final int ZERO_COUNT = 0;
  /**
   * Exactly this many checked products enable the compare button, and onBtnSelectionShowClicked
   * reads only the first two checked products.
   */
  public static final int MAX_ITEMS_FOR_COMPARISON = 2;
  /**
   * Local copy of the adapter's check mode; onResume re-reads it from the adapter so the two agree
   * after returning from another screen.
   */
  private boolean mCompareCheckMode = false;
  private FragmentProductListBinding binding;
  private ProductListHistoryAdapter mProductListAdapter;
  private String mSearchQueryString;
  private ProductsCategoriesAutocompleteAdapter autocompleteAdapter;
  /**
   * Kept so the previous swipe helper can be detached before a new one is attached on each list
   * rebuild.
   */
  private ItemTouchHelper mItemTouchHelperToDelete;
  /**
   * Kept so initSearchView can remove the old watcher before adding a new one; otherwise each
   * refresh would add another listener and one keystroke would request autocomplete several times.
   */
  private TextWatcher mSearchTextWatcher;
  public ProductListFragment productListFragment;

  public static ProductListFragment newInstance() {
    return new ProductListFragment();
  }

  /**
   * Barcode scanning is delegated to the host activity; any other host only gets an error log and
   * nothing else happens.
   */
  protected void onFabScanClicked(View view) {

    if (requireActivity() instanceof DashboardActivity) {
      ((DashboardActivity) requireActivity()).scanProductBarcode();
    } else {
      Timber.e("Fragment must be contained if DashboardActivity");
    }
  }

  /**
   * Enters compare mode; a tap while already in compare mode does nothing.
   */
  protected void onFabCompareSelectionClicked(View view) {
    if (!mCompareCheckMode) {
      mCompareCheckMode = true;
      binding.productListFabCompare.hide();
      ((DashboardActivity) getActivity()).moveChatbotFab(1);
      binding.searchInputEditText.setEnabled(false);
      hideSearchBar();


      // The scan button is shown again from the hide callback, so its new 72dp bottom margin is
      // applied only after the hide finishes, lifting it above the compare bar.
      binding.productListFabScan.hide(new FloatingActionButton.OnVisibilityChangedListener() {
        @Override
        public void onHidden(FloatingActionButton fab) {
          binding.productListFabScan.show();
          LinearLayout.LayoutParams params =
              (LinearLayout.LayoutParams) binding.productListFabScan.getLayoutParams();
          params.setMargins(px(16), 0, px(16), px(72)); // left, top, right, bottom
          binding.productListFabScan.setLayoutParams(params);
        }
      });

      binding.btnSelectionShow.setVisibility(View.VISIBLE);
      // Check mode changes how every row is drawn, so the whole data set is invalidated rather
      // than single rows.
      mProductListAdapter.setCheckMode(true);
      mProductListAdapter.notifyDataSetChanged();
      // Sets the compare button state from whatever is already checked, such as items restored
      // from ComparisonHolder.
      updateBottomButtonsLayout(mProductListAdapter.getCheckedItemCount());

    }
  }

  /**
   * Converts dp to pixels with 160 dpi as the baseline; on a 480 dpi screen px(16) = 16 * 3 = 48,
   * and the int cast drops any fraction.
   */
  public int px(int dp) {
    return (int) (dp * (requireContext().getResources().getDisplayMetrics().densityDpi / 160f));
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentProductListBinding.inflate(inflater, container, false);
    binding.productListFabScan.setOnClickListener(this::onFabScanClicked);
    binding.productListFabCompare.setOnClickListener(this::onFabCompareSelectionClicked);
    binding.btnSelectionShow.setOnClickListener(view -> onBtnSelectionShowClicked());
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setModelView(this);

    binding.searchInputEditText.setHint(
        getResources().getString(R.string.product_list_search_hint));

    // The adapter starts from the view model's current list; onResume replaces it with a fresh
    // list.
    mProductListAdapter = new ProductListHistoryAdapter(requireContext(),
        getViewModel().getProductList(), false, this);

    mProductListAdapter.setOnItemClickListener(
        new ProductListHistoryAdapter.RecyclerItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            // Position 0 is ignored, so only rows from index 1 open the detail screen.
            if (position > ZERO_COUNT) {
              ProductDetail pr = mProductListAdapter.getItem(position);
              if (pr != null) {
                ServiceLocator.get(AnalyticsService.class)
                    .clickPerformed(getResources().getResourceEntryName(view.getId()),
                        pr.getName());
                ProductDetailActivity.call(requireActivity(), pr.getBarcode());

                mProductListAdapter.clearSelection();
              }
            }
          }

          @Override
          public void onCheckedItemClick(View view, int position, boolean checked) {
            // A newly checked row only shows the comparison limit toast; the button state is
            // recomputed only when a row is unchecked.
            if (checked) {

              showMaxCompareProductToast();

            } else {

              updateBottomButtonsLayout(mProductListAdapter.getCheckedItemCount());
            }
          }
        });

    mProductListAdapter.setOnDataChangeListener(
        new ProductListHistoryAdapter.OnDataChangeListener() {
          @Override
          public void refreshListAfterDelete() {
            refreshList();
          }

          @Override
          public void deleteAndRefreshItem(ProductDetail productDetail) {
            // The view model deletes the item, and the list is then rebuilt so that an empty list
            // switches to the empty view.
            getViewModel().deleteProductItem(productDetail);
            refreshList();
          }
        });

    LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
    binding.autocompleteListView.setLayoutManager(llm);
    binding.autocompleteListView.setItemAnimator(new DefaultItemAnimator());
    autocompleteAdapter =
        new ProductsCategoriesAutocompleteAdapter(this, getViewModel().getAutocompleteData());
    binding.autocompleteListView.setAdapter(autocompleteAdapter);
  }

  @Override
  public void onStart() {
    super.onStart();
    ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloads products and re-checks rows whose barcodes ComparisonHolder still holds, which can
    // put the adapter back into check mode; mCompareCheckMode is synced afterwards so refreshList
    // lays out the matching mode.
    mProductListAdapter.setProducts(getViewModel().getProductList());
    ArrayList<String> selectedItemsBarcodes =
        ServiceLocator.get(ComparisonHolder.class).getProductsToCompare();
    mProductListAdapter.checkComparisonItems(selectedItemsBarcodes);

    mCompareCheckMode = mProductListAdapter.isCheckMode();

    refreshList();

    // Tooltips are queued only for buttons that are visible or animating in, so in compare mode
    // the hidden compare button gets none.
    TooltipQueue tooltipQueue = new TooltipQueue(requireActivity());
    if (binding.productListFabScan.isOrWillBeShown()) {
      tooltipQueue.addForView(binding.productListFabScan,
          requireContext().getResources().getString(R.string.tooltip_button_scan_title),
          requireContext().getResources().getString(R.string.tooltip_button_scan_description),
          TooltipQueue.TooltipId.FAB_SCAN);
    }
    if (binding.productListFabCompare.isOrWillBeShown()) {
      tooltipQueue.addForView(binding.productListFabCompare,
          requireContext().getResources().getString(R.string.tooltip_button_compare_title),
          requireContext().getResources().getString(R.string.tooltip_button_compare_description),
          TooltipQueue.TooltipId.FAB_COMPARE);
    }

    ((DashboardActivity) getActivity()).moveChatbotFab(isSelectMode() ? 1 : 0);

    // When comparison items exist the search text is cleared; refreshList has already attached the
    // watcher, so this empty text also hides the clear button and clears autocomplete.
    if (!selectedItemsBarcodes.isEmpty()) {
      binding.searchInputEditText.setText("");
      mSearchQueryString = null;
    }
  }

  @Override
  public void onDestroyView() {
    // Drops the adapter's click callback and returns the chatbot button to position 0 before the
    // view is torn down.
    mProductListAdapter.setOnItemClickListener(null);
    ((DashboardActivity) getActivity()).moveChatbotFab(0);
    super.onDestroyView();
  }

  public boolean isSelectMode() {
    return mProductListAdapter.isCheckMode();
  }

  /**
   * Leaves compare mode and restores the search bar, both buttons and the 16dp scan margin; the
   * adapter's selection and check mode are reset even when the fragment was not in compare mode.
   */
  public void deselect() {
    if (mCompareCheckMode) {
      mCompareCheckMode = false;
      binding.searchInputEditText.setEnabled(true);
      showSearchBar();
      binding.productListFabCompare.show();
      binding.productListFabScan.show();
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams) binding.productListFabScan.getLayoutParams();
      params.setMargins(px(16), 0, px(16), px(16));
      binding.productListFabScan.setLayoutParams(params);
      binding.btnSelectionShow.setVisibility(View.GONE);

      ((DashboardActivity) getActivity()).moveChatbotFab(0);
    }
    mProductListAdapter.clearSelection();
    mProductListAdapter.setCheckMode(false);
    mProductListAdapter.notifyDataSetChanged();
  }

  /**
   * Runs on every resume and after deletions, so both helpers must cope with being called
   * repeatedly.
   */
  private void refreshList() {
    initListView();
    initSearchView();
  }

  private void initListView() {
    if (mProductListAdapter.getItemCount() == 0) {
      binding.emptyView.emptyView.setVisibility(View.VISIBLE);
      // With no items, compare mode is left first; deselect shows the compare button, so it is
      // hidden again right after.
      deselect();
      binding.productListFabCompare.hide();
    } else {
      binding.emptyView.emptyView.setVisibility(View.GONE);

      // Normal mode keeps the scan button 16dp from the bottom; compare mode uses 72dp so it sits
      // above the selection button shown below it.
      if (!mCompareCheckMode) {
        binding.productListFabCompare.show();
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) binding.productListFabScan.getLayoutParams();
        params.setMargins(px(16), 0, px(16), px(16)); // left, top, right, bottom
        binding.productListFabScan.setLayoutParams(params);
        binding.btnSelectionShow.setVisibility(View.GONE);
        binding.searchInputEditText.setEnabled(true);
        showSearchBar();
      } else {
        binding.productListFabCompare.hide();
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) binding.productListFabScan.getLayoutParams();
        params.setMargins(px(16), 0, px(16), px(72)); // left, top, right, bottom
        binding.productListFabScan.setLayoutParams(params);
        binding.btnSelectionShow.setVisibility(View.VISIBLE);
        binding.searchInputEditText.setEnabled(false);
        hideSearchBar();
      }

      ((DashboardActivity) getActivity()).moveChatbotFab(mCompareCheckMode ? 1 : 0);

      // A new layout manager, animator and adapter binding are set on every rebuild.
      LinearLayoutManager llm = new LinearLayoutManager(requireActivity());
      binding.productListView.setLayoutManager(llm);
      binding.productListView.setItemAnimator(new DefaultItemAnimator());
      binding.productListView.setAdapter(mProductListAdapter);

      // Swipe of item in ProductlistFragment
      if (mItemTouchHelperToDelete != null) {
        // Detaches the previous swipe helper so only one helper handles swipes on this list.
        mItemTouchHelperToDelete.attachToRecyclerView(null);
      }
      ItemTouchHelper itemTouchHelperToDelete =
          new ItemTouchHelper(new SwipeToDeleteCallback(requireContext(), mProductListAdapter));
      itemTouchHelperToDelete.attachToRecyclerView(binding.productListView);
      mItemTouchHelperToDelete = itemTouchHelperToDelete;
    }
  }

  private void initSearchView() {
    // Clearing also drops focus and closes the keyboard; the watcher reacts to the empty text by
    // clearing suggestions.
    binding.searchInputClear.setOnClickListener(v -> {
      binding.searchInputEditText.setText("");

      binding.searchInputEditText.clearFocus();
      InputMethodManager imm =
          (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    });

    // Removes the watcher added by the previous call before a new one replaces it.
    binding.searchInputEditText.removeTextChangedListener(mSearchTextWatcher);
    mSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString();
        mSearchQueryString = newText;
        // Non-empty text requests product and category suggestions together; empty text hides the
        // clear button and clears the suggestions.
        if (!newText.equals("")) {
          binding.searchInputClear.setVisibility(View.VISIBLE);
          getViewModel().autocompleteForProducts(newText);
          getViewModel().autocompleteForCategories(newText);
        } else {
          binding.searchInputClear.setVisibility(View.GONE);
          getViewModel().clearAutocomplete();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    binding.searchInputEditText.addTextChangedListener(mSearchTextWatcher);

    binding.searchInputEditText.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter is consumed on both key down and key up, but a search starts only on key down with
        // non-empty text, so one press triggers one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          getViewModel().clearAutocomplete();
          String text = binding.searchInputEditText.getText().toString();
          mSearchQueryString = text;
          binding.autocompleteContent.setVisibility(View.GONE);
          if (event.getAction() == KeyEvent.ACTION_DOWN && !mSearchQueryString.isEmpty()) {
            ServiceLocator.get(AnalyticsService.class).productsSearch(text);
            getViewModel().clearAutocomplete();
            searchFor(text);
          }
          return true;
        }
        return false;
      }
    });
  }

  private void updateBottomButtonsLayout(int checkedItemsCount) {
    // For example, 1 checked item disables the button and shows the no-selection text, while 2
    // enable it.
    if (checkedItemsCount < MAX_ITEMS_FOR_COMPARISON) {
      binding.btnSelectionShow.setEnabled(false);
      binding.btnSelectionShow.setCardBackgroundColor(
          getResources().getColor(R.color.compare_button_disable));
      binding.comparsionButtonText.setText(
          getResources().getString(R.string.product_list_button_show_no));
    } else {
      binding.btnSelectionShow.setEnabled(true);
      binding.btnSelectionShow.setCardBackgroundColor(
          getResources().getColor(R.color.colorPrimaryLink));
      binding.comparsionButtonText.setText(
          getResources().getString(R.string.product_list_button_show));
    }
  }

  @Override
  public void searchFor(String query) {
    // Both comparison return preferences are set to empty before the search is logged and the
    // search screen opens.
    ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion("");
    ServiceLocator.get(SharedPrefsService.class).setProductTypeBackFromComparsion("");
    ServiceLocator.get(AnalyticsService.class).searchingFor("search_in_products", query);
    ProductListSearchActivity.call(requireActivity(), query);
  }

  private void showMaxCompareProductToast() {
    Toast.makeText(requireActivity(),
        getResources().getString(R.string.product_list_limit_for_comparison), Toast.LENGTH_SHORT)
        .show();
  }

  public void onBtnSelectionShowClicked() {

    if (mCompareCheckMode) {
      // Only exactly two checked products proceed: the first goes to setProductToComparison, the
      // second to addProductToComparison, and both barcodes are passed to ComparisonActivity in
      // that same order.
      if (MAX_ITEMS_FOR_COMPARISON == mProductListAdapter.getCheckedItemCount()) {
        ServiceLocator.get(ComparisonHolder.class)
            .setProductToComparison(mProductListAdapter.getCheckedProducts().get(0).getBarcode());
        ServiceLocator.get(ComparisonHolder.class)
            .addProductToComparison(mProductListAdapter.getCheckedProducts().get(1).getBarcode());
        ComparisonActivity.call(requireActivity(),
            mProductListAdapter.getCheckedProducts().get(0).getBarcode(),
            mProductListAdapter.getCheckedProducts().get(1).getBarcode());
      }
    }
  }

  /**
   * Compare mode swaps the search bar for the comparison title and shows the bottom selection
   * overlay; showSearchBar reverses all three.
   */
  private void hideSearchBar() {
    binding.searchInputContent.setVisibility(View.GONE);
    binding.toolbarTitle.setText(getResources().getString(R.string.comparison_screen_title));
    binding.layoutBottomSelectionOverlayContainer.setVisibility(View.VISIBLE);
  }

  private void showSearchBar() {
    binding.searchInputContent.setVisibility(View.VISIBLE);
    binding.toolbarTitle.setText(getResources().getString(R.string.dashboard_bottom_item_products));
    binding.layoutBottomSelectionOverlayContainer.setVisibility(View.GONE);
  }

  @Override
  public void onProductClicked(View view, String selectedItemBarCode, String productName) {
    ServiceLocator.get(AnalyticsService.class)
        .clickPerformed(getResources().getResourceEntryName(view.getId()), productName);
    ProductDetailActivity.call(requireActivity(), selectedItemBarCode);
  }

  @Override
  public void onCategoryClicked(View view, String categoryId, String categoryName) {
    ProductListSearchActivity.call(requireActivity(), categoryName, categoryId);
  }

  @Override
  public void onShowMoreCategoriesClicked(View view) {
    getViewModel().autocompleteAdapterShowMore();
  }

  @Override
  public void onHideCategoriesClicked(View view) {
    getViewModel().autocompleteAdapterHideCategories();
  }

  @Override
  public void onShowAllSearchResultsClicked(View v) {
    // Follows the same flow as pressing Enter in the search box, without the key action check.
    getViewModel().clearAutocomplete();
    String text = binding.searchInputEditText.getText().toString();
    mSearchQueryString = text;
    binding.autocompleteContent.setVisibility(View.GONE);
    if (!mSearchQueryString.isEmpty()) {
      ServiceLocator.get(AnalyticsService.class).productsSearch(text);
      getViewModel().clearAutocomplete();
      searchFor(text);
    }
  }

  @Override
  public void refreshData(int size) {
    // The suggestion panel is visible only when the view model reports at least one entry, and the
    // adapter is refreshed only once it exists.
    if (size > 0) {
      binding.autocompleteContent.setVisibility(View.VISIBLE);
    } else {
      binding.autocompleteContent.setVisibility(View.GONE);
    }
    if (autocompleteAdapter != null) {
      autocompleteAdapter.notifyDataSetChanged();
    }
  }
}
