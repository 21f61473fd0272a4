/*
 * Checks what a signed-in user sees on the home tab and where its taps lead: the loyalty card row
 * with points, expiration and level, active-order rows, barcode screens, the wallet link, expiring
 * points with recommended products, and the club offer for a user without a card. Each test signs
 * in or registers through the app's REST service before startApp, so the dashboard starts as that
 * user. Orders are created by posting straight to the back-end replacement, outside the app, and
 * row finds a home row by its view type and scrolls it into view before its views are read.
 */
package sk.renrilin.ewsmartapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Server;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;
import sk.renrilin.ewsmartapp.AppTest;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.BarcodeActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity;
import sk.renrilin.ewsmartapp.activity.ExpirationCustomContentActivity;
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.fragment.AccountFragment;
import sk.renrilin.ewsmartapp.rest.RestService;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.AccountDetail;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationCredentials;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/** The home tab of a signed-in user: card, barcodes, Google Wallet and expiring points. */
public class HomeTest extends AppTest {
    /**
     * The card number of the demo user; the card barcode, the stored account and the wallet link
     * are all compared with it.
     */
    private static final String CARD = "2900000100015";

    @Test
    public void memberSeesCardPointsActiveOrderBannersAndLeaflet() throws IOException {
        signInDemo();
        // An unpaid order in store 1 shows on home as the blue order row.
        String order = order("1", false);
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        RecyclerView home = dashboard.findViewById(R.id.dashboard_recycler);
        // All three row types are waited for because they depend on separate answers.
        waitFor(() -> rows(home).containsAll(List.of(R.layout.item_dashboard_order_blue, R.layout.dashboard_item_banners, R.layout.fragment_account_action_banners)));
        View card = row(home, R.layout.fragment_account_clubcard);

        assertEquals("230.5", text(card, R.id.fragment_clubcard_points));
        // Points, expiration date and expiring amount are checked as formatted into the string
        // resources.
        assertEquals(context().getString(R.string.dashboard_points_expiration, "31.01.2031", "55.5"), text(card, R.id.fragment_clubcard_expiration));
        assertEquals(context().getString(R.string.dashboard_level_2), text(card, R.id.fragment_clubcard_level));
        assertEquals("č." + order, text(row(home, R.layout.item_dashboard_order_blue), R.id.txt_order_number));
        // The account is also stored in the local database under the user id 100001.
        AccountDetail stored = ServiceLocator.get(DatabaseService.class).getAccountDetailDao().queryForId("100001");
        assertEquals(CARD, stored.getCardNumber());
        assertTrue(prefs().isLoyaltyUser());
        // The leaflet link stored in prefs points at the local back end, since it is built on the
        // server URL.
        assertEquals(server.url() + "/stub/prospect.pdf", prefs().getUrlPdfProspect());
    }

