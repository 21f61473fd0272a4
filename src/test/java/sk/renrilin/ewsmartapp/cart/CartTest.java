/*
 * Drives shopping flows through the real screens: a barcode is scanned into product detail, a
 * store is picked, and the product is then added to the cart, reserved, or paid at the kiosk or by
 * online card. The tests check what the app shows, what the local cart table holds and the stock
 * the back end reports afterwards. Handovers between screens go through next, started and back,
 * which pass intents and results between Robolectric activities by hand, because Robolectric does
 * not launch started activities itself. Dialogs are read as the latest shadow dialog, so each
 * confirm has to follow the step that opens it. Server.paymentsSucceed is static and shared with
 * later tests, so every test that sets it clears it in finally.
 */
package sk.renrilin.ewsmartapp.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Server;
import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import sk.renrilin.ewsmartapp.AppTest;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.GuestFormActivity;
import sk.renrilin.ewsmartapp.activity.PaymentDoneActivity;
import sk.renrilin.ewsmartapp.activity.PaymentKioskActivity;
import sk.renrilin.ewsmartapp.activity.PaymentMethodActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.ReservationDoneActivity;
import sk.renrilin.ewsmartapp.activity.StoreListActivity;
import sk.renrilin.ewsmartapp.login.SignIn;
import sk.renrilin.ewsmartapp.rest.RestService;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Availability;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.view.TextInputLayout;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/** Cart, reservation, guest form and payment, from the app's start against the back-end replacement. */
@Config(qualifiers = "h1600dp")
public class CartTest extends AppTest {

    @Test
    public void guestAddsToCartChangesQuantityAndRemovesIt() {
        // addToCart leaves the dashboard on its cart tab with one piece of this product.
        DashboardActivity cart = addToCart(startApp(DashboardActivity.class), "8580000000054");
        View row = ((RecyclerView) cart.findViewById(R.id.cart_view)).getChildAt(0);
        assertEquals("Káblové slúchadlá Basic", text(row, R.id.cart_item_name));
        // The badge follows the total quantity: it reads 1 here and 2 after the plus tap below.
        assertEquals("1", text(cart.getWindow().getDecorView(), R.id.cart_badge_text));
        // Only the end of the pay button text is checked, so the wording before the price can
        // change; one piece costs 9.99.
        assertTrue(text(cart.getWindow().getDecorView(), R.id.cart_summary_pay_button_text).endsWith("9.99 €"));

        row.findViewById(R.id.view_quantity_add).performClick();
        // The row view is kept across the update, so waiting on its quantity label proves the tap
        // was handled before the database is read.
        waitFor(() -> "2".equals(text(row, R.id.view_quantity_label)));
        assertEquals("2", text(cart.getWindow().getDecorView(), R.id.cart_badge_text));
        // The new quantity is stored as well as shown: the cart table's first item now holds 2.
        assertEquals(2, cartDb().get(0).getQuantity());

        row.findViewById(R.id.cart_item_remove).performClick();
        // Removing asks for confirmation first; the latest shadow dialog is the one this remove
        // tap just opened.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.cart_dialog_remove_item_text), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(cart.findViewById(R.id.empty_view)));
        assertTrue(cartDb().isEmpty());
        // With the cart empty the badge view leaves the hierarchy, so findViewById returns null
        // rather than a view reading 0.
        assertNull(cart.findViewById(R.id.cart_badge_text));
    }

