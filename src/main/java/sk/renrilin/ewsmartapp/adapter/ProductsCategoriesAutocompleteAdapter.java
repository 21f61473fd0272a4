/*
 * Turns product and category autocomplete search results into a flat list of typed rows and
 * renders them in a RecyclerView. One of the two static extract methods builds the row list,
 * either capping categories at three with a show-more row or listing all of them with a hide row,
 * and that list is passed to the constructor. getItemViewType hands each row's type to
 * onCreateViewHolder, which picks a holder, and onBindViewHolder casts the holder back by the same
 * type. Every click goes out through the listener interface. The hidden-category list is static,
 * so the show-more row's count comes from the latest extract call made by any instance.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.viewholder.SimpleViewHolder;
import sk.renrilin.ewsmartapp.databinding.ItemAutocompleteCategoryBinding;
import sk.renrilin.ewsmartapp.databinding.ItemAutocompleteProductBinding;
import sk.renrilin.ewsmartapp.databinding.ItemCategoriesProductsHeaderBinding;
import sk.renrilin.ewsmartapp.databinding.ItemShowAllSearchResultsBinding;
import sk.renrilin.ewsmartapp.databinding.ItemShowMoreCategoriesAutocompleteBinding;
import sk.renrilin.ewsmartapp.rest.model.CategoriesLBAutocomplete;
import sk.renrilin.ewsmartapp.rest.model.CategoryDetailLB;
import sk.renrilin.ewsmartapp.rest.model.ProductDetailLBSearch;
import sk.renrilin.ewsmartapp.rest.model.ProductsLBAutocomplete;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;

public class ProductsCategoriesAutocompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types for the header and button rows. Category and product rows use their layout
     * resource ids as their type instead, so these codes must stay distinct from those two ids.
     */
    private static final int TYPE_SHOW_MORE_CATEGORIES = 10001;
    private static final int TYPE_HIDE_MORE_CATEGORIES = 10002;
    private static final int TYPE_SHOW_ALL_RESULTS = 10003;
    private static final int TYPE_CATEGORIES_HEADER = 10004;
    private static final int TYPE_PRODUCTS_HEADER = 10005;

    /**
     * Rows in display order, as built by an extract method and handed in by the caller; an index
     * in this list is the adapter position.
     */
    private ArrayList<DataWrapper> data;
    /**
     * Categories beyond the first three from the latest show-more extract call. It is static, so
     * every adapter instance and the show-more holder read the same list; both extract methods
     * clear it before filling.
     */
    private static List<CategoryDetailLB> hidedCategories = new ArrayList<>();
    /**
     * Categories placed as visible rows by extractAutocompleteDataWrappersWithShowMore; both
     * extract methods clear it first.
     */
    private static List<CategoryDetailLB> shownedCategories = new ArrayList<>();

    /**
     * Set by each extract method: true only when the list it built includes a show-more or hide
     * row.
     */
    private static boolean isShowMoreCategoriesVisible = false;

    private ProdCatAutocompleteListener listener;

    /**
     * One row of the list: a type code plus, for category and product rows, the item to show.
     * Header and button rows carry only the type, so both item fields stay null for them.
     */
    public static class DataWrapper {

        private int type;

        private ProductDetailLBSearch product;
        private CategoryDetailLB category;

        DataWrapper(int type, ProductDetailLBSearch product) {
            this.type = type;
            this.product = product;
        }

        DataWrapper(int type, CategoryDetailLB category) {
            this.type = type;
            this.category = category;
        }

        DataWrapper(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public ProductDetailLBSearch getProduct() {
            return product;
        }

        public CategoryDetailLB getCategory() {
            return category;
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

    static class ShowAllSearchResultsViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ProdCatAutocompleteListener listener;
        private boolean showMoreVisible;
        private ItemShowAllSearchResultsBinding binding;

        ShowAllSearchResultsViewHolder(ItemShowAllSearchResultsBinding binding, ProdCatAutocompleteListener listener, boolean showVisible) {
            super(binding.getRoot());

            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.showMoreVisible = showVisible;
            this.binding = binding;
        }

        /**
         * Only sets the click handler; nothing in this row depends on the data.
         */
        void bindTo() {

            binding.showAllResultsBtn.setOnClickListener(v -> listener.onShowAllSearchResultsClicked(v));
        }
    }

    static class ShowMoreCategoriesViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ProdCatAutocompleteListener listener;
        private boolean showMoreVisible;
        private ItemShowMoreCategoriesAutocompleteBinding binding;

        ShowMoreCategoriesViewHolder(ItemShowMoreCategoriesAutocompleteBinding binding, ProdCatAutocompleteListener listener, boolean showVisible) {
            super(binding.getRoot());

            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.showMoreVisible = showVisible;
            this.binding = binding;
        }

        /**
         * The mode is fixed at creation: TYPE_SHOW_MORE_CATEGORIES gives true and
         * TYPE_HIDE_MORE_CATEGORIES gives false. With five category hits from the show-more build,
         * two are hidden and the text reads the show-more string followed by " (+2)"; the count is
         * read from the static list at bind time.
         */
        void bindTo() {

            if (showMoreVisible) {

                binding.showMoreCategoriesButton.setOnClickListener(v -> listener.onShowMoreCategoriesClicked(v));
                binding.showMoreCategoriesText.setText(
                        context.getResources().getString(R.string.show_more_categories) + " (+" + hidedCategories.size() + ")");
            } else {

                binding.showMoreCategoriesButton.setOnClickListener(v -> listener.onHideCategoriesClicked(v));
                binding.showMoreCategoriesText.setText(context.getResources().getString(R.string.hide_more_categories));
            }
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ProdCatAutocompleteListener listener;
        private ItemAutocompleteCategoryBinding binding;

        CategoryViewHolder(ItemAutocompleteCategoryBinding binding, ProdCatAutocompleteListener listener) {
            super(binding.getRoot());

            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        /**
         * The click passes the first entity id as a string and the untouched title, which is also
         * the text shown in the row.
         */
        void bindTo(CategoryDetailLB category) {

            binding.autocompleteCategoryItem.setOnClickListener(v ->
                    listener.onCategoryClicked(v,
                            category.getAttributes().getEntity_id().get(0).toString(),
                            category.getAttributes().getTitle_untouched()));

            binding.autocompleteCategoryName.setText(category.getAttributes().getTitle_untouched());
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ProdCatAutocompleteListener listener;
        private ItemAutocompleteProductBinding binding;

        ProductViewHolder(ItemAutocompleteProductBinding binding, ProdCatAutocompleteListener listener) {
            super(binding.getRoot());

            this.listener = listener;
            this.context = binding.getRoot().getContext();
            this.binding = binding;
        }

        /**
         * Fills a product row; the rating and previous price are hidden on every bind, and the
         * current price is shown as the attribute string.
         */
        void bindTo(ProductDetailLBSearch product) {

            binding.autocompleteProduct.setOnClickListener(v -> {

                // Only the first EAN is used. When it is null the listener is not called: the
                // product's original URL and item id are attached as Crashlytics keys and a
                // non-fatal exception is recorded instead.
                String ean = product.getAttributes().getEAN13().get(0);
                if (ean != null) {

                    listener.onProductClicked(v, ean, product.getAttributes().getTitle_untached());
                } else {

                    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                    firebaseCrashlytics.setCustomKey("product_original_url", product.getAttributes().getOriginal_url());
                    firebaseCrashlytics.setCustomKey("product_item_id", product.getAttributes().getItem_id());

                    firebaseCrashlytics.recordException(new Throwable("Product EAN code must not be null!"));
                }
            });

            binding.autocompleteProductItemName.setText(product.getAttributes().getTitle_untached());
            binding.autocompleteProductItemRatingView.setVisibility(View.GONE);

            binding.autocompleteProductPriceBefore.setVisibility(View.GONE);
            binding.autocompleteProductPriceCurrent.setText(product.getAttributes().getPrice());

            // A null or empty image link shows the placeholder view instead of the image. Both
            // visibilities are set in each branch because a recycled holder keeps whatever the
            // previous row set.
            if (product.getAttributes().getImage_link() != null && !product.getAttributes().getImage_link().equals("")) {

                binding.autocompleteProductItemImageEmpty.setVisibility(View.GONE);
                binding.autocompleteProductItemImage.setVisibility(View.VISIBLE);

                PicassoProvider.load(context, product.getAttributes().getImage_link())
                        .into(binding.autocompleteProductItemImage);
            } else {

                binding.autocompleteProductItemImageEmpty.setVisibility(View.VISIBLE);
                binding.autocompleteProductItemImage.setVisibility(View.GONE);
            }

            // The availability label is driven by the first availability rank text only.
            Util.setupAvailabilityLabel(context, product.getAttributes().getAvailability_rank_text().get(0),
                    binding.autocompleteProductItemAvailabilityText);
        }
    }

    /**
     * Receives every click from the list; the adapter passes its single instance to each holder
     * that handles clicks.
     */
    public interface ProdCatAutocompleteListener {

        void onProductClicked(View view, String ean, String productName);
        void onCategoryClicked(View view, String categoryId, String categoryName);

        void onShowAllSearchResultsClicked(View view);
        void onShowMoreCategoriesClicked(View view);
        void onHideCategoriesClicked(View view);
    }

    public ProductsCategoriesAutocompleteAdapter(ProdCatAutocompleteListener listener, ArrayList<DataWrapper> data) {

        this.listener = listener;
        this.data = data;
    }

    /**
     * Builds rows in this order: categories header, up to three categories, a show-more row if any
     * remain, products header, products, then the show-all row. Five category hits and two product
     * hits give 1+3+1+1+2+1 = 9 rows, with the last two categories kept in the static hidden list.
     * Exactly three hits fill three rows and add no show-more row.
     */
    public static ArrayList<DataWrapper> extractAutocompleteDataWrappersWithShowMore(
            ProductsLBAutocomplete productsSearch, CategoriesLBAutocomplete categoriesSearch) {

        ArrayList<DataWrapper> data = new ArrayList<>();

        // Shared state is reset first so a previous search's hidden categories never carry into
        // this count.
        if (shownedCategories != null) shownedCategories.clear();
        if (hidedCategories != null) hidedCategories.clear();

        isShowMoreCategoriesVisible = false;

        if (categoriesSearch != null && categoriesSearch.getHits() != null && !categoriesSearch.getHits().isEmpty()) {

            data.add(new DataWrapper(TYPE_CATEGORIES_HEADER));
            List<CategoryDetailLB> categories = categoriesSearch.getHits();
            if (categories.size() >= 3) {

                for (int i = 0; i < categories.size(); i++) {

                    if (i < 3) {

                        shownedCategories.add(categories.get(i));
                    } else {

                        hidedCategories.add(categories.get(i));
                    }
                }
            } else {

                shownedCategories.addAll(categories);
            }

            for (CategoryDetailLB categoryDetailLB : shownedCategories) {

                data.add(new DataWrapper(R.layout.item_autocomplete_category, categoryDetailLB));
            }
        }

        // The hidden list is filled only inside the categories block, so this row appears only
        // when there were more than three category hits.
        if (hidedCategories != null && hidedCategories.size() > 0){

            isShowMoreCategoriesVisible = true;

            data.add(new DataWrapper(TYPE_SHOW_MORE_CATEGORIES));
        }

        // The product section, header included, is skipped when there are no hits; the show-all
        // row below is always added, so the list is never empty.
        if (productsSearch != null && productsSearch.getHits() != null && !productsSearch.getHits().isEmpty()){

            data.add(new DataWrapper(TYPE_PRODUCTS_HEADER));
            for (ProductDetailLBSearch productFromSearch : productsSearch.getHits()){

                data.add(new DataWrapper(R.layout.item_autocomplete_product, productFromSearch));
            }
        }

        data.add(new DataWrapper(TYPE_SHOW_ALL_RESULTS));

        return data;
    }

    /**
     * Same row order as the show-more variant, but lists every category and, when there are more
     * than three, ends the category section with a hide row instead. It clears the hidden list and
     * leaves it empty. Five category hits and two products give 1+5+1+1+2+1 = 11 rows.
     */
    public static ArrayList<DataWrapper> extractAutocompleteDataWrappersWithoutShowMore(
            ProductsLBAutocomplete productsSearch, CategoriesLBAutocomplete categoriesSearch) {

        ArrayList<DataWrapper> data = new ArrayList<>();

        if (shownedCategories != null) shownedCategories.clear();
        if (hidedCategories != null) hidedCategories.clear();

        isShowMoreCategoriesVisible = false;

        if (categoriesSearch != null && categoriesSearch.getHits() != null && !categoriesSearch.getHits().isEmpty()) {

            data.add(new DataWrapper(TYPE_CATEGORIES_HEADER));
            List<CategoryDetailLB> categories = categoriesSearch.getHits();
            for (CategoryDetailLB categoryDetailLB : categories) {

                data.add(new DataWrapper(R.layout.item_autocomplete_category, categoryDetailLB));

            }
        }

        // Uses the same more-than-three threshold as the show-more variant's split; exactly three
        // hits give no hide row, matching that variant giving no show-more row.
        if (categoriesSearch != null && categoriesSearch.getHits() != null && categoriesSearch.getHits().size() > 3){

            isShowMoreCategoriesVisible = true;

            data.add(new DataWrapper(TYPE_HIDE_MORE_CATEGORIES));
        }

        if (productsSearch != null && productsSearch.getHits() != null && !productsSearch.getHits().isEmpty()){

            data.add(new DataWrapper(TYPE_PRODUCTS_HEADER));
            for (ProductDetailLBSearch productFromSearch : productsSearch.getHits()){

                data.add(new DataWrapper(R.layout.item_autocomplete_product, productFromSearch));
            }
        }

        data.add(new DataWrapper(TYPE_SHOW_ALL_RESULTS));

        return data;
    }

    /**
     * viewType is the row type from getItemViewType. The show-more and hide types share one layout
     * and holder class, differing only in the mode flag passed in.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case R.layout.item_autocomplete_category:

                return new CategoryViewHolder(ItemAutocompleteCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);

            case R.layout.item_autocomplete_product:

                return new ProductViewHolder(ItemAutocompleteProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);

            case TYPE_SHOW_MORE_CATEGORIES:

                return new ShowMoreCategoriesViewHolder(ItemShowMoreCategoriesAutocompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener, true);

            case TYPE_HIDE_MORE_CATEGORIES:

                return new ShowMoreCategoriesViewHolder(ItemShowMoreCategoriesAutocompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener, false);

            case TYPE_SHOW_ALL_RESULTS:

                return new ShowAllSearchResultsViewHolder(ItemShowAllSearchResultsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener, false);

            case TYPE_CATEGORIES_HEADER:

                return new CategoriesHeaderViewHolder(ItemCategoriesProductsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case TYPE_PRODUCTS_HEADER:

                return new ProductsHeaderViewHolder(ItemCategoriesProductsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            // Any other type is treated as a layout resource id and inflated into a plain holder.
            default:

                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
    }

    /**
     * The holder's class must match the one onCreateViewHolder made for the same type, or the cast
     * fails; a type with no case here is left as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DataWrapper data = this.data.get(position);

        switch (data.getType()) {

            case R.layout.item_autocomplete_category:

                ((CategoryViewHolder) holder).bindTo(data.getCategory());
                break;

            case R.layout.item_autocomplete_product:

                ((ProductViewHolder) holder).bindTo(data.getProduct());
                break;

            case TYPE_SHOW_MORE_CATEGORIES:
            case TYPE_HIDE_MORE_CATEGORIES:

                ((ShowMoreCategoriesViewHolder) holder).bindTo();
                break;

            case TYPE_SHOW_ALL_RESULTS:

                ((ShowAllSearchResultsViewHolder) holder).bindTo();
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
    public int getItemViewType(int position) {

        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {

        return this.data.size();
    }
}