    @Test
    public void cardAndOrderNumberOpenTheirBarcodes() throws IOException {
        signInDemo();
        // A paid order in store 3 shows as the green row that opens order detail.
        String order = order("3", true);
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        RecyclerView home = dashboard.findViewById(R.id.dashboard_recycler);
        View card = row(home, R.layout.fragment_account_clubcard);

        card.findViewById(R.id.card_code).performClick();
        BarcodeActivity barcode = barcode(next(dashboard, BarcodeActivity.class));
        assertEquals(CARD, text(barcode.getWindow().getDecorView(), R.id.card_number));
        assertTrue(shown(barcode.findViewById(R.id.card_title)));

        card.findViewById(R.id.qr_code).performClick();
        BarcodeActivity qr = barcode(next(dashboard, BarcodeActivity.class));
        // The QR variant is drawn as a 1200-pixel-wide bitmap and hides the number text, unlike
        // the card barcode.
        assertEquals(1200, ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.barcode)).getDrawable()).getBitmap().getWidth());
        assertFalse(shown(qr.findViewById(R.id.card_number)));
        qr.findViewById(R.id.close_barcode).performClick();
        assertTrue(qr.isFinishing());

        row(home, R.layout.item_dashboard_order_green).findViewById(R.id.layout_order).performClick();
        OrderDetailActivity detail = next(dashboard, OrderDetailActivity.class);
        waitFor(() -> shown(detail.findViewById(R.id.order_pick_number_barcode)));
        detail.findViewById(R.id.order_pick_number_barcode).performClick();
        BarcodeActivity orderBarcode = barcode(next(detail, BarcodeActivity.class));
        // The order's pick barcode shows the order number and no card title.
        assertEquals(order, text(orderBarcode.getWindow().getDecorView(), R.id.card_number));
        assertFalse(shown(orderBarcode.findViewById(R.id.card_title)));
    }

    @Test
    public void cardGoesToGoogleWalletAndARefusedCallShowsToast() throws IOException {
        signInDemo();
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        row(dashboard.findViewById(R.id.dashboard_recycler), R.layout.fragment_account_clubcard);
        AccountFragment home = (AccountFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container);

        // The wallet button shows only for the other brand; this is the call its click makes.
        home.onAddToGPayAppClicked();
        // The link comes from the server, so the view intent is started only after that answer.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent wallet = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        // The opened URL ends with the card number.
        assertEquals(server.url() + "/stub/gpay/" + CARD, wallet.getDataString());

        // A token the server never issued makes the request fail, and the app shows the error
        // toast instead of opening anything.
        home.getViewModel().getUrlToGPayApp("Bearer not-issued-by-the-server");
        String error = context().getString(R.string.add_loyalty_card_to_g_pay_error);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The wallet intent was already taken above, so null means the refused call started
        // nothing.
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void expiringPointsComeWithTwoRecommendedProducts() throws IOException {
        signInDemo();
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        // Tapping the account overview in the card row opens the expiring-points screen.
        row(dashboard.findViewById(R.id.dashboard_recycler), R.layout.fragment_account_clubcard)
                .findViewById(R.id.layout_clubcard_account_overview).performClick();
        ExpirationCustomContentActivity points = next(dashboard, ExpirationCustomContentActivity.class);
        View screen = points.getWindow().getDecorView();
        // Waits for the second product and the show-more button before reading the screen.
        waitFor(() -> shown(points.findViewById(R.id.expiration_content_product2)) && shown(points.findViewById(R.id.expiration_content_button_show_more)));

        // Only the whole-number part of points and money is checked, so number formatting can
        // vary.
        assertTrue(text(screen, R.id.expiration_content_points_count).contains("230"));
        assertTrue(text(screen, R.id.expiration_content_exp_points_money).contains("55"));
        assertEquals(context().getString(R.string.custom_content_expiration_date, "31.01.2031"), text(screen, R.id.expiration_content_exp_date));
        assertEquals("Smartfón Nova Lite 64 GB", text(screen, R.id.expiration_content_product1_name));
        assertEquals("Kávovar Barista Mini", text(screen, R.id.expiration_content_product2_name));

        // The name opens the e-shop once its signed-in link has arrived.
        waitFor(() -> points.findViewById(R.id.expiration_content_product1_name).hasOnClickListeners());
        points.findViewById(R.id.expiration_content_product1_name).performClick();
        // The URL travels as an intent extra under this exact key.
        String link = next(points, WebViewActivity.class).getIntent().getStringExtra("WebViewActivity.ARG_WEB_VIEW_URL");
        // The link sits under the server's web stub path and ends with the product id of the first
        // product.
        assertTrue(link, link.startsWith(server.url() + "/stub/web/") && link.endsWith("?product=1000002"));
    }

    @Test
    public void nonMemberIsOfferedTheClubInsteadOfTheCard() throws IOException {
        // Registering a new user through the REST service gives a signed-in user without a loyalty
        // card; the answer is kept as the login data.
        RegistrationCredentials user = new RegistrationCredentials();
        user.setEmail("home.nonmember@shop.example");
        user.setName("Nina");
        user.setSurname("Bezkarty");
        user.setPassword("heslo123");
        prefs().setUserData(call(api().requestRegistration(user)));
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        RecyclerView home = dashboard.findViewById(R.id.dashboard_recycler);

        View offer = row(home, R.layout.dashboard_item_swiping_cards);
        // Instead of the card row, home shows the swiping offer, and the user is not a loyalty
        // member.
        assertFalse(rows(home).contains(R.layout.fragment_account_clubcard));
        assertFalse(prefs().isLoyaltyUser());
        assertEquals(context().getString(R.string.dashboard_became_member_widget_button), text(offer, R.id.swiping_card_login_register_btn_text));
        offer.findViewById(R.id.swiping_card_login_register_btn).performClick();
        // next fails unless the offer button started EnterLoyaltyClubActivity.
        next(dashboard, EnterLoyaltyClubActivity.class);
    }

    /** Reserves a charger in the store as the cart does and, if paid, pays it online: an active order of the signed-in user. */
    private static String order(String store, boolean paid) throws IOException {
        // The current auth token and the demo user id 100001 make the order belong to the
        // signed-in user.
        String user = "\"authToken\":\"" + prefs().getRestAuthToken() + "\",\"drsId\":\"100001\"";
        // Orders one piece of product 1000003 in the given store; the number field of the answer
        // is returned to the caller.
        String number = post("order/new", "{" + user + ",\"warehouseId\":\"" + store + "\",\"paymentMethod\":0,\"platform\":1,"
                + "\"products\":[{\"sapId\":\"1000003\",\"count\":1}]}").get("number").getAsString();
        if (paid) {
            // Verification succeeds only while the static flag is set; finally clears it for later
            // tests.
            Server.paymentsSucceed = true;
            try {
                post("order/braintree/verify", "{" + user + ",\"nonceToken\":\"fake-valid-nonce\",\"orderNumber\":\"" + number + "\",\"finalPaymethod\":4}");
            } finally {
                Server.paymentsSucceed = false;
            }
        }
        return number;
    }

    private static JsonObject post(String path, String json) throws IOException {
        // Posts JSON with its own OkHttp client under /apimobile/v2/user/ on the back-end
        // replacement, apart from the app's Retrofit client.
        Request request = new Request.Builder().url(server.url() + "/apimobile/v2/user/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // A failed post fails the test, with the response line as the message.
            assertTrue(response.toString(), response.isSuccessful());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static RestService api() {
        return ServiceLocator.get(RestServiceProvider.class).provide();
    }

    /**
     * Runs a Retrofit call synchronously and fails the test on any unsuccessful status.
     */
    private static LoginDrsId call(retrofit2.Call<LoginDrsId> call) throws IOException {
        Response<LoginDrsId> response = call.execute();
        assertTrue(response.toString(), response.isSuccessful());
        return response.body();
    }

    private static BarcodeActivity barcode(BarcodeActivity screen) {
        // The barcode image is drawn after the screen opens, so callers wait for it before reading
        // the screen.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.barcode)).getDrawable() != null);
        return screen;
    }

    /**
     * Adapter types for all items, including those not laid out; with no adapter the list is
     * empty.
     */
    private static List<Integer> rows(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }

    /** The shown view of the first row of that type, scrolled into sight. */
    private static View row(RecyclerView list, int type) {
        // The list fills as answers arrive, so the type may appear only later; indexOf then gives
        // the first row of that type.
        waitFor(() -> rows(list).contains(type));
        int at = rows(list).indexOf(type);
        list.scrollToPosition(at);
        // scrollToPosition lays the row out only on a later pass, so its holder is waited for
        // before the item view is returned.
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }
}