    @Test
    public void guestReservesTheDisplayPieceThenTheServerRefusesTheNextOne() {
        ProductDetailActivity detail = scan(startApp(DashboardActivity.class), "8580000000016");
        StoreListActivity stores = pickStore(detail, "Žilina Mirage");
        // The last-item dialog is confirmed twice: once on the store list, and again on detail
        // after back has delivered the store list's result to it.
        confirm(R.string.last_item_dialog_positive_button);
        back(detail, stores);
        confirm(R.string.last_item_dialog_positive_button);
        // The form sends the reservation and its result is handed back to detail, which then
        // starts the done screen with the rate-app dialog.
        fillGuestForm(next(detail, GuestFormActivity.class), R.id.button_summary_reservation, detail);
        started(detail, ReservationDoneActivity.class);
        assertEquals(context().getString(R.string.rate_app_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the reservation the back end reports 0 pieces of this product in store 4.
        assertEquals(0, stock("1000001", 4));

        // The button stays enabled with no stock left, so the same path can run again and the
        // refusal comes from the server.
        assertTrue(detail.findViewById(R.id.availability_button).isEnabled());
        detail.findViewById(R.id.availability_button).performClick();
        confirm(R.string.last_item_dialog_positive_button);
        fillGuestForm(next(detail, GuestFormActivity.class), R.id.button_summary_reservation, detail);
        View loading = detail.findViewById(R.id.loading_view);
        // The refusal appears as the reservation error text in the loading view, with a retry
        // button, instead of the done screen.
        waitFor(() -> context().getString(R.string.reservation_make_error).equals(text(loading, R.id.loading_progress_text)));
        assertTrue(shown(loading.findViewById(R.id.loading_btn_again)));
    }

    @Test
    public void memberReservesInAStore() {
        // SignIn.signInDemoUser returns a signed-in dashboard, so the store pick leads straight to
        // the reservation dialog with no guest form.
        ProductDetailActivity detail = scan(SignIn.signInDemoUser(), "8580000000030");
        StoreListActivity stores = pickStore(detail, "Bratislava Petržalka");
        confirm(R.string.reservation_dialog_btn_positive);
        // For a member the done screen is started from the store list, not from detail.
        started(stores, ReservationDoneActivity.class);
        // After the reservation the back end reports 9 pieces of this product in store 2.
        assertEquals(9, stock("1000003", 2));
    }

    @Test
    public void guestFormChecksItsFieldsThenTheCartIsPaidAtTheKiosk() {
        DashboardActivity cart = addToCart(startApp(DashboardActivity.class), "8580000000078");
        // A guest who pays the cart is sent to the guest form first.
        cart.findViewById(R.id.cart_summary_pay_button).performClick();
        GuestFormActivity form = next(cart, GuestFormActivity.class);
        assertTrue(shown(form.findViewById(R.id.button_login)));
        form.findViewById(R.id.button_summary_next).performClick();
        // Sending empty fields shows the missing-values dialog and an inline error under the name
        // field, and the form stays open.
        assertEquals(context().getString(R.string.register_missing_values), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(shown(form.findViewById(R.id.reg_ed_name).findViewById(R.id.text_input_error_text)));

        // A null caller means the form's result is not handed back; the form itself starts the
        // payment method screen.
        fillGuestForm(form, R.id.button_summary_next, null);
        PaymentMethodActivity pay = next(form, PaymentMethodActivity.class);
        pay.findViewById(R.id.payment_method_kiosk_card).performClick();
        pay.findViewById(R.id.payment_method_pay_button).performClick();
        PaymentKioskActivity kiosk = started(pay, PaymentKioskActivity.class);
        // The kiosk screen fills its number label from the server's answer; the wait ends once the
        // label starts with "24".
        waitFor(() -> text(kiosk.getWindow().getDecorView(), R.id.payment_kiosk_number_label).startsWith("24"));
        // Placing the kiosk order empties the local cart, and the back end then reports 6 pieces
        // of this product in store 1.
        assertTrue(cartDb().isEmpty());
        assertEquals(6, stock("1000007", 1));
    }

    @Test
    public void memberPaysOnlineUnpaidFirstThenPaid() throws Exception {
        // With Server.paymentsSucceed false, this first online attempt ends in the online error
        // text.
        DashboardActivity cart = addToCart(SignIn.signInDemoUser(), "8580000000108");
        cart.findViewById(R.id.cart_summary_pay_button).performClick();
        PaymentMethodActivity pay = next(cart, PaymentMethodActivity.class);
        pay.findViewById(R.id.payment_method_online_card).performClick();
        pay.findViewById(R.id.payment_method_pay_button).performClick();
        payWithDropIn(pay);
        View loading = pay.findViewById(R.id.loading_view);
        waitFor(() -> context().getString(R.string.payment_method_online_error).equals(text(loading, R.id.loading_progress_text)));
        // The local cart is already empty after the failed attempt, so the retry below starts from
        // the payment screen, not from the cart.
        assertTrue(cartDb().isEmpty());

        // The back-end replacement reads this static flag; finally clears it so later tests see
        // payments fail again.
        Server.paymentsSucceed = true;
        try {
            pay.findViewById(R.id.payment_method_pay_button).performClick();
            payWithDropIn(pay);
            PaymentDoneActivity done = started(pay, PaymentDoneActivity.class);
            // Success is judged by the ticket number label starting with "A".
            assertTrue(text(done.getWindow().getDecorView(), R.id.payment_done_ticket_number).startsWith("A"));
        } finally {
            Server.paymentsSucceed = false;
        }
    }

    @Test
    public void dashboardAsksForARatingOnTheEighthLaunchDay() {
        // The counter is raised seven times and the last open is moved two days back, so this
        // start counts as a further launch day and the dashboard asks for a rating.
        for (int i = 0; i < 7; i++) prefs().increasRateAppCounterTotal();
        prefs().setRateAppTimestampLastOpen(System.currentTimeMillis() - 2 * 86_400_000L);
        startApp(DashboardActivity.class);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.rate_app_message), shadowOf(rate).getMessage().toString());
        // Showing the rating dialog resets the total counter to 0.
        assertEquals(0, prefs().getRateAppCounterTotal());
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !rate.isShowing());
    }

