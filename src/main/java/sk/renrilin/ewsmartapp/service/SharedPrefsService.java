package sk.renrilin.ewsmartapp.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import sk.renrilin.ewsmartapp.AppKt;
import sk.renrilin.ewsmartapp.rest.model.NewAdvertisementsIdsList;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.IService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Service handles shared application preferences
 */
public class SharedPrefsService implements IService {
    private final SharedPreferences mSharedPreferences;
    private static final String SHOWCASE_KEY_PREFIX = "SHOWCASE_";
    private static final String SHOW_SCAN_AND_GO_DASHBOARD_BANNER = "SHOW_SCAN_AND_GO_DASHBOARD_BANNER";
    private static final String STORE_INSTALLATION_IS_ALREADY_CHOOSEN = "STORE_INSTALLATION_IS_ALREADY_CHOOSEN";
    private static final String WAREHOUSE_INSTAL = "warehouse_install";
    private static final String USER_DATA_NAME = "USER_DATA_NAME";
    private static final String USER_DATA_SURNAME = "USER_DATA_SURNAME";
    private static final String USER_DATA_EMAIL = "USER_DATA_EMAIL";
    private static final String REST_AUTH_TOKEN = "rest_auth_token";
    private static final String GUEST_TOKEN = "GUEST_TOKEN";
    private static final String USER_FCM_TOKEN = "USER_FCM_TOKEN";
    private static final String USER_FCM_TOKEN_IS_SEND = "USER_FCM_TOKEN_IS_SEND";
    private static final String USER_FCM_TOKEN_IS_UPDATED = "USER_FCM_TOKEN_IS_UPDATED";
    private static final String IS_LOYALTY_USER = "is_loyalty_user";
    private static final String FIRST_OPEN_ORDER_DETAIL = "FIRST_OPEN_ORDER_DETAIL";
    private static final String NAYTROLABS_USER_FCM_TOKEN = "NAYTROLABS_USER_FCM_TOKEN";
    private static final String NAYTROLABS_USER_FCM_TOKEN_IS_SEND = "NAYTROLABS_USER_FCM_TOKEN_IS_SEND";
    private static final String NAYTROLABS_USER_FCM_TOKEN_IS_UPDATED = "NAYTROLABS_USER_FCM_TOKEN_IS_UPDATED";
    private static final String STORE_PAIRING_HASH = "store_pairing_hash";
    public static final String SHARED_STRING_SPLITTER = ",";
    private static final String LOGGED_IN_AS_GUEST = "LOGGED_IN_AS_GUEST";
    private static final String USER_DRS_ID = "user_drs_id";
    private static final String SELECTED_STORE = "selected_store";
    private static final String SELECTED_STORE_ID = "selected_store_id";
    private static final String URL_PDF_PROSPECT = "url_pdf_prospect";
    private static final String RATE_APP_COUNTER_IN_LAST_30_DAYS = "RATE_APP_COUNTER_IN_LAST_30_DAYS";
    private static final String RATE_APP_COUNTER_TOTAL = "RATE_APP_COUNTER_TOTAL";
    private static final String RATE_APP_TIMESTAMP_90_DAYS = "RATE_APP_TIMESTAMP_90_DAYS";
    private static final String RATE_APP_TIMESTAMP_30_DAYS = "RATE_APP_TIMESTAMP_30_DAYS";
    private static final String RATE_APP_TIMESTAMP_LAST_OPEN = "RATE_APP_TIMESTAMP_LAST_OPEN";
    private static final String COMPARISON_PRODUCT_HOLDER = "comparison_product_holder";
    private static final String BACK_FROM_COMPARSION_TO_PRODUCT_ID = "BACK_FROM_COMPARSION_TO_PRODUCT_ID";
    private static final String BACK_FROM_COMPARSION_TO_PRODUCT_TYPE = "BACK_FROM_COMPARSION_TO_PRODUCT_TYPE";
    private static final String PREFERENCES = "smart_app.prefs";
    private static final String NEW_ADVERTISEMENTS_IDS_LIST = "NEW_ADVERTISEMENTS_IDS_LIST";
    private static final String USER_SEEN_NEW_ADVERTISEMENTS = "USER_SEEN_NEW_ADVERTISEMENTS";
    private static final String FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_MENU = "FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_MENU";
    private static final String FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_TAB = "FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_TAB";
    private static final String FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_MENU = "FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_MENU";
    private static final String FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_TAB = "FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_TAB";
    private static final String HELP_WITH_PRODUCT_DIALOG_DONE_IN_MORE = "HELP_WITH_PRODUCT_DIALOG_DONE_IN_MORE";
    private static final String CHATBOT_SESSION_ID = "CHATBOT_SESSION_ID";
    private static final String CHATBOT_LAST_QUESTION = "CHATBOT_LAST_QUESTION";
    private static final String CHATBOT_IS_POST_NEGATIVE = "CHATBOT_IS_POST_NEGATIVE";
    private static final String IS_ONBOARDING_COMPLETE = "is_onboarding_complete";
    private static final String PRODUCT_SELECTED_STORE = "PRODUCT_SELECTED_STORE";

