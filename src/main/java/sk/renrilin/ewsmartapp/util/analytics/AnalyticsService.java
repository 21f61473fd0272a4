/*
 * Wraps Firebase Analytics behind named logging methods and implements the service locator's
 * IService. The constructor obtains the Firebase instance and sets the user ID from a value cached
 * out of SharedPrefsService. It then switches collection on or off from a background thread,
 * depending on whether ConnectionProvider reports a company IP. Generic methods such as
 * screenShown, clickPerformed and payment route through logInFirebase, which stores a truncated
 * item id and item name under Firebase's standard parameters. The other methods build their own
 * Bundle with fixed parameter names. logError also records a non-fatal exception in Crashlytics.
 */
package sk.renrilin.ewsmartapp.util.analytics;

import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.ABOUT_SECTION;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.ADVERTISEMENT_DETAIL;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.CALL_INFOLINE_BANNER;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.CLICK_ADD_TO_WALLET;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.EXTRA_INFO_BANNER;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.FINISHED_REGISTRATION;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.LOGIN_REGISTER;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.PAY_OR_TAKE_HINT;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.PRODUCT_DETAIL;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.PRODUCT_SEARCH;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.PRODUCT_TAB;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.PROMO_CAMPAIGN;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.SCAN_PRODUCT;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.SESSION_TYPE;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.STORE_INSTALL_REGISTRATION;
import static sk.renrilin.ewsmartapp.util.analytics.AnalyticsKeys.SUCCESS_LOGIN;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.IllegalFormatException;

import sk.renrilin.ewsmartapp.service.ConnectionProvider;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.IService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

import timber.log.Timber;

public class AnalyticsService implements IService {

    /**
     * Filled lazily by getUserDrsId; while the stored preference is null it stays null and is
     * looked up again on the next call.
     */
    private String mDrsId;
    private final FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Upper bound applied by logInFirebase to both the item id and the item name; longer strings
     * keep only their first 99 characters.
     */
    private static final int PARAM_VALUE_MAX_LENGTH = 99;
    private static final int PARAM_NAME_MAX_LENGTH = 39;

    public AnalyticsService(@NonNull Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Must run after mFirebaseAnalytics is assigned, since it uses it; this is the only
        // setUserId call, so later changes to the stored ID are not pushed by this instance.
        mFirebaseAnalytics.setUserId(getUserDrsId());

        // Until this thread runs, collection keeps whatever setting Firebase already had; it ends
        // up disabled when isCompanyIp returns true.
        new Thread(() ->mFirebaseAnalytics.setAnalyticsCollectionEnabled(!ServiceLocator.get(ConnectionProvider.class).isCompanyIp())).start();
    }

    /**
     * Records a new Exception whose message is tag, " || ", then the formatted text. A format that
     * does not match its arguments, such as "%d" with a String, throws IllegalFormatException,
     * which only goes to Timber, so nothing reaches Crashlytics.
     */
    private static void logNonFatalError(String tag, String format, Object... args) {
        try {
            String message = String.format(format, args);
            FirebaseCrashlytics.getInstance().recordException(new Exception(tag + " || " + message));
        } catch (IllegalFormatException e) {
            // only in case of wrong using of format
            Timber.e(e);
        }
    }

    private String getUserDrsId() {
        if (mDrsId == null) {
            SharedPrefsService sps = ServiceLocator.get(SharedPrefsService.class);
            mDrsId = sps.getUserDrsId();
        }
        return mDrsId;
    }

    public void screenShown(@NonNull String screenName) {
        logInFirebase("open_screen", screenName, FirebaseAnalytics.Event.SELECT_CONTENT);
    }

    public void refreshOf(@NonNull String content) {
        logInFirebase("refresh_of_content", content, FirebaseAnalytics.Event.SELECT_CONTENT);
    }

