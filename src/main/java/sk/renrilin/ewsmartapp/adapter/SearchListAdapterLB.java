/*
 * Builds and draws a search result list that mixes spacer rows, a categories header, category
 * rows, a show-more or hide toggle row, a products header and product rows. The static extract
 * methods turn products and categories into DataWrapper rows. Each row's type is either a layout
 * resource id or a TYPE_ constant, and getItemViewType, onCreateViewHolder and onBindViewHolder
 * all switch on it. The category split, the product list and the checked-product list live in
 * static fields, so every adapter instance shares them. The extract methods set these fields and
 * the holders read them, for example for the hidden-category count. Product rows handle comparison
 * selection, with at most two products checked, mirrored by EAN into the ComparisonHolder from
 * ServiceLocator and reported to the listener.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.viewholder.SimpleViewHolder;
import sk.renrilin.ewsmartapp.databinding.ItemAutocompleteCategoryBinding;
import sk.renrilin.ewsmartapp.databinding.ItemCategoriesProductsHeaderBinding;
import sk.renrilin.ewsmartapp.databinding.ItemListProductBinding;
import sk.renrilin.ewsmartapp.databinding.ItemShowMoreCategoriesAutocompleteBinding;
import sk.renrilin.ewsmartapp.rest.model.CategoryDetailLB;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductDetailLBSearch;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class SearchListAdapterLB extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants share the view-type space with layout resource ids. onCreateViewHolder
     * inflates any type it has no case for as a layout id, so each of these must keep its own case
     * there.
     */
    private final static int TYPE_SHOW_MORE_CATEGORIES = 10001;
    private final static int TYPE_HIDE_MORE_CATEGORIES = 10002;
    private final static int TYPE_CATEGORIES_HEADER = 10003;
    private final static int TYPE_PRODUCTS_HEADER = 10004;

    private SearchListAdapterListener listener;
    private ArrayList<DataWrapper> data;
    /**
     * Static and shared by all instances. It is set by the extract methods and setProducts, grown
     * by addItems, and read by getProductsCount.
     */
    private static List<ProductDetailLBSearch> productsList;

    /**
     * Holds the categories beyond the first three from extractSearchDataWrappersWithShowMore. Its
     * size is shown in the show-more label when that row binds.
     */
    private static List<CategoryDetailLB> hidedCategories = new ArrayList<>();
    private static List<CategoryDetailLB> shownedCategories = new ArrayList<>();
    private static boolean isShowMoreCategoriesVisible = false;

    /**
     * Static, but each constructor assigns a new empty list, so every instance and
     * getCheckedProducts see the list of the most recently built adapter. contains and remove
     * match entries by ProductDetail equality.
     */
    private static ArrayList<ProductDetail> checkedProducts; //products selected for comparison
    /**
     * When true, product rows show the check overlay with a wider left margin, and a card click
     * toggles selection instead of opening the product.
     */
    private boolean isCheckMode = false;

    public interface SearchListAdapterListener {
        void onShowMoreCategoriesClicked(View view);
        void onHideCategoriesClicked(View view);
        void onProductClicked(View view, String ean, String title);
        void onCategoryClicked(View view, String category_id, String title);
        /**
         * limitReached is true only when a click tried to check a third product and was refused.
         */
        void onCheckedItemClick(boolean limitReached);
    }

    /**
     * The rows list is kept by reference, not copied, so addItems inserts into the caller's list.
     */
    public SearchListAdapterLB(SearchListAdapterListener listener, ArrayList<DataWrapper> rows) {
        this.listener = listener;
        this.data = rows;
        this.checkedProducts = new ArrayList<>();
    }

    /**
     * Resets the shared static state, then lays out rows in this order: two empty headers; if
     * there are categories, a categories header, at most three categories and a show-more row when
     * any are hidden; if there are products, a products header and one row each; then two empty
     * footers. Example: 5 categories and 2 products give 2+1+3+1+1+2+2 = 12 rows, with 2
     * categories in hidedCategories and a "(+2)" label.
     */
    public static ArrayList<DataWrapper> extractSearchDataWrappersWithShowMore(List<ProductDetailLBSearch> products, List<CategoryDetailLB> categories) {

        ArrayList<DataWrapper> dataList = new ArrayList<>();

        // The category lists are static, so without clearing, a previous search's categories would
        // pile up in them and inflate the hidden count.
        if(shownedCategories != null) shownedCategories.clear();
        if(hidedCategories != null) hidedCategories.clear();
        isShowMoreCategoriesVisible = false;
        // Reset so getProductsCount returns 0 when this search has no products.
        productsList = null;

        dataList.add(new DataWrapper(R.layout.item_empty_header_autocomplete));
        dataList.add(new DataWrapper(R.layout.item_empty_header_autocomplete));

        if (categories != null && !categories.isEmpty()) {
            dataList.add(new DataWrapper(TYPE_CATEGORIES_HEADER));
            // With exactly three categories, all three are shown and none hidden, so no show-more
            // row is added. With one or two, the else branch shows them all.
            if (categories.size() >= 3) {
                for (int i = 0; i < categories.size(); i++) {
                    if (i < 3) shownedCategories.add(categories.get(i));
                    else hidedCategories.add(categories.get(i));
                }
            } else {
                shownedCategories.addAll(categories);
            }
            for(CategoryDetailLB obj : shownedCategories) {
                dataList.add(new DataWrapper(R.layout.item_autocomplete_category, obj));
            }
        }

        //Show more button when some categories are hidden
        if (hidedCategories != null && hidedCategories.size() > 0) {
            isShowMoreCategoriesVisible = true;
            dataList.add(new DataWrapper(TYPE_SHOW_MORE_CATEGORIES));
        }

        if (products != null && !products.isEmpty()) {
            //Add products header
            dataList.add(new DataWrapper(TYPE_PRODUCTS_HEADER));
            // Keeps the caller's list by reference, so clear and addItems later change that same
            // list.
            productsList = products;
            for (ProductDetailLBSearch prod : products) {
                dataList.add(new DataWrapper(R.layout.item_list_product, prod));
            }
        }

        dataList.add(new DataWrapper(R.layout.item_empty_footer_autocomplete));
        dataList.add(new DataWrapper(R.layout.item_empty_footer_autocomplete));

        return dataList;
    }

    /**
     * Lists every category, then adds a hide row when there are more than three, and ends with a
     * single footer instead of two. The static category lists stay empty here. Example: 5
     * categories and 1 product give 2+1+5+1+1+1+1 = 12 rows.
     */
    public static ArrayList<DataWrapper> extractSearchDataWrappersWithoutShowMore(List<ProductDetailLBSearch> products, List<CategoryDetailLB> categories) {

        ArrayList<DataWrapper> dataList = new ArrayList<>();

        if(shownedCategories != null) shownedCategories.clear();
        if(hidedCategories != null) hidedCategories.clear();
        isShowMoreCategoriesVisible = false;
        productsList = null;

        dataList.add(new DataWrapper(R.layout.item_empty_header_autocomplete));
        dataList.add(new DataWrapper(R.layout.item_empty_header_autocomplete));

        if (categories != null && !categories.isEmpty()) {
            dataList.add(new DataWrapper(TYPE_CATEGORIES_HEADER));
            for (CategoryDetailLB cat : categories) {
                dataList.add(new DataWrapper(R.layout.item_autocomplete_category, cat));
            }
        }

        // Uses the same threshold as the other extract method: a toggle appears only when there
        // are at least four categories, that is, when some would be hidden there.
        if (categories != null && categories.size() > 3) {
            isShowMoreCategoriesVisible = true;
            dataList.add(new DataWrapper(TYPE_HIDE_MORE_CATEGORIES));
        }

        if (products != null && !products.isEmpty()) {
            dataList.add(new DataWrapper(TYPE_PRODUCTS_HEADER));
            productsList = products;
            for (ProductDetailLBSearch prod : products) {
                dataList.add(new DataWrapper(R.layout.item_list_product, prod));
            }
        }

        dataList.add(new DataWrapper(R.layout.item_empty_footer_autocomplete));

        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case R.layout.item_autocomplete_category: {
                ItemAutocompleteCategoryBinding binding = ItemAutocompleteCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new CategoryViewHolder(binding, listener);
            } break;

            case TYPE_SHOW_MORE_CATEGORIES: {
                ItemShowMoreCategoriesAutocompleteBinding binding = ItemShowMoreCategoriesAutocompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ShowMoreCategoriesViewHolder(binding, listener, true); //true: show more
            } break;

            case TYPE_HIDE_MORE_CATEGORIES: {
                ItemShowMoreCategoriesAutocompleteBinding binding = ItemShowMoreCategoriesAutocompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ShowMoreCategoriesViewHolder(binding, listener, false); //false: hide more
            } break;

            case R.layout.item_list_product: {
                ItemListProductBinding binding = ItemListProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ProductViewHolder(binding, listener);
            } break;

            case TYPE_CATEGORIES_HEADER: {
                ItemCategoriesProductsHeaderBinding binding = ItemCategoriesProductsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new CategoriesHeaderViewHolder(binding);
            } break;

            case TYPE_PRODUCTS_HEADER: {
                ItemCategoriesProductsHeaderBinding binding = ItemCategoriesProductsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new ProductsHeaderViewHolder(binding);
            } break;

            default:{
                // Any other type is treated as a layout resource id, which covers the empty header
                // and footer spacer rows, and is wrapped in a plain SimpleViewHolder.
                View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(viewType, parent, false);
                viewHolder = new SimpleViewHolder(view);

            } break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataWrapper rowData = data.get(position);

        switch (rowData.getType()) {
            case R.layout.item_autocomplete_category:
                ((CategoryViewHolder) holder).bindTo(rowData.getCategory());
                break;

            case TYPE_SHOW_MORE_CATEGORIES:
                ((ShowMoreCategoriesViewHolder) holder).bindTo();
                break;

            case TYPE_HIDE_MORE_CATEGORIES:
                ((ShowMoreCategoriesViewHolder) holder).bindTo();
                break;

            case R.layout.item_list_product:
                ((ProductViewHolder) holder).bindTo(rowData.getProduct(), isCheckMode, checkedProducts);
                break;

            case TYPE_CATEGORIES_HEADER:
                ((CategoriesHeaderViewHolder) holder).bindTo();
                break;

            case TYPE_PRODUCTS_HEADER:
                ((ProductsHeaderViewHolder) holder).bindTo();
                break;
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

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private SearchListAdapterListener listener;
        private Context context;
        private ItemAutocompleteCategoryBinding binding;

        CategoryViewHolder(ItemAutocompleteCategoryBinding binding, final SearchListAdapterListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        /**
         * The click listener is set again on every bind because holders are recycled between
         * categories. The first entity id is sent as a string, so that list must not be empty.
         */
        void bindTo(CategoryDetailLB categoryHit) {
            binding.autocompleteCategoryItem.setOnClickListener(v -> {
                listener.onCategoryClicked(v, categoryHit.getAttributes().getEntity_id().get(0).toString(), categoryHit.getAttributes().getTitle());
            });
            binding.autocompleteCategoryName.setText(categoryHit.getAttributes().getTitle());
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        private SearchListAdapterListener listener;
        private Context context;
        private ItemListProductBinding binding;

        ProductViewHolder(ItemListProductBinding binding, final SearchListAdapterListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo(final ProductDetailLBSearch productHit, boolean checkMode, ArrayList<ProductDetail> checkedList) {
            // The card margins are reset to 8/4 dp first. This stops a recycled holder from
            // keeping the 20 dp check-mode margin when productHit is null and the overlay code
            // below is skipped.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(Util.dpToPx(context,8),Util.dpToPx(context,4),Util.dpToPx(context,8),Util.dpToPx(context,4));
            binding.cardProduct.setLayoutParams(layoutParams);

            if (productHit != null) {
                binding.productItemName.setText(productHit.getAttributes().getTitle());
                binding.productItemRatingView.setVisibility(View.VISIBLE);
                binding.productItemRatingView.setVisibility(View.GONE);

                binding.productPriceBefore.setVisibility(View.GONE);

                binding.productPriceCurrent.setText(productHit.getAttributes().getPrice());


                // A null or empty image link shows the placeholder view. Otherwise Picasso loads
                // the link into the image view.
                if (productHit.getAttributes().getImage_link() != null && !productHit.getAttributes().getImage_link().equals("")) {
                    binding.productItemImageEmpty.setVisibility(View.GONE);
                    binding.productItemImage.setVisibility(View.VISIBLE);
                    PicassoProvider.load(context, productHit.getAttributes().getImage_link()).into(binding.productItemImage);
                } else {
                    binding.productItemImageEmpty.setVisibility(View.VISIBLE);
                    binding.productItemImage.setVisibility(View.GONE);
                }

                // Only the first availability text is used, so that list must have at least one
                // entry.
                Util.setupAvailabilityLabel(context, productHit.getAttributes().getAvailability_rank_text().get(0), binding.productItemAvailabilityText);

                enableCheckedOverlay(checkMode);
                // The argument is inverted: true draws the unchecked circle. So a product not
                // found in the checked list gets the plain circle.
                setCheckedOverlay(!checkedList.contains(productHit.getProductDetail()));
                binding.productItemChecked.setOnClickListener(v -> {
                    handleCheckedClick(productHit, checkedList);
                });

                binding.cardProduct.setOnClickListener(v -> {
                    // checkMode is captured when the row binds, so a mode change only affects
                    // clicks after the row is bound again.
                    if (!checkMode) {
                        listener.onProductClicked(v, productHit.getAttributes().getEAN13().get(0), productHit.getAttributes().getTitle_untached());
                    } else {
                        handleCheckedClick(productHit, checkedList);
                    }
                });

                // layoutContainer must have a LayoutTransition set in its layout, because
                // getLayoutTransition returns null otherwise.
                binding.layoutContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
            }
        }

        /**
         * Check mode shifts the card right by a 20 dp left margin to make room for the overlay.
         * Normal mode uses 8 dp.
         */
        private void enableCheckedOverlay(boolean enable) {
            if (enable) {
                binding.productItemChecked.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(Util.dpToPx(context,20),Util.dpToPx(context,4),Util.dpToPx(context,8),Util.dpToPx(context,4));
                binding.cardProduct.setLayoutParams(layoutParams);
            } else {
                binding.productItemChecked.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(Util.dpToPx(context,8),Util.dpToPx(context,4),Util.dpToPx(context,8),Util.dpToPx(context,4));
                binding.cardProduct.setLayoutParams(layoutParams);
            }
        }

        /**
         * true sets view_cab_circle and false sets view_cab_circle_focused. Callers pass true for
         * the unchecked state.
         */
        private void setCheckedOverlay(boolean checked) {
            if (checked) binding.productItemChecked.setImageResource(R.drawable.view_cab_circle);
            else binding.productItemChecked.setImageResource(R.drawable.view_cab_circle_focused);
        }

        /**
         * Toggles one product. When it is already checked, it is removed from ComparisonHolder by
         * its first EAN and from the local list. Otherwise it is added, unless two are already
         * checked. Example: with 1 checked, 1+1 = 2 is not over 2, so it is added. With 2 checked,
         * 3 > 2, so nothing changes and the listener gets true.
         */
        private void handleCheckedClick(final ProductDetailLBSearch productHit, ArrayList<ProductDetail> checkedList) {
            if(productHit != null) {
                if (checkedList.contains(productHit.getProductDetail())) {
                    ServiceLocator.get(ComparisonHolder.class).removeProductFromComparison(productHit.getAttributes().getEAN13().get(0));
                    checkedList.remove(productHit.getProductDetail());
                    setCheckedOverlay(true);
                    listener.onCheckedItemClick(false);
                } else {
                    if (checkedList.size() + 1 > 2) {
                        listener.onCheckedItemClick(true);
                    } else {
                        ServiceLocator.get(ComparisonHolder.class).addProductToComparison(productHit.getAttributes().getEAN13().get(0));
                        checkedList.add(productHit.getProductDetail());
                        setCheckedOverlay(false);
                        listener.onCheckedItemClick(false);
                    }
                }
            }
        }
    }

    /**
     * showMoreVisible is fixed when the holder is created from its view type, so one holder never
     * switches between show and hide.
     */
    static class ShowMoreCategoriesViewHolder extends RecyclerView.ViewHolder {
        private SearchListAdapterListener listener;
        private Context context;
        private boolean showMoreVisible;
        private ItemShowMoreCategoriesAutocompleteBinding binding;

        ShowMoreCategoriesViewHolder(ItemShowMoreCategoriesAutocompleteBinding binding, final SearchListAdapterListener listener, boolean showMore) {
            super(binding.getRoot());
            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.showMoreVisible = showMore;
            this.binding = binding;
        }

        void bindTo() {
            if(showMoreVisible) {
                binding.showMoreCategoriesButton.setOnClickListener(view -> {
                    listener.onShowMoreCategoriesClicked(view);
                });
                // The count is read from the static hidedCategories list when the row binds. For
                // example, 5 categories give the show-more text followed by " (+2)".
                binding.showMoreCategoriesText.setText(context.getResources().getString(R.string.show_more_categories) + " (+" + hidedCategories.size() + ")");
            } else {
                binding.showMoreCategoriesButton.setOnClickListener(view -> {
                    listener.onHideCategoriesClicked(view);
                });
                binding.showMoreCategoriesText.setText(context.getResources().getString(R.string.hide_more_categories));
            }
        }
    }

    /**
     * Both header holders use the same binding and differ only in the title string set when they
     * bind.
     */
    static class CategoriesHeaderViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemCategoriesProductsHeaderBinding binding;

        CategoriesHeaderViewHolder(ItemCategoriesProductsHeaderBinding binding) {
            super(binding.getRoot());
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo() {
            binding.headerTitle.setText(context.getResources().getString(R.string.categories_header));
        }
    }

    static class ProductsHeaderViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemCategoriesProductsHeaderBinding binding;

        ProductsHeaderViewHolder(ItemCategoriesProductsHeaderBinding binding) {
            super(binding.getRoot());
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        void bindTo() {
            binding.headerTitle.setText(context.getResources().getString(R.string.products_header));
        }
    }

    /**
     * Counts product entries in the static list, not adapter rows, and returns 0 while the list is
     * null.
     */
    public int getProductsCount() {
        return productsList != null ? productsList.size() : 0;
    }

    /**
     * Replaces the selection with a ProductDetail built from each EAN. Only the empty branch
     * clears ComparisonHolder and calls notifyDataSetChanged, so after a non-empty list the caller
     * must refresh the rows for the overlays to show.
     */
    public void checkComparisonItems(ArrayList<String> checkedItems) {
        clearSelection();
        if (!checkedItems.isEmpty()) {
            for (String ean : checkedItems) {
                checkedProducts.add(new ProductDetail(ean));
            }
            isCheckMode = true;
        } else {
            ServiceLocator.get(ComparisonHolder.class).clearComparison();
            isCheckMode = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Empties only the local checked list. ComparisonHolder is not touched and no redraw is
     * triggered.
     */
    public void clearSelection() {
        checkedProducts.clear();
    }

    public int getCheckedItemCount() {
        return checkedProducts.size();
    }

    /**
     * Returns the live static list, so changes the caller makes show up in the overlays after the
     * next bind.
     */
    public ArrayList<ProductDetail> getCheckedProducts() {
        return checkedProducts;
    }

    public boolean isCheckMode() {
        return isCheckMode;
    }

    public void setCheckMode(boolean checkMode) {
        // Does not notify the adapter; rows pick up the new mode only when they bind again.
        isCheckMode = checkMode;
    }

    /**
     * Each row holds its type plus at most one payload. Product is set only for product rows and
     * category only for category rows; the other is null.
     */
    public static class DataWrapper {
        private int type;
        private ProductDetailLBSearch product;
        private CategoryDetailLB category;

        DataWrapper(int type) {
            this.type = type;
        }

        DataWrapper(int type, ProductDetailLBSearch product) {
            this.type = type;
            this.product = product;
        }

        DataWrapper(int type, CategoryDetailLB category) {
            this.type = type;
            this.category = category;
        }

        public int getType() {
            return type;
        }

        public ProductDetailLBSearch getProduct() { return product; }

        public CategoryDetailLB getCategory() { return category; }
    }

    /**
     * Replaces only the static reference. The rows in data are not changed, but getProductsCount
     * and addItems use the new list.
     */
    public void setProducts(ArrayList<ProductDetailLBSearch> productsList) {
        this.productsList = productsList;
    }

    /**
     * Empties the shared category lists, the selection and the product list, which may be the very
     * list passed to an extract method. The rows in data are left in place.
     */
    public void clear() {
        hidedCategories.clear();
        shownedCategories.clear();
        checkedProducts.clear();
        if (productsList != null) productsList.clear();

        notifyDataSetChanged();
    }

    /**
     * Appends to the static product list and inserts one row per product just before the trailing
     * footer rows. Example: 12 rows ending in two footers move position from 12 to 10, so two new
     * products land at 10 and 11 and the footers shift to 12 and 13.
     */
    public void addItems(ArrayList<ProductDetailLBSearch> products) {
        if (productsList == null) productsList = new ArrayList<>();
        productsList.addAll(products);
        // The new product rows go in before the trailing footer rows.
        int position = data.size();
        while (position > 0 && data.get(position - 1).getType() == R.layout.item_empty_footer_autocomplete) position--;
        for (ProductDetailLBSearch prod : products) {
            data.add(position++, new DataWrapper(R.layout.item_list_product, prod));
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the hidden categories to the shown list while leaving hidedCategories as it is, so
     * the show-more count stays the same. No rows are added or redrawn.
     */
    public void mergeCategoriesLists() {
        this.shownedCategories.addAll(hidedCategories);
    }
}
