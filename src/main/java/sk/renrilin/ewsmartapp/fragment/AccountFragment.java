/*
 * Fragment that serves as the view of AccountViewModel and as the click listener for the dashboard
 * list adapter. onCreate reads the profile-screen flag from the arguments. onViewCreated sets up
 * pull-to-refresh, registers this fragment with the view model and hides the app bar on the
 * profile screen. The view model sends list data through initData, which builds the adapter; later
 * updates come through refreshData, refreshDataRemoved and the Google Pay result methods. Adapter
 * callbacks either log analytics and start activities or intents, or hand the work back to the
 * view model.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.BarcodeActivity;
import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity;
import sk.renrilin.ewsmartapp.activity.ExpirationCustomContentActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.adapter.DashboardListAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentAccountDashboardBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.ActiveOrder;
import sk.renrilin.ewsmartapp.rest.model.BannerAction;
import sk.renrilin.ewsmartapp.rest.model.BannerDashboard;
import sk.renrilin.ewsmartapp.service.ContextProvider;
import sk.renrilin.ewsmartapp.service.NAYFirebaseMessagingService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.AccountViewModel;
import sk.renrilin.ewsmartapp.viewmodel.BarcodeViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IAccountView;

public class AccountFragment extends ProjectBaseFragment<IAccountView, AccountViewModel> implements IAccountView, SwipeRefreshLayout.OnRefreshListener, DashboardListAdapter.DashboardListener {

    private FragmentAccountDashboardBinding binding;

    /**
     * Null until initData runs. The refresh methods check it for null, but the two Google Pay
     * result methods call it directly, so they assume initData has already run.
     */
    private DashboardListAdapter mAdapter;
    /**
     * Stays false when the fragment has no arguments.
     */
    private boolean mIsProfileScreen;

    // E: Method: Instantiate instance of 'this'
    public static AccountFragment newInstance(String accountName, boolean isProfileScreen) {
        AccountFragment fragment = new AccountFragment();
        // The arguments bundle comes from AccountViewModel.createBundle, so its keys are whatever
        // that method writes.
        Bundle args = AccountViewModel.createBundle(accountName, isProfileScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Reads the key as a literal string, which must match the key createBundle writes; a
            // missing key makes Bundle.getBoolean return false.
            mIsProfileScreen = getArguments().getBoolean("AccountViewModel.ARG_IS_PROFILE_SCREEN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSwipeLayout();
        // Registers this fragment as the view the model reports to.
        setModelView(this);
        if (mIsProfileScreen) {
            // INVISIBLE hides the app bar but keeps its layout space, unlike GONE.
            binding.dasboardAppbar.setVisibility(View.INVISIBLE);
        } else {
            binding.dasboardAppbar.setVisibility(View.VISIBLE);
        }
    }

    //-----------------------------------------------------SWIPE
    private void initSwipeLayout() {
        // This lambda, not the fragment's own onRefresh, is the swipe listener, so a pull calls
        // both onRefresh and reloadData.
        binding.layoutSwipeToRefresh.setOnRefreshListener(() -> {
            getViewModel().onRefresh();
            getViewModel().reloadData();
        });
    }
//-----------------------------------------------------PULL DATA

    private void initRecyclerView(ArrayList<DashboardListAdapter.DataWrapper> listModel) {
        // Each call builds a new layout manager and adapter and replaces any previous ones, so a
        // repeated initData call drops the old adapter.
        binding.dashboardRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.dashboardRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new DashboardListAdapter(this, listModel);
        binding.dashboardRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs the screen by its simple class name on every start, including returns from other
        // activities.
        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

//------------------------------------------------------------------VIEW MVVM

    @Override
    public void showRefreshing() {
        binding.accountRefreshProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefreshing() {
        // Clears both the separate progress view and the swipe spinner, whichever of the two
        // started the refresh.
        binding.accountRefreshProgress.setVisibility(View.GONE);
        binding.layoutSwipeToRefresh.setRefreshing(false);
    }

    @Override
    public void startBarcodeActivity(String barcode, BarcodeViewModel.BarcodeType barcodeType) {
        BarcodeActivity.call(requireActivity(), barcode, barcodeType);
    }

    @Override
    public void openBecameMemberWeb() {
        EnterLoyaltyClubActivity.call(requireActivity());
    }

    @Override
    public void openBannerActionWeb(String url) {
        ServiceLocator.get(AnalyticsService.class).promoCampaign(url);
        WebViewActivity.call(requireActivity(), url, "");
    }

    @Override
    public void logout() {
        // Acts only while attached to a base activity. The push token is deleted after logout has
        // cancelled the pending calls, so that its request is not cancelled with them; then the
        // activity closes.
        if(getBaseActivity()!=null){
            getBaseActivity().doLogout();
            NAYFirebaseMessagingService.Companion.deleteToken();
            getBaseActivity().finish();
        }
    }

    @Override
    public void sendWelcomeEmail() {
        if (getBaseActivity() != null) {
            // Passes the user id stored in shared preferences and does nothing when no base
            // activity is attached.
            getBaseActivity().sendWelcomeEmail(requireContext(), ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
        }
    }

    @Override
    public void initData(ArrayList<DashboardListAdapter.DataWrapper> listModel) {
        initRecyclerView(listModel);
    }

    @Override
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshDataRemoved(int position) {
        if (mAdapter != null) {
            // The position must be the item's index before removal so the adapter can animate the
            // right row.
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void openWebViewForAddLoyaltyCardToGPay(String webViewUrl) {
        // Unlike banner links, the URL is opened with a plain ACTION_VIEW intent outside the app
        // rather than in WebViewActivity.
        mAdapter.notifyDataSetChanged();
        ServiceLocator.get(AnalyticsService.class).addWallet();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webViewUrl)));
    }

    @Override
    public void showErrorWithAddLoyaltyCardToGPay(int errorStringId) {
        mAdapter.notifyDataSetChanged();
        // The message is a string resource id supplied by the caller.
        Toast.makeText(requireActivity(), getString(errorStringId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Calls only the model's onRefresh, without the reloadData call that the swipe lambda also
        // makes.
        getViewModel().onRefresh();
    }

    @Override
    public void onBarcodeClicked(View view, String barcode, BarcodeViewModel.BarcodeType barcodeType) {
        // A null or empty barcode is ignored. getResourceEntryName throws
        // Resources.NotFoundException if the clicked view has no resource id.
        if (barcode != null && !barcode.isEmpty()) {
            ServiceLocator.get(AnalyticsService.class).clickPerformed(
                    ServiceLocator.get(ContextProvider.class).getResources().getResourceEntryName(view.getId()),
                    "click_card_barcode");
            startBarcodeActivity(barcode, barcodeType);
        }
    }

    @Override
    public void onBannerActionClicked(View view, BannerAction bannerAction) {
        // Only a null URL is rejected here, so an empty URL still opens the web view, whereas the
        // dashboard banner also rejects empty.
        if (bannerAction != null && bannerAction.getUrl() != null) {
            ServiceLocator.get(AnalyticsService.class).clickPerformed(
                    ServiceLocator.get(ContextProvider.class).getResources().getResourceEntryName(view.getId()),
                    "click_dashboard_actions_pager"
            );
            WebViewActivity.call(requireActivity(), bannerAction.getUrl(), "");
        }
    }

    @Override
    public void onDashboardBannerClicked(View view, BannerDashboard bannerDashboard) {
        if (bannerDashboard != null && bannerDashboard.url != null && !bannerDashboard.url.isEmpty()) {
            ServiceLocator.get(AnalyticsService.class).clickPerformed(
                    ServiceLocator.get(ContextProvider.class).getResources().getResourceEntryName(view.getId()),
                    "click_dashboard_banner_pager");
            WebViewActivity.call(requireActivity(), bannerDashboard.url, "");
        }
    }

    @Override
    public void onBecameMemberClicked() {
        // Logs the redirect first, then opens the loyalty club screen through openBecameMemberWeb.
        ServiceLocator.get(AnalyticsService.class).redirectingTo("redirect_web_activation_of_card");
        openBecameMemberWeb();
    }

    @Override
    public void onCallInfoLineBannerClicked() {
        // Same dialer intent as the infoline link on the about screen; nothing happens when no
        // dialer resolves.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", requireContext().getResources().getString(R.string.about_us_infoline_number), null));
        if (phoneIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(phoneIntent);
        }
    }

    @Override
    public void onTryScanAndGoClicked() {
        WebViewActivity.call(requireActivity(), requireContext().getResources().getString(R.string.url_try_scan_and_go), "");
    }

    @Override
    public void onCloseScanAndGoBannerClicked() {
        // Left to the view model; any list change comes back through refreshData or
        // refreshDataRemoved.
        getViewModel().onCloseScanAndGoBannerClicked();
    }

    @Override
    public void onSendWelcomeEmailClicked() {
        sendWelcomeEmail();
    }

    @Override
    public void onLogoutClicked() {
        logout();
    }

    @Override
    public void onActiveOrderClicked(ActiveOrder item) {
        // Opens the order detail with the order's number, date and type value.
        OrderDetailActivity.call(requireActivity(), item.getOrderNumber(), item.getOrderDate(), item.getTypeValue());
    }

    @Override
    public void onLogInClicked() {
        // Finishes the hosting activity after starting login, so pressing back does not return to
        // this screen.
        LoginActivity.call(requireActivity());
        requireActivity().finish();
    }

    @Override
    public void onAccountOverviewClicked() {
        ExpirationCustomContentActivity.call(requireActivity());
    }

    @Override
    public void onAddToGPayAppClicked() {
        // Delegates to the view model; the fragment itself only shows the outcome through the
        // Google Pay result methods.
        getViewModel().authorizeSunseedService();
    }
}
