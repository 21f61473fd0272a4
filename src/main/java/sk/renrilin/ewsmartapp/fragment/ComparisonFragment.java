/*
 * Shows two products side by side, as the view of a ComparisonViewModel built from the two product
 * ids passed to newInstance. When the view model calls showProducts, the fragment fills in the two
 * detail headers first. It then builds the parameter table from the view model's top and base
 * parameter lists, and fills the two rating blocks last. The click handlers for details and
 * reviews read the products back from the view model at click time instead of keeping their own
 * copies. They also report clicks to the analytics service.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentComparisonBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.ComparisonViewModel;
import sk.renrilin.ewsmartapp.viewmodel.ComparisonViewModel.ParameterItem;
import sk.renrilin.ewsmartapp.viewmodel.view.IComparisonView;

public class ComparisonFragment extends ProjectBaseFragment<IComparisonView, ComparisonViewModel> implements IComparisonView {

	private FragmentComparisonBinding binding;

	public static ComparisonFragment newInstance(String productId1, String productId2) {
		final ComparisonFragment fragment = new ComparisonFragment();
		final Bundle bundle = ComparisonViewModel.createBundle(productId1, productId2);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
							 final ViewGroup container,
							 final Bundle savedInstanceState) {
		// Inflates with the container's context rather than the supplied inflater, so container
		// must be non-null here.
		LayoutInflater inflater2 = LayoutInflater.from(container.getContext());
		binding = FragmentComparisonBinding.inflate(inflater2, container, false);

		// Detail clicks are wired at inflation, before the view model delivers any product, which
		// is why the handlers check for null products.
		binding.comparisonProductDetail1.setOnClickListener(this::onProductDetail1Clicked);
		binding.comparisonProductDetail2.setOnClickListener(this::onProductDetail2Clicked);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Registering last means showProducts can only arrive once the binding is ready.
		setModelView(this);
	}


	@Override
	public void showProducts(ProductDetail productDetail1, ProductDetail productDetail2) {
		showDetails(productDetail1, productDetail2);
		showParameters();
		showReviews(productDetail1, productDetail2);
	}

	private void showDetails(final ProductDetail productDetail1,
							 final ProductDetail productDetail2) {

		binding.comparisonProductDetail1.showProductDetail(requireActivity(), productDetail1);
		binding.comparisonProductDetail2.showProductDetail(requireActivity(), productDetail2);
	}

	private void showParameters() {

		// Both lists are emptied first so that a repeated showProducts call does not stack
		// duplicate rows.
		binding.comparisonParametersListView.removeAllViews();
		binding.productParametersListViewOthers.removeAllViews();

		final ArrayList<ParameterItem> topParameters = getViewModel().getTopParametersList();

		// Top parameters go straight into the always-visible list. Base parameters go into the
		// collapsible "more" section.
		if (topParameters != null) {
			inflateParams(binding.comparisonParametersListView, topParameters);
		}

		final ArrayList<ParameterItem> baseParameters = getViewModel().getBaseParametersList();

		if (baseParameters != null && !baseParameters.isEmpty()) {
			// Each tap toggles the expandable section and swaps the arrow icon and the label
			// between the "more" and "hide" strings.
			binding.productParametersOthers.setOnClickListener(view -> {
				if (binding.comparisonParametersMoreExpandable.isExpanded()) {
					binding.comparisonParametersArrow.setImageResource(R.drawable.ic_arrow_down);
					binding.comparisonParametersMoreExpandable.collapse(true);
					binding.productParametersMoreExpandableRoot.setVisibility(View.GONE);
					binding.comparisonParametersText.setText(
							getResources().getString(R.string.comparison_parameters_more));
				} else {
					binding.comparisonParametersArrow.setImageResource(R.drawable.ic_arrow_up);
					binding.comparisonParametersMoreExpandable.expand(true);
					binding.productParametersMoreExpandableRoot.setVisibility(View.VISIBLE);
					binding.comparisonParametersText.setText(
							getResources().getString(R.string.comparison_parameters_more_hide));
				}
			});
			inflateParams(binding.productParametersListViewOthers, baseParameters);
		} else {
			// With no base parameters, the row that opens the "more" section is hidden.
			binding.productParametersOthers.setVisibility(View.GONE);
		}
	}

	private void inflateParams(LinearLayout layout, List<ParameterItem> params) {
		// Walks the list once, adding a title row for each group-name item and a two-value row for
		// every other item.
		for (int i = 0; i < params.size(); i++) {
			final ParameterItem productParam = params.get(i);
			if (productParam.isGroupName()) {
				LinearLayout linearLayout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.view_comparison_parameters_group_title, null);
				TextView mParamGroup = linearLayout.findViewById(R.id.product_group_name);
				mParamGroup.setText(productParam.getGroupName());
				layout.addView(linearLayout);
			} else {
				LinearLayout linearLayout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.view_comparison_parameters_item, null);
				TextView mParamName = linearLayout.findViewById(R.id.comparison_param_name);
				mParamName.setText(productParam.getKey());

				TextView mParamValue1 = linearLayout.findViewById(R.id.comparison_param_value1);
				// A value with a unit reads "value unit" and one without a unit shows just the
				// value. A missing value shows "-". For example, 5 with unit "kg" shows "5 kg".
				if (productParam.getValue1() != null) {
					if (productParam.getValue1().getUnit() == null) {
						mParamValue1.setText(String.format("%s", productParam.getValue1().getValue()));
					} else {
						mParamValue1.setText(String.format("%s %s",
								productParam.getValue1().getValue(),
								productParam.getValue1().getUnit()));
					}
				} else {
					mParamValue1.setText("-");
				}

				TextView mParamValue2 = linearLayout.findViewById(R.id.comparison_param_value2);
				if (productParam.getValue2() != null) {
					if (productParam.getValue2().getUnit() == null) {
						mParamValue2.setText(String.format("%s", productParam.getValue2().getValue()));
					} else {
						mParamValue2.setText(String.format("%s %s",
								productParam.getValue2().getValue(),
								productParam.getValue2().getUnit()));
					}
				} else {
					mParamValue2.setText("-");
				}

				// highlight values that differ between the two products
				if (productParam.getValue1() != null && productParam.getValue2() != null) {
					// Only the raw values are compared, not the units, so "5" kg against "5" g
					// stays regular weight. A row with a missing side is never bold.
					if (!productParam.getValue1().getValue().equals(productParam.getValue2().getValue())) {
						mParamValue1.setTypeface(null, Typeface.BOLD);
						mParamValue2.setTypeface(null, Typeface.BOLD);
					}
				}


				// The last item before the next group title gets extra bottom padding to separate
				// it from that title. The final item in the list has no following title and gets
				// none.
				if (i + 1 < params.size() && params.get(i + 1).isGroupName()) {
					linearLayout.findViewById(R.id.view_last_item_padding).setVisibility(View.VISIBLE);
				}
				layout.addView(linearLayout);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void showReviews(ProductDetail productDetail1,
							 ProductDetail productDetail2) {
		// A missing product hides its rating block rather than showing empty ratings.
		if (productDetail1 != null) {
			binding.comparisonProductRating1.setHeaderText(productDetail1.getName());
			binding.comparisonProductRating1.setRating(requireContext(), productDetail1);

			// The reviews page opens only if the view model's first product has a rating URL, and
			// in this block the click is logged only in that case.
			binding.comparisonProductRating1.setOnOthersClickListener(view -> {
				if (getViewModel().getProductDetail1() != null
						&& getViewModel().getProductDetail1().getRatingUrl() != null) {
					final AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
					analyticsService.clickPerformed(
							getResources().getResourceEntryName(view.getId()),
							"click_product_reviews"
					);
					openWebIntent(getViewModel().getProductDetail1().getRatingUrl());
				}
			});
		} else {
			binding.comparisonProductRating1.setVisibility(View.GONE);
		}

		if (productDetail2 != null) {
			binding.comparisonProductRating2.setHeaderText(productDetail2.getName());
			binding.comparisonProductRating2.setRating(requireContext(), productDetail2);

			binding.comparisonProductRating2.setOnOthersClickListener(view -> {
				// In this block the click is logged before the URL check, so it is recorded even
				// when no page opens.
				final AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
				analyticsService.clickPerformed(
						getResources().getResourceEntryName(view.getId()),
						"click_product_reviews"
				);
				if (getViewModel().getProductDetail2() != null
						&& getViewModel().getProductDetail2().getRatingUrl() != null) {
					openWebIntent(getViewModel().getProductDetail2().getRatingUrl());
				}
			});
		} else {
			binding.comparisonProductRating2.setVisibility(View.GONE);
		}

	}

	private void openWebIntent(final String url) {
		// Opens the review page inside the app's WebViewActivity.
		WebViewActivity.call(requireActivity(), url, "");
	}

	protected void onProductDetail1Clicked(View v) {
		// The click is logged whether or not there is a product to open.
		final AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
		analyticsService.clickPerformed(
				getResources().getResourceEntryName(v.getId())
		);
		if (getViewModel().getProductDetail1() != null)
			ProductDetailActivity.call(
					requireActivity(),
					getViewModel().getProductDetail1(),
					true
			);
	}

	protected void onProductDetail2Clicked(View v) {
		// Same as onProductDetail1Clicked, but for the view model's second product.
		final AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
		analyticsService.clickPerformed(
				getResources().getResourceEntryName(v.getId())
		);
		if (getViewModel().getProductDetail2() != null)
			ProductDetailActivity.call(
					requireActivity(),
					getViewModel().getProductDetail2(),
					true
			);
	}
}
