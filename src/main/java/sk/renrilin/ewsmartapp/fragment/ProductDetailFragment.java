/*
 * Builds a product's detail screen and runs the flows that start from it: scanning another
 * product, adding to comparison, picking a store and reserving the product. The fragment is the
 * view half of a view-model pair. After onViewCreated hands it over with setModelView, the view
 * model drives it through showProduct and the other IProductDetailView callbacks, and keeps the
 * cached product that click handlers read later. Activities and dialogs started here report back
 * through onActivityResult, which tells them apart by request code. The barcode field is filled by
 * showProduct and read by the comparison menu and the scanner. The comparison-button flag comes
 * first from the arguments and is later replaced by showProduct, which also rebuilds the options
 * menu.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ComparisonActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity;
import sk.renrilin.ewsmartapp.activity.GalleryActivity;
import sk.renrilin.ewsmartapp.activity.GuestFormActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.ReservationDoneActivity;
import sk.renrilin.ewsmartapp.activity.ScanActivity;
import sk.renrilin.ewsmartapp.activity.StoreListActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.adapter.AccessoryPagerAdapter;
import sk.renrilin.ewsmartapp.adapter.ImagePagerAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentProductDetailBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.LastItemDialogFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.NonLotaltyDialogFragment;
import sk.renrilin.ewsmartapp.fragment.dialog.ReservationDialogFragment;
import sk.renrilin.ewsmartapp.rest.model.BannerAction;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductParameter;
import sk.renrilin.ewsmartapp.rest.model.ProductParameterGroup;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.GuestFormCredentials;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.util.view.PriceView;
import sk.renrilin.ewsmartapp.viewmodel.ProductDetailViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IProductDetailView;

/**
 * Fragment for product detail
 */
