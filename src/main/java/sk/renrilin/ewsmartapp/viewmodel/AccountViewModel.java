/*
 * Drives the account dashboard or profile screen by collecting account detail, active orders,
 * dashboard banners and action banners into one shared list of DashboardListAdapter wrappers that
 * the bound view displays. Each loader stores its result in a field and calls refreshData, which
 * rebuilds the list from whatever has arrived so far, so REST responses may come back in any
 * order. onCreate must run before onBindView: it reads the arguments made by createBundle and
 * registers on the EventBus, which onDestroy undoes. Separately, a two-step Sunseed request chain
 * turns an auth value into a URL that the view opens for adding the loyalty card to GPay.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.DashboardListAdapter;
import sk.renrilin.ewsmartapp.event.DownloadAccountDetailEvent;
import sk.renrilin.ewsmartapp.event.RestTokenExpired;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.SunseedRestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.AccountDetail;
import sk.renrilin.ewsmartapp.rest.model.ActiveOrder;
import sk.renrilin.ewsmartapp.rest.model.BannerDashboard;
import sk.renrilin.ewsmartapp.rest.model.SunseedAuthDataRequest;
import sk.renrilin.ewsmartapp.rest.model.SunseedAuthDataResponse;
import sk.renrilin.ewsmartapp.rest.model.SunseedGPayUrlResponse;
import sk.renrilin.ewsmartapp.rest.model.UrlPdfProspect;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.BannerActions;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.rest.model.body.BannersRequest;
import sk.renrilin.ewsmartapp.rest.model.body.ErrorMessage;
import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.view.IAccountView;

import timber.log.Timber;

public class AccountViewModel extends AbstractViewModel<IAccountView> {

    /**
     * Bundle keys shared by createBundle and parseBundle, so both must use the same constants.
     */
    public static final String ARG_STRING_DRS_ID = "AccountViewModel.ARG_STRING_DRS_ID";
    public static final String ARG_IS_PROFILE_SCREEN = "AccountViewModel.ARG_IS_PROFILE_SCREEN";

    /**
     * Null selects the guest path: loadAccount skips the account request, and refreshData builds
     * guest wrappers.
     */
    private String mDrsId;
    /**
     * When true, refreshData builds profile wrappers and active orders are never requested.
     */
    private boolean mIsProfileScreen;
    private AccountDetail mAccountDetail;
    /**
     * Starts empty so refreshData can pass it before any order response; each response replaces it
     * rather than appending.
     */
    private ArrayList<ActiveOrder> mActiveOrders = new ArrayList<>();
    private BannerActions mBannerActions;
    /**
     * Null means not loaded or last request failed, which makes onBindView request again; after a
     * successful response it holds only banners valid at that moment, possibly none.
     */
    private ArrayList<BannerDashboard> mBannerDashboards;
    /**
     * Set when action banners fail or come back empty, cleared when some are shown; passed to the
     * wrapper extractors.
     */
    private boolean mHideBanners;
    /**
     * The same instance is handed to the view in initData and is only changed in place with clear
     * and addAll, so the view keeps seeing current contents; reassigning it would detach the view.
     */
    private ArrayList<DashboardListAdapter.DataWrapper> mData = new ArrayList<>();
    private RestServiceProvider mRestServiceProvider;

    public AccountViewModel() {
        mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);
    }

    public static Bundle createBundle(String drsId, boolean isProfileScreen) {
        final Bundle data = new Bundle();
        data.putString(ARG_STRING_DRS_ID, drsId);
        data.putBoolean(ARG_IS_PROFILE_SCREEN, isProfileScreen);
        return data;
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        EventBus.getDefault().register(this);
        parseBundle(arguments);
    }

    private void parseBundle(Bundle bundle) {
        if(bundle != null) {
            mDrsId = bundle.getString(ARG_STRING_DRS_ID);
            mIsProfileScreen = bundle.getBoolean(ARG_IS_PROFILE_SCREEN);
        }
    }

    @Override
    public void onBindView(IAccountView view) {
        super.onBindView(view);

        // The view gets the list first; if it already holds rows from an earlier bind, they are
        // rebuilt against the fields kept in this instance.
        getViewOptional().initData(mData);
        if (!mData.isEmpty()) {
            refreshData();
        }

        // loadAccount can request active orders itself as well, so one bind may send more than one
        // active-order request.
        loadAccount();

        if (!mIsProfileScreen) {
            loadActiveOrders();
        }

        // Banners cached from an earlier response are re-rendered without a new request; only
        // reloadData forces a refetch.
        if (mBannerDashboards == null) {
           loadDashboardBanners();
        } else {
            showBannerDashboards(mBannerDashboards);
        }

        if (mBannerActions == null) {
            loadActionBanners();
        } else {
            showBannerActions(mBannerActions);
        }
    }

    private void loadActiveOrders() {
        // A progress indicator is shown only for guests, and the callbacks dismiss it only under
        // the same check.
        if(ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
            getViewOptional().showProgress();
        }
        Call<ArrayList<ActiveOrder>> call;
        // The drsId-based request is used for a non-guest loyalty user or whenever no guest token
        // is stored; otherwise the guest endpoint with the stored token is used. Example: a
        // non-guest, non-loyalty user with a stored guest token goes to the guest endpoint.
        if((!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() && ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser())||(ServiceLocator.get(SharedPrefsService.class).getGuestToken()==null)){
           call = mRestServiceProvider.provide().requestActiveOrderList(mDrsId, new AuthToken().generate());
        } else{
            call = mRestServiceProvider.provide().requestActiveOrderLisForGuest(new AuthToken(ServiceLocator.get(SharedPrefsService.class).getGuestToken()));
        }

        call.enqueue(new Callback<ArrayList<ActiveOrder>>() {
            @Override
            public void onResponse(Call<ArrayList<ActiveOrder>> call, Response<ArrayList<ActiveOrder>> response) {
                // A successful response with a null body is ignored; an error is logged under
                // "active-orders" as the code plus the server message, or the HTTP message when
                // none parses, such as "404 - Not Found".
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        showActionOrders(response.body());
                    }
                } else {
                    ErrorMessage responseMessage = mRestServiceProvider.getResponseMessage(response.errorBody());
                    ServiceLocator.get(AnalyticsService.class).logError(
                            "active-orders",
                            response.code() + " - " + ((responseMessage == null) ? response.message() : responseMessage.getMessage())
                    );
                }
                if(ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
                    dismissAnyProgress();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ActiveOrder>> call, Throwable t) {
                Timber.e("Problem with loading active orders " + t);
                if(ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
                    dismissAnyProgress();
                }
            }
        });
    }

    /**
     * An empty list replaces the stored orders but triggers no rebuild, so rows already shown stay
     * until another refresh.
     */
    private void showActionOrders(ArrayList<ActiveOrder> activeOrders) {
        mActiveOrders = activeOrders;
        if (mActiveOrders.size() > 0) {
            refreshData();
        }
    }

    /**
     * Three cases: with account detail it builds profile or dashboard wrappers; with no detail and
     * no drsId it builds guest wrappers; with a drsId whose detail has not loaded yet it changes
     * nothing, so banners or orders arriving first wait for the account.
     */
    private void refreshData() {
        if(mAccountDetail != null) {
            mData.clear();
            mData.addAll(mIsProfileScreen
                    ? DashboardListAdapter.extractProfileDataWrappers(mAccountDetail, ServiceLocator.get(SharedPrefsService.class).isShowScanAndGoBanner())
                    : DashboardListAdapter.extractDashboardDataWrappers(mAccountDetail, mActiveOrders, mHideBanners, mBannerActions,mBannerDashboards, ServiceLocator.get(SharedPrefsService.class).isShowScanAndGoBanner()));
            getViewOptional().refreshData();
        } else if(mDrsId == null){
            mData.clear();
            mData.addAll(DashboardListAdapter.extractGuestDataWrappers(mActiveOrders, mHideBanners, mBannerActions,mBannerDashboards,ServiceLocator.get(SharedPrefsService.class).isShowScanAndGoBanner()));
            getViewOptional().refreshData();
        }

    }

    /**
     * Only the banner requests are repeated; account and orders are left as they are.
     */
    public void reloadData() {
        loadDashboardBanners();
        loadActionBanners();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Cache first: with a drsId the stored detail is shown at once and then refreshed from the
     * network when online; without a cached copy and offline it shows a connection error and makes
     * no request.
     */
    private void loadAccount() {
        if( mDrsId != null) {
            getViewOptional().showProgress();
            // On a hit, progress is dismissed and the refreshing indicator is used instead, so
            // cached rows stay visible during the network call.
            mAccountDetail = ServiceLocator.get(DatabaseService.class).getAccountDetailDao().queryForId(mDrsId);
            if (mAccountDetail != null) {
                dismissAnyProgress();
                showAccount(mAccountDetail);
                if (!mIsProfileScreen) {
                    loadActiveOrders();
                }
                // Offline with cached data stops here, leaving the stored copy on screen without
                // an error.
                if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
                    return;
                }
                getViewOptional().showRefreshing();
            } else {
                if (!ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
                    dismissAnyProgress();
                    getViewOptional().showError(R.string.loading_error_connection);
                    return;
                }
            }
            // Reached both after a cache hit while online and after a cache miss while online.
            Call<AccountDetail> call = mRestServiceProvider.provide().requestAccount(mDrsId, new AuthToken().generate());
            call.enqueue(new Callback<AccountDetail>() {
                @Override
                public void onResponse(Call<AccountDetail> call, Response<AccountDetail> response) {
                    // Indicators are dismissed before the token check so they don't stay up when
                    // the request ends on an expired token.
                    dismissAnyProgress();
                    if (RestServiceProvider.isTokenExpired(response.code())) {
                        // An expired token only posts RestTokenExpired for another subscriber to
                        // handle; no error is shown here.
                        EventBus.getDefault().post(new RestTokenExpired());
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            mAccountDetail = response.body();
                            // The local time of this sync is stamped before the detail is saved,
                            // so the database copy records when it was fetched.
                            mAccountDetail.setSyncTimeStamp(Util.mFancyDateTimeFormat.get().format(new Date()));
                            ServiceLocator.get(SharedPrefsService.class).setUrlPdfProspect(mAccountDetail.getUrlPdfProspect());
                            ServiceLocator.get(DatabaseService.class).getAccountDetailDao().createOrUpdate(mAccountDetail);
                            // The loyalty flag is saved before loadActiveOrders below, so that
                            // request already uses the fresh value to choose its endpoint.
                            ServiceLocator.get(SharedPrefsService.class).setIsLoyaltyUser(mAccountDetail.isLoyaltyUser());
                            showAccount(mAccountDetail);

                            if (!mIsProfileScreen) {
                                loadActiveOrders();
                            }
                        }
                    } else {
                        // The detail passed may be the cached copy read earlier, which decides
                        // between the retry error and the dialog.
                        onAccountLoadingError(mAccountDetail);
                    }
                }

                @Override
                public void onFailure(Call<AccountDetail> call, Throwable t) {
                    Timber.e("Problem with obtain of account by drsId " + t);
                    dismissAnyProgress();
                    onAccountLoadingError(mAccountDetail);
                }
            });
        } else {
            // Guest path: rows are built from orders and banners only, and the PDF prospect URL is
            // fetched without any drsId.
            refreshData();
            if (!mIsProfileScreen) {
                loadActiveOrders();
            }

            Call<UrlPdfProspect> urlPdfProspectCall = mRestServiceProvider.provide().requestUrlPdfProspect();
            urlPdfProspectCall.enqueue(new Callback<UrlPdfProspect>() {
                @Override
                public void onResponse(Call<UrlPdfProspect> call, Response<UrlPdfProspect> response) {
                    dismissAnyProgress();
                    if(response.isSuccessful()) {
                        if(response.body() != null) {
                            ServiceLocator.get(SharedPrefsService.class).setUrlPdfProspect(response.body().getUrlPdfProspect());
                        }
                    }
                }

                @Override
                public void onFailure(Call<UrlPdfProspect> call, Throwable t) {
                    Timber.e("urlPdfProspect not loaded "+t);
                    dismissAnyProgress();

                }
            });
        }
    }

    /**
     * With nothing shown, the error offers a retry that runs loadAccount again; with a stale copy
     * already on screen, only a dialog is shown.
     */
    private void onAccountLoadingError(AccountDetail accountDetail) {
        if(accountDetail == null) {
            getViewOptional().showError(R.string.dashboard_account_obtain_error, () -> loadAccount());
        } else {
            getViewOptional().showErrorDialog(R.string.dashboard_account_obtain_error_update);
        }
    }

    /**
     * Only a non-empty actions list is shown; an empty list, null actions, an HTTP error or a
     * failure all end in hideBannerActions.
     */
    private void loadActionBanners() {
        Call<BannerActions> call = mRestServiceProvider.provide().requestBannerActions();
        call.enqueue(new Callback<BannerActions>() {
            @Override
            public void onResponse(Call<BannerActions> call, Response<BannerActions> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Stored even when empty, so the next bind skips the request and calls
                    // showBannerActions, which clears mHideBanners again.
                    mBannerActions = response.body();
                    if (mBannerActions.getActions() != null && mBannerActions.getActions().size() > 0) {
                        showBannerActions(mBannerActions);
                        return;
                    } else {
                        Timber.e("bannerActions.getActions() null or empty");
                    }
                } else {
                    // Errors are logged under "action-banner" in the same code and message form as
                    // active orders.
                    ErrorMessage responseMessage = mRestServiceProvider.getResponseMessage(response.errorBody());
                    ServiceLocator.get(AnalyticsService.class).logError(
                            "action-banner",
                            response.code() + " - " + ((responseMessage == null) ? response.message() : responseMessage.getMessage())
                    );
                }
                hideBannerActions();
            }

            @Override
            public void onFailure(Call<BannerActions> call, Throwable t) {
                Timber.e("Could not load banner actions: %s", t.getMessage());
                hideBannerActions();
            }
        });
    }

    private void loadDashboardBanners() {
        // The placement key in BannersRequest selects which banners the server returns.
        Call<ArrayList<BannerDashboard>> call = mRestServiceProvider.provide().requestDashboardBanners(new BannersRequest("BANNER_MOBILE_APPLICATION_DASHBOARD"));
        call.enqueue(new Callback<ArrayList<BannerDashboard>>() {
            @Override
            public void onResponse(Call<ArrayList<BannerDashboard>> call, Response<ArrayList<BannerDashboard>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<BannerDashboard> bannerDashboardList = response.body();

                    // Keep only banners whose validity window contains the current time
                    ArrayList<BannerDashboard> filteredBannerDashboardList = new ArrayList<>();
                    // A new formatter is made for each response, since SimpleDateFormat instances
                    // are not safe to share across threads.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SSSZZZZZ", Locale.getDefault());
                    Date dateNow = Calendar.getInstance().getTime();
                    for (BannerDashboard bannerDashboard : bannerDashboardList) {
                        String validFrom = bannerDashboard.validFrom;
                        String validTo = bannerDashboard.validTo;
                        try {
                            // A missing or empty bound becomes an open end at Long.MIN_VALUE or
                            // Long.MAX_VALUE. Example: empty validFrom with validTo next week
                            // keeps the banner; the strict before/after checks exclude a banner
                            // whose bound equals the current time exactly.
                            Date validFromDate = validFrom != null && !validFrom.isEmpty() ? dateFormat.parse(validFrom) : new Date(Long.MIN_VALUE);
                            Date validToDate = validTo != null && !validTo.isEmpty() ? dateFormat.parse(validTo) : new Date(Long.MAX_VALUE);
                            if (validFromDate.before(dateNow) && validToDate.after(dateNow)) {
                                filteredBannerDashboardList.add(bannerDashboard);
                            }
                        } catch (ParseException e) {
                            // A banner with an unparseable date is dropped, and the rest of the
                            // list is still checked.
                            e.printStackTrace();
                        }
                    }
                    // Stored even when empty, so onBindView will not refetch; on an HTTP error or
                    // failure the field keeps its previous value.
                    mBannerDashboards = filteredBannerDashboardList;
                    if (mBannerDashboards.size() > 0) {
                        showBannerDashboards(mBannerDashboards);
                    } else {
                        Timber.e("mBannerDashboards.size() null or empty");
                    }
                } else {
                    ErrorMessage responseMessage = mRestServiceProvider.getResponseMessage(response.errorBody());
                    ServiceLocator.get(AnalyticsService.class).logError(
                            "dashboard-banner",
                            response.code() + " - " + ((responseMessage == null) ? response.message() : responseMessage.getMessage())
                    );
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BannerDashboard>> call, Throwable t) {
                Timber.e("Could not load banner dashboard: %s", t.getMessage());
            }
        });
    }

    private void dismissAnyProgress() {
        // Both indicators are closed because loadAccount shows either progress or refreshing
        // depending on the cache.
        getViewOptional().dismissRefreshing();
        getViewOptional().dismissProgress();
    }

    /**
     * Delivered on the main thread; ignored while no view is bound, since there is nothing to show
     * the result on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadAccountDetailEvent message) {
        if (getView() != null) {
            loadAccount();
        }
    }

    private void showAccount(AccountDetail account) {
        // Stored before refreshData so the rebuild takes the dashboard or profile branch.
        mAccountDetail = account;
        refreshData();
    }

    private void showBannerActions(BannerActions banners) {
        // Clearing the hide flag here undoes an earlier hideBannerActions when banners arrive
        // later.
        mHideBanners = false;
        mBannerActions = banners;
        refreshData();
    }

    private void showBannerDashboards(ArrayList<BannerDashboard> banners) {
        mBannerDashboards = banners;
        refreshData();
    }
    private void hideBannerActions() {
        mHideBanners = true;
        refreshData();
    }

    /**
     * Pull-to-refresh reloads only the account, which may in turn request active orders.
     */
    public void onRefresh() {
        loadAccount();
    }

    public void onCloseScanAndGoBannerClicked() {
        // The preference is cleared first so later rebuilds leave out the scan-and-go banner.
        ServiceLocator.get(SharedPrefsService.class).setShowScanAndGoBanner(false);
        int indexOfScanAndGoBanner = -1;
        // The loop keeps the last matching index when scanning the whole list.
        for (int i=0; i < mData.size(); i ++) {
            if (mData.get(i).isScanAndGoBanner()) {
                indexOfScanAndGoBanner = i;
            }
        }

        // The view is told before the item leaves mData, so the index still points at the banner
        // being removed.
        getViewOptional().refreshDataRemoved(indexOfScanAndGoBanner);
        mData.remove(indexOfScanAndGoBanner);
    }

    /**
     * First step of the GPay chain: a non-null auth value from Sunseed is passed on to
     * getUrlToGPayApp; a failure, an unsuccessful response, a null body or a null value all show
     * the same error.
     */
    public void authorizeSunseedService() {
        if( ! ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().showErrorWithAddLoyaltyCardToGPay(R.string.loading_error_connection);
            return;
        }

        ServiceLocator.get(SunseedRestServiceProvider.class)
            .provide()
            .requestAuthorizeSunseed( new SunseedAuthDataRequest())
            .enqueue(new Callback<SunseedAuthDataResponse>() {
                @Override
                public void onResponse(Call<SunseedAuthDataResponse> call, Response<SunseedAuthDataResponse> response) {
                    if (!response.isSuccessful() || response.body() == null || response.body().getValue() == null){
                        getViewOptional().showErrorWithAddLoyaltyCardToGPay(R.string.add_loyalty_card_to_g_pay_error);
                        return;
                    }
                    getUrlToGPayApp(response.body().getValue());
                }

                @Override
                public void onFailure(Call<SunseedAuthDataResponse> call, Throwable t) {
                    Timber.e("Problem with sunseed auth request: " + t);
                    // The cause is logged separately from the throwable's string form.
                    Timber.e(t.getCause());
                    getViewOptional().showErrorWithAddLoyaltyCardToGPay(R.string.add_loyalty_card_to_g_pay_error);
                }
            });
    }

    /**
     * Second step: sends the auth value with the drsId stored in preferences, not mDrsId, so it
     * uses the logged-in user even on other screens.
     */
    public void getUrlToGPayApp(String authValue){
        if( ! ServiceLocator.get(ConnectionProvider.class).isConnectionAvailable()) {
            getViewOptional().showErrorWithAddLoyaltyCardToGPay(R.string.loading_error_connection);
            return;
        }
        ServiceLocator.get(SunseedRestServiceProvider.class)
                .provide()
                .requestAddLoyaltyCardToGPay(authValue, ServiceLocator.get(SharedPrefsService.class).getUserDrsId())
                .enqueue(new Callback<SunseedGPayUrlResponse>() {
                    @Override
                    public void onResponse(Call<SunseedGPayUrlResponse> call, Response<SunseedGPayUrlResponse> response) {
                        if (!response.isSuccessful() || response.body() == null || response.body().url == null){
                            getViewOptional().showErrorWithAddLoyaltyCardToGPay(R.string.add_loyalty_card_to_g_pay_error);
                            return;
                        }
                        // Only a non-null URL reaches the view; every other outcome shows the
                        // add-card error.
                        getViewOptional().openWebViewForAddLoyaltyCardToGPay(response.body().url);
                        dismissAnyProgress();
                    }

                    @Override
                    public void onFailure(Call<SunseedGPayUrlResponse> call, Throwable t) {
                        Timber.e("Problem with sunseed add card request: " + t);
                        Timber.e(t.getCause());
                        getViewOptional().showErrorWithAddLoyaltyCardToGPay(R.string.add_loyalty_card_to_g_pay_error);
                    }
                });
    }
}