    /**
     * Constructor
     * @param context Context of the application
     */
    public SharedPrefsService(Context context) {
        // All keys live in one private file named by PREFERENCES. Every setter uses apply(), so
        // the in-memory value changes at once and the write to disk happens in the background.
        mSharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Generates key for our tooltips
     *
     * @param id Id of the tooltip
     * @return String key for shared preferences
     */
    private static String getTooltipKey(int id) {
        // For example, id 7 gives the key "SHOWCASE_7". Every tooltip flag shares this prefix, and
        // clear() removes all of them.
        return SHOWCASE_KEY_PREFIX + id;
    }

    /**
     * Logout clear - clears all data but onboarding state
     */
    public void logoutClear() {
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        // The analytics session becomes guest before any stored data is cleared.
        analyticsService.changeSessionTypeGuest();
        // The onboarding flag must be read before clear() runs, because clear() removes every key
        // in the file. Only this one value is carried across logout. Tooltip flags, FCM tokens,
        // rate-app counters and timestamps all go back to their defaults.
        boolean isOnboardingCompleted = isOnboardingComplete();
        AppKt.setCurrentUser(null);
        clear();
        Log.e("isOnboardCompleted = ", isOnboardingCompleted  + " ");
        // This is written after clear() so the restored value is not wiped. Each apply() updates
        // the in-memory map in call order, so later reads see the onboarding value again.
        setOnboardingComplete(isOnboardingCompleted);
    }

    /**
     * Clears app shared preferences data
     */
    public void clear() {
        // This removes every key, including the onboarding flag. logoutClear keeps that one flag.
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * Get hash of store pairing
     * Maps store id with pairing hash
     *
     * @return HashMap mapping id to hash
     */
    public HashMap<String, String> getStoresPairingHash() {
        String vipHash = mSharedPreferences.getString(STORE_PAIRING_HASH, "");
        // When nothing is stored, the "" default makes Gson return null. Callers therefore get
        // null, not an empty map, until setStoresPairingHash is called.
        return getGson().fromJson(vipHash, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * Sets store pairing hash
     *
     * @param hash HashMap hash of store pairing
     */
    public void setStoresPairingHash(HashMap<String, String> hash) {
        // Passing null stores the text "null", which also reads back as null.
        mSharedPreferences.edit().putString(STORE_PAIRING_HASH, getGson().toJson(hash)).apply();
    }

    /**
     * Returns drs id of current user
     *
     * @return String drs id of current user
     */
    public String getUserDrsId() {
        // This is null until setUserDrsId is called, and null again after clear() or
        // logoutClear().
        return mSharedPreferences.getString(USER_DRS_ID, null);
    }

    /**
     * Sets id of current user
     *
     * @param drsId drs id String
     */
    public void setUserDrsId(String drsId) {
        mSharedPreferences.edit().putString(USER_DRS_ID, drsId).apply();
    }

    /**
     * Checks if user performed warehouse install
     *
     * @return Boolean if user performed warehouse install
     */
    public Boolean isWarehouseInstall() {
        // The default is false, so the value is also false after clear() until setUserData runs
        // again.
        return mSharedPreferences.getBoolean(WAREHOUSE_INSTAL, false);
    }

    /**
     * Sets info about warehouse user state
     * @param isInstall Boolean if user performed warehouse install
     */
    public void setWarehouseInstall(boolean isInstall) {
        mSharedPreferences.edit().putBoolean(WAREHOUSE_INSTAL, isInstall).apply();
    }

    /**
     * Returns name of user from shared preferences
     *
     * @return String name of user
     */
    public String getUserName() {
        return mSharedPreferences.getString(USER_DATA_NAME, null);
    }

    /**
     * Set user name
     *
     * @param userName Sets user name to shared preferences
     */
    public void setUserName(String userName) {
        mSharedPreferences.edit().putString(USER_DATA_NAME, userName).apply();
    }

    /**
     * Get user surname
     *
     * @return String surname of user
     */
    public String getUserSurname() {
        return mSharedPreferences.getString(USER_DATA_SURNAME, null);
    }

    /**
     * Sets user surname
     *
     * @param userSurname Surname of the user / String
     */
    public void setUserSurname(String userSurname) {
        mSharedPreferences.edit().putString(USER_DATA_SURNAME, userSurname).apply();
    }

    /**
     * Gets user email
     *
     * @return String email of current user
     */
    public String getUserEmail() {
        return mSharedPreferences.getString(USER_DATA_EMAIL, null);
    }

    /**
     * Sets current user email
     *
     * @param userEmail User email as String
     */
    public void setUserEmail(String userEmail) {
        mSharedPreferences.edit().putString(USER_DATA_EMAIL, userEmail).apply();
    }

    /**
     * Gets prospect PDF URL
     *
     * @return String url link to the pdf
     */
    public String getUrlPdfProspect() {
        return mSharedPreferences.getString(URL_PDF_PROSPECT, null);
    }

    /**
     * Sets prospect pdf URL
     *
     * @param urlPdfProspect URL link to the pdf
     */
    public void setUrlPdfProspect(String urlPdfProspect) {
        mSharedPreferences.edit().putString(URL_PDF_PROSPECT, urlPdfProspect).apply();
    }

    /**
     * Set rest authentification token
     * @param authToken Server authentification token
     */
    public void setRestAUthToken(String authToken) {
        mSharedPreferences.edit().putString(REST_AUTH_TOKEN, authToken).apply();
    }

    /**
     * Get rest authentification token
     * @return String rest auth token
     */
    public String getRestAuthToken() {
        // This returns "" rather than null when no token is stored, unlike getGuestToken and
        // getUserDrsId.
        return mSharedPreferences.getString(REST_AUTH_TOKEN, "");
    }

    /**
     * Return guest token
     * @return String guest token
     */
    public String getGuestToken() {
        // This is null when no guest token is stored, including after clear().
        return mSharedPreferences.getString(GUEST_TOKEN, null);
    }

    /**
     * Set guest token
     * @param guestToken guest token to set
     */
    public void setGuestToken(String guestToken) {
        mSharedPreferences.edit().putString(GUEST_TOKEN, guestToken).apply();
    }

    /**
     * Checks if user is already choose store / warehouse install
     * @return Boolean if user choosen store / warehouse install
     */
    public Boolean isStoreInstallationChoosen() {
        // The default is false. Only setStoreInstallationAsChoosen makes this true.
        return mSharedPreferences.getBoolean(STORE_INSTALLATION_IS_ALREADY_CHOOSEN, false);
    }

    /**
     * Sets store installation as choosen (user chooses warehouse / store install)
     */
    public void setStoreInstallationAsChoosen() {
        mSharedPreferences.edit().putBoolean(STORE_INSTALLATION_IS_ALREADY_CHOOSEN, true).apply();
    }

    /**
     * Removes information about store installation choosen
     */
    public void setStoreInstallationAsNotChoosen() {
        mSharedPreferences.edit().putBoolean(STORE_INSTALLATION_IS_ALREADY_CHOOSEN, false).apply();
    }

    /**
     * Sets loyalty user
     * @param isLoyaltyUser Sets current user as loyal user
     */
    public void setIsLoyaltyUser(boolean isLoyaltyUser) {
        AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
        if (isLoyaltyUser) {
            analyticsService.changeSessionTypeLoyaltyCustomer();
        } else {
            analyticsService.changeSessionTypeRegistered();
        }
        // The analytics session type changes before the flag is written, for both true and false.
        mSharedPreferences.edit().putBoolean(IS_LOYALTY_USER, isLoyaltyUser).apply();
    }

    /**
     * The default is false, so a fresh install or a plain clear() reports onboarding as not done.
     */
    public boolean isOnboardingComplete() {
        return mSharedPreferences.getBoolean(IS_ONBOARDING_COMPLETE, false);
    }

    public void setOnboardingComplete(boolean isCompleted) {
        mSharedPreferences.edit().putBoolean(IS_ONBOARDING_COMPLETE, isCompleted).apply();
    }

    /**
     * Determines if user is logged in as guest
     * @return Boolean if user is logged as guest
     */
    public boolean isLoggedInAsGuest() {
        // The default is false, so a cleared file reports the user as not a guest.
        return mSharedPreferences.getBoolean(LOGGED_IN_AS_GUEST, false);
    }

    /**
     * Set user as guest
     * @param loggedAsGuest Boolean if user is logged as guest
     */
    public void setLoggedInAsGuest(boolean loggedAsGuest) {
        // Only switching to guest changes the analytics session. Passing false leaves the session
        // type as it was.
        if (loggedAsGuest) {
            AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
            analyticsService.changeSessionTypeGuest();
        }
        mSharedPreferences.edit().putBoolean(LOGGED_IN_AS_GUEST, loggedAsGuest).apply();
    }

    /**
     * Returns if current user is logged in as loyal user
     * @return Boolean if user is logged in as loyal
     */
    public boolean isLoyaltyUser() {
        // The default is false, so it is also false after logout.
        return mSharedPreferences.getBoolean(IS_LOYALTY_USER, false);
    }

    /**
     * Determines if user should see scan and go feature advisor in Dashboard
     * @return boolean is showing banner
     */
    public boolean isShowScanAndGoBanner() {
        // The default is true. The banner shows until setShowScanAndGoBanner(false) is called, and
        // shows again after clear().
        return mSharedPreferences.getBoolean(SHOW_SCAN_AND_GO_DASHBOARD_BANNER, true);
    }

    /**
     * Sets showing banner in Dashboard
     * @param show Boolean show should show banner
     */
    public void setShowScanAndGoBanner(boolean show) {
        mSharedPreferences.edit().putBoolean(SHOW_SCAN_AND_GO_DASHBOARD_BANNER, show).apply();
    }

    /**
     * Checks if tooltip was already shown
     *
     * @param storeId Id of the feature / store of tooltip
     * @return Boolean if tooltip was shown
     */
    public boolean wasTooltipShown(int storeId) {
        // A tooltip never marked counts as not shown.
        return mSharedPreferences.getBoolean(getTooltipKey(storeId), false);
    }

    /**
     * Sets tooltip as shown
     *
     * @param storeId Id of the feature / store of tooltip
     */
    public void setTooltipAsShown(int storeId) {
        mSharedPreferences.edit().putBoolean(getTooltipKey(storeId), true).apply();
    }

    /**
     * Unsets tooltip as shown
     * @param storeId Id of the feature / store of tooltip
     */
    public void unsetTooltipAsShown(int storeId) {
        // This writes false explicitly instead of removing the key. Reads give the same result as
        // a key that was never set.
        mSharedPreferences.edit().putBoolean(getTooltipKey(storeId), false).apply();
    }

    /**
     * Sets detail of order as first opened
     *
     * @param isFirstOpenOrderDetail Boolean, if this is first open order detail
     */
    public void setFirstOpenOrderDetail(boolean isFirstOpenOrderDetail) {
        mSharedPreferences.edit().putBoolean(FIRST_OPEN_ORDER_DETAIL, isFirstOpenOrderDetail).apply();
    }

    /**
     * Gets information about first open of order detail
     *
     * @return Boolean if order detail is opened for first time
     */
    public boolean isFirstOpenOrderDetail() {
        // The default is true, so only an explicit false turns this off. clear() brings it back to
        // true.
        return mSharedPreferences.getBoolean(FIRST_OPEN_ORDER_DETAIL, true);
    }

    /**
     * Returns id of selected store
     *
     * @return String id of selected store
     */
    public String getSelectedStoreId() {
        Store selectedStore = getSelectedStore();
        // This is null whenever getSelectedStore() is null. Otherwise the id is turned into text,
        // so an id of 42 gives "42".
        return selectedStore != null ? String.valueOf(selectedStore.getId()) : null;
    }

    /**
     * Returns selected store
     * @return Store selected store
     */
    public Store getSelectedStore() {
        String selectedStore = mSharedPreferences.getString(SELECTED_STORE, "");
        // This returns null when no store was ever saved. It also returns null after
        // setSelectedStore(null), because Gson writes that as "null". Stored text that does not
        // parse as a Store makes Gson throw JsonSyntaxException.
        return getGson().fromJson(selectedStore, new TypeToken<Store>() {
        }.getType());
    }

    /**
     * Sets store selected by user
     * @param store Store to select
     */
    public void setSelectedStore(Store store) {
        mSharedPreferences.edit().putString(SELECTED_STORE, getGson().toJson(store)).apply();
    }

    public String getProductSelectedStoreId() {
        Store selectedStore = getProductSelectedStore();
        // This follows the same rule as getSelectedStoreId, but it reads the product store key
        // instead.
        return selectedStore != null ? String.valueOf(selectedStore.getId()) : null;
    }

    public Store getProductSelectedStore() {
        String selectedStore = mSharedPreferences.getString(PRODUCT_SELECTED_STORE, "");
        // The product store is kept under its own key, independent of SELECTED_STORE, and follows
        // the same null rules as getSelectedStore.
        return getGson().fromJson(selectedStore, new TypeToken<Store>() {
        }.getType());
    }

    public void setProductSelectedStore(Store store) {
        mSharedPreferences.edit().putString(PRODUCT_SELECTED_STORE, getGson().toJson(store)).apply();
    }

    /**
     * Sets user FCM token
     *
     * @param fcmToken String FCM token
     */
    public void setUserFCMToken(String fcmToken) {
        mSharedPreferences.edit().putString(USER_FCM_TOKEN, fcmToken).apply();
    }

    /**
     * Gets current user FCM token
     *
     * @return FCM token
     */
    public String getUserFcmToken() {
        // This is "" when no token is stored, unlike getUserName and the other user data getters,
        // which return null.
        return mSharedPreferences.getString(USER_FCM_TOKEN, "");
    }

    /**
     * Sets additional user FCM token
     *
     * @param fcmToken String FCM token
     */
    public void setNaytrolabsUserFCMToken(String fcmToken) {
        mSharedPreferences.edit().putString(NAYTROLABS_USER_FCM_TOKEN, fcmToken).apply();
    }

    /**
     * Gets additional user FCM token
     *
     * @return FCM token
     */
    public String getNaytrolabsUserFCMToken() {
        // This is "" when no token is stored.
        return mSharedPreferences.getString(NAYTROLABS_USER_FCM_TOKEN, "");
    }

    /**
     * Sets information about sending user fcm token
     *
     * @param isSendUserFcmToken Boolean if user fcm token was sended
     */
    public void setIsSendUserFcmToken(boolean isSendUserFcmToken) {
        mSharedPreferences.edit().putBoolean(USER_FCM_TOKEN_IS_SEND, isSendUserFcmToken).apply();
    }

    /**
     * Gets information about sending user fcm token
     *
     * @return Boolean if user fcm token was sended
     */
    public boolean isSendUserFcmToken() {
        // The default is false, so the flag is also false after clear().
        return mSharedPreferences.getBoolean(USER_FCM_TOKEN_IS_SEND, false);
    }

    /**
     * Sets information about user fcm token update / refresh
     *
     * @param isUpdatedUserFcmToken Boolean if user fcm token was updated
     */
    public void setIsUpdatedUserFcmToken(boolean isUpdatedUserFcmToken) {
        mSharedPreferences.edit().putBoolean(USER_FCM_TOKEN_IS_UPDATED, isUpdatedUserFcmToken).apply();
    }

    /**
     * Gets information about user fcm token update / refresh
     *
     * @return Boolean if user fcm token was updated
     */
    public boolean isUpdatedUserFcmToken() {
        // The default is false, so the flag is also false after clear().
        return mSharedPreferences.getBoolean(USER_FCM_TOKEN_IS_UPDATED, false);
    }

    /**
     * Returns gson
     * @return Gson
     */
    private Gson getGson() {
        // A new pretty-printing Gson is built on every call. Stored JSON therefore contains line
        // breaks and indentation, which parsing ignores.
        return new GsonBuilder()
                .setPrettyPrinting()
                .create();
    }

    /**
     * Stores received user data
     * @param myUser Object data of current user
     */
    public void setUserData(LoginDrsId myUser) {
        // Passing false here leaves the analytics session type alone. The session type is set a
        // few lines below by setIsLoyaltyUser, to either loyalty customer or registered.
        setLoggedInAsGuest(false);
        setUserDrsId(myUser.getDrsId());
        // The current user in AppKt gets the same drs id that is stored. logoutClear sets it back
        // to null.
        AppKt.setCurrentUser(myUser.getDrsId());
        setRestAUthToken(myUser.getAuthToken());
        setIsLoyaltyUser(myUser.isLoyaltyCustomer());
        setUserName(myUser.getName());
        setUserSurname(myUser.getSurname());
        setUserEmail(myUser.getEmail());
        setWarehouseInstall(myUser.isWarehouseInstall());
        // Every call resets the new-advertisements list to empty and marks those advertisements as
        // unseen.
        setNewAdvertisementsIds(new NewAdvertisementsIdsList(new ArrayList<>()));
        setUserSeenNewAdvertisements(false);

        // The store-installation-chosen flag follows the warehouse-install value of the login
        // data. A user without a warehouse install gets the flag set to false.
        if (myUser.isWarehouseInstall()) {
            // This goes through the instance registered in ServiceLocator rather than through this
            // object.
            ServiceLocator.get(SharedPrefsService.class).setStoreInstallationAsChoosen();
        } else {
            ServiceLocator.get(SharedPrefsService.class).setStoreInstallationAsNotChoosen();
        }

    }

    /**
     * Sets 0 to rating app rate app counter in last 30 days
     */
    public void resetRateAppCounterInLast30Days() {
        // This writes 0 explicitly. Reads give the same result as an absent key, whose default is
        // also 0.
        mSharedPreferences.edit().putInt(RATE_APP_COUNTER_IN_LAST_30_DAYS, 0).apply();
    }

    /**
     * Sets 0 to rating app rate app counter in total
     */
    public void resetRateAppCounterTotal() {
        mSharedPreferences.edit().putInt(RATE_APP_COUNTER_TOTAL, 0).apply();
    }

    /**
     * Increase rating app rate app counter in last 30 days
     */
    public void increasRateAppCounterInLast30Days() {
        // A missing value counts as 0, so the first call stores 1. The read and the write are
        // separate steps.
        int currentValue = mSharedPreferences.getInt(RATE_APP_COUNTER_IN_LAST_30_DAYS, 0);
        mSharedPreferences.edit().putInt(RATE_APP_COUNTER_IN_LAST_30_DAYS, currentValue + 1).apply();
    }

    /**
     * Increase rating app rate app counter in total
     */
    public void increasRateAppCounterTotal() {
        // As with the 30-day counter, a missing value counts as 0 and the first call stores 1.
        int currentValue = mSharedPreferences.getInt(RATE_APP_COUNTER_TOTAL, 0);
        mSharedPreferences.edit().putInt(RATE_APP_COUNTER_TOTAL, currentValue + 1).apply();
    }

    /**
     * Returns rating app rate app counter in last 30 days
     */
    public int getRateAppCounterInLast30Days() {
        return mSharedPreferences.getInt(RATE_APP_COUNTER_IN_LAST_30_DAYS, 0);
    }

    /**
     * Returns rating app rate app counter in total
     */
    public int getRateAppCounterTotal() {
        return mSharedPreferences.getInt(RATE_APP_COUNTER_TOTAL, 0);
    }

    /**
     * Set timestamp of 90 days for rating app
     * @param timestamp Timestamp of 90 days for rating app
     */
    public void setRateAppTimestamp90Days(long timestamp) {
        mSharedPreferences.edit().putLong(RATE_APP_TIMESTAMP_90_DAYS, timestamp).apply();
    }

    /**
     * Set timestamp of 30 days for rating app
     * @param timestamp Timestamp of 30 days for rating app
     */
    public void setRateAppTimestamp30Days(long timestamp) {
        mSharedPreferences.edit().putLong(RATE_APP_TIMESTAMP_30_DAYS, timestamp).apply();
    }

    /**
     * Set timestamp of last open of app
     * @param timestamp Timestamp of last open of app
     */
    public void setRateAppTimestampLastOpen(long timestamp) {
        mSharedPreferences.edit().putLong(RATE_APP_TIMESTAMP_LAST_OPEN, timestamp).apply();
    }

    /**
     * Get timestamp of last open of app
     */
    public long getRateAppTimestampLastOpen() {
        // -1 means no timestamp is stored, including after clear(). The unit is whatever the
        // caller passed to setRateAppTimestampLastOpen.
        return mSharedPreferences.getLong(RATE_APP_TIMESTAMP_LAST_OPEN, -1);
    }

    /**
     * Get timestamp of 30 days for rating app
     */
    public long getRateAppTimestamp30Days() {
        // -1 when absent. The unit is whatever the caller passed to the setter.
        return mSharedPreferences.getLong(RATE_APP_TIMESTAMP_30_DAYS, -1);
    }

    /**
     * Get timestamp of 90 days for rating app
     */
    public long getRateAppTimestamp90Days() {
        // -1 when absent. The unit is whatever the caller passed to the setter.
        return mSharedPreferences.getLong(RATE_APP_TIMESTAMP_90_DAYS, -1);
    }

    public void setProductIdBackFromComparsion(String productId) {
        mSharedPreferences.edit().putString(BACK_FROM_COMPARSION_TO_PRODUCT_ID, productId).apply();
    }

    public String getProductIdBackFromComparsion() {
        // This is "" when nothing is stored, also after clear().
        return mSharedPreferences.getString(BACK_FROM_COMPARSION_TO_PRODUCT_ID, "");
    }

    public void setProductTypeBackFromComparsion(String productType) {
        mSharedPreferences.edit().putString(BACK_FROM_COMPARSION_TO_PRODUCT_TYPE, productType).apply();
    }

    public String getProductTypeBackFromComparsion() {
        // This is "" when nothing is stored, also after clear().
        return mSharedPreferences.getString(BACK_FROM_COMPARSION_TO_PRODUCT_TYPE, "");
    }

    /**
     * Sets list of new advertisements
     * @param newAdvertisementsIds NewAdvertisementsIdsList - list of ids of new advertisements
     */
    public void setNewAdvertisementsIds(NewAdvertisementsIdsList newAdvertisementsIds) {
        mSharedPreferences.edit().putString(NEW_ADVERTISEMENTS_IDS_LIST, getGson().toJson(newAdvertisementsIds)).apply();
    }

    /**
     * Gets list of new advertisements
     * @return NewAdvertisementsIdsList - list of ids of new advertisements
     */
    public NewAdvertisementsIdsList getNewAdvertisementsIds() {
        String jsonNewAdvertisements = mSharedPreferences.getString(NEW_ADVERTISEMENTS_IDS_LIST, "");
        NewAdvertisementsIdsList newAdvertisements = getGson().fromJson(jsonNewAdvertisements, new TypeToken<NewAdvertisementsIdsList>() {
        }.getType());
        // Unlike the other JSON getters, this one never returns null. A missing value or a stored
        // "null" becomes an empty list.
        if (newAdvertisements == null) {
            newAdvertisements = new NewAdvertisementsIdsList(new ArrayList<>());
        }
        return newAdvertisements;
    }

    /**
     * Sets if user already seen new advertisements
     * @param seen seen
     */
    public void setUserSeenNewAdvertisements(boolean seen) {
        mSharedPreferences.edit().putBoolean(USER_SEEN_NEW_ADVERTISEMENTS, seen).apply();
    }

    /**
     * Gets if user already seen new advertisements
     * @return boolean
     */
    public boolean isUserSeenNewAdvertisements() {
        // The default is false. setUserData writes false on every call.
        return mSharedPreferences.getBoolean(USER_SEEN_NEW_ADVERTISEMENTS, false);
    }

    /**
     * Sets if we should show fake first advert after login only in more menu
     * @param seen seen
     */
    public void setFakeFirstAdvertAfterLoginMoreMenu(boolean seen) {
        mSharedPreferences.edit().putBoolean(FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_MENU, seen).apply();
    }

    /**
     * Gets if we should show fake first advert after login only in more menu
     * @return boolean
     */
    public boolean shouldShowFakeFirstAdvertAfterLoginMoreMenu() {
        // The default is false, so this only returns true after an explicit
        // setFakeFirstAdvertAfterLoginMoreMenu(true).
        return mSharedPreferences.getBoolean(FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_MENU, false);
    }
    /**
     * Sets if we should show fake first advert after login only in more tab
     * @param seen seen
     */
    public void setFakeFirstAdvertAfterLoginMoreTab(boolean seen) {
        mSharedPreferences.edit().putBoolean(FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_TAB, seen).apply();
    }

    /**
     * Gets if we should show fake first advert after login only in more tab
     * @return boolean
     */
    public boolean shouldShowFakeFirstAdvertAfterLoginMoreTab() {
        // The default is false, so this is only true once explicitly set.
        return mSharedPreferences.getBoolean(FAKE_FIRST_ADVERT_AFTER_LOGIN_MORE_TAB, false);
    }

    /**
     * Sets if we should show fake first advert after update new version of the app only in more menu
     * @param seen seen
     */
    public void setFakeFirstAdvertAfterUpdateMoreMenu(boolean seen) {
        mSharedPreferences.edit().putBoolean(FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_MENU, seen).apply();
    }

    /**
     * Gets if we should show fake first advert after update new version of the app only in more menu
     * @return boolean
     */
    public boolean shouldShowFakeAdvertAfterUpdateMoreMenu() {
        // The default is true, unlike the after-login flags, which default to false. It returns to
        // true after clear().
        return mSharedPreferences.getBoolean(FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_MENU, true);
    }

    /**
     * Sets if we should show fake first advert after update new version of the app only in more tab
     * @param seen seen
     */
    public void setFakeFirstAdvertAfterUpdateMoreTab(boolean seen) {
        mSharedPreferences.edit().putBoolean(FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_TAB, seen).apply();
    }

    /**
     * Gets if we should show fake first advert after update new version of the app only in more tab
     * @return boolean
     */
    public boolean shouldShowFakeAdvertAfterUpdateMoreTab() {
        // The default is true, as with the more-menu variant, and it returns to true after
        // clear().
        return mSharedPreferences.getBoolean(FAKE_FIRST_ADVERT_AFTER_UPDATE_MORE_TAB, true);
    }

    public void setHelpWithProductDialogDoneInMore(boolean done) {
        mSharedPreferences.edit().putBoolean(HELP_WITH_PRODUCT_DIALOG_DONE_IN_MORE, done).apply();
    }

    public boolean shouldHelpWithProductDialogDoneInMore() {
        // The default is false, so it is false until set and again after clear().
        return mSharedPreferences.getBoolean(HELP_WITH_PRODUCT_DIALOG_DONE_IN_MORE, false);
    }

    public void setChatbotSessionId(String sessionId) {
        mSharedPreferences.edit().putString(CHATBOT_SESSION_ID, sessionId).apply();
    }

    public String getChatbotSessionId() {
        // This is "" when no chatbot session id is stored.
        return mSharedPreferences.getString(CHATBOT_SESSION_ID, "");
    }

    /**
     * Stores last question as user wrote to chatbot
     * @param question String question
     */
    public void setChatbotLastQuestion(String question) {
        mSharedPreferences.edit().putString(CHATBOT_LAST_QUESTION, question).apply();
    }

    public String getChatbotLastQuestion() {
        // This is "" when no question is stored.
        return mSharedPreferences.getString(CHATBOT_LAST_QUESTION, "");
    }

    /**
     * Sets if last conversation post was negative
     * @param isNegative boolean
     */
    public void setChatbotIsPostNegative(Boolean isNegative) {
        // The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed for putBoolean.
        mSharedPreferences.edit().putBoolean(CHATBOT_IS_POST_NEGATIVE, isNegative).apply();
    }

    public boolean getChatbotIsPostNegative() {
        // The default is false when nothing is stored.
        return mSharedPreferences.getBoolean(CHATBOT_IS_POST_NEGATIVE, false);
    }
}
