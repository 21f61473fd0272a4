/*
 * Shows a loyalty account's card points, its expiring points and their date, and up to two
 * recommended products, with links that open in WebViewActivity. onViewCreated registers the
 * fragment as the view, asks the view model for the login link and the expiration content, fills
 * the account section from the local database and shows the product spinner; onResume asks for
 * both again. The other overrides of IExpirationCustomContentView write into the binding made in
 * onCreateView, so they need the view to exist. Product slots are picked by the int index handed
 * to showProduct and setProductWebLink.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentExpirationCustomContentBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.AccountDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.PicassoProvider;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.util.view.PriceView;
import sk.renrilin.ewsmartapp.viewmodel.ExpirationCustomContentViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IExpirationCustomContentView;

public class ExpirationCustomContentFragment extends ProjectBaseFragment<IExpirationCustomContentView, ExpirationCustomContentViewModel>
        implements IExpirationCustomContentView {
    /**
     * Compared against double point values, so the int is widened and 0.0 counts as not positive.
     */
    private static final int ZERO = 0;
    /**
     * Slot numbers for product callbacks; only FIRST_PRODUCT is ever tested, so any other index,
     * SECOND_PRODUCT included, fills the second slot.
     */
    private static final int FIRST_PRODUCT = 1;
    private static final int SECOND_PRODUCT = 2;
    /**
     * Set in onCreateView; null before that, so no view callback may run earlier.
     */
    private FragmentExpirationCustomContentBinding binding;

    public static ExpirationCustomContentFragment newInstance() {
        return new ExpirationCustomContentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentExpirationCustomContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration comes before the requests below so that their results have a view to report
        // to.
        setModelView(this);
        getViewModel().getWebUserLoginLink("", "", -1);
        getViewModel().getDorsalinExpirationCustomContent();
        showCustomContent();
        showProgress();
    }

    private void showCustomContent() {
        // The stored user id is the primary key of the cached AccountDetail row; no row means the
        // error branch below.
        String userId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
        AccountDetail accountDetail = ServiceLocator.get(DatabaseService.class).getAccountDetailDao().queryForId(userId);
        if (accountDetail != null) {
            binding.loadingView.dismiss();
            double expirationPoints = accountDetail.getExpirationPoints();
            Double cardPoints = accountDetail.getCardPoints();
            // A null cardPoints marks a customer without cash-back, who sees the missing-data view
            // instead of the count.
            boolean isCashBackCustomer = cardPoints != null;
            binding.expirationContentPointsCountMissingData.setVisibility(isCashBackCustomer ? View.GONE : View.VISIBLE);
            binding.expirationContentPointsCount.setVisibility(isCashBackCustomer ? View.VISIBLE : View.GONE);
            if (isCashBackCustomer) {
                // Plural form is picked by exact value: 1 uses the one string, 2, 3 or 4 use few,
                // anything else uses many. For example 2.5 matches none of them and gives many
                // with 2.50. String.format uses the device locale, so the decimal separator
                // follows it.
                if (cardPoints > ZERO) {
                    if (cardPoints == 1) {
                        binding.expirationContentPointsCount.setText(getString(R.string.custom_content_points_count_one, String.format("%.2f", cardPoints)));
                    } else if (cardPoints == 2 || cardPoints == 3 || cardPoints == 4) {
                        binding.expirationContentPointsCount.setText(getString(R.string.custom_content_points_count_few, String.format("%.2f", cardPoints)));
                    } else {
                        binding.expirationContentPointsCount.setText(getString(R.string.custom_content_points_count_many, String.format("%.2f", cardPoints)));
                    }
                } else {
                    // Zero or negative totals are printed with no decimals, so 0 shows as 0 rather
                    // than 0.00.
                    binding.expirationContentPointsCount.setText(getString(R.string.custom_content_points_count_many, String.format("%.0f", cardPoints)));
                }
            }
            // Same plural rule as the card points; the one value fills both placeholders of the
            // price string.
            if (expirationPoints > ZERO) {
                if (expirationPoints == 1) {
                    binding.expirationContentExpPointsMoney.setText(getString(R.string.custom_content_price_one, String.format("%.2f", expirationPoints), String.format("%.2f", expirationPoints)));
                } else if (expirationPoints == 2 || expirationPoints == 3 || expirationPoints == 4) {
                    binding.expirationContentExpPointsMoney.setText(getString(R.string.custom_content_price_few, String.format("%.2f", expirationPoints), String.format("%.2f", expirationPoints)));
                } else {
                    binding.expirationContentExpPointsMoney.setText(getString(R.string.custom_content_price_many, String.format("%.2f", expirationPoints), String.format("%.2f", expirationPoints)));
                }
            } else {
                binding.expirationContentExpPointsMoney.setText(getString(R.string.custom_content_price_many, String.format("%.0f", expirationPoints), String.format("%.0f", expirationPoints)));
            }
            // The expiration date must be non-null, since equals is called on it; an empty string
            // hides the date row.
            if (!accountDetail.getExpirationDate().equals("")) {
                binding.expirationContentExpDate.setVisibility(View.VISIBLE);
                binding.expirationContentExpDate.setText(getString(R.string.custom_content_expiration_date, accountDetail.getExpirationDate()));
            } else {
                binding.expirationContentExpDate.setVisibility(View.GONE);
            }
        } else {
            // Without a cached account the loading view stays and shows an error instead of being
            // dismissed.
            binding.loadingView.showError(getString(R.string.dashboard_account_obtain_error));
        }
    }

    /**
     * Fills one of two fixed product slots; index FIRST_PRODUCT selects slot one and every other
     * value slot two, so a third product would overwrite the second.
     */
    private void showRecommendedProduct(ProductDetail product, int index) {
        binding.expirationContentProducts.setVisibility(View.VISIBLE);
        binding.expirationContentTitle.setVisibility(View.VISIBLE);
        if (index == FIRST_PRODUCT) {
            binding.expirationContentProduct1Name.setVisibility(View.VISIBLE);
            // Only the first image is loaded; a non-null list must hold at least one element, or
            // get(0) throws.
            if (product.getImages() != null) {
                PicassoProvider.load(requireContext(), product.getImages().get(0)).into(binding.expirationContentProduct1Image);
            }
            binding.expirationContentProduct1Name.setText(product.getName());

            if (product.getStorePrice() != null) {
                // A discount of zero hides the struck-through old price; otherwise PriceView
                // derives the pre-discount price from the store price and the discount, and the
                // strike-through flag is ORed into the existing paint flags.
                if (product.getPriceDiscount() == 0) {
                    binding.expirationContentProduct1PriceBefore.setVisibility(View.GONE);
                } else {
                    binding.expirationContentProduct1PriceBefore.setVisibility(View.VISIBLE);
                    binding.expirationContentProduct1PriceBefore.setPaintFlags(binding.expirationContentProduct1PriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.expirationContentProduct1PriceBefore.setText(Util.getPrice(PriceView.getPriceWithoutDiscount(product.getStorePrice(), product.getPriceDiscount()), product.getCurrency()));
                }
                binding.expirationContentProduct1PriceCurrent.setText(Util.getPrice(product.getStorePrice(), product.getCurrency()));
            } else {
                binding.expirationContentProduct1PriceBefore.setVisibility(View.GONE);
                binding.expirationContentProduct1PriceCurrent.setText(requireContext().getString(R.string.item_list_product_unavailable));
            }

            // The rating bar is visible in both branches; zero or negative ratings display as
            // empty stars.
            if (0 < product.getRating()) {
                binding.expirationContentProduct1Rating.setVisibility(View.VISIBLE);
                binding.expirationContentProduct1Rating.setRating((float) product.getRating());
            } else {
                binding.expirationContentProduct1Rating.setVisibility(View.VISIBLE);
                binding.expirationContentProduct1Rating.setRating(0);
            }

            Util.setupAvailabilityLabel(requireContext(), product, binding.expirationContentProduct1AvailabilityText);

        } else {
            // Slot two shows its whole container, while slot one only makes its name view visible.
            binding.expirationContentProduct2.setVisibility(View.VISIBLE);
            if (product.getImages() != null) {
                PicassoProvider.load(requireContext(), product.getImages().get(0)).into(binding.expirationContentProduct2Image);
            }
            binding.expirationContentProduct2Name.setText(product.getName());
            if (product.getStorePrice() != null) {
                if (product.getPriceDiscount() == 0) {
                    binding.expirationContentProduct2PriceBefore.setVisibility(View.GONE);
                } else {
                    binding.expirationContentProduct2PriceBefore.setVisibility(View.VISIBLE);
                    binding.expirationContentProduct2PriceBefore.setPaintFlags(binding.expirationContentProduct2PriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.expirationContentProduct2PriceBefore.setText(Util.getPrice(PriceView.getPriceWithoutDiscount(product.getStorePrice(), product.getPriceDiscount()), product.getCurrency()));
                }
                binding.expirationContentProduct2PriceCurrent.setText(Util.getPrice(product.getStorePrice(), product.getCurrency()));
            } else {
                binding.expirationContentProduct2PriceBefore.setVisibility(View.GONE);
                binding.expirationContentProduct2PriceCurrent.setText(requireContext().getString(R.string.item_list_product_unavailable));
            }

            if (0 < product.getRating()) {
                binding.expirationContentProduct2Rating.setVisibility(View.VISIBLE);
                binding.expirationContentProduct2Rating.setRating((float) product.getRating());
            } else {
                binding.expirationContentProduct2Rating.setVisibility(View.VISIBLE);
                binding.expirationContentProduct2Rating.setRating(0);
            }

            Util.setupAvailabilityLabel(requireContext(), product, binding.expirationContentProduct2AvailabilityText);
        }

    }

    @Override
    public void showProduct(ProductDetail item, int position) {
        showRecommendedProduct(item, position);
    }

    @Override
    public void showMoreProductsButton(String link) {
        binding.expirationContentTitle.setVisibility(View.VISIBLE);
        // Both buttons open the same link; only the page title passed to WebViewActivity differs.
        binding.expirationContentButtonShowMore.setOnClickListener(it -> WebViewActivity.call(requireActivity(), link, getString(R.string.custom_content_expiration_text4)));
        binding.expirationContentEmptyState.setVisibility(View.VISIBLE);
        binding.expirationContentButtonShowMore2.setOnClickListener(it -> WebViewActivity.call(requireActivity(), link, getString(R.string.custom_content_expiration_text5)));
    }

    @Override
    public void setProductWebLink(String link, int product) {
        // In slot one only the name reacts to clicks, while in slot two the whole product
        // container does; the page title is empty.
        if (product == FIRST_PRODUCT) {
            binding.expirationContentProduct1Name.setOnClickListener(v -> WebViewActivity.call(requireActivity(), link, ""));
        } else {
            binding.expirationContentProduct2.setOnClickListener(v -> WebViewActivity.call(requireActivity(), link, ""));
        }
    }

    @Override
    public void showProgress() {
        // Spinner for the product area only; the account section has its own loadingView.
        binding.expirationContentProductsLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        binding.expirationContentProductsLoading.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onViewCreated, so on first display both requests are sent twice,
        // here in reversed order; showCustomContent is not called again, so the account section
        // keeps what was read when the view was created.
        getViewModel().getDorsalinExpirationCustomContent();
        getViewModel().getWebUserLoginLink("", "", -1);
    }

    @Override
    public void setVisibilityToEmptyProductsState(boolean visibility1, boolean visibility2) {
        if (visibility1) {
            binding.expirationContentProduct1Name.setVisibility(View.VISIBLE);
        } else {
            binding.expirationContentProduct1Name.setVisibility(View.GONE);
        }

        if (visibility2) {
            binding.expirationContentProduct2.setVisibility(View.VISIBLE);
        } else {
            binding.expirationContentProduct2.setVisibility(View.GONE);
        }

        if (!visibility1 && !visibility2) {
            binding.expirationContentEmptyState.setVisibility(View.VISIBLE);
            binding.expirationContentButtonShowMore.setVisibility(View.GONE);
        } else {
            binding.expirationContentEmptyState.setVisibility(View.GONE);
            binding.expirationContentButtonShowMore.setVisibility(View.VISIBLE);
        }
    }

}
