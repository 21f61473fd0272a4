/*
 * Static helpers shared across the app's screens, with no instance state. They turn product
 * availability records, order state ids, ratings, prices, dates and store hours into display text,
 * colours and flags, and they launch store-rating and feedback-email intents. The availability
 * label setters all rank their sources the same way: first a record for the given store, then a
 * count of stocked stores, then the e-shop availability text. To do this they call the counting,
 * lookup and text-choosing helpers further down. Date and number formatters are kept per thread,
 * so callers fetch them with get() on each use instead of sharing one instance.
 */
package sk.renrilin.ewsmartapp.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.model.Availability;
import sk.renrilin.ewsmartapp.rest.model.Location;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.ProductDetail;
import sk.renrilin.ewsmartapp.rest.model.Rating;
import sk.renrilin.ewsmartapp.rest.model.Store;

/**
 * Universal Class Util
 */
public class Util {

    /**
     * Older email pattern: word characters with optional runs joined by a dash, plus, dot or
     * apostrophe, then an at sign, then domain parts ending in at least one dot-separated suffix.
     */
    private static final String EMAIL_REGEX = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /**
     * String.matches already requires the whole input to match, so no trailing anchor is needed;
     * the last domain label must be 2 to 64 ASCII letters.
     */
    private static final String EMAIL_REGEX_NEW =
            "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}";
    public static final String STORE_HOUR_TIME_SPLITTER = ":";
    /**
     * Splits an opening-hours string such as "08:00 - 20:00" into its start and end in
     * isStoreOpen.
     */
    public static final String STORE_OPENING_TIME_SPLITTER = "-";

    /**
     * Calendar's value for Sunday; getDayOfWeek uses it to move Sunday from first place to
     * seventh.
     */
    private static final int SUNDAY_DAY_OF_WEEK_CHECK = 1;

    /**
     * A store counts as stocked in the summing helpers only when its count is strictly greater
     * than this.
     */
    public static final int MINIMAL_AVAILABILITY_LIMIT = 0;

    /**
     * Compared with Store.isCentralWarehouse(), which returns an int, to choose the central-branch
     * label in getStoreName.
     */
    private static final int CENTRAL_STORE = 1;

    /**
     * SimpleDateFormat holds mutable parsing state, so each thread lazily gets its own instance on
     * its first get(). The literal word between date and time is picked by the brand check at that
     * moment, separately on each thread.
     */
    public static final ThreadLocal<DateFormat> mFancyDateTimeFormat =
            new ThreadLocal<DateFormat>() {
                protected DateFormat initialValue() {
                    if (BrandUtil.isNayBrand()) {
                        return new SimpleDateFormat("dd.MM.yyyy 'o' HH:mm");
                    } else {
                        return new SimpleDateFormat("dd.MM.yyyy 'v' HH:mm");
                    }
                }
            };

    /**
     * Day-only pattern; isStoreOpen uses it to build today's date prefix before appending a
     * store's clock time.
     */
    public static final ThreadLocal<DateFormat> mFancyDateFormat =
            new ThreadLocal<DateFormat>() {
                protected DateFormat initialValue() {
                    return new SimpleDateFormat("dd.MM.yyyy");
                }
            };

