/*
 * Each test reaches its screen through real clicks on a signed-in dashboard and polls with
 * waitFor. openOrders, open and filter are the navigation helpers: they click, then wait for the
 * next activity or the dialog fragment. row works as a waitFor condition and scrolls the list each
 * time it misses. newOrder and post call the fake server's REST routes directly with OkHttp and
 * the stored auth token, so state the UI must later show is created first. texts collects the
 * visible text of a view tree, and the checks match whole strings against it.
 */
package sk.renrilin.ewsmartapp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Server;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.BarcodeActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.HelpWithProductActivity;
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity;
import sk.renrilin.ewsmartapp.activity.OrderListActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.fragment.dialog.OrderFilterDialogFragment;
import sk.renrilin.ewsmartapp.login.SignIn;
import sk.renrilin.ewsmartapp.rest.RestService;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginMethodRequest;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginToken;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.ui.claims.ClaimProductDetailActivity;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/** Order history, order and receipt detail, invoice PDF and product help, signed in, from the app's start. */
public class OrdersTest extends SignIn {

    @Test
    public void historySearchAndFilter() {
        // The list's store order 5100000001 is awaited first, so later waits for other rows start
        // from a loaded list.
        OrderListActivity list = openOrders(signInDemoUser());
        RecyclerView rows = list.findViewById(R.id.order_list_view);
        waitFor(() -> row(rows, "5100000001") != null);

        Toolbar bar = list.findViewById(R.id.activity_toolbar);
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("sonic", true);
        // Submitting the query "sonic" switches the header to the search title and leaves two
        // adapter items.
        waitFor(() -> texts(list).contains(list.getString(R.string.order_list_header_search)) && row(rows, "2400000001") != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        View filter = filter(list);
        Spinner stores = filter.findViewById(R.id.order_spinner_store);
        // The store is picked by its label, not by position, so the order of the spinner's entries
        // does not matter.
        for (int i = 0; i < stores.getCount(); i++) if ("Bratislava Petržalka".equals(stores.getItemAtPosition(i))) select(stores, i);
        filter.findViewById(R.id.order_btn_filter_apply).performClick();
        waitFor(() -> texts(list).contains(list.getString(R.string.order_list_header_filter)) && row(rows, "2400000001") != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        filter = filter(list);
        ((EditText) filter.findViewById(R.id.order_price_from)).setText("5000");
        filter.findViewById(R.id.order_btn_filter_apply).performClick();
        // With a minimum price of 5000, the empty view shows while the adapter still reports one
        // item.
        waitFor(() -> shown(list.findViewById(R.id.empty_view)) && rows.getAdapter().getItemCount() == 1);

        filter = filter(list);
        ((EditText) filter.findViewById(R.id.order_price_from)).setText("");
        filter.findViewById(R.id.order_btn_filter_apply).performClick();
        waitFor(() -> row(rows, "2400000001") != null);

        // E-shop only drops the store order 5100000001; the dialog shows that choice again, and the placeholder undoes it.
        filter = filter(list);
        stores = filter.findViewById(R.id.order_spinner_store);
        select(stores, 1);
        filter.findViewById(R.id.order_btn_filter_apply).performClick();
        // The wait also requires the dialog to be gone, so the next filter() opens a new dialog
        // instead of finding the old one.
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(OrderFilterDialogFragment.TAG) == null && row(rows, "2400000001") != null);
        filter = filter(list);
        stores = filter.findViewById(R.id.order_spinner_store);
        // The reopened dialog must preselect the store choice made before.
        assertEquals(1, stores.getSelectedItemPosition());
        select(stores, 0);
        filter.findViewById(R.id.order_btn_filter_apply).performClick();
        waitFor(() -> row(rows, "5100000001") != null);
    }

    @Test
    public void emptyHistory() throws Exception {
        RestService api = ServiceLocator.get(RestServiceProvider.class).provide();
        // Signs in through the REST API, using the card number and then a birthdate, and stores
        // the reply in preferences. This gives a user with no orders without going through the
        // sign-in screens.
        String token = api.requestLoginMethod(new LoginMethodRequest("2900000100039")).execute().body().getToken();
        prefs().setUserData(api.requestLoginWithBirthdate(new LoginToken(token, "5", "11")).execute().body());
        OrderListActivity list = openOrders(startApp(DashboardActivity.class));
        waitFor(() -> shown(list.findViewById(R.id.empty_view)));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.order_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void orderDetailBarcodeClaimAndReceipt() throws Exception {
        DashboardActivity dashboard = signInDemoUser();
        String number = newOrder();
        // paymentsSucceed is a static switch on the fake server; it is on only for the verify call
        // and reset in finally, so it cannot stay on after a failure.
        Server.paymentsSucceed = true;
        try {
            // Verifies payment of the new order so its detail shows it as paid and ready for
            // pickup.
            post("order/braintree/verify", "{\"authToken\":\"" + prefs().getRestAuthToken() + "\",\"drsId\":\"100001\",\"nonceToken\":\"nonce\",\"orderNumber\":\"" + number + "\",\"finalPaymethod\":4}");
        } finally {
            Server.paymentsSucceed = false;
        }
        OrderListActivity list = openOrders(dashboard);
        OrderDetailActivity detail = open(list, number);
        waitFor(() -> texts(detail).contains("1x Rýchla nabíjačka USB-C 25 W"));
        assertTrue(texts(detail).contains("Zaplatená, pripravená na výdaj"));
        assertTrue(shown(detail.findViewById(R.id.kiosk_payment_content)));

        detail.findViewById(R.id.order_pick_number_barcode).performClick();
        // The barcode screen receives the order number as its card-number extra.
        assertEquals(number, next(detail, BarcodeActivity.class).getIntent().getStringExtra(BarcodeActivity.EXTRA_STRING_CARD_NUMBER));

        detail.findViewById(R.id.btn_claim_product).performClick();
        // The claim button starts the claim product screen.
        assertEquals(ClaimProductDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        OrderDetailActivity receipt = open(list, "5100000001");
        // A store receipt shows its internal invoice number, and its link opens a web view.
        waitFor(() -> texts(receipt).contains(receipt.getString(R.string.invoice_internal_number, "5100000001")));
        assertTrue(texts(receipt).contains("Káblové slúchadlá Basic"));
        receipt.findViewById(R.id.receipt_dialog_link).performClick();
        next(receipt, WebViewActivity.class);
    }

    @Test
    public void invoicePdfOpensOrIsMissing() throws Exception {
        DashboardActivity dashboard = signInDemoUser();
        String unpaid = newOrder();
        // Write access to external storage is granted before the invoice is fetched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderListActivity list = openOrders(dashboard);

        OrderDetailActivity detail = open(list, "2400000001");
        waitFor(() -> shown(detail.findViewById(R.id.order_btn_show_invoice)));
        detail.findViewById(R.id.order_btn_show_invoice).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The started intent carries the actual view intent in EXTRA_INTENT, and that inner intent
        // holds the PDF type and the content URI.
        Intent view = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals("content://cz.ew.ewsmartapp.provider/files/Faktura-F2400000001.pdf", view.getData().toString());
        // The file behind the URI is read from the app's files directory; its first four bytes
        // must be the PDF signature.
        byte[] pdf = Files.readAllBytes(new File(context().getFilesDir(), "Faktura-F2400000001.pdf").toPath());
        assertEquals("%PDF", new String(pdf, 0, 4));

        // The order just created has no invoice PDF, so the same button shows a dialog with the
        // not-included message instead.
        OrderDetailActivity other = open(list, unpaid);
        waitFor(() -> shown(other.findViewById(R.id.order_btn_show_invoice)));
        other.findViewById(R.id.order_btn_show_invoice).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(other.getString(R.string.invoice_pdf_not_included), message.getText().toString());
    }

    @Test
    public void helpWithProductSendsInfolineForm() {
        DashboardActivity dashboard = signInDemoUser();
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_more);
        // Once the five stores are stored locally, the help-with-product menu entry is still
        // hidden for this user, so the screen is opened through call().
        waitFor(() -> ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll().size() == 5);
        assertFalse(shown(dashboard.findViewById(R.id.layout_menu_help_with_product)));

        HelpWithProductActivity.call(dashboard);
        HelpWithProductActivity help = next(dashboard, HelpWithProductActivity.class);
        // The form is prefilled with the signed-in user's name and email from the profile.
        waitFor(() -> texts(help).contains("Ján Demo") && texts(help).contains("demo@shop.example"));

        help.findViewById(R.id.help_with_product__select_product_btn).performClick();
        RecyclerView products = help.findViewById(R.id.select_product__recycler_list);
        waitFor(() -> row(products, "Bezdrôtové slúchadlá Sonic Air") != null);
        row(products, "Bezdrôtové slúchadlá Sonic Air").findViewById(R.id.select_product_content).performClick();
        // Choosing a product fills in the number of the order it came from.
        assertEquals("2400000001", text(help, R.id.help_with_product__invoice_number_input));

        select(help.findViewById(R.id.help_with_product__supply_point_input), 2);
        fill(help, R.id.help_with_product__street_input, "Hlavná 1");
        fill(help, R.id.help_with_product__city_input, "Bratislava");
        fill(help, R.id.help_with_product__phone_input, "+421900111222");
        fill(help, R.id.help_with_product__problem_description_input, "Nenabíja sa");
        // A three-digit postal code is rejected: the field shows an error and the screen stays
        // open.
        fill(help, R.id.help_with_product__psc_input, "851");
        help.findViewById(R.id.help_with_product__send_button).performClick();
        assertEquals(help.getString(R.string.help_with_product_not_set_psc),
                String.valueOf(((EditText) help.findViewById(R.id.help_with_product__psc_input)).getError()));
        assertFalse(help.isFinishing());

        // A five-digit code passes; the form is sent, the screen finishes, the More dialog flag is
        // set and the dashboard starts again.
        fill(help, R.id.help_with_product__psc_input, "85101");
        help.findViewById(R.id.help_with_product__send_button).performClick();
        assertTrue(help.isFinishing());
        assertTrue(prefs().shouldHelpWithProductDialogDoneInMore());
        next(help, DashboardActivity.class);
    }

    /** Dashboard → More → Orders. */
    private static OrderListActivity openOrders(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_more);
        waitFor(() -> shown(dashboard.findViewById(R.id.layout_menu_orders)));
        dashboard.findViewById(R.id.layout_menu_orders).performClick();
        return next(dashboard, OrderListActivity.class);
    }

    /**
     * Waits until the order's row is bound, scrolling as needed, then clicks it and returns the
     * detail activity it starts.
     */
    private static OrderDetailActivity open(OrderListActivity list, String number) {
        RecyclerView rows = list.findViewById(R.id.order_list_view);
        waitFor(() -> row(rows, number) != null);
        row(rows, number).performClick();
        return next(list, OrderDetailActivity.class);
    }

    /**
     * Opens the filter dialog from the toolbar and returns its view for editing.
     */
    private static View filter(OrderListActivity list) {
        // The dialog's store spinner lists store names, so the five stores are awaited in the
        // local table first.
        waitFor(() -> ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll().size() == 5);
        ((Toolbar) list.findViewById(R.id.activity_toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(OrderFilterDialogFragment.TAG) != null);
        return ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag(OrderFilterDialogFragment.TAG)).requireView();
    }

    /** An order of one charger in store 4, made through the server's order/new route. */
    private static String newOrder() throws Exception {
        // The auth token comes from the preferences, so a sign-in must come first; the reply's
        // "number" field is the new order number.
        return post("order/new", "{\"authToken\":\"" + prefs().getRestAuthToken() + "\",\"drsId\":\"100001\",\"warehouseId\":\"4\","
                + "\"products\":[{\"sapId\":\"1000003\",\"count\":1}],\"paymentMethod\":0,\"platform\":1}").get("number").getAsString();
    }

    /**
     * Posts JSON to a route under /apimobile/v2/user/ on the fake server and parses the reply
     * body. A reply that is not a JSON object throws. try-with-resources closes the response.
     */
    private static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/apimobile/v2/user/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The shown row holding the text; scrolls on while it is not there yet. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are checked. contains compares whole strings, so the text must
        // equal a TextView's entire content.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        list.scrollBy(0, 200);
        return null;
    }

    /** A store picked in the spinner, as the user's choice reaches its listener. */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The listener is called by hand with the position also passed as the id, rather than
        // waiting for the spinner to report the change.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first and gathers each TextView's text. A view that is not shown is
     * skipped with its whole subtree, so hidden text never matches.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