    public void logError(@NonNull String place, @NonNull String error) {
        // Event name is the enum constant's name "REQUEST_ERROR", with place as item id and error
        // as item name, both cut to 99 characters.
        logInFirebase(place, error, AnalyticsKeys.AnswersEvent.REQUEST_ERROR.name());
        // The error text is passed as an argument, so a '%' in it is kept as written.
        logNonFatalError(place, "%s", error);
    }

    public void searchingFor(String categoryId, @NonNull String queryText) {
        // Log search with selected category as item id and search query as item name.
        logInFirebase(categoryId, queryText, FirebaseAnalytics.Event.SEARCH);
    }

    public void clickPerformed(String clickName) {
        // Delegates with an empty id, so the event's item name is the empty string.
        clickPerformed(clickName, "");
    }

    public void clickPerformed(@NonNull String clickName, @NonNull String id) {
        logInFirebase(clickName, id, FirebaseAnalytics.Event.SELECT_CONTENT);
    }

    public void shopping(@NonNull String shopping, @NonNull String itemId) {
        logInFirebase(shopping, itemId, FirebaseAnalytics.Event.ADD_TO_CART);
    }

    public void payment(@NonNull String payment, @NonNull String itemId) {
        logInFirebase(payment, itemId, AnalyticsKeys.AnswersEvent.PAYMENT.name());
    }

    public void moreSection(@NonNull String nameOfSection) {
        Bundle bundle = new Bundle();
        bundle.putString("name", nameOfSection);
        mFirebaseAnalytics.logEvent(ABOUT_SECTION, bundle);
    }

    /**
     * A null url becomes an empty string so advertisement_url is always present; name is stored as
     * given, without truncation.
     */
    public void advertDetail(@NonNull String name, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("advertisement_title", name);
        if (url != null) {
            bundle.putString("advertisement_url", url);
        } else {
            bundle.putString("advertisement_url", "");
        }
        mFirebaseAnalytics.logEvent(ADVERTISEMENT_DETAIL, bundle);
    }

    /**
     * This and the next four methods each log their key with only the parameter platform, stored
     * as the string "1".
     */
    public void finishedRegistration() {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        mFirebaseAnalytics.logEvent(FINISHED_REGISTRATION, bundle);
    }

    public void loginRegister() {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        mFirebaseAnalytics.logEvent(LOGIN_REGISTER, bundle);
    }

    public void payOrTakeHint() {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        mFirebaseAnalytics.logEvent(PAY_OR_TAKE_HINT, bundle);
    }

    public void extraInfoBanner() {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        mFirebaseAnalytics.logEvent(EXTRA_INFO_BANNER, bundle);
    }

    public void callInfolineBanner() {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        mFirebaseAnalytics.logEvent(CALL_INFOLINE_BANNER, bundle);
    }

    public void productDetail(@NonNull String productName, String mainCategory) {
        Bundle bundle = new Bundle();
        bundle.putString("name", productName);
        // Same null-to-empty handling as advertDetail, so product_category is always present.
        if (mainCategory != null) {
            bundle.putString("product_category", mainCategory);
        } else {
            bundle.putString("product_category", "");
        }
        mFirebaseAnalytics.logEvent(PRODUCT_DETAIL, bundle);
    }

    public void productTab() {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        mFirebaseAnalytics.logEvent(PRODUCT_TAB, bundle);
    }

    public void productsSearch(@NonNull String value) {
        Bundle bundle = new Bundle();
        bundle.putString("name", value);
        mFirebaseAnalytics.logEvent(PRODUCT_SEARCH, bundle);
    }

    public void promoCampaign(@NonNull String campaign) {
        Bundle bundle = new Bundle();
        bundle.putString("url", campaign);
        mFirebaseAnalytics.logEvent(PROMO_CAMPAIGN, bundle);
    }