    /**
     * Year-first pattern with dashes, kept one instance per thread like the other formatters.
     */
    public static final ThreadLocal<DateFormat> mPeckaBirthDateFormat =
            new ThreadLocal<DateFormat>() {
                protected DateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd");
                }
            };

    /**
     * Parses the date prefix produced by mFancyDateFormat joined with a clock time; the text must
     * follow this exact pattern or parse throws.
     */
    public static final ThreadLocal<DateFormat> mStoreOpenDateFormat =
            new ThreadLocal<DateFormat>() {
                protected DateFormat initialValue() {
                    return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
                }
            };

    /**
     * Always prints two decimals, so 5 becomes "5.00" and 3.456 becomes "3.46" under
     * DecimalFormat's default rounding; the separators follow the default locale.
     */
    public static final ThreadLocal<DecimalFormat> mPriceFormat = new ThreadLocal<DecimalFormat>() {
        protected DecimalFormat initialValue() {
            return new DecimalFormat("#0.00");
        }
    };

    /**
     * Order state ids for which a pickup number may be shown; this class only checks membership,
     * and the order of the list does not matter.
     */
    private static final ArrayList<Integer> orderStatesWithTakeNumber = new ArrayList<>(
            Arrays.asList(
                    2,
                    9,
                    40,
                    111,
                    158,
                    161,
                    35,
                    33,
                    3,
                    4,
                    5,
                    34,
                    8,
                    55,
                    7,
                    11,
                    130,
                    150
            ));

    public static boolean canShowTakeNumber(int orderStateId) {
        // Linear search with the int boxed for the lookup; any id that is not listed gives false.
        return orderStatesWithTakeNumber.contains(orderStateId);
    }

    /**
     * get store name
     *
     * @param c Context
     * @param s Store
     * @return store name
     */
    public static String getStoreName(final Context c, final Store s) {
        // Delegates with the naming prefix always switched on.
        return getStoreName(c, s, true);
    }

    /**
     * get store name
     *
     * @param c             Context
     * @param s             Store
     * @param withStorePrefix whether the store naming prefix is prepended
     * @return store name
     */
    public static String getStoreName(final Context c, final Store s, boolean withStorePrefix) {
        // A central warehouse is labelled with the shared central-branch string instead of the
        // store's own name; the prefix and the name are joined by a single space.
        if (CENTRAL_STORE == (s.isCentralWarehouse())) {
            return withStorePrefix ? String.format("%s %s", c.getString(R.string.map_store_naming), c.getString(R.string.map_central_branch)) : c.getString(R.string.map_central_branch);
        }
        return withStorePrefix ? String.format("%s %s", c.getString(R.string.map_store_naming), s.getName()) : s.getName();
    }

    /**
     * Applies the same prefix format to a raw name, for callers that have no Store object.
     */
    public static String getStoreName(final Context c, String name) {
        return String.format("%s %s", c.getString(R.string.map_store_naming), name);
    }

    /**
     * get store by Id
     *
     * @param stores Array of All stores
     * @param storeId ProductStore id
     */
    public static Store getStoreById(final ArrayList<Store> stores, final String storeId) {
        Store s;
        // Compares as strings, so the id must be the exact decimal form of the store id: "12"
        // finds store 12, but " 12" or "012" does not. Returns the first match, or null when
        // nothing matches or the list is empty; a null storeId throws.
        for (final Iterator<Store> iterator = stores.iterator(); iterator.hasNext(); ) {
            s = iterator.next();
            if (storeId.equals(Integer.toString(s.getId()))) {
                return s;
            }
        }
        return null;
    }

    /**
     * get number of stores where the product is available
     *
     * @param availabilities availabilities
     * @return number
     */
    public static int getSumOfAvailabileOnStores(final ArrayList<Availability> availabilities) {
        // Counts stores, not items: counts [3, 0, 1] give 2, because only records above
        // MINIMAL_AVAILABILITY_LIMIT add one each.
        int sum = 0;
        Availability a;
        for (final Iterator<Availability> iterator = availabilities.iterator(); iterator.hasNext(); ) {
            a = iterator.next();
            if (a.getCount() > MINIMAL_AVAILABILITY_LIMIT) {
                sum++;
            }
        }

        return sum;
    }

    /**
     * get sum of available on stores (real sum of all count's)
     *
     * @param availabilities availabilities
     * @return number
     */
    public static int getSumOfProductsAvailabileOnStores(final ArrayList<Availability> availabilities) {
        // Adds only positive counts, so [3, 0, 1, -2] gives 4; negative counts never lower the
        // total.
        int sum = 0;
        Availability a;
        for (final Iterator<Availability> iterator = availabilities.iterator(); iterator.hasNext(); ) {
            a = iterator.next();
            if (a.getCount() > MINIMAL_AVAILABILITY_LIMIT) {
                sum = sum + a.getCount();
            }
        }

        return sum;
    }

    /**
     * get sum of exposed counts on stores
     *
     * @param availabilities availabilities
     * @return number
     */
    public static int getSumOfExposedAvailabileOnStores(final ArrayList<Availability> availabilities) {
        // Sums exposedCount the same way, skipping zero and negative values; here the threshold is
        // a literal 0 rather than the shared limit.
        int sum = 0;
        Availability a;
        for (final Iterator<Availability> iterator = availabilities.iterator(); iterator.hasNext(); ) {
            a = iterator.next();
            if (a.getExposedCount() > 0) {
                sum = sum + a.getExposedCount();
            }
        }
        return sum;
    }

    /**
     * get product Availability according to storeId
     *
     * @param availabilities Availabilities
     * @param storeId        ProductStore id
     * @return availability
     */
    public static Availability getStoreAvailability(final ArrayList<Availability> availabilities, final Integer storeId) {
        Availability a;
        // Availability store ids are compared as strings, so the Integer is turned into its
        // decimal text first. Returns the first matching record or null; a null storeId throws.
        for (final Iterator<Availability> iterator = availabilities.iterator(); iterator.hasNext(); ) {
            a = iterator.next();
            if (storeId.toString().equals(a.getStoreId())) {
                return a;
            }
        }

        return null;
    }

    /**
     * Shows one coloured line and a matching location icon for a product. With a storeId, only
     * that store's record is used; without one, the number of stocked stores is used. If a storeId
     * is given but no record matches, the store count stays 0 and the e-shop text is tried next.
     * When there is nothing to show, both views are set to GONE.
     */
    public static void setupAvailabilityLabel(Context context, ProductDetail product, Integer storeId, ImageView locationIcon, TextView label) {
        Availability a = null;
        int availableOnPrompt = 0;
        if (product.getAvailability() != null) {
            if (storeId == null) {
                // get total sum for prompt, when no id is given
                availableOnPrompt = getSumOfAvailabileOnStores(product.getAvailability());
            } else {
                // get availability for prompt according to given id
                a = getStoreAvailability(product.getAvailability(), storeId);
            }
        }

        // Both views are set VISIBLE in every showing branch, because an earlier call on a
        // recycled view may have hidden them.
        if (a != null) {
            locationIcon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            int amount = a.getCount();
            boolean exposed = a.isExposed();
            // An explicit zero shows red. A positive, unexposed count shows green with the
            // amount-band text. Exposed items and negative counts fall through to orange, where a
            // negative unexposed count reads as not available.
            if (amount == 0) {
                locationIcon.setColorFilter(context.getResources().getColor(R.color.red));
                label.setTextColor(context.getResources().getColor(R.color.red));
                // red nope
                label.setText(context.getResources().getString(R.string.product_availability_nope));
            } else if (!exposed && amount >= MINIMAL_AVAILABILITY_LIMIT) {
                locationIcon.setColorFilter(context.getResources().getColor(R.color.price_green));
                label.setTextColor(context.getResources().getColor(R.color.price_green));
                label.setText(getAvailabilityProductText(context, amount));
            } else {
                locationIcon.setColorFilter(context.getResources().getColor(R.color.pumpkin_orange));
                label.setTextColor(context.getResources().getColor(R.color.pumpkin_orange));
                label.setText(getRemainingAvailabilityProductText(context, amount, exposed));
            }
        } else if (availableOnPrompt > 0) {
            locationIcon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            // green other stock count
            locationIcon.setColorFilter(context.getResources().getColor(R.color.price_green));
            label.setTextColor(context.getResources().getColor(R.color.price_green));

            // The singular and plural strings differ: counts [3, 0, 1] make 2 stocked stores,
            // which selects the "many" string filled with "2".
            if (1 == availableOnPrompt) {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_1, availableOnPrompt + ""));
            } else {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_many, availableOnPrompt + ""));
            }
        } else if (!TextUtils.isEmpty(product.getProductEshopAvailability())) {
            locationIcon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            // blue eshop stock count
            locationIcon.setColorFilter(context.getResources().getColor(R.color.text_blue));
            label.setTextColor(context.getResources().getColor(R.color.text_blue));
            label.setText(product.getProductEshopAvailability());
        } else {
            locationIcon.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
        }

    }

    /**
     * Same ranking, colours and fallbacks as the icon version, for cart rows that have only a text
     * label.
     */
    public static void setupAvailabilityLabelCartItem(Context context, ProductDetail product, Integer storeId, TextView label) {
        Availability a = null;
        int availableOnPrompt = 0;
        if (product.getAvailability() != null) {
            if (storeId == null) {
                // get total sum for prompt, when no id is given
                availableOnPrompt = getSumOfAvailabileOnStores(product.getAvailability());
            } else {
                // get availability for prompt according to given id
                a = getStoreAvailability(product.getAvailability(), storeId);
            }
        }

        if (a != null) {
            label.setVisibility(View.VISIBLE);
            int amount = a.getCount();
            boolean exposed = a.isExposed();
            if (amount == 0) {
                label.setTextColor(context.getResources().getColor(R.color.red));
                // red nope
                label.setText(context.getResources().getString(R.string.product_availability_nope));
            } else if (!exposed && amount >= MINIMAL_AVAILABILITY_LIMIT) {
                label.setTextColor(context.getResources().getColor(R.color.price_green));
                label.setText(getAvailabilityProductText(context, amount));
            } else {
                label.setTextColor(context.getResources().getColor(R.color.pumpkin_orange));
                label.setText(getRemainingAvailabilityProductText(context, amount, exposed));
            }
        } else if (availableOnPrompt > 0) {
            label.setVisibility(View.VISIBLE);
            // green other stock count
            label.setTextColor(context.getResources().getColor(R.color.price_green));

            if (1 == availableOnPrompt) {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_1, availableOnPrompt + ""));
            } else {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_many, availableOnPrompt + ""));
            }
        } else if (!TextUtils.isEmpty(product.getProductEshopAvailability())) {
            label.setVisibility(View.VISIBLE);
            // blue eshop stock count
            label.setTextColor(context.getResources().getColor(R.color.text_blue));
            label.setText(product.getProductEshopAvailability());
        } else {
            label.setVisibility(View.GONE);
        }
    }

    /**
     * Cart variant that also tints a shop icon. The optional prefix goes before the per-store and
     * e-shop texts as "prefix - ", but the stocked-store count text is shown without it.
     */
    public static void setupAvailabilityLabelCart(Context context, ProductDetail product, Integer storeId, ImageView locationIcon, TextView label, ImageView shopIcon, String productAvailabilityPrefix) {
        Availability a = null;
        int availableOnPrompt = 0;
        if (product.getAvailability() != null) {
            if (storeId == null) {
                // get total sum for prompt, when no id is given
                availableOnPrompt = getSumOfAvailabileOnStores(product.getAvailability());
            } else {
                // get availability for prompt according to given id
                a = getStoreAvailability(product.getAvailability(), storeId);
            }
        }

        // A null prefix becomes an empty string, so the texts are shown bare.
        String prefix = productAvailabilityPrefix != null ? productAvailabilityPrefix + " - " : "";
        if (a != null) {
            locationIcon.setVisibility(View.VISIBLE);
            shopIcon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            int amount = a.getCount();
            boolean exposed = a.isExposed();
            if (amount == 0) {
                locationIcon.setColorFilter(context.getResources().getColor(R.color.red));
                shopIcon.setColorFilter(context.getResources().getColor(R.color.red));
                label.setTextColor(context.getResources().getColor(R.color.red));
                // red nope
                label.setText(prefix + context.getResources().getString(R.string.product_availability_nope));
            } else if (!exposed && amount >= MINIMAL_AVAILABILITY_LIMIT) {
                locationIcon.setColorFilter(context.getResources().getColor(R.color.price_green));
                shopIcon.setColorFilter(context.getResources().getColor(R.color.price_green));
                label.setTextColor(context.getResources().getColor(R.color.price_green));
                label.setText(prefix + getAvailabilityProductText(context, amount));
            } else {
                locationIcon.setColorFilter(context.getResources().getColor(R.color.pumpkin_orange));
                shopIcon.setColorFilter(context.getResources().getColor(R.color.pumpkin_orange));
                label.setTextColor(context.getResources().getColor(R.color.pumpkin_orange));
                label.setText(prefix + getRemainingAvailabilityProductText(context, amount, exposed));
            }
        } else if (availableOnPrompt > 0) {
            locationIcon.setVisibility(View.VISIBLE);
            shopIcon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            // green other stock count
            locationIcon.setColorFilter(context.getResources().getColor(R.color.price_green));
            shopIcon.setColorFilter(context.getResources().getColor(R.color.price_green));
            label.setTextColor(context.getResources().getColor(R.color.price_green));

            if (1 == availableOnPrompt) {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_1, availableOnPrompt + ""));
            } else {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_many, availableOnPrompt + ""));
            }
        } else if (!TextUtils.isEmpty(product.getProductEshopAvailability())) {
            locationIcon.setVisibility(View.VISIBLE);
            shopIcon.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            // blue eshop stock count
            locationIcon.setColorFilter(context.getResources().getColor(R.color.text_blue));
            shopIcon.setColorFilter(context.getResources().getColor(R.color.text_blue));
            label.setTextColor(context.getResources().getColor(R.color.text_blue));
            label.setText(prefix + product.getProductEshopAvailability());
        } else {
            locationIcon.setVisibility(View.GONE);
            shopIcon.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
        }
    }

    /**
     * set Availability label for product list
     *
     * @param context Context
     * @param product Product
     * @param label TextView product Label
     */
    public static void setupAvailabilityLabel(Context context, ProductDetail product, TextView label) {
        int availableOnPrompt = 0;
        // Ignores per-store records and always counts stocked stores; the e-shop text is the
        // fallback, and the label is hidden when neither applies.
        if (product.getAvailability() != null) {
            // get total sum for prompt, when no id is given
            availableOnPrompt = getSumOfAvailabileOnStores(product.getAvailability());
        }
        if (availableOnPrompt > 0) {
            label.setVisibility(View.VISIBLE);
            label.setTextColor(context.getResources().getColor(R.color.price_green));

            if (1 == availableOnPrompt) {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_1, availableOnPrompt + ""));
            } else {
                label.setText(context.getResources().getString(R.string.product_availability_prompt_count_many, availableOnPrompt + ""));
            }
        } else if (!TextUtils.isEmpty(product.getProductEshopAvailability())) {
            label.setVisibility(View.VISIBLE);
            // blue eshop stock count
            label.setTextColor(context.getResources().getColor(R.color.text_blue));
            label.setText(product.getProductEshopAvailability());
        } else {
            label.setVisibility(View.GONE);
        }
    }

    /**
     * set Availability label for product list
     *
     * @param context Context
     * @param state String
     * @param label TextView product Label
     */
    public static void setupAvailabilityLabel(Context context, String state, TextView label) {
        // A null state throws NullPointerException from the string switch. Unknown states hide the
        // label; known states show it and set text and colour.
        label.setVisibility(View.VISIBLE);
        switch (state) {
            // Each known state maps to a string resource of the same name; the states are grouped
            // into a red colour and a green colour.
            case "IS_OLD":
                label.setText(context.getResources().getString(R.string.IS_OLD));
                label.setTextColor(context.getResources().getColor(R.color.product_state_red));
                break;
            case "EXHIBIT_ON_ESHOP":
                label.setText(context.getResources().getString(R.string.EXHIBIT_ON_ESHOP));
                label.setTextColor(context.getResources().getColor(R.color.product_state_green));
                break;
            case "IN_STOCK":
                label.setText(context.getResources().getString(R.string.IN_STOCK));
                label.setTextColor(context.getResources().getColor(R.color.product_state_green));
                break;
            case "NOT_IN_STOCK":
                label.setText(context.getResources().getString(R.string.NOT_IN_STOCK));
                label.setTextColor(context.getResources().getColor(R.color.product_state_red));
                break;
            case "AVAILABILITY_PREORDER":
                label.setText(context.getResources().getString(R.string.AVAILABILITY_PREORDER));
                label.setTextColor(context.getResources().getColor(R.color.product_state_green));
                break;
            case "AVAILABILITY_SOLD":
                label.setText(context.getResources().getString(R.string.AVAILABILITY_SOLD));
                label.setTextColor(context.getResources().getColor(R.color.product_state_red));
                break;
            case "AVAILABILITY_NOT_AVAILABLE":
                label.setText(context.getResources().getString(R.string.AVAILABILITY_NOT_AVAILABLE));
                label.setTextColor(context.getResources().getColor(R.color.product_state_red));
                break;
            case "CURRENTLY_NOT_AVAILABLE":
                label.setText(context.getResources().getString(R.string.CURRENTLY_NOT_AVAILABLE));
                label.setTextColor(context.getResources().getColor(R.color.product_state_red));
                break;
            case "UNAVAILABLE_FOR_SALE_ACTION":
                label.setText(context.getResources().getString(R.string.UNAVAILABLE_FOR_SALE_ACTION));
                label.setTextColor(context.getResources().getColor(R.color.product_state_red));
                break;
            default:
                // Visibility was already set VISIBLE before the switch, so only this branch
                // reverts it.
                label.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * get availability label
     *
     * @param context Context
     * @param amount  number
     * @return string resource text
     */
    public static String getAvailabilityProductText(Context context, int amount) {
        String text;

        // Bands: 1 gets the single string, 2 to 5 the small-range string, above 5 the large one,
        // and 0 or below the not-available text. The amount itself is not put into these strings.
        if (1 == amount) {
            text = context.getResources().getString(R.string.product_availability_amount_on_store_1);
        } else if (1 < amount && 5 >= amount) {
            text = context.getResources().getString(R.string.product_availability_amount_on_store_2_5);
        } else if (5 < amount) {
            text = context.getResources().getString(R.string.product_availability_amount_on_store_5_more);
        } else {
            text = context.getResources().getString(R.string.product_availability_nope);
        }

        return text;
    }

    /**
     * get remaining availability text
     *
     * @param context Context
     * @param amount  number
     * @return string resource text
     */
    private static String getRemainingAvailabilityProductText(Context context, int amount, boolean exposed) {
        String text;
        // Exposed takes priority over any amount. The 2 to 5 and above-5 strings take the amount
        // as a format argument, so 4 fills the 2 to 5 string with 4.
        if (exposed) {
            text = context.getResources().getString(R.string.product_availability_exposed);
        } else if (1 == amount) {
            text = context.getResources().getString(R.string.product_availability_remaining_1);
        } else if (1 < amount && 5 >= amount) {
            text = context.getResources().getString(R.string.product_availability_remaining_2_5, amount);
        } else if (5 < amount) {
            text = context.getResources().getString(R.string.product_availability_remaining_5_more, amount);
        } else {
            text = context.getResources().getString(R.string.product_availability_nope);
        }

        return text;
    }

    public static String getStringWithoutDiacritics(final String string) {
        // NFD splits each accented letter into a base letter plus combining marks, and the regex
        // then removes every non-ASCII character. So "č" becomes "c", while a character with no
        // ASCII base, such as "ß", disappears. A null input throws.
        String normalized = Normalizer.normalize(string, Normalizer.Form.NFD);
        return normalized.replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * get rating label
     *
     * @param c      Context
     * @param rating number
     * @return string label
     */
    public static String getRatingLabel(final Context c, final double rating) {
        // The rating is floored before comparing, so 4.7 gives label 4 and 5.0 gives label 5;
        // anything below 1, or 6 and above, gets label 0.
        if (1 == ((int) Math.floor(rating))) {
            return c.getResources().getString(R.string.product_review_label_1);
        } else if (2 == ((int) Math.floor(rating))) {
            return c.getResources().getString(R.string.product_review_label_2);
        } else if (3 == ((int) Math.floor(rating))) {
            return c.getResources().getString(R.string.product_review_label_3);
        } else if (4 == ((int) Math.floor(rating))) {
            return c.getResources().getString(R.string.product_review_label_4);
        } else if (5 == ((int) Math.floor(rating))) {
            return c.getResources().getString(R.string.product_review_label_5);
        } else {
            return c.getResources().getString(R.string.product_review_label_0);
        }
    }

    /**
     * get Rating Map
     *
     * @param ratings Array of Rating
     * @return Map with rating keys
     */
    public static HashMap<Integer, Integer> getRatingMap(final ArrayList<Rating> ratings) {
        // Counts how often each rating value occurs: values 5, 5, 3 give {5=2, 3=1}. Values that
        // never occur have no key, and an empty list gives an empty map.
        final HashMap<Integer, Integer> r = new HashMap<>();
        Rating rating;
        for (final Iterator<Rating> iterator = ratings.iterator(); iterator.hasNext(); ) {
            rating = iterator.next();
            if (r.containsKey(rating.getValue())) {
                int count = r.get(rating.getValue());
                count++;
                r.put(rating.getValue(), count);
            } else {
                r.put(rating.getValue(), 1);
            }
        }

        return r;
    }

    public static double round(double value, int places) {
        // Negative places are rejected. The value is scaled by 10^places, rounded with Math.round
        // and divided back: round(3.14159, 2) goes 314.159, then 314, then 3.14.
        if (places < 0) throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    public static int getOrderStateTextColor(Context context, int orderState) {
        // The colour is resolved through getOrderType; TYPE_GRAY and any other type both fall to
        // the grey resource, while TYPE_GREEN uses the order_green resource.
        OrderDetail.OrderType orderType = getOrderType(orderState);
        switch (orderType) {
            case TYPE_RED:
                return getColor(context, R.color.order_type_red);
            case TYPE_YELLOW:
                return getColor(context, R.color.order_type_yellow);
            case TYPE_BLUE:
                return getColor(context, R.color.order_type_blue);
            case TYPE_GREEN:
                return getColor(context, R.color.order_green);
            case TYPE_GRAY:
            default:
                return getColor(context, R.color.order_type_grey);
        }
    }

    public static OrderDetail.OrderType getOrderType(int orderState) {
        // The mapping is by number only, and several states share a colour; any state not listed,
        // including ids added later on the server, becomes TYPE_GRAY.
        switch (orderState) {
            case 1:
            case 2:
                return OrderDetail.OrderType.TYPE_BLUE;
            case 3:
            case 4:
            case 5:
            case 55:
                return OrderDetail.OrderType.TYPE_YELLOW;
            case 91:
                return OrderDetail.OrderType.TYPE_RED;
            case 7:
            case 8:
            case 11:
                return OrderDetail.OrderType.TYPE_YELLOW;
            case 9:
                return OrderDetail.OrderType.TYPE_BLUE;
            case 10:
                return OrderDetail.OrderType.TYPE_GREEN;
            case 16:
                return OrderDetail.OrderType.TYPE_YELLOW;
            case 17:
                return OrderDetail.OrderType.TYPE_GREEN;
            case 18:
            case 19:
            case 20:
                return OrderDetail.OrderType.TYPE_RED;
            case 32:
                return OrderDetail.OrderType.TYPE_GREEN;
            case 33:
            case 34:
            case 35:
                return OrderDetail.OrderType.TYPE_YELLOW;
            case 40:
                return OrderDetail.OrderType.TYPE_BLUE;
            case 41:
            case 42:
            case 43:
                return OrderDetail.OrderType.TYPE_RED;
            default: return OrderDetail.OrderType.TYPE_GRAY;
        }
    }

    /**
     * Used only by getOrderStateTextColor; the label setters call Resources.getColor directly,
     * without a theme.
     */
    private static int getColor(Context context, int color) {
        return context.getResources().getColor(color);
    }

    public static String getPrice(BigDecimal price, String currencyLabel) {
        // A null price gives an empty string rather than a zero amount, so the caller shows
        // nothing.
        return price != null? getPrice(price.doubleValue(), currencyLabel) : "";
    }

    public static String getPrice(double price, String currencyLabel) {
        // Number and currency label are joined by one space, so 12.5 with "EUR" gives "12.50 EUR"
        // under an English locale.
        return getFancyNumberFormat(price) + " " + currencyLabel;
    }

    /**
     * helper for NumberFormat
     * @param value value
     * @return String
     */
    public static String getFancyNumberFormat(double value) {
        // Whole values drop their decimals: 1234.0 gives "1,234" and 1234.5 gives "1,234.50" in an
        // English locale. Grouping and decimal symbols follow the default locale, and a new
        // DecimalFormat is built on each call.
        String pattern = value % 1 == 0 ? "###,###,##0" : "###,###,##0.00";
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * convert DP value to PX value
     *
     * @param context Context
     * @param dp      DP value
     */
    public static int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // applyDimension multiplies by the display density and the cast truncates, so 10 dp at
        // density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * parse time from store hours string and check if store is open
     *
     * @param storeHoursString store hours
     * @return boolean
     */
    public static boolean isStoreOpen(final String storeHoursString) {
        // Missing hours count as closed.
        if (null == storeHoursString) {
            return false;
        }
        boolean result = false;
        try {
            // "08:00 - 20:00" splits into "08:00 " and " 20:00"; each part is trimmed and put
            // after today's date. Both formatters use the default time zone, so the current
            // instant and the parsed bounds agree.
            final String[] timeSplit = storeHoursString.split(STORE_OPENING_TIME_SPLITTER);
            final Date d = new Date();
            final Date begin = mStoreOpenDateFormat.get().parse(mFancyDateFormat.get().format(d) + " " + timeSplit[0].trim());
            final Date end = mStoreOpenDateFormat.get().parse(mFancyDateFormat.get().format(d) + " " + timeSplit[1].trim());
            // Both bounds are exclusive, so the exact opening minute counts as closed. A range
            // that ends after midnight has its end before its begin and is never open. Text
            // without a dash throws ArrayIndexOutOfBoundsException, which is caught here as
            // closed.
            if (d.after(begin) && d.before(end)) {
                result = true;
            }
        } catch (final Exception e) {
            // unparsable store hours are treated as closed
        }
        return result;
    }

    /**
     * get current day of the week, Java sys has 1st day of week Sunday, we want Monday to be 1st day
     *
     * @return day of the week
     */
    public static int getDayOfWeek() {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Sunday becomes 8 before 1 is subtracted,
        // so Monday gives 1, Saturday 6 and Sunday 7.
        final int d = cal.get(Calendar.DAY_OF_WEEK);
        return ((SUNDAY_DAY_OF_WEEK_CHECK == d) ? d + 7 : d) - SUNDAY_DAY_OF_WEEK_CHECK;
    }

    /**
     * calculate distance between two locations
     *
     * @param fromLocation Location from
     * @param location Location to
     * @return distance between locations in meters
     */
    public static float calculateDistance(final LatLng fromLocation, final Location location) {
        // Stores without coordinates get Float.MAX_VALUE, which compares greater than any real
        // distance. Coordinate text that is not numeric makes parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(location.getLat()) || TextUtils.isEmpty(location.getLon())) {
            return Float.MAX_VALUE;
        }
        final android.location.Location fromFoundLocation = new android.location.Location("");
        fromFoundLocation.setLatitude(fromLocation.latitude);
        fromFoundLocation.setLongitude(fromLocation.longitude);

        final android.location.Location toFoundLocation = new android.location.Location("");
        toFoundLocation.setLatitude(Double.parseDouble(location.getLat()));
        toFoundLocation.setLongitude(Double.parseDouble(location.getLon()));

        // distanceTo returns the distance in metres as a float.
        return fromFoundLocation.distanceTo(toFoundLocation);
    }

    /**
     * Validate email using regex
     *
     * @param email email
     * @return success
     */
    public static boolean isValidEmailAddress(final String email) {
        // A null email throws, and the whole string must match the older pattern.
        return email.matches(EMAIL_REGEX);
    }

    /**
     * Validate email using regex
     *
     * @param email email
     * @return success
     */
    public static boolean isValidEmailAddressNew(final String email) {
        // Uses the stricter letter-only top-level label pattern; a null email throws here too.
        return email.matches(EMAIL_REGEX_NEW);
    }

    public static void redirectToPlayStore(Context context){
        // Tries the store app's market URI first, and opens the web store page only when no
        // activity can handle it. FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity
        // context.
        try {
            Intent rateApp = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "cz.ew.ewsmartapp")
            );
            rateApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rateApp);

        } catch (ActivityNotFoundException anfe) {
            try {
                Intent rateAppWeb = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "cz.ew.ewsmartapp")
                );
                rateAppWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(rateAppWeb);

            } catch (Throwable throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable);
                throwable.printStackTrace();
            }
        }
    }

    public static boolean sameDay(long tsLong1, long tsLong2) {
        // Both timestamps are rendered as year, month and day in the default zone, so two times
        // minutes apart on either side of local midnight are different days.
        SimpleDateFormat shortenedDate = new SimpleDateFormat("yyyyMMdd");
        shortenedDate.setTimeZone(TimeZone.getDefault());
        String firstDate = shortenedDate.format(tsLong1);
        String secondDate = shortenedDate.format(tsLong2);
        return firstDate.equals(secondDate);
    }

    public static long getDateDiff(long from, long to, TimeUnit timeUnit) {
        // TimeUnit.convert truncates toward zero: 90 minutes in HOURS gives 1, and a `to` earlier
        // than `from` gives a negative result.
        long diffInMillisec = to - from;
        return timeUnit.convert(diffInMillisec, TimeUnit.MILLISECONDS);
    }

    public static void showRateAppDialog(Fragment fragment, FragmentManager fragmentManager) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must be called while it is attached; the positive button's listener keeps the captured
        // context.
        Context context = fragment.requireContext();
        AlertDialog.Builder rateAppDialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setCustomTitle(DialogUtil.createDialogTitle(context.getString(R.string.rate_app_title), context))
                .setMessage(context.getString(R.string.rate_app_message));

        rateAppDialog.setNegativeButton(context.getString(R.string.rate_app_negative_button_text), (dialog, which) -> {
            dialog.dismiss();
        });

        rateAppDialog.setPositiveButton(context.getString(R.string.rate_app_positive_button_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the store page before dismissing; any failure there is handled inside
                // redirectToPlayStore.
                Util.redirectToPlayStore(context);
                dialog.dismiss();
            }
        }).show();
    }

    public static void sendFeedbackEmail(Context context, String emailText) {
        // The SENDTO mailto selector narrows the chooser to email apps, while the ACTION_SEND
        // intent carries the recipient, subject and body.
        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
        emailSelectorIntent.setData(Uri.parse("mailto:"));

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The recipient comes from a string resource and is wrapped in an array, as EXTRA_EMAIL
        // requires.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.rate_app_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.rate_app_send_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        emailIntent.setSelector(emailSelectorIntent);
        // The chooser title is a fixed English string, not a resource.
        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));

    }

    public static boolean isOrderReadyToPickUp(int orderState) {
        // Only these three states count as ready; each also appears in the take-number list, so a
        // ready order also passes canShowTakeNumber.
        return orderState == 8 ||
                orderState == 55 ||
                orderState == 150;
    }

}
