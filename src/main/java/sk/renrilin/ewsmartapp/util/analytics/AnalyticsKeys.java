/*
 * Defines the string names that AnalyticsService hands to Firebase Analytics. Most are used as
 * event names in logEvent, SESSION_TYPE is used as a user property name, and a nested enum's
 * constant names also serve as event names. The string values, not the Java identifiers, are what
 * gets recorded. A constant can therefore be renamed freely, but changing its value changes the
 * name stored in analytics.
 */
package sk.renrilin.ewsmartapp.util.analytics;

/**
 * Declared abstract so it cannot be created with new; it carries only static constants and a
 * nested enum.
 */
public abstract class AnalyticsKeys {

    // USER PROPERTIES

    public static final String LOGIN_REGISTER = "login_register";
    /**
     * Despite the USER PROPERTIES heading, AnalyticsService logs this key and the login, hint,
     * registration and banner keys in this group as event names through logEvent, not as user
     * properties.
     */
    public static final String SUCCESS_LOGIN = "success_login";
    public static final String PAY_OR_TAKE_HINT = "pay_or_take_hint";
    public static final String FINISHED_REGISTRATION = "finished_registration";
    /**
     * Logged by firebaseStoreEventLog with the store name under the parameter "name".
     */
    public static final String STORE_INSTALL_REGISTRATION = "store_registration";
    public static final String EXTRA_INFO_BANNER = "extra_info_banner";
    public static final String SHOPPING_RESERVATION = "shopping_reservation";
    public static final String SHOPPING_ADD_TO_CART = "shopping_add_to_cart";
    /**
     * The one key here passed to setUserProperty; its value is "Guest", "Registered" or
     * "LoyaltyCustomer", and each change overwrites the previous one.
     */
    public static final String SESSION_TYPE = "SESSION_TYPE";

    // SHOPPING EVENTS

    public static final String PAYMENT_ONLINE = "payment_online";
    public static final String PAYMENT_ONLINE_CARD = "payment_online_card";
    public static final String PAYMENT_ONLINE_PAYPAL = "payment_online_paypal";
    public static final String PAYMENT_ONLINE_GOOGLE_PAY = "payment_online_google_pay";
    public static final String PAYMENT_ONLINE_UNKNOWN = "payment_online_unknows";
    public static final String PAYMENT_BRAINTREE_SUCCESS = "payment_braintree_success";
    public static final String PAYMENT_BRAINTREE_CANCELED = "payment_braintree_canceled";
    public static final String PAYMENT_BRAINTREE_ERROR = "payment_braintree_error";
    public static final String PAYMENT_KIOSK = "payment_kiosk";
    public static final String CLICK_SCANNER = "click_scanner";
    /**
     * Logged by addWallet with platform put as the int 1 rather than the string "1".
     */
    public static final String CLICK_ADD_TO_WALLET = "add_wallet";

    // ABOUT EVENTS

    public static final String CALL_INFOLINE_BANNER = "call_infoline_banner";
    /**
     * Logged by moreSection with the section name under "name".
     */
    public static final String ABOUT_SECTION = "about_section";
    /**
     * Logged by advertDetail, which sets advertisement_url to an empty string when no URL is
     * given.
     */
    public static final String ADVERTISEMENT_DETAIL = "advertisement_detail";

    // PRODUCT EVENTS

    public static final String PRODUCT_DETAIL = "product_detail";
    public static final String PRODUCT_TAB = "product_tab";
    /**
     * Logged by productsSearch with the query under "name"; unlike searchingFor, this path does
     * not cut the query to 99 characters.
     */
    public static final String PRODUCT_SEARCH = "products_search";
    public static final String CLICK_PRODUCT_ACCESSORY_DETAIL = "click_product_accessory_detail";
    public static final String CLICK_PRODUCT_RATINGS = "click_product_reviews";
    public static final String CLICK_PRODUCT_GALLERY = "click_product_gallery";
    public static final String CLICK_PRODUCT_PARAMETERS = "click_product_parameters";
    public static final String CLICK_PRODUCT_ACTIONS = "click_product_actions";
    public static final String CLICK_PRODUCT_TO_COMPARE_SCAN = "click_product_to_compare_scan";
    public static final String CLICK_PRODUCT_TO_COMPARE_SELECT = "click_product_to_compare_select";
    public static final String CLICK_PRODUCT_ASSIST_SALE = "click_product_assist_sale";

    // MAIN SCREEN EVENTS

    public static final String PROMO_CAMPAIGN = "promo_campaign";

    // order actions
    public static final String CLICK_ORDER_FILTER_DIALOG = "click_order_filter_dialog";
    public static final String CLICK_ORDER_GENERATE_PDF_INVOIDE = "click_order_generate_pdf_invoice";

    public static final String CLICK_DASHBOARD_BANNER_PAGER = "click_dashboard_banner_pager";
    public static final String CLICK_ACTION_PAGER = "click_dashboard_actions_pager";
    public static final String SEARCH_IN_PRODUCTS = "search_in_products";
    public static final String SEARCH_IN_STORES = "search_in_stores";
    public static final String SEARCH_IN_ORDERS = "search_in_orders";
    public static final String CLICK_CARD_BARCODE = "click_card_barcode";
    public static final String CLICK_ONBOARDING = "click_onboarding";
    public static final String CLICK_STORES_LIST = "click_expand_stores_list";
    public static final String CLICK_STORE_MARKER = "click_expand_store_marker";
    public static final String CLICK_STORE_DETAIL = "click_expand_store_detail";
    public static final String CLICK_STORE_LIST_ITEM = "click_expand_store_list_item";
    public static final String CLICK_STORE_NAVIGATION = "click_store_navigation";
    public static final String REDIRECT_FACEBOOK = "redirect_facebook";
    public static final String REDIRECT_INSTAGRAM = "redirect_instagram";
    public static final String REDIRECT_WEB = "redirect_brand_web";
    public static final String REDIRECT_WEB_REGISTRATION = "redirect_web_registration";
    public static final String REDIRECT_WEB_ACTIVATION_OF_CARD = "redirect_web_activation_of_card";
    public static final String REDIRECT_YOUTUBE = "redirect_youtube";
    public static final String REDIRECT_MAGAZINE = "redirect_magazine";
    public static final String REDIRECT_NEWSLETTER = "redirect_newsletter";
    public static final String CLICK_HELLO_EMAIL = "click_helllo_email";
    /**
     * Scan product
     */
    public static final String SCAN_PRODUCT = "scan_product";
    /**
     * The constant names double as event names: AnalyticsService logs REQUEST_ERROR.name() and
     * PAYMENT.name(), so renaming either constant renames the recorded event.
     */
    public enum AnswersEvent {
        ADD_TO_CARD,
        CONTENT_VIEW,
        SEARCH,
        APP_OPEN,
        REQUEST_ERROR,
        PAYMENT
    }
}