public class ProductDetailFragment
        extends ProjectBaseFragment<IProductDetailView, ProductDetailViewModel>
        implements IProductDetailView {

    /**
     * Request codes for onActivityResult and onRequestPermissionsResult. Each must stay distinct
     * and must differ from IntentIntegrator.REQUEST_CODE, because onActivityResult checks that
     * code first and would treat a clash as a scan result.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    private static final int REQUEST_TUTORIAL_RESULT = 2;
    public static final int REQUEST_STORE_PICKER = 3;
    private static final int REQUEST_RESERVATION_DIALOG = 4;
    private static final int REQUEST_NON_LOYALTY_DIALOG = 5;
    private static final int REQUEST_LAST_ITEM_DIALOG = 6;
    private static final int REQUEST_FILL_GUEST_FORM = 7;
    /**
     * Used as the switch case for an empty actions list, as the index that getOtherActions removes
     * at, and as the rating shown when there is none.
     */
    private static final int ZERO = 0;
    /**
     * Both this and ACTIONS_MAX_VISIBLE equal 2. This one is the switch case for exactly two
     * actions; ACTIONS_MAX_VISIBLE is the count above which an overflow list is built.
     */
    private static final int TWO_ITEMS_ALREADY= 2;
    private static final int ACTIONS_NOTHING = 0;
    private static final int ACTIONS_ONE_VISIBLE = 1;
    private static final int ACTIONS_MAX_VISIBLE = 2;
    /**
     * Assigned in onCreateView; every view method here goes through it.
     */
    private FragmentProductDetailBinding binding;

    /**
     * Barcode of the product on screen. It is null until showProduct runs and again after
     * scanProductAgain; while it is null the compare action only shows a toast.
     */
    private String mBarcode;
    /**
     * True while the annotation is shown at full height. showAnnotationFrame recomputes it and the
     * show-full click flips it.
     */
    private boolean mFullAnnotationShown = true;
    /**
     * Read by onCreateOptionsMenu to hide the compare menu item.
     */
    private boolean mHideComparisonButton;

    /**
     * The three factories differ only in which ProductDetailViewModel.createBundle overload builds
     * the arguments; this one passes just the barcode.
     */
    public static ProductDetailFragment newInstance(String productBarcode) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = ProductDetailViewModel.createBundle(productBarcode);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * For opening after a scan: besides the barcode, it carries whether the screen came from
     * scanning, whether to show a scan error and the raw scanned barcode text.
     */
    public static ProductDetailFragment newInstance(String productBarcode, boolean afterScanning, boolean showScanError, String barcodeString) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = ProductDetailViewModel.createBundle(productBarcode, afterScanning, showScanError, barcodeString);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens on an already loaded product instead of a barcode, together with the flag that hides
     * the compare button.
     */
    public static ProductDetailFragment newInstance(ProductDetail productDetail, boolean hideComparisonButton) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = ProductDetailViewModel.createBundle(productDetail, hideComparisonButton);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key string must match the one createBundle writes. Without arguments, or without
            // the key, the default false keeps the compare button visible.
            mHideComparisonButton = getArguments().getBoolean("ProductDetailViewModel.ARG_HIDE_COMPARISON", false);
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FragmentProductDetailBinding.inflate(inflater, container, false);
        binding.productActionOthersContent.setOnClickListener(this::onOthersActionsClicked);
        binding.buttonAssistSale.setOnClickListener(this::onAssistButtonClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the view only after onCreateView, so the binding exists
        // before any view callback uses it.
        setModelView(this);
    }

    @Override
    public void onDestroyView() {
        // Lets the availability view tear itself down while the binding still refers to it.
        binding.productAvailability.destroyView();
        super.onDestroyView();
    }

    @Override
    public void showProduct(final ProductDetail product, boolean hideComparisonButton) {
        // Logs the product view first, then fills every section from the same product object.
        ServiceLocator.get(AnalyticsService.class).productDetail(product.getName(), product.getProduct_category());
        // For one brand the assist-sale block is hidden, whatever the product.
        if(BrandUtil.isNayBrand()) binding.assistSale.setVisibility(View.GONE);
        // The flag from the view model replaces the one read from the arguments.
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so both the visibility and
        // the compare icon are recomputed.
        mHideComparisonButton = hideComparisonButton;
        requireActivity().invalidateOptionsMenu();
        mBarcode = product.getBarcode();
        binding.productName.setText(product.getName());
        binding.productAnnotationText.setText(product.getAnnotation());

        // There are three image cases. A null list hides the pager and shows the placeholder. An
        // empty list shows both the pager and the placeholder. A non-empty list shows only the
        // pager.
        if (product.getImages() != null) {
            binding.productDetailEmptyImage.setVisibility(View.GONE);
            binding.productPagerImages.setVisibility(View.VISIBLE);
            if(product.getImages().isEmpty()) binding.productDetailEmptyImage.setVisibility(View.VISIBLE);

            // At click time the handler reads the cached product from the view model rather than
            // the product captured here. The gallery opens on the latest images at the tapped
            // position, and nothing happens if the cache holds no images.
            binding.productPagerImages.setAdapter(new ImagePagerAdapter(requireContext(), product.getImages(), position -> {
                ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(binding.productPagerImages.getId()), "click_product_gallery");
                ProductDetail updatedProduct = getViewModel().getCachedProduct();
                if (updatedProduct != null && updatedProduct.getImages() != null && !updatedProduct.getImages().isEmpty()) {
                    GalleryActivity.call(requireActivity(), updatedProduct.getImages(), position);
                }
            }));
        }else
        {
            binding.productDetailEmptyImage.setVisibility(View.VISIBLE);
            binding.productPagerImages.setVisibility(View.GONE);
        }
        showStickers(product);
        // With no store price, the current-price text says the product is unavailable and the old
        // price is hidden. With a zero discount only the current price shows. Otherwise
        // PriceView.getPriceWithoutDiscount computes the original price from the store price and
        // the discount, and that price is shown struck through.
        if (product.getStorePrice() != null) {
            if (product.getPriceDiscount() == 0) {
                binding.productPriceBeforeLayout.setVisibility(View.GONE);
            } else {
                binding.productPriceBeforeLayout.setVisibility(View.VISIBLE);
                // OR-ing in the strike-through flag keeps the paint flags the text already has.
                binding.productPriceBefore.setPaintFlags(binding.productPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.productPriceBefore.setText(Util.getPrice(PriceView.getPriceWithoutDiscount(product.getStorePrice().doubleValue(), product.getPriceDiscount()), product.getCurrency()));
            }
            binding.productPriceCurrent.setText(Util.getPrice(product.getStorePrice().doubleValue(), product.getCurrency()));
        } else {
            binding.productPriceBeforeLayout.setVisibility(View.GONE);
            binding.productPriceCurrent.setText(requireContext().getString(R.string.item_list_product_unavailable));
        }

        // The rating is shown only when it is positive. The count is formatted with Locale.ENGLISH
        // so the digits stay ASCII whatever the device locale, and a null ratings list counts as
        // 0. With no rating the bar is reset to 0 so that an earlier product's value does not
        // remain.
        if (0 < product.getRating()) {
            binding.productRatingView.setVisibility(View.VISIBLE);
            binding.txtRatingsCount.setVisibility(View.VISIBLE);
            binding.productRatingView.setRating((float) product.getRating());
            binding.productRating.getRatingBox().getRatingBar().setRating((float) product.getRating());
            binding.txtRatingsCount.setText(String.format(Locale.ENGLISH, "%d", (product.getRatings() == null) ? 0 : product.getRatings().size()));
        } else {
            binding.productRatingView.setVisibility(View.GONE);
            binding.productRating.getRatingBox().getRatingBar().setRating(ZERO);
            binding.txtRatingsCount.setVisibility(View.GONE);
        }

        showAccessoryFrame(product);
        showActionsFrame(product);
        binding.productAvailability.setFragment(this);
        showParamsFrame(product);
        showAnnotationFrame(product);
        binding.productRating.setRating(requireContext(), product);
        // Like the gallery click, this reads the cached product when tapped and opens the reviews
        // page only when a rating URL exists.
        binding.productRating.setOnOthersClickListener(view -> {
            ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_reviews");
            ProductDetail updatedProduct = getViewModel().getCachedProduct();
            if (updatedProduct != null && updatedProduct.getRatingUrl() != null) {
                WebViewActivity.call(requireActivity(), updatedProduct.getRatingUrl(), "");
            }
        });
    }

    /**
     * Shows up to three stickers. Each visible sticker gets its text plus its own copy of the same
     * background drawable, tinted by getStickerBackgroundColor from the sticker's text.
     */
    private void showStickers( ProductDetail prod) {

            Drawable wrappedDrawable3 = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.action_red));
            // With three or more stickers only the first three are used: index 0 goes to sticker1,
            // 1 to sticker2 and 2 to sticker3. With five stickers, for example, the last two are
            // ignored.
            if ( prod.getStickers() != null && prod.getStickers().size()>=3) {
                binding.productSticker3.setVisibility(View.VISIBLE);
                binding.productSticker3.setText(prod.getStickers().get(2));
                DrawableCompat.setTint(wrappedDrawable3, getStickerBackgroundColor(prod.getStickers().get(2)));
                binding.productSticker3.setBackground(wrappedDrawable3);

                binding.productSticker2.setVisibility(View.VISIBLE);
                binding.productSticker2.setText(prod.getStickers().get(1));
                Drawable wrappedDrawable2 = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.action_red));

                DrawableCompat.setTint(wrappedDrawable2, getStickerBackgroundColor(prod.getStickers().get(1)));
                binding.productSticker2.setBackground(wrappedDrawable2);


                binding.productSticker1.setVisibility(View.VISIBLE);
                binding.productSticker1.setText(prod.getStickers().get(0));
                Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.action_red));

                DrawableCompat.setTint(wrappedDrawable, getStickerBackgroundColor(prod.getStickers().get(0)));
                binding.productSticker1.setBackground(wrappedDrawable);

            }else
            {

                // Example: two stickers enter at case 2, which fills sticker2, then fall into case
                // 1, which fills sticker1. Sticker3 is not touched. An empty list matches no case,
                // and views for absent stickers keep whatever state they already have.
                if(prod.getStickers() != null) {
                    // cases fall through so that all stickers up to the count are shown
                    switch (prod.getStickers().size()) {

                        case 3: {
                            binding.productSticker3.setVisibility(View.VISIBLE);
                            binding.productSticker3.setText(prod.getStickers().get(2));

                            Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.action_red));
                            DrawableCompat.setTint(wrappedDrawable, getStickerBackgroundColor(prod.getStickers().get(2)));
                            binding.productSticker3.setBackground(wrappedDrawable);

                        }
                        case 2: {
                            binding.productSticker2.setVisibility(View.VISIBLE);
                            binding.productSticker2.setText(prod.getStickers().get(1));

                            Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.action_red));
                            DrawableCompat.setTint(wrappedDrawable, getStickerBackgroundColor(prod.getStickers().get(1)));
                            binding.productSticker2.setBackground(wrappedDrawable);

                        }
                        case 1: {
                            binding.productSticker1.setVisibility(View.VISIBLE);
                            binding.productSticker1.setText(prod.getStickers().get(0));

                            Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.action_red));
                            DrawableCompat.setTint(wrappedDrawable, getStickerBackgroundColor(prod.getStickers().get(0)));
                            binding.productSticker1.setBackground(wrappedDrawable);
                            break;
                        }



                    }
                }
            }

    }

    /**
     * Only the first word of the trimmed text counts, and it is compared exactly and
     * case-sensitively. The Slovak and Czech spellings map to the same color. Example: "  Akcia
     * -20%" trims to "Akcia -20%", its first word is "Akcia", and the color is stickers2. Unknown
     * words fall back to stickers1, the same color as the first group.
     */
    private int getStickerBackgroundColor(String prod)
    {

        if(prod.trim().contains(" "))
        {
            prod = prod.trim().substring(0,prod.trim().indexOf(" "));
        }
        if(prod.equals("Výpredaj")|| prod.equals("Výprodej"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers1, null);
        }else if( prod.equals("Akcia")||  prod.equals("Akce"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers2, null);
        }else if(prod.equals("Novinka"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers3, null);
        }else if(prod.equals("Doprava"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers4, null);
        }else if(prod.equals("Darček")||  prod.equals("Dárek"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers5, null);
        }else if(prod.equals("Doporučujeme"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers6, null);
        }else if(prod.equals("Zľava")||  prod.equals("Sleva"))
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers7, null);
        }else
        {
            return ResourcesCompat.getColor(getResources(), R.color.stickers1, null);
        }
    }
    @Override
    public void setProductNameWebLink(String productUrl) {
        // The name becomes a link only when a URL exists; a null URL sets no listener.
        if(productUrl != null){
            binding.productName.setOnClickListener(v -> WebViewActivity.call(requireActivity(), productUrl, ""));
        }
    }

    @Override
    public void callShoppingCart() {
        // Asks the view model to add the product first, then opens the dashboard on its cart page
        // for the stored user id.
        getViewModel().addProductToCart();
        DashboardActivity.call(requireActivity(), ServiceLocator.get(SharedPrefsService.class).getUserDrsId(), DashboardActivity.PAGER_CART);
    }

    @Override
    public void showReservationDialog() {
        // This request code is the one onActivityResult matches to act on the dialog's answer. The
        // other dialog and activity launches below follow the same pattern.
        ReservationDialogFragment.show(this, requireFragmentManager(), REQUEST_RESERVATION_DIALOG);
    }

    @Override
    public void showLastItemDialog() {
        LastItemDialogFragment.show(this, requireFragmentManager(), REQUEST_LAST_ITEM_DIALOG);
    }

    @Override
    public void showNonLoyaltyDialog() {
        NonLotaltyDialogFragment.show(this, requireFragmentManager(), REQUEST_NON_LOYALTY_DIALOG, getString(R.string.no_loyalty_user_cart));
    }

    @Override
    public void callStorePicker() {
        // The chosen store comes back in onActivityResult under REQUEST_STORE_PICKER, which then
        // retries the purchase.
        StoreListActivity.callFromFragment(this, REQUEST_STORE_PICKER, false, getViewModel().getProductDetail());
    }

    @Override
    public void callGuestForm() {
        // Returns guest credentials that REQUEST_FILL_GUEST_FORM passes to makeReservation.
        GuestFormActivity.callForResult(this, REQUEST_FILL_GUEST_FORM, true);
    }

    @Override
    public void showReservationDoneActivity() {
        ReservationDoneActivity.call(requireActivity());
    }

    /**
     * Lays out the product's actions according to how many there are. With more than two, the
     * first two fill the fixed buttons and the rest become rows in the expandable "others" list.
     * With five actions, for example, there are two buttons and three rows. With zero to two
     * actions, the unused buttons and the others section are hidden.
     */
    private void showActionsFrame(final ProductDetail product) {
        if (product.getActions() != null) {
            if (ACTIONS_MAX_VISIBLE < product.getActions().size()) {
                binding.productActionItem1.setText(product.getActions().get(0).getName());
                binding.productActionItem2.setText(product.getActions().get(1).getName());

                // The URLs are copied into locals so that the click lambdas capture them. Tapping
                // an action with a null URL does nothing and logs nothing.
                String url1 = product.getActions().get(0).getUrl();
                String url2 = product.getActions().get(1).getUrl();

                binding.productActionItem1.setOnClickListener(view -> {
                    if (url1 != null) {
                        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");
                        WebViewActivity.call(requireActivity(), url1, "");
                    }
                });

                binding.productActionItem2.setOnClickListener(view -> {
                    if (url2 != null) {
                        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");
                        WebViewActivity.call(requireActivity(), url2, "");
                    }
                });

                // Works on a clone so that removing the first two entries leaves the product's own
                // actions list intact.
                ArrayList<BannerAction> actions = getOtherActions((ArrayList<BannerAction>) product.getActions().clone());

                // Cleared first, so calling showProduct again does not append duplicate rows.
                binding.productActionsOtherListView.removeAllViews();

                for (BannerAction action : actions) {
                    LinearLayout row =
                            (LinearLayout) getLayoutInflater().inflate(R.layout.view_action_item, null);
                    TextView title = row.findViewById(R.id.product_action_title);
                    title.setText(action.getName());
                    String actionUrl = action.getUrl();
                    title.setOnClickListener(view -> {
                        if (actionUrl != null) {
                            ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");
                            WebViewActivity.call(requireActivity(), actionUrl, "");
                        }
                    });
                    binding.productActionsOtherListView.addView(row);
                }
            } else {
                // Only counts 0 to 2 reach this switch, because larger counts take the branch
                // above.
                switch (product.getActions().size()) {
                    case ZERO:
                        binding.productActionItem1.setVisibility(View.GONE);
                        binding.productActionItem2.setVisibility(View.GONE);
                        binding.productActionOthers.setVisibility(View.GONE);
                        break;
                    case ACTIONS_ONE_VISIBLE: {
                        binding.productActionItem1.setText(product.getActions().get(0).getName());
                        String url = product.getActions().get(0).getUrl();
                        binding.productActionItem1.setOnClickListener(view -> {
                            if (url != null) {
                                ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");
                                WebViewActivity.call(requireActivity(), url, "");
                            }
                        });

                        binding.productActionItem2.setVisibility(View.GONE);
                        binding.productActionOthers.setVisibility(View.GONE);
                        break;
                    }
                    case TWO_ITEMS_ALREADY: {
                        binding.productActionItem1.setText(product.getActions().get(0).getName());
                        binding.productActionItem2.setText(product.getActions().get(1).getName());

                        String action1 = product.getActions().get(0).getUrl();
                        String action2 = product.getActions().get(1).getUrl();

                        binding.productActionItem1.setOnClickListener(view -> {
                            if (action1 != null) {
                                ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");
                                WebViewActivity.call(requireActivity(), action1, "");
                            }
                        });

                        binding.productActionItem2.setOnClickListener(view -> {
                            if (action2 != null) {
                                ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");
                                WebViewActivity.call(requireActivity(), action2, "");
                            }
                        });

                        binding.productActionOthers.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The accessories section shows only when the list is non-empty, and swiping between pages is
     * enabled only when there is more than one accessory. Otherwise the whole section is hidden.
     */
    private void showAccessoryFrame(ProductDetail product) {
        if ((product.getAccessory() != null) && (0 < product.getAccessory().size())) {
            binding.productAccessoriesPager.setAdapter(new AccessoryPagerAdapter(requireActivity(), product.getAccessory()));
            if (1 < product.getAccessory().size()) {
                binding.productAccessoriesPager.setPagingEnabled(true);
            }
        } else {
            binding.productAccessories.setVisibility(View.GONE);
        }
    }

    private void showParamsFrame(ProductDetail product) {
        // Both lists are cleared because inflateParams only appends, so a repeated showProduct
        // would otherwise duplicate every row.
        binding.productParametersListView.removeAllViews();
        binding.productParametersListViewOthers.removeAllViews();

        ArrayList<ProductParameterGroup> listParams = product.getTopProductParameters();

        if (listParams != null) {
            inflateParams(binding.productParametersListView, listParams);
        }

        ArrayList<ProductParameterGroup> listOthers = product.getAllProductParameters();

        // The full-parameters list drives the "more parameters" toggle. When it is null or empty,
        // the toggle is hidden and nothing is added to the second list.
        if ((listOthers != null) && !listOthers.isEmpty()) {
            // Each tap flips the expandable section, swapping the arrow and the label. Collapsing
            // sets zero margins on its root; expanding makes the root visible and sets 8 dp left
            // and right and 4 dp top and bottom margins.
            binding.productParametersOthers.setOnClickListener(view -> {
                ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_parameters");
                if (binding.productParametersMoreExpandable.isExpanded()) {
                    binding.productParametersArrow.setImageResource(R.drawable.ic_arrow_down);
                    binding.productParametersMoreExpandable.collapse(true);
                    binding.productOtherParametersText.setText(getResources().getString(R.string.comparison_parameters_more));
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.setMargins(
                            Util.dpToPx(requireContext(), 0),
                            Util.dpToPx(requireContext(), 0),
                            Util.dpToPx(requireContext(), 0),
                            Util.dpToPx(requireContext(), 0));
                    binding.productParametersMoreExpandableRoot.setLayoutParams(linearParams);
                } else {
                    binding.productParametersArrow.setImageResource(R.drawable.ic_arrow_up);
                    binding.productParametersMoreExpandable.expand(true);
                    binding.productParametersMoreExpandableRoot.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.setMargins(
                            Util.dpToPx(requireContext(), 8),
                            Util.dpToPx(requireContext(), 4),
                            Util.dpToPx(requireContext(), 8),
                            Util.dpToPx(requireContext(), 4));
                    binding.productParametersMoreExpandableRoot.setLayoutParams(linearParams);
                    binding.productOtherParametersText.setText(getResources().getString(R.string.comparison_parameters_more_hide));
                }
            });
            inflateParams(binding.productParametersListViewOthers, listOthers);
        } else {
            binding.productParametersOthers.setVisibility(View.GONE);
        }
    }

    /**
     * The "read on the web" link always opens the long-description URL. Whether the in-place text
     * gets clamped depends on its line count.
     */
    private void showAnnotationFrame(ProductDetail product) {
        binding.productAnnotationShowWeb.setOnClickListener(v ->
                WebViewActivity.call(requireActivity(), product.getProductUrlLongDescription(), ""));

        // Nine lines or fewer counts as fully shown. With twelve lines, for example, the flag is
        // false, the box is clamped to 150 dp and the gradient and show-full button appear.
        mFullAnnotationShown = (binding.productAnnotationText.getLineCount() <= 9);

        binding.productAnnotationShowFull.setVisibility(mFullAnnotationShown ? View.GONE : View.VISIBLE);
        binding.productAnnotationGradient.setVisibility(mFullAnnotationShown ? View.GONE : View.VISIBLE);
        // Converts 150 dp to pixels for this screen; at a density of 2.0 that is 300 px.
        final int dpHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150,
                getResources().getDisplayMetrics());

        if (!mFullAnnotationShown) {
            binding.productAnnotation.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dpHeight));
            // The handler reads the flag before flipping it. When the text is currently full, it
            // clamps it back to 150 dp and offers "show full"; when it is clamped, it switches to
            // wrap-content and offers "show less". The flip at the end keeps the flag in step with
            // the height.
            binding.productAnnotationShowFull.setOnClickListener(v -> {
                binding.productAnnotationGradient.setVisibility(mFullAnnotationShown ? View.VISIBLE : View.GONE);
                binding.productAnnotationShowFullText.setText(mFullAnnotationShown ? R.string.product_annotation_show_full : R.string.product_annotation_show_less);
                binding.productAnnotationShowFullIcon.setImageResource(
                        mFullAnnotationShown ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);

                if (mFullAnnotationShown) {
                    binding.productAnnotation.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, dpHeight));
                } else {
                    binding.productAnnotation.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

                mFullAnnotationShown = !mFullAnnotationShown;
            });
        }
    }

    /**
     * Appends one title row per group, followed by one row per parameter. It never clears the
     * target, so callers must do that.
     */
    private void inflateParams(LinearLayout listParamsView, ArrayList<ProductParameterGroup> listParams) {
        for (ProductParameterGroup paramGroup : listParams) {
            LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.view_parameters_group_title, null);
            TextView title = row.findViewById(R.id.product_group_name);
            title.setText(paramGroup.getName());
            listParamsView.addView(row);
            for (int j = 0; j < paramGroup.getParameters().size(); j++) {
                ProductParameter param = paramGroup.getParameters().get(j);
                row = (LinearLayout) getLayoutInflater().inflate(R.layout.view_parameters_item, null);
                title = row.findViewById(R.id.product_param_name);
                TextView value = row.findViewById(R.id.product_param_value);
                title.setText(param.getName());
                // The unit, when present, follows the value after a space. When the unit is null
                // only the value is shown. Through %s, a null value would appear as the text
                // "null".
                if (param.getUnit() == null) {
                    value.setText(String.format("%s", param.getValue()));
                } else {
                    value.setText(String.format("%s %s", param.getValue(), param.getUnit()));
                }

                // Only the last parameter of each group shows the extra padding view. For a group
                // of three parameters, that is j == 2.
                if (j == (paramGroup.getParameters().size() - 1)) {
                    row.findViewById(R.id.view_last_item_padding).setVisibility(View.VISIBLE);
                }
                listParamsView.addView(row);
            }
        }
    }

    /**
     * ZERO is an int, so this calls remove(int index) twice and drops the first two entries; the
     * second call removes what was originally index 1. The caller only passes lists of more than
     * two entries, so both indexes exist.
     */
    private ArrayList<BannerAction> getOtherActions(ArrayList<BannerAction> actions) {
        actions.remove(ZERO);
        actions.remove(ZERO);
        return actions;
    }

    @Override
    public void scanProductAgain() {
        // Clearing the barcode stops openScanner from showing the "scan another" toast. It also
        // leaves the compare action without a product.
        mBarcode = null;
        openScanner();
    }

    @Override
    public void showRefreshing() {
        binding.productRefreshProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefreshing() {
        binding.productRefreshProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds the shown product to the shared comparison holder. A product already added, or a holder
     * already at MAX_ITEMS_FOR_COMPARISON, only gets a toast. A successful add closes the hosting
     * activity; if that add fills the holder to the limit, the comparison screen is first opened
     * on its first two entries.
     */
    protected void onCompareButtonClicked() {
        if (mBarcode != null) {
            if (ServiceLocator.get(ComparisonHolder.class).isAddedToCompare(mBarcode)) {
                Toast.makeText(requireActivity(), getResources().getString(R.string.product_list_the_same_product_to_comparison), Toast.LENGTH_SHORT).show();
            } else if (ProductListFragment.MAX_ITEMS_FOR_COMPARISON <= ServiceLocator.get(ComparisonHolder.class).getProductsToCompare().size()) {
                Toast.makeText(requireActivity(), getResources().getString(R.string.product_list_limit_for_comparison), Toast.LENGTH_SHORT).show();
            } else {
                ServiceLocator.get(ComparisonHolder.class).addProductToComparison(mBarcode);

                if (ProductListFragment.MAX_ITEMS_FOR_COMPARISON == ServiceLocator.get(ComparisonHolder.class).getProductsToCompare().size()) {
                    ComparisonActivity.call(requireActivity(),
                            ServiceLocator.get(ComparisonHolder.class).getProductsToCompare().get(0),
                            ServiceLocator.get(ComparisonHolder.class).getProductsToCompare().get(1));
                }
                requireActivity().finish();
            }
        } else {
            Toast.makeText(requireActivity(), getResources().getString(R.string.product_detail_not_now), Toast.LENGTH_SHORT).show();
        }
    }

    private void openScanner() {
        // The same request code is matched in onRequestPermissionsResult, which starts the scan
        // once the camera permission is granted.
        ScanActivity.verifyPermission(this, REQUEST_PERMISSION_CAMERA_CODE, () -> {
            if (mBarcode != null) {
                Toast.makeText(requireActivity(), getResources().getString(R.string.product_detail_scan_another), Toast.LENGTH_LONG).show();
            }
            ScanActivity.initScanFromFragment(this);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                // An empty grantResults array is treated as a refusal, so no scan starts.
                if ((0 < grantResults.length)
                        && ((grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                    ScanActivity.initScanFromFragment(this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Availability is refreshed on every returning result, whatever the request code.
        binding.productAvailability.refreshAvailability();
        boolean fromScanner = false;
        String barcodeString = "";
        // A scan result is handled before the other request codes. Content that contains a comma
        // is split at the first comma. For example, "A1,B2" gives the identifier "A1", the barcode
        // text "B2" and fromScanner true, while "A1," gives an empty barcode text and fromScanner
        // false. A new detail screen then opens on the identifier, and the current one finishes.
        if (IntentIntegrator.REQUEST_CODE == requestCode) {
            IntentResult integrator = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (null != integrator.getContents()) {
                String scanAnswearContents = integrator.getContents();
                // scanned content may have the form "identifier,barcode"
                if(scanAnswearContents.contains(",")){
                    String identifier = scanAnswearContents.substring(0 ,scanAnswearContents.indexOf(","));
                    barcodeString = scanAnswearContents.substring(scanAnswearContents.indexOf(",")+1, scanAnswearContents.length());
                    if(!barcodeString.equals("")) {
                        fromScanner = true;
                    }
                    scanAnswearContents = identifier;
                }

                ProductDetailActivity.call(requireActivity(), scanAnswearContents, true, fromScanner, barcodeString);
                requireActivity().finish();
            } else {
                // With no scanned content, a cancelled scan closes this screen; any other result
                // code shows a wrong-barcode error and keeps the screen open.
                if (Activity.RESULT_CANCELED != resultCode) {
                    DialogUtil.showError(requireContext(), getResources().getString(R.string.scanner_wrong_barcode));
                } else {
                    requireActivity().finish();
                }
            }
        } else {
            switch (requestCode) {
                case REQUEST_TUTORIAL_RESULT: {
                    if (Activity.RESULT_OK == resultCode) {
                        ScanActivity.initScanFromFragment(this);
                    }
                    break;
                }

                case REQUEST_STORE_PICKER: {
                    // The returned store is stored on the view model and availability is refreshed
                    // again for it. Then the purchase is retried with true.
                    if ((Activity.RESULT_OK == resultCode) && (data.hasExtra("StoreListActivity.EXTRA_STORE"))) {
                        getViewModel().setSelectedStore((Store) data.getSerializableExtra("StoreListActivity.EXTRA_STORE"));
                        binding.productAvailability.refreshAvailability();
                        getViewModel().onPurchaseButtonClick(true);
                    }
                    break;
                }

                case REQUEST_RESERVATION_DIALOG: {
                    if (Activity.RESULT_OK == resultCode) {

                        // Guests and non-loyalty users fill in the guest form first, and the
                        // reservation is made when the form returns under REQUEST_FILL_GUEST_FORM.
                        // Loyalty users reserve directly.
                        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() || !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser() ){
                            callGuestForm();
                        }
                        else {
                            getViewModel().makeReservation();
                        }
                    }
                    break;
                }

                case REQUEST_NON_LOYALTY_DIALOG:
                    if (Activity.RESULT_OK == resultCode) {
                        EnterLoyaltyClubActivity.call(requireActivity());
                    }
                    break;

                case REQUEST_LAST_ITEM_DIALOG:
                    if (Activity.RESULT_OK == resultCode) {
                        // Once the last-item warning is confirmed, the purchase continues with
                        // false.
                        getViewModel().onPurchaseButtonClick(false);
                    }
                    break;
                case REQUEST_FILL_GUEST_FORM:
                    if (Activity.RESULT_OK == resultCode && data.hasExtra("GuestFormActivity.EXTRA_GUEST_CREDENTIALS")) {
                        getViewModel().makeReservation((GuestFormCredentials) data.getSerializableExtra("GuestFormActivity.EXTRA_GUEST_CREDENTIALS"));
                    }
                    break;

            }
        }
    }

    protected void onOthersActionsClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_actions");

        // Expands or collapses the overflow actions list and points the arrow the matching way.
        if (binding.productActionsOtherExpandable.isExpanded()) {
            binding.productExpandableArrow.setImageResource(R.drawable.ic_arrow_down);
            binding.productActionsOtherExpandable.collapse(true);
        } else {
            binding.productExpandableArrow.setImageResource(R.drawable.ic_arrow_up);
            binding.productActionsOtherExpandable.expand(true);
        }
    }

    protected void onAssistButtonClicked(View view) {
        ServiceLocator.get(AnalyticsService.class)
                .clickPerformed(getResources().getResourceEntryName(view.getId()), "click_product_assist_sale");

        // The infoline number comes from resources. ACTION_DIAL only opens the dialer with the
        // number filled in; it does not place the call.
        String phoneNumber = requireContext()
                .getResources()
                .getString(R.string.about_us_infoline_number);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        // Skips the launch when no installed app handles ACTION_DIAL, as on devices without a
        // phone app.
        if(intent.resolveActivity(getContext().getPackageManager()) != null){
            startActivity(intent);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_detail, menu);

        // The compare item is hidden when the flag is set. Its icon is filled when the current
        // barcode is already in the comparison holder; mBarcode can still be null here if
        // showProduct has not run yet.
        menu.findItem(R.id.action_compare).setVisible(!mHideComparisonButton);
        menu.findItem(R.id.action_compare).setIcon(
                ServiceLocator.get(ComparisonHolder.class).isAddedToCompare(mBarcode) ?
                        R.drawable.ic_weights_comparison_filled : R.drawable.ic_weights_comparison);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_compare) {
            // The barcode is saved in preferences before the compare attempt, even when the
            // attempt ends in a toast.
            ServiceLocator.get(SharedPrefsService.class).setProductIdBackFromComparsion(mBarcode);
            ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(R.id.action_compare), "click_product_to_compare_select");
            onCompareButtonClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Casts the host to ProductDetailActivity, so this fragment only works inside that activity;
     * any other host throws a ClassCastException.
     */
    @Override
    public void sendQRProductScanEventToDorsalin(String itemId, String storeId)  {
        ((ProductDetailActivity)requireActivity()).sendQRProductScanEvent(itemId, storeId);
    }
}
