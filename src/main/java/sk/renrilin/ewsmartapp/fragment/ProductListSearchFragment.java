/*
 * Shows product search results in a RecyclerView, asks the view model for the next page when the
 * user scrolls down, and lets the user check two products and open them side by side. The
 * adapter's check mode is the single flag for selection mode: showCheckMode and deselect switch it
 * on and off, and both move the compare FAB, the bottom overlay and the chatbot FAB together.
 * Selections are mirrored into the shared ComparisonHolder service, so onResume re-applies them
 * from there. The view model drives the list through the IProductListSearchView callbacks once
 * setModelView registers this fragment, which needs onCreateView to have built the binding and
 * onViewCreated to have created the adapter.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ChatbotActivity;
import sk.renrilin.ewsmartapp.activity.ComparisonActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.ProductListSearchActivity;
import sk.renrilin.ewsmartapp.adapter.SearchListAdapterLB;
import sk.renrilin.ewsmartapp.databinding.FragmentProductListSearchBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetailLBSearch;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.util.TooltipQueue;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.ProductListSearchViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IProductListSearchView;

import timber.log.Timber;

public class ProductListSearchFragment extends ProjectBaseFragment<IProductListSearchView, ProductListSearchViewModel> implements IProductListSearchView, SearchListAdapterLB.SearchListAdapterListener {

    /**
     * Number of checked products needed before the compare button is enabled;
     * onBtnSelectionShowClicked reads exactly this many barcodes, at indexes 0 and 1.
     */
    private static final int MAX_ITEMS_FOR_COMPARISON = 2;
    private static final int ZERO_COUNT = 0;

    private SearchListAdapterLB searchListAdapterLB;
    private FragmentProductListSearchBinding binding;
    /**
     * First visible row index, updated only on downward scrolls and handed to the view model's
     * paging check.
     */
    private int mActualFirstVisible;

    /**
     * Arguments come from the view model's createBundle, so the view model is the one that reads
     * them back.
     */
    public static ProductListSearchFragment newInstance(String searchText, boolean showCategories) {
        ProductListSearchFragment fragment = new ProductListSearchFragment();
        fragment.setArguments(ProductListSearchViewModel.createBundle(searchText, showCategories));
        return fragment;
    }

    public static ProductListSearchFragment newInstance(String searchText, String categoryId, boolean showCategories) {
        ProductListSearchFragment fragment = new ProductListSearchFragment();
        fragment.setArguments(ProductListSearchViewModel.createBundle(searchText, categoryId, showCategories));
        return fragment;
    }

    /**
     * Only enters check mode; a tap while already selecting changes nothing.
     */
    protected void onFabCompareSelectionClicked(View v) {
        if (!isSelectMode()) {
            showCheckMode();
        }
    }

    protected void onFabChatbotClicked(View v) {
        ChatbotActivity.call(requireActivity());
    }

    /**
     * Hides the compare FAB, shows the overlay, redraws rows so checkboxes appear, sets the button
     * from the current checked count and lifts the chatbot FAB by one bar.
     */
    private void showCheckMode() {
        binding.orderListFabCompare.hide();
        binding.layoutBottomSelectionOverlay.setVisibility(View.VISIBLE);
        searchListAdapterLB.setCheckMode(true);
        searchListAdapterLB.notifyDataSetChanged();
        updateBottomButtonsLayout(searchListAdapterLB.getCheckedItemCount());
        moveChatbotFab(1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductListSearchBinding.inflate(inflater, container, false);
        binding.orderListFabCompare.setOnClickListener(this::onFabCompareSelectionClicked);
        binding.fabChatbot.setOnClickListener(this::onFabChatbotClicked);
        binding.btnSelectionShow.setOnClickListener(view -> onBtnSelectionShowClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager mLayoutManager;
        // Kept final so the scroll listener below can query it for visible positions.
        mLayoutManager = new LinearLayoutManager(requireActivity());
        binding.productListSearchView.setLayoutManager(mLayoutManager);
        binding.productListSearchView.setItemAnimator(new DefaultItemAnimator());
        // The fragment is both the view and the adapter's listener for product, category and
        // checkbox events.
        searchListAdapterLB = new SearchListAdapterLB(this, this.getViewModel().getSearchLBdata());
        binding.productListSearchView.setAdapter(searchListAdapterLB);
        binding.productListSearchView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy of 0 never trigger paging.
                if (dy > 0) {
                    int mChildList = mLayoutManager.getChildCount();
                    mActualFirstVisible = mLayoutManager.findFirstVisibleItemPosition();

                    // The view model decides from the first visible index and the visible child
                    // count whether the end of the loaded data is near.
                    if (getViewModel().needToLoadAnotherProducts(mActualFirstVisible, mChildList)) {
                        ProductListSearchFragment.this.getViewModel().loadNextPage();
                    }
                }
            }
        });
        // Registered only after the adapter exists, because view callbacks such as
        // setDataToAdapter and refreshAdapter use searchListAdapterLB.
        setModelView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen may have changed ComparisonHolder while this one was paused, so the
        // adapter's checks are rebuilt from it first.
        searchListAdapterLB.checkComparisonItems(ServiceLocator.get(ComparisonHolder.class).getProductsToCompare());
        if (isSelectMode()) {
            showCheckMode();
        } else if (!isSelectMode() && searchListAdapterLB.getCheckedItemCount() == ZERO_COUNT) {
            deselect();
        }
        // One bar of extra margin while the selection overlay is visible, none otherwise.
        moveChatbotFab(isSelectMode() ? 1 : 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showRefreshing() {
        binding.productListRefreshProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefreshing() {
        binding.productListRefreshProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDataToAdapter(ArrayList<ProductDetailLBSearch> productList, int nextPageNumber) {
        // A non-empty adapter is cleared first, which also resets the page counter to 1.
        if (searchListAdapterLB.getItemCount() > 0) {
            clearLBProductsList();
        }
        refreshAdapter();
        initListView();
    }

    @Override
    public void refreshAdapter() {
        searchListAdapterLB.notifyDataSetChanged();
    }

    @Override
    public void clearLBProductsList() {
        // Pagination restarts from page 1 whenever the list is emptied.
        this.getViewModel().nextPageInPagination = 1;
        searchListAdapterLB.clear();
    }


    /**
     * With no items the empty view shows the empty-search text; otherwise the compare FAB and
     * overlay follow check mode, the button state is refreshed and a tooltip may be queued.
     */
    private void initListView() {
        if (searchListAdapterLB.getItemCount() == 0) {
            binding.emptyView.emptyView.setVisibility(View.VISIBLE);
            if (binding.emptyView.loadingProgressText != null) {
                binding.emptyView.loadingProgressText.setText(getString(R.string.product_list_empty_search));
            }
        } else {
            binding.emptyView.emptyView.setVisibility(View.GONE);
            binding.orderListFabCompare.show();
            if (!isSelectMode()) {
                binding.orderListFabCompare.show();
                binding.layoutBottomSelectionOverlay.setVisibility(View.GONE);
            } else {
                binding.orderListFabCompare.hide();
                binding.layoutBottomSelectionOverlay.setVisibility(View.VISIBLE);
            }
            updateBottomButtonsLayout(searchListAdapterLB.getCheckedItemCount());
            moveChatbotFab(isSelectMode() ? 1 : 0);
            TooltipQueue tooltipQueue = new TooltipQueue(requireActivity());
            // isOrWillBeShown is true during the show animation as well, so the tooltip is queued
            // right after show() without waiting for it.
            if (binding.orderListFabCompare.isOrWillBeShown()) {
                tooltipQueue.addForView(binding.orderListFabCompare,
                        requireContext().getResources().getString(R.string.tooltip_button_compare_title),
                        requireContext().getResources().getString(R.string.tooltip_button_compare_description),
                        TooltipQueue.TooltipId.FAB_COMPARE);
            }
        }
    }

    public boolean isSelectMode() {
        return searchListAdapterLB.isCheckMode();
    }

    /**
     * Leaves check mode, drops every selection in the adapter and in ComparisonHolder, restores
     * the compare FAB and returns the chatbot FAB to its base margin.
     */
    public void deselect() {
        searchListAdapterLB.clearSelection();
        searchListAdapterLB.setCheckMode(false);
        searchListAdapterLB.notifyDataSetChanged();
        binding.orderListFabCompare.show();
        binding.layoutBottomSelectionOverlay.setVisibility(View.GONE);
        ServiceLocator.get(ComparisonHolder.class).clearComparison();
        moveChatbotFab(0);
    }

    private void showMaxCompareProductToast() {
        Toast.makeText(requireActivity(), this.getResources().getString(R.string.product_list_limit_for_comparison), Toast.LENGTH_SHORT).show();
    }

    /**
     * Below the limit the button is disabled and greyed; for example 1 checked gives the disabled
     * "no" text, 2 checked enables it with the link colour.
     */
    private void updateBottomButtonsLayout(int checkedItemCount) {

        if (checkedItemCount < MAX_ITEMS_FOR_COMPARISON) {
            binding.btnSelectionShow.setEnabled(false);
            binding.btnSelectionShow.setCardBackgroundColor(getResources().getColor(R.color.compare_button_disable));
            binding.comparsionButtonText.setText(getResources().getString(R.string.product_list_button_show_no));
        } else {
            binding.btnSelectionShow.setEnabled(true);
            binding.btnSelectionShow.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryLink));
            binding.comparsionButtonText.setText(getResources().getString(R.string.product_list_button_show));
        }
    }

    public void onBtnSelectionShowClicked() {
        // Acts only in check mode with exactly two checked; the first barcode starts the
        // comparison in ComparisonHolder, the second is added, and both go to ComparisonActivity.
        if (isSelectMode() && MAX_ITEMS_FOR_COMPARISON == searchListAdapterLB.getCheckedItemCount()) {
            ServiceLocator.get(ComparisonHolder.class).setProductToComparison(searchListAdapterLB.getCheckedProducts().get(0).getBarcode());
            ServiceLocator.get(ComparisonHolder.class).addProductToComparison(searchListAdapterLB.getCheckedProducts().get(1).getBarcode());
            ComparisonActivity.call(requireActivity(), searchListAdapterLB.getCheckedProducts().get(0).getBarcode(), searchListAdapterLB.getCheckedProducts().get(1).getBarcode());
        }
    }

    @Override
    public void onProductClicked(View view, String key, String title) {
        // A null key opens nothing.
        if (key != null) {
            ProductDetailActivity.call(requireActivity(), key);
        }
    }

    @Override
    public void onCategoryClicked(View view, String categoryTitle, String categoryKey) {
        ProductListSearchActivity.call(requireActivity(), categoryKey, categoryTitle);
    }


    @Override
    public void onShowMoreCategoriesClicked(View view) {
        // The view model expands its categories, the adapter merges its category lists, and the
        // all-visible flag is stored.
        this.getViewModel().searchAdapterShowMore();
        searchListAdapterLB.mergeCategoriesLists();
        getViewModel().setAreAllCategoriesVisible(true);
    }

    @Override
    public void onHideCategoriesClicked(View view) {
        this.getViewModel().searchAdapterHideCategories();
        getViewModel().setAreAllCategoriesVisible(false);
    }

    @Override
    public void onCheckedItemClick(boolean isUsedMaxComparedItems) {
        // The adapter reports whether the user tried to pass the limit; in that case a toast
        // appears and the button state is left unchanged.
        if (isUsedMaxComparedItems) {
            showMaxCompareProductToast();
        } else {
            updateBottomButtonsLayout(searchListAdapterLB.getCheckedItemCount());
        }
    }

    @Override
    public void refreshData(int position) {
        // Any data refresh hides the empty view; the adapter null check covers calls that arrive
        // before onViewCreated.
        binding.emptyView.emptyView.setVisibility(View.GONE);
        if (searchListAdapterLB != null) {
            searchListAdapterLB.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
        binding.loadingView.showLoading();
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
        binding.loadingView.dismiss();
    }

    /**
     * size is the number of bottom bars under the chatbot FAB; size 0 gives 16dp on every side,
     * size 1 gives a 72dp bottom margin (16 + 56) and 16dp elsewhere.
     */
    public void moveChatbotFab(int size) {
        try {
            int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            // bottom margin grows by 56dp for each bottom bar shown under the FAB
            int bottomMarginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16 + (56 * size), getResources().getDisplayMetrics());
            ((ViewGroup.MarginLayoutParams) binding.fabChatbot.getLayoutParams()).setMargins(marginInPx, marginInPx, marginInPx, bottomMarginInPx);
        } catch (Exception e) {
            // A failure, such as layout params that are not MarginLayoutParams or no resources
            // while detached, is logged and the margins stay as they were.
            Timber.e(e);
        }
    }

}
