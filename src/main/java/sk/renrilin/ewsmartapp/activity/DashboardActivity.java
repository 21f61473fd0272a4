/*
 * Hosts the app's main screen: a bottom navigation bar that swaps four tab fragments in one
 * container, plus a loading overlay and a chatbot button. Tab taps go through
 * onNavigationItemSelected to setCurrentFragment, which detaches the shown fragment and reattaches
 * or adds one tagged by class name. On creation it reads the launch extras, picks the start tab
 * and may prompt for a rating. On each resume it syncs push tokens and, while resumed, listens for
 * new-advert broadcasts to redraw the More tab badge. It also routes barcode scan, scan tutorial,
 * voice search and camera permission results back into the current fragment or a new activity.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.ActivityDashboardBinding;
import sk.renrilin.ewsmartapp.fragment.AccountFragment;
import sk.renrilin.ewsmartapp.fragment.CartFragment;
import sk.renrilin.ewsmartapp.fragment.MoreFragment;
import sk.renrilin.ewsmartapp.fragment.ProductListFragment;
import sk.renrilin.ewsmartapp.rest.NaytrolabsRestKt;
import sk.renrilin.ewsmartapp.rest.model.CartItem;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.DorsalinCustomerService;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.OnVoiceSearchable;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.AccountViewModel;
import sk.renrilin.ewsmartapp.viewmodel.DashboardViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IDashboardView;

import timber.log.Timber;

public class DashboardActivity extends ProjectBaseActivity<IDashboardView, DashboardViewModel> implements
        IDashboardView, BottomNavigationView.OnNavigationItemSelectedListener, LifecycleObserver {

    // extras
    private static final String EXTRA_STRING_DRS_ID = "EXTRA_STRING_DRS_ID";
    private static final String EXTRA_INIT_PAGE = "EXTRA_INIT_PAGE";
    private static final String EXTRA_SHOW_ENTER_LOYALTY = "EXTRA_SHOW_ENTER_LOYALTY";

    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    private static final int REQUEST_TUTORIAL_RESULT = 2;

    /**
     * Index of the recognizer match that is used, the first in the result list.
     */
    private static final int FIRST_SEARCHED = 0;

    private static final int FRAGMENT_CONTAINER_ID = R.id.dashboard_fragment_container;

    /**
     * Tab indexes. They serve as the view model's selected item, as the EXTRA_INIT_PAGE value and
     * as child positions in the bottom navigation menu view, so they must follow the menu order.
     * PAGER_NO_ACTION means no start tab was requested.
     */
    public static final int PAGER_NO_ACTION = -1;
    public static final int PAGER_HOME = 0;
    public static final int PAGER_PRODUCTS = 1;
    public static final int PAGER_CART = 2;
    public static final int PAGER_MORE = 3;

    /**
     * Launch values copied from the intent in onCreate. mDrsId also feeds the account fragment's
     * bundle.
     */
    private int mInitPage;
    private String mDrsId;
    private boolean mShowEnterLoyalty;

    private ActivityDashboardBinding binding;

    /**
     * Starts the dashboard without asking for the loyalty enrollment screen.
     */
    public static void call(Activity activity, String loyaltyDrsId) {
        call(activity, loyaltyDrsId, false);
    }

    /**
     * CLEAR_TOP with NEW_TASK removes activities stacked above an existing dashboard in the task,
     * so it is reached again instead of being stacked on top of them.
     */
    public static void call(Activity activity, String loyaltyDrsId, boolean showEnterLoyalty) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_STRING_DRS_ID, loyaltyDrsId);
        intent.putExtra(EXTRA_SHOW_ENTER_LOYALTY, showEnterLoyalty);
        activity.startActivity(intent);
    }

    /**
     * Same launch, but it names a start tab instead of the enrollment flag, so that flag reads
     * false in onCreate.
     */
    public static void call(Activity activity, String loyaltyDrsId, int initPage) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_STRING_DRS_ID, loyaltyDrsId);
        intent.putExtra(EXTRA_INIT_PAGE, initPage);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Subscribes to process lifecycle events. onDestroy removes this observer, because the
        // process owner outlives the activity and would otherwise keep a reference to it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        binding = ActivityDashboardBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        showToolbar(false);

        if (getIntent() != null) {
            mDrsId = getIntent().getStringExtra(EXTRA_STRING_DRS_ID);
            // A missing extra gives PAGER_NO_ACTION, which leaves the default tab selected.
            mInitPage = getIntent().getIntExtra(EXTRA_INIT_PAGE, PAGER_NO_ACTION);
            mShowEnterLoyalty = getIntent().getBooleanExtra(EXTRA_SHOW_ENTER_LOYALTY, false);
        }

        // The calls below use the view model and the binding, so they come after the base class
        // setup and the view registration.
        setModelView(this);
        initFragmentContainer(savedInstanceState);
        initBottomNavigationView();
        checkLaunchCounter();
        getViewModel().getStores();

        // The field is cleared before the enrollment screen opens.
        if (mShowEnterLoyalty) {
            mShowEnterLoyalty = false;
            EnterLoyaltyClubActivity.call(this);
        }

        binding.dashboardLoadingView.setTransparentBackground(true);

        // An empty DRS id extra marks a guest session. Otherwise a stored user id picks registered
        // or loyalty by isLoyaltyUser. With no stored id, the session type is left unchanged.
        if (mDrsId != null && mDrsId.equals("")) {
            ServiceLocator.get(AnalyticsService.class).changeSessionTypeGuest();
        } else if (ServiceLocator.get(SharedPrefsService.class).getUserDrsId() != null && !ServiceLocator.get(SharedPrefsService.class).getUserDrsId().equals("") && !ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
            ServiceLocator.get(AnalyticsService.class).changeSessionTypeRegistered();
        } else if (ServiceLocator.get(SharedPrefsService.class).getUserDrsId() != null && !ServiceLocator.get(SharedPrefsService.class).getUserDrsId().equals("") && ServiceLocator.get(SharedPrefsService.class).isLoyaltyUser()) {
            ServiceLocator.get(AnalyticsService.class).changeSessionTypeLoyaltyCustomer();
        }

        // Raised above its siblings so the fragment container does not cover the chatbot button.
        binding.fabChatbot.bringToFront();
        binding.fabChatbot.setOnClickListener(v -> ChatbotActivity.call(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the customer identity and tokens are resynced each time the
        // user returns.
        String fcmToken = ServiceLocator.get(SharedPrefsService.class).getUserFcmToken();
        String drsId = ServiceLocator.get(SharedPrefsService.class).getUserDrsId();
        // Guests and users with no stored id are identified with an empty id, but the token is
        // still passed.
        if (drsId != null && !ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()) {
            ServiceLocator.get(DorsalinCustomerService.class).identifyCustomer(drsId, fcmToken);
        } else
            ServiceLocator.get(DorsalinCustomerService.class).identifyCustomer("", fcmToken);

        // The first send happens once: the flag is set right after the call. Both the token and
        // the user id must be non-empty.
        if (!ServiceLocator.get(SharedPrefsService.class).isSendUserFcmToken() &&
                fcmToken != null && !fcmToken.equals("") &&
                drsId != null && !drsId.equals("")) {
            getViewModel().sendUserFcmToken(fcmToken);
            ServiceLocator.get(SharedPrefsService.class).setIsSendUserFcmToken(true);
        }

        // This method never sets isUpdatedUserFcmToken, so the update repeats on each resume for
        // as long as that flag reads false.
        if (!ServiceLocator.get(SharedPrefsService.class).isUpdatedUserFcmToken() &&
                fcmToken != null && !fcmToken.equals("") &&
                drsId != null && !drsId.equals("")) getViewModel().updateUserFcmToken(fcmToken);

        // Compares the token stored for the second service with the current one. Empty stored
        // means register, a different value means update from old to new, and an equal value means
        // no call.
        if (fcmToken != null && !fcmToken.equals("") && drsId != null && !drsId.equals("")) {
            String naytrolabsFCMToken = ServiceLocator.get(SharedPrefsService.class).getNaytrolabsUserFCMToken();
            if (naytrolabsFCMToken.equals(""))
                NaytrolabsRestKt.registerNaytrolabsToken(fcmToken, drsId);
            else if (!naytrolabsFCMToken.equals(fcmToken))
                NaytrolabsRestKt.updateNaytrolabsToken(naytrolabsFCMToken, fcmToken, drsId);
        }

        // Paired with unregisterReceiver in onPause, so advert broadcasts are only handled while
        // the activity is resumed.
        registerReceiver(newAdvertReceiver, new IntentFilter("NEW_ADVERTISEMENT"));

        // Logged-in users with the pending flag see the fixed "1" badge instead of the real count.
        if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() && ServiceLocator.get(SharedPrefsService.class).shouldShowFakeFirstAdvertAfterLoginMoreTab()) {
            showFirstFakeAdvertCountIndicatorAfterLogin();
        } else {
            showAdvertisementsCountIndicator();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(newAdvertReceiver);
    }

    @Override
    public void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    /**
     * Logic for displaying RateApp Dialog
     */
    private void checkLaunchCounter() {
        // Counts at most one launch per calendar day and may show the rating dialog. For example,
        // launches on days 1, 5 and 9 of a 30-day window make the window counter 3. If 90 or more
        // days have passed since the last prompt, the dialog shows and both timestamps restart.
        if (!isFinishing()) {

            SharedPrefsService prefs = ServiceLocator.get(SharedPrefsService.class);

            long currentTimeStamp = System.currentTimeMillis();
            long lastTimeStamp = prefs.getRateAppTimestampLastOpen();

            // A second launch on the same day returns before any counter changes.
            if (Util.sameDay(lastTimeStamp, currentTimeStamp)) { // need an interval between app launches for counting reasons
                return;
            }

            prefs.increasRateAppCounterInLast30Days(); // increase 30 days counter
            prefs.increasRateAppCounterTotal(); // increase total launches counter
            prefs.setRateAppTimestampLastOpen(currentTimeStamp); // set last app launch


            // A window older than 30 days restarts at today with the counter at 1 (today's
            // launch). For example, a counter of 5 becomes 6 above, and then 1 here.
            if (Util.getDateDiff(prefs.getRateAppTimestamp30Days(),currentTimeStamp, TimeUnit.DAYS) > 30){
                prefs.resetRateAppCounterInLast30Days(); // reset rateApp counter which count launches in the Last 30 days
                prefs.increasRateAppCounterInLast30Days(); // increase launches counter in the Last 30 days
                prefs.setRateAppTimestamp30Days(currentTimeStamp); // set timestamp of 'First launch in the Last 30 Days'
            }

            // logic for 3 times in the Last 30 days after every 90 days
            if (prefs.getRateAppCounterInLast30Days() >= 3 &&
                    Util.getDateDiff(prefs.getRateAppTimestamp30Days(), currentTimeStamp ,TimeUnit.DAYS) <= 30L &&
                    Util.getDateDiff(prefs.getRateAppTimestamp90Days(), currentTimeStamp ,TimeUnit.DAYS) >= 90L) {
                    // getCurrentFragment must be non-null here, or this call throws.
                    Util.showRateAppDialog(getCurrentFragment(), getCurrentFragment().requireFragmentManager());
                    prefs.setRateAppTimestamp30Days(currentTimeStamp);
                    prefs.setRateAppTimestamp90Days(currentTimeStamp);
                    prefs.resetRateAppCounterInLast30Days(); // reset rateApp counter which count launches in the Last 30 days
                    ServiceLocator.get(AnalyticsService.class).rateApp("rate_app_third_open");
                    // Returning here keeps the total-launches rule below from showing a second
                    // dialog on the same launch.
                    return;
            }
            else if (prefs.getRateAppCounterInLast30Days() >= 3 &&
                    Util.getDateDiff(prefs.getRateAppTimestamp30Days() ,currentTimeStamp, TimeUnit.DAYS) > 30) {
                prefs.setRateAppTimestamp30Days(currentTimeStamp);
                prefs.resetRateAppCounterInLast30Days(); // reset rateApp counter which count launches in the Last 30 days
                prefs.increasRateAppCounterInLast30Days(); // increase launches counter in the Last 30 days
            }

            // logic for 8 times total after every 90 days
            if (prefs.getRateAppCounterTotal() >= 8 &&  Util.getDateDiff(prefs.getRateAppTimestamp90Days(), currentTimeStamp ,TimeUnit.DAYS) >= 90L) {
                Util.showRateAppDialog(getCurrentFragment(), getCurrentFragment().requireFragmentManager());
                prefs.setRateAppTimestamp90Days(currentTimeStamp);
                prefs.resetRateAppCounterTotal();
                ServiceLocator.get(AnalyticsService.class).rateApp("rate_app_third_open");
            }
        }
    }

    /**
     * Registers this activity as the tab listener, applies a bundled font to every tab label,
     * picks the start tab and draws both badges.
     */
    private void initBottomNavigationView() {
        binding.dashboardBottomNavigationView.setOnNavigationItemSelectedListener(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/robotoregular.ttf");
        // Walks the view tree menu view → item views → BaselineLayout → TextViews, because the
        // labels are only reachable there.
        ViewGroup bottomNavigationMenuView = (ViewGroup) binding.dashboardBottomNavigationView.getChildAt(0);

        for (int j = 0; j < bottomNavigationMenuView.getChildCount(); j++) {
            View item = bottomNavigationMenuView.getChildAt(j);
            for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
                View view = ((ViewGroup) item).getChildAt(i);
                if (view instanceof BaselineLayout) {
                    BaselineLayout baselineLayout = (BaselineLayout) view;
                    for (int k = 0; k < baselineLayout.getChildCount(); k++) {
                        View labelView = baselineLayout.getChildAt(k);
                        if (labelView instanceof TextView) {
                            ((TextView) labelView).setTypeface(typeface);
                        }
                    }
                }
            }
        }

        // default selection
        binding.dashboardBottomNavigationView.getMenu().getItem(getViewModel().getViewPagerSelectedItem()).setChecked(true);
        int startNavigatorPage = -1;

        // Maps the extra to a menu id. For example, PAGER_CART (2) gives R.id.action_cart, and its
        // click runs onNavigationItemSelected, which shows CartFragment. Values outside 0 to 3
        // leave -1, so nothing is clicked.
        if (mInitPage > PAGER_NO_ACTION) {
            switch (mInitPage) {
                case PAGER_HOME:
                    startNavigatorPage = R.id.action_home;
                    break;
                case PAGER_PRODUCTS:
                    startNavigatorPage = R.id.action_products;
                    break;
                case PAGER_CART:
                    startNavigatorPage = R.id.action_cart;
                    break;
                case PAGER_MORE:
                    startNavigatorPage = R.id.action_more;
                    break;
            }

            if (startNavigatorPage >= 0)
                binding.dashboardBottomNavigationView.findViewById(startNavigatorPage).performClick();
        }

        // Badges are drawn after the fragment swap so they reflect the current cart and advert
        // state.
        showCartItemsCountIndicator();
        showAdvertisementsCountIndicator();
    }

    @Override
    public void showCartItemsCountIndicator() {
        // The badge shows the sum of quantities, not the row count. For example, rows with
        // quantities 3 and 1 show "4".
        ArrayList<CartItem> cartItems = new ArrayList<>(ServiceLocator.get(DatabaseService.class).getCartItemDao().queryForAll());
        int cartItemsCount = 0;
        if (cartItems.size() > 0) {
            for (CartItem cartItem : cartItems) cartItemsCount += cartItem.getQuantity();
        }
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) binding.dashboardBottomNavigationView.getChildAt(0);
        // The cart tab is found by its position in the menu, so PAGER_CART must match the menu
        // order.
        BottomNavigationItemView cartItem = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(PAGER_CART);

        //remove old badge
        View oldView = cartItem.findViewById(R.id.cart_badge_text);
        // Removing any existing badge first keeps at most one badge on the tab across repeated
        // calls.
        if (oldView != null)
            cartItem.removeView(oldView);

        //add new badge
        if (cartItemsCount > 0) {
            // With attachToRoot set to true, inflate returns the tab view itself, so the lookup
            // below finds the newly added badge inside it.
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.cart_badge, cartItem, true);
            TextView textView = view.findViewById(R.id.cart_badge_text);
            textView.setText("" + cartItemsCount);
        }
    }

    @Override
    public void showAdvertisementsCountIndicator() {

        // A pending update flag is turned into the login flag and then cleared, so the check below
        // shows the fixed badge for users who are not guests.
        if (ServiceLocator.get(SharedPrefsService.class).shouldShowFakeAdvertAfterUpdateMoreTab()) {
            ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterLoginMoreTab(true);
            ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterUpdateMoreTab(false);
        }

        if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() && ServiceLocator.get(SharedPrefsService.class).shouldShowFakeFirstAdvertAfterLoginMoreTab()) {
            showFirstFakeAdvertCountIndicatorAfterLogin();
        } else {
            showRealAdvertisementsCountIndicator();
        }
    }

    /**
     * The More tab badge is shown only when there are new advert ids and the user has not seen
     * them.
     */
    public void showRealAdvertisementsCountIndicator() {
        ArrayList<?> advertisementsList = ServiceLocator.get(SharedPrefsService.class).getNewAdvertisementsIds().advertsIds;

        boolean isUserSeenNewAdvertisements = ServiceLocator.get(SharedPrefsService.class).isUserSeenNewAdvertisements();

        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) binding.dashboardBottomNavigationView.getChildAt(0);
        BottomNavigationItemView advertItem = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(PAGER_MORE);

        //remove old badge
        View oldView = advertItem.findViewById(R.id.advertisements_badge_text);
        if (oldView != null)
            advertItem.removeView(oldView);

        //add new badge
        if (advertisementsList.size() > 0 && !isUserSeenNewAdvertisements) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.advertisements_badge, advertItem, true);
            TextView textView = view.findViewById(R.id.advertisements_badge_text);
            // The count is capped in the text. For example, 7 ids show "5+", and 3 ids show "3".
            if (advertisementsList.size() > 5)
                textView.setText("5+");
            else
                textView.setText("" + advertisementsList.size());
        }
    }

    /**
     * Always draws a "1" badge on the More tab, whatever the stored advert ids are, replacing any
     * badge already there.
     */
    public void showFirstFakeAdvertCountIndicatorAfterLogin() {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) binding.dashboardBottomNavigationView.getChildAt(0);
        BottomNavigationItemView advertItem = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(PAGER_MORE);

        //remove old badge
        View oldView = advertItem.findViewById(R.id.advertisements_badge_text);
        if (oldView != null)
            advertItem.removeView(oldView);

        //add new badge
        View view = LayoutInflater.from(this)
                .inflate(R.layout.advertisements_badge, advertItem, true);
        TextView textView = view.findViewById(R.id.advertisements_badge_text);
        textView.setText("1");
    }

    /**
     * Runs on "NEW_ADVERTISEMENT" broadcasts. It redraws the tab badge and, if the More tab is
     * showing, that fragment's own badge.
     */
    public BroadcastReceiver newAdvertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DashboardActivity.this.showAdvertisementsCountIndicator();
            if (getCurrentFragment() instanceof MoreFragment) {
                ((MoreFragment) getCurrentFragment()).setNewAdvertsBadge();
            }
        }
    };

    private void initFragmentContainer(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the container's fragments itself, so
        // adding the account fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            setCurrentFragment(AccountFragment.class, AccountViewModel.createBundle(mDrsId, false));
        }
    }

    /**
     * Each tab stores its index in the view model and swaps in its fragment. Returning true marks
     * the item as selected, and any other id returns false.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Logs the tap under the menu item's resource entry name.
        ServiceLocator.get(AnalyticsService.class).clickPerformed(getResources().getResourceEntryName(item.getItemId()));

        switch (item.getItemId()) {
            case R.id.action_home:
                getViewModel().setViewPagerSelectedItem(PAGER_HOME);
                setCurrentFragment(AccountFragment.class, AccountViewModel.createBundle(mDrsId, false));
                return true;

            case R.id.action_products:
                ServiceLocator.get(AnalyticsService.class).productTab();
                getViewModel().setViewPagerSelectedItem(PAGER_PRODUCTS);
                setCurrentFragment(ProductListFragment.class, null);
                return true;

            case R.id.action_cart:
                getViewModel().setViewPagerSelectedItem(PAGER_CART);
                setCurrentFragment(CartFragment.class, null);
                return true;

            case R.id.action_more:
                getViewModel().setViewPagerSelectedItem(PAGER_MORE);
                setCurrentFragment(MoreFragment.class, null);
                return true;

            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result;
        // Scanner results from the ZXing integration.
        if (IntentIntegrator.REQUEST_CODE == requestCode) {
            result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (result.getContents() != null) {
                String barcode;
                String instructions = "";
                boolean showInstruction = false;

                // The text is split only at the first comma. For example, "123,keep cold" gives
                // barcode "123" and instructions "keep cold", while "123," gives empty
                // instructions, so no instruction is shown. Text with no comma is used whole as
                // the barcode.
                if (result.getContents().contains(",")) {
                    barcode = result.getContents().substring(0, result.getContents().indexOf(","));
                    instructions = result.getContents().substring(result.getContents().indexOf(",")+ 1, result.getContents().length());
                    if(!instructions.equals(""))
                        showInstruction = true;
                } else
                    barcode = result.getContents();

                ProductDetailActivity.call(this, barcode,true ,showInstruction , instructions);


            } else if (resultCode != Activity.RESULT_CANCELED)
                DialogUtil.showError(this, getResources().getString(R.string.scanner_wrong_barcode));

        } else if (REQUEST_TUTORIAL_RESULT == requestCode) {
            // The scan starts only if the tutorial returned RESULT_OK.
            if (Activity.RESULT_OK == resultCode)
                ScanActivity.initScanFromActivity(this);

        } else if (requestCode == 4000) {
            if(data != null) {
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && !matches.isEmpty()) {
                    // Only the first match is passed on, and only to an attached fragment that
                    // implements OnVoiceSearchable. Null data does nothing at all.
                    if (getCurrentFragment() != null && getCurrentFragment().isAdded() && (getCurrentFragment() instanceof OnVoiceSearchable)) {
                        ((OnVoiceSearchable) getCurrentFragment()).searchFor(matches.get(FIRST_SEARCHED));
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.voice_input_not_recognized), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                // Only the first grant result is checked, so the scan starts only when the camera
                // permission was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ScanActivity.initScanFromActivity(this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns whichever fragment is attached to the single container, or null if none is attached.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
    }

    /**
     * Returns the fragment now in the container, or null when the activity is finishing or the
     * transaction fails.
     */
    protected Fragment setCurrentFragment(Class<? extends Fragment> fragmentClass, Bundle args) {
        Fragment currentFragment = getCurrentFragment();
        // Choosing the tab that is already shown is a no-op and runs no transaction.
        if (currentFragment != null && currentFragment.getClass() == fragmentClass) { // requested fragment is already shown
            return currentFragment;
        }
        try {
            if (!isFinishing()) {
                // A new instance is always built. When one is found by its class-name tag, that
                // one is reattached, and the new instance and args are dropped.
                Fragment fragment = fragmentClass.newInstance();
                fragment.setArguments(args);

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction;

                String fragmentTag = fragmentClass.getName();

                Fragment existFragment = fm.findFragmentByTag(fragmentTag);
                transaction = fm.beginTransaction();

                if (currentFragment != null) {
                    // Detaching keeps the old fragment and its state in the manager under its tag,
                    // so switching back reattaches it.
                    transaction.detach(currentFragment);
                }

                if (existFragment != null) {
                    transaction.attach(existFragment);
                } else {
                    transaction.add(FRAGMENT_CONTAINER_ID, fragment, fragmentTag);
                }

                // commitNow applies the change before returning, so getCurrentFragment and the
                // returned value already reflect it.
                transaction.commitNow();

                // Called with null as the source on the first fragment.
                onReplaceFragment(currentFragment != null ? currentFragment.getClass() : null, fragmentClass);

                return existFragment != null ? existFragment : fragment;
            }
        } catch (InstantiationException e) {
            // A fragment class that cannot be instantiated ends the activity. A failed transaction
            // is only logged.
            onFragmentTransactionFail(e);
        } catch (IllegalAccessException e) {
            onFragmentTransactionFail(e);
        } catch (IllegalStateException e) {
            Timber.e(e); // fragment transaction may throw an IllegalStateException
        }

        return null;
    }

    /**
     * Empty hook for subclasses, called after each real fragment swap.
     */
    protected void onReplaceFragment(Class<? extends Fragment> from, Class<? extends Fragment> to) {
    }

    private void onFragmentTransactionFail(Exception e) {
        Timber.e(e);
        finish();
    }

    /**
     * Shows the overlay with the given text, and dismissLoading hides it.
     */
    @Override
    public void showLoading(String loadingText) {
        binding.dashboardLoadingView.setText(loadingText);
        binding.dashboardLoadingView.showLoading();
    }

    @Override
    public void dismissLoading() {
        binding.dashboardLoadingView.dismiss();
    }

    @Override
    public void onBackPressed() {
        // While the product list is in select mode, back clears the selection instead of leaving
        // the screen.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof ProductListFragment && ((ProductListFragment) getCurrentFragment()).isSelectMode()) {
            ((ProductListFragment) getCurrentFragment()).deselect();
        } else
            super.onBackPressed();
    }

    public void scanProductBarcode() {
        // The scan starts through the callback here or through the REQUEST_PERMISSION_CAMERA_CODE
        // branch of onRequestPermissionsResult after the camera permission is granted.
        ScanActivity.verifyPermission(this, REQUEST_PERMISSION_CAMERA_CODE, () -> ScanActivity.initScanFromActivity(this));
    }

    public void moveChatbotFab(int position) {
        try {
            // Lifts the chatbot button by 56 dp per position above a 16 dp base. For example,
            // position 2 gives 128 dp. Both values are converted to pixels with the screen
            // density.
            int bottomMagin = 16 + position * 56;
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            int marginBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMagin, getResources().getDisplayMetrics());

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.fabChatbot.getLayoutParams();
            layoutParams.setMargins(margin, margin, margin, marginBottom);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