    public void scanProduct(@NonNull String store) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "1");
        bundle.putString("store_id", store);
        mFirebaseAnalytics.logEvent(SCAN_PRODUCT, bundle);
    }

    public void successLogin(@NonNull String loginType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", loginType);
        mFirebaseAnalytics.logEvent(SUCCESS_LOGIN, bundle);
    }

    public void changeSessionTypeGuest() {
        // A user property keeps only its latest value, so whichever of these three methods ran
        // last determines SESSION_TYPE.
        mFirebaseAnalytics.setUserProperty(SESSION_TYPE, "Guest");
    }

    public void changeSessionTypeRegistered() {
        mFirebaseAnalytics.setUserProperty(SESSION_TYPE, "Registered");
    }

    public void changeSessionTypeLoyaltyCustomer() {
        mFirebaseAnalytics.setUserProperty(SESSION_TYPE, "LoyaltyCustomer");
    }

    public void comparing(@NonNull ArrayList<String> valuesId) {
        StringBuilder valuesList = new StringBuilder();
        // Each id is followed by ", ", including the last. For ["12", "34"] the name is "12, 34,
        // ", and an empty list yields an empty name. The result is then cut to 99 characters in
        // logInFirebase.
        for (String value : valuesId) {
            valuesList.append(value);
            valuesList.append(", ");
        }
        // The literal "select_content" is the event name FirebaseAnalytics.Event.SELECT_CONTENT
        // holds, so comparisons share that event with screen shows and clicks.
        logInFirebase("compare_of_products", valuesList.toString(), "select_content");
    }

    public void redirectingTo(@NonNull String url) {
        // Logged under "app_open" with the outgoing URL, cut to 99 characters, as item name.
        logInFirebase("intent_outside_of_app", url, "app_open");
    }

    /**
     * typeId goes to ITEM_ID and type to ITEM_NAME, each cut with substring(0, min(length, 99)). A
     * 150-character URL keeps its first 99 characters, while a 20-character one or an empty string
     * passes unchanged. The event name typeOfEvent is never shortened.
     */
    private void logInFirebase(@NonNull String typeId, @NonNull String type, String typeOfEvent) {
        // There is some limitation in Firebase in setting parameter values.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, typeId.substring(0, Math.min(typeId.length(), PARAM_VALUE_MAX_LENGTH)));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, type.substring(0, Math.min(type.length(), PARAM_VALUE_MAX_LENGTH)));
        mFirebaseAnalytics.logEvent(typeOfEvent, bundle);
    }

    public void firebaseStoreEventLog(@NonNull String storeName) {
        Bundle bundle = new Bundle();
        bundle.putString("name", storeName);
        mFirebaseAnalytics.logEvent(STORE_INSTALL_REGISTRATION, bundle);
    }

    /**
     * The event name comes straight from the caller; platform is put as the int 1, a different
     * type from the methods that put the string "1".
     */
    public void rateApp(String eventName){
        Bundle bundle = new Bundle();
        bundle.putInt("platform", 1);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    public void addWallet() {
        Bundle bundle = new Bundle();
        bundle.putInt("platform", 1);
        mFirebaseAnalytics.logEvent(CLICK_ADD_TO_WALLET, bundle);
    }

    public void chatbotEvent(@NonNull String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("platform", 1);
        bundle.putString("event", message);
        mFirebaseAnalytics.logEvent("chatbot", bundle);
    }

    public void chatbotFeedback(@NonNull String type, @NonNull String text, boolean isFinal) {
        Bundle bundle = new Bundle();
        bundle.putInt("platform", 1);
        bundle.putString("event", type);
        bundle.putString("feedback", text);
        // isFinal picks between the two event names ch_final_feedback and ch_feedback; both carry
        // the same parameters.
        mFirebaseAnalytics.logEvent(isFinal ? "ch_final_feedback" : "ch_feedback", bundle);
    }

    public void chatbotPostNegative(@NonNull String getLastTimeWord, @NonNull String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("platform", 1);
        bundle.putString("event", getLastTimeWord);
        bundle.putString("action", type);
        mFirebaseAnalytics.logEvent("ch_post_negative", bundle);
    }
}