    /** Cart tab, empty cart, scanner (its result as the zxing library hands it back), product detail. */
    private static ProductDetailActivity scan(DashboardActivity dashboard, String barcode) {
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_cart);
        // The scanner button sits in the cart's empty view, so the cart must be empty and the tab
        // switch must have happened before it can be tapped.
        waitFor(() -> shown(dashboard.findViewById(R.id.empty_view_open_scanner)));
        dashboard.findViewById(R.id.empty_view_open_scanner).performClick();
        // The scanner never runs: its launch intent is taken and answered with a result that
        // carries the code under SCAN_RESULT.
        Intent scanner = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barcode));
        ProductDetailActivity detail = next(dashboard, ProductDetailActivity.class);
        // Detail counts as ready once the product name has arrived from the server.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.product_name).length() > 0);
        return detail;
    }

    /** Product detail "purchase" → store list → the named store → its buy or reserve button. */
    private static StoreListActivity pickStore(ProductDetailActivity detail, String store) {
        detail.findViewById(R.id.availability_button).performClick();
        StoreListActivity stores = next(detail, StoreListActivity.class);
        RecyclerView list = stores.findViewById(R.id.store_list_view);
        // A one-element array lets the lambda keep the row it found, since a local variable used
        // in a lambda must be effectively final.
        View[] row = new View[1];
        // Rows appear as the store list loads, so the search is repeated until a laid-out row's
        // name contains the store text.
        waitFor(() -> (row[0] = rowWith(list, store)) != null);
        row[0].findViewById(R.id.store_item_card).performClick();
        // The buy or reserve button is enabled only after the store selection has been handled.
        waitFor(() -> stores.findViewById(R.id.store_list_buy_button).isEnabled());
        stores.findViewById(R.id.store_list_buy_button).performClick();
        return stores;
    }

    /** Adds one piece in the central store (Bratislava, Scan and Go) and returns the cart tab it opens. */
    private static DashboardActivity addToCart(DashboardActivity dashboard, String barcode) {
        ProductDetailActivity detail = scan(dashboard, barcode);
        // The store list finishes with a result; back hands it to detail, which then starts the
        // dashboard on its cart.
        back(detail, pickStore(detail, context().getString(R.string.map_central_branch)));
        DashboardActivity cart = next(detail, DashboardActivity.class);
        RecyclerView list = cart.findViewById(R.id.cart_view);
        // Waits for two children in the cart list and an enabled pay button, then settles so that
        // no late answer changes the cart during the test.
        waitFor(() -> list.getChildCount() == 2 && cart.findViewById(R.id.cart_summary_pay_button).isEnabled());
        settle();
        return cart;
    }

    /**
     * With a caller, the form's result is delivered back to it afterwards; with null, no result is
     * delivered.
     */
    private static void fillGuestForm(GuestFormActivity form, int button, Activity caller) {
        int[] ids = {R.id.reg_ed_name, R.id.reg_ed_surname, R.id.reg_ed_email, R.id.loyalty_ed_phone};
        String[] values = {"Mária", "Hostia", "maria@mail.example", "+421912345678"};
        for (int i = 0; i < ids.length; i++) ((TextInputLayout) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(button).performClick();
        if (caller != null) back(caller, form);
    }

    /** Hands the drop-in back a card nonce, as the Braintree library returns it to the fragment. */
    private static void payWithDropIn(PaymentMethodActivity pay) throws Exception {
        // The wait only peeks, so no intent is consumed, until the next for-result start targets
        // DropInActivity.
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null
                && DropInActivity.class.getName().equals(shadowOf(pay).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent dropIn = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The nonce is built from JSON in the shape the library parses, so no card is charged and
        // no payment service is called.
        CardNonce nonce = CardNonce.fromJson("{\"creditCards\":[{\"nonce\":\"tokencc_bh_visa\",\"description\":\"ending in 11\","
                + "\"details\":{\"cardType\":\"Visa\",\"lastTwo\":\"11\",\"lastFour\":\"1111\"}}]}");
        // DropInResult is filled through its CREATOR, so the values must be written in the order
        // it reads them; here the type ordinal, then the nonce, then a null string.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(PaymentMethodType.VISA.ordinal());
        parcel.writeParcelable(nonce, 0);
        parcel.writeString(null);
        // Rewinds the parcel so createFromParcel reads from the first value written.
        parcel.setDataPosition(0);
        DropInResult result = DropInResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(pay).receiveResult(dropIn, Activity.RESULT_OK, new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, result));
    }

    /** Delivers the finished child screen's result to the screen that started it. */
    private static void back(Activity caller, Activity child) {
        // The child must already have finished itself; its result code and intent are the ones it
        // set before finishing.
        assertTrue(child.isFinishing());
        // Robolectric does not pass results between activities by itself, so this delivers the
        // child's intent, code and data to the caller's result handler.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits for the dialog whose positive button reads {@code positive} and presses that button. */
    private static void confirm(int positive) {
        // Matching the positive button text keeps an older dialog that is still the latest from
        // being pressed by mistake.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && context().getString(positive).contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A single looper pass lets the work of the click run before the next step.
        waitFor(() -> true);
    }

    /** Waits until {@code from} starts the given screen, then creates it. */
    private static <A extends Activity> A started(Activity from, Class<A> type) {
        // Peeks rather than takes, so next below still finds the intent; the start may come only
        // after a server answer.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        });
        return next(from, type);
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.store_item_name);
            // Matches on a substring, so a longer store name that contains the text also matches;
            // only laid-out rows are searched.
            if (name != null && name.getText().toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static java.util.List<sk.renrilin.ewsmartapp.rest.model.CartItem> cartDb() {
        return ServiceLocator.get(DatabaseService.class).getCartItemDao().queryForAll();
    }

    private static RestService api() {
        return ServiceLocator.get(RestServiceProvider.class).provide();
    }

    /**
     * Asks the back end for the product, walks the first product's availability and returns the
     * count for the store id compared as text, or -1 when that store is not listed.
     */
    private static int stock(String sapId, int store) {
        try {
            // The call runs synchronously on the test thread, outside the main looper.
            for (Availability a : api().requestProductById(sapId).execute().body().getProducts().get(0).getAvailability())
                if (a.getStoreId().equals("" + store)) return a.getCount();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return -1;
    }
}
