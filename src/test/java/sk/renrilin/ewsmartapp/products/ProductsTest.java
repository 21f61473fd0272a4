/*
 * Drives the app's product screens end to end under Robolectric. Each test starts from the splash
 * screen or from startApp, moves through the dashboard's products tab, the search results, product
 * detail, scanner, gallery and comparison screens, and checks what each one shows and what it
 * starts next. Every step reads the intent that the previous activity started and builds the
 * target activity from it with open, so each step also asserts which activity class was launched.
 * The helpers texts, tap and collect read only shown text views, in tree order. Lists fill
 * asynchronously, so most checks go through waitFor rather than asserting at once.
 */
package sk.renrilin.ewsmartapp.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import sk.renrilin.ewsmartapp.AppTest;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ComparisonActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.GalleryActivity;
import sk.renrilin.ewsmartapp.activity.ProductDetailActivity;
import sk.renrilin.ewsmartapp.activity.ProductListSearchActivity;
import sk.renrilin.ewsmartapp.activity.ScanActivity;
import sk.renrilin.ewsmartapp.activity.SplashActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.adapter.ProductListHistoryAdapter;
import sk.renrilin.ewsmartapp.adapter.callback.SwipeToDeleteCallback;
import sk.renrilin.ewsmartapp.service.ComparisonHolder;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.zoomable.ZoomableImagePagerAdapter;

/**
 * Inherits context(), waitFor, shown, signInDemo and startApp from AppTest; every test here relies
 * on them.
 */
public class ProductsTest extends AppTest {
    /** Splash → Dashboard, kept as a controller so the screen can be paused and resumed like a user returning to it. */
    private static ActivityController<DashboardActivity> dashboard() {
        // setup() takes the splash screen through create, start and resume, so its own start-up
        // code has run.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper by 600 ms so that work the splash screen posted with a delay,
        // such as its hand-off to the dashboard, runs before open reads the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return open(splash.get(), DashboardActivity.class);
    }

    /**
     * Follows one navigation step. It takes the next intent that from has started, asserts its
     * target class, then builds and sets up that activity from the same intent, so the extras
     * reach it as they would in the app. getNextStartedActivity consumes the intent, so a later
     * open or assertNull on the same activity sees only what was started after this one.
     */
    private static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If from started nothing, intent is null, and the step ends in an exception before the
        // class check.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The products tab's view. */
    private static View productsTab(DashboardActivity d) {
        ((BottomNavigationView) d.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_products);
        // Waits for the search field before reading the container's fragment, so the returned view
        // belongs to the products fragment and not to the tab shown before.
        waitFor(() -> d.findViewById(R.id.search_input_edit_text) != null);
        return d.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container).requireView();
    }

    /**
     * setText fires the field's text watchers, and the tests rely on that to fill the suggestion
     * list without real typing.
     */
    private static void type(View tab, String text) {
        ((EditText) tab.findViewById(R.id.search_input_edit_text)).setText(text);
    }

    /**
     * Sends both the down and the up event of Enter, so the field's key handling sees a complete
     * press whichever action it acts on.
     */
    private static void enter(View tab) {
        tab.findViewById(R.id.search_input_edit_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        tab.findViewById(R.id.search_input_edit_text).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Shown texts under a view, in order. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Passes no target text and no hit list, so the walk only gathers texts.
        collect(root, out, null, null);
        return out;
    }

    /** Clicks the clickable view around the first shown text equal to the given one. */
    private static void tap(View root, String text) {
        // The walk collects every shown text view whose text equals the target. Only the first one
        // in tree order is used.
        List<View> hits = new ArrayList<>();
        collect(root, null, text, hits);
        // With no match, hits is empty and get(0) throws. From the match, the loop below climbs to
        // the first clickable ancestor, because rows often carry the listener on their container.
        // If nothing up to the decor view is clickable, the parent is no longer a View and the
        // cast fails.
        View v = hits.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Walks depth first in child order and prunes any subtree that is not shown, because isShown
     * is false under a hidden ancestor. out and text may each be null to skip that half of the
     * work. Empty text views are skipped, so tap never targets them.
     */
    private static void collect(View v, List<String> out, String text, List<View> hits) {
        if (!v.isShown()) return;
        // Buttons and edit fields extend TextView, so their texts count as well.
        if (v instanceof TextView t && t.length() > 0) {
            if (out != null) out.add(t.getText().toString());
            // contentEquals compares characters only, so spanned or styled text matches on its
            // plain content.
            if (text != null && text.contentEquals(t.getText())) hits.add(v);
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, text, hits);
    }

    /**
     * Counts over the whole adapter, including rows not laid out, and compares each view type with
     * a layout id as the callers pass it. For example, one category row and two product rows give
     * 1 for item_autocomplete_category and 2 for item_autocomplete_product.
     */
    private static int rowsOfType(RecyclerView list, int type) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == type) n++;
        return n;
    }

    /** Types a query in the products tab and opens the suggested product with the given name. */
    private static ActivityController<ProductDetailActivity> openSuggested(DashboardActivity d, String query, String name) {
        View tab = productsTab(d);
        type(tab, query);
        // Waits until the name is among the shown suggestions before tapping, because tap fails on
        // an empty hit list.
        waitFor(() -> texts(tab.findViewById(R.id.autocomplete_list_view)).contains(name));
        tap(tab.findViewById(R.id.autocomplete_list_view), name);
        // The dashboard started the detail, not the tab's fragment view, so the intent is read
        // from d.
        ActivityController<ProductDetailActivity> detail = open(d, ProductDetailActivity.class);
        // Returns only once the product's name is on screen, which callers take as proof that the
        // right product has loaded.
        waitFor(() -> texts(root(detail.get())).contains(name));
        return detail;
    }

    /**
     * The decor view covers the whole window, including the toolbar, so title texts count too.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * This is the latest dialog shown by any activity in the test, so callers read it right after
     * the action that should show it.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The dialog's positive button; the dialog hands the click on through the main looper. */
    private static void confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without this idle, assertions made right after confirm would still see the state from
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void suggestionsOpenProductsThatStayInRecentlyViewedUntilSwipedAway() {
        // Kept as a controller so the dashboard can be paused and resumed later in the test.
        ActivityController<DashboardActivity> dash = dashboard();
        DashboardActivity d = dash.get();
        View tab = productsTab(d);
        // Before any product has been viewed, the tab shows the empty-history text.
        assertTrue(texts(tab).contains(context().getString(R.string.product_list_history_empty)));

        // A plain upper-case query, while the expected rows below are accented and mixed-case.
        type(tab, "SLUCHADLA");
        RecyclerView suggestions = tab.findViewById(R.id.autocomplete_list_view);
        // One category row and two product rows.
        waitFor(() -> rowsOfType(suggestions, R.layout.item_autocomplete_category) == 1 && rowsOfType(suggestions, R.layout.item_autocomplete_product) == 2);
        assertTrue(texts(suggestions).containsAll(List.of("Slúchadlá", "Bezdrôtové slúchadlá Sonic Air")));
        // The suggestion panel is visible once it has rows.
        assertTrue(shown(tab.findViewById(R.id.autocomplete_content)));

        // Each detail is torn down fully before the next one, so the dashboard is what starts the
        // next. Viewing a product is what puts it into the history list checked below.
        ActivityController<ProductDetailActivity> detail = openSuggested(d, "sonic", "Bezdrôtové slúchadlá Sonic Air");
        detail.pause().stop().destroy();
        detail = openSuggested(d, "basic", "Káblové slúchadlá Basic");
        detail.pause().stop().destroy();
        // Clearing the query leaves the tab showing the history list again instead of suggestions.
        type(tab, "");
        // Pausing and resuming mimics coming back from the detail screens, after which the history
        // is expected to list both products under its title. containsAll does not check their
        // order.
        dash.pause().resume();
        RecyclerView history = tab.findViewById(R.id.product_list_view);
        waitFor(() -> texts(history).containsAll(List.of(context().getString(R.string.product_list_history_title),
                "Káblové slúchadlá Basic", "Bezdrôtové slúchadlá Sonic Air")));

        // The list's swipe callback, as the ItemTouchHelper calls it when a row is swiped left, then the confirmation.
        ProductListHistoryAdapter adapter = (ProductListHistoryAdapter) history.getAdapter();
        // Positions 1 and 2 are taken as the two product rows. Their names are read from the
        // adapter, not written out, so the check holds whichever order they are listed in.
        String swiped = adapter.getItem(1).getName(), kept = adapter.getItem(2).getName();
        // findViewHolderForAdapterPosition needs the row to be laid out, and the wait on shown
        // texts above ensures it is.
        new SwipeToDeleteCallback(d, adapter).onSwiped(history.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        // The swipe only asks for confirmation. Nothing is removed until confirm.
        assertEquals(context().getString(R.string.delete_product_item_dialog_text), shadowOf(dialog()).getMessage().toString());
        confirm();
        waitFor(() -> !texts(history).contains(swiped));
        assertTrue(texts(history).contains(kept));
        // After one of the two viewed products is deleted, the stored product details hold exactly
        // one entry.
        assertEquals(1, ServiceLocator.get(DatabaseService.class).getProductDetailDao().queryForAll().size());
    }

    @Test
    public void searchPagesToTheLastPageAndEmptyQueriesSearchNothing() {
        DashboardActivity d = dashboard().get();
        View tab = productsTab(d);
        // Enter with an empty field starts nothing.
        enter(tab);
        assertNull(shadowOf(d).getNextStartedActivity());

        type(tab, "Nova");
        enter(tab);
        // open consumes the search intent, so the assertNull that follows proves one Enter started
        // exactly one search.
        ProductListSearchActivity search = open(d, ProductListSearchActivity.class).get();
        assertNull(shadowOf(d).getNextStartedActivity());
        RecyclerView results = search.findViewById(R.id.product_list_search_view);
        // The first page holds ten product rows.
        waitFor(() -> rowsOfType(results, R.layout.item_list_product) == 10);
        // The header is product_list_search_for formatted with the query.
        assertTrue(texts(root(search)).contains(context().getString(R.string.product_list_search_for, "Nova")));

        // Scrolling to the end loads the next and last page; scrolling on after it requests nothing more.
        View loading = search.findViewById(R.id.product_list_refresh_progress);
        // Scrolling far past the end reaches the last row whatever the row height, and that
        // triggers loading the next page.
        results.scrollBy(0, 100_000);
        // Eleven rows means the second page brought one product and was the last one. The progress
        // view must be hidden again.
        waitFor(() -> rowsOfType(results, R.layout.item_list_product) == 11 && !shown(loading));
        // Scrolling back a little and then to the end again would start another load if paging had
        // not stopped, so loading must stay hidden.
        results.scrollBy(0, -100);
        results.scrollBy(0, 100_000);
        assertFalse(shown(loading));
        waitFor(() -> texts(results).contains("Držiak do auta Nova"));
        // Still eleven rows, so the repeated scroll added nothing.
        assertEquals(11, rowsOfType(results, R.layout.item_list_product));

        // The tab view still belongs to the dashboard, so a new query can be typed and sent there
        // while the first search activity exists.
        type(tab, "xyzzy");
        enter(tab);
        RecyclerView none = open(d, ProductListSearchActivity.class).get().findViewById(R.id.product_list_search_view);
        // An unmatched query still puts some row in the list, yet none of them is a product row.
        // Waiting for a non-empty adapter tells a finished empty result from a load still running.
        waitFor(() -> none.getAdapter().getItemCount() > 0);
        assertEquals(0, rowsOfType(none, R.layout.item_list_product));
    }

    @Test
    public void categorySuggestionShowsSubcategoriesAndItsProducts() {
        DashboardActivity d = dashboard().get();
        View tab = productsTab(d);
        type(tab, "prislusenstvo");
        waitFor(() -> texts(tab.findViewById(R.id.autocomplete_list_view)).contains("Príslušenstvo"));
        // Tapping a category suggestion opens the search screen for that category rather than a
        // product.
        tap(tab.findViewById(R.id.autocomplete_list_view), "Príslušenstvo");

        ProductListSearchActivity category = open(d, ProductListSearchActivity.class).get();
        View list = category.findViewById(R.id.product_list_search_view);
        // The category screen lists subcategories and products together.
        waitFor(() -> texts(list).containsAll(List.of("Nabíjačky", "Slúchadlá", "Rýchla nabíjačka USB-C 25 W")));
        tap(list, "Slúchadlá");
        // The subcategory screen is started by the category screen, not by the dashboard.
        ProductListSearchActivity sub = open(category, ProductListSearchActivity.class).get();
        RecyclerView subList = sub.findViewById(R.id.product_list_search_view);
        // The subcategory shows three products, its own name somewhere on screen, and no category
        // rows.
        waitFor(() -> rowsOfType(subList, R.layout.item_list_product) == 3);
        assertTrue(texts(root(sub)).contains("Slúchadlá"));
        assertEquals(0, rowsOfType(subList, R.layout.item_autocomplete_category));
    }

    @Test
    public void scannedBarcodeOpensItsProductAndUnknownOrUnreadCodesSaySo() {
        DashboardActivity d = dashboard().get();
        View tab = productsTab(d);
        // Refused once before: the explanation leads to the app's settings.
        shadowOf(d.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With the rationale flag set, the scan button explains why the camera is needed instead
        // of asking for it.
        tab.findViewById(R.id.product_list_fab_scan).performClick();
        assertEquals(context().getString(R.string.camera_permission_explanation), shadowOf(dialog()).getMessage().toString());
        confirm();
        // Confirming the explanation opens the app's details screen in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(d).getNextStartedActivity().getAction());

        // Without the rationale flag, the button requests the camera permission itself.
        shadowOf(d.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        tab.findViewById(R.id.product_list_fab_scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(d).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the grant is made on the shadow
        // application and the result callback is called by hand with the request's own code and
        // permissions.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // After the grant, the dashboard starts the scanner for a result, using IntentIntegrator's
        // request code.
        ShadowActivity.IntentForResult scan = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        // The scanner screen is built from that same intent to check its hint footer: the close
        // button hides it and the info menu item shows it again.
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup();
        View scanRoot = root(scanner.get());
        assertTrue(texts(scanRoot).contains(context().getString(R.string.camera_scanning_product)));
        scanRoot.findViewById(R.id.close_barcode_scanner_hint).performClick();
        assertFalse(shown(scanRoot.findViewById(R.id.barcode_footer)));
        shadowOf(scanner.get()).clickMenuItem(R.id.info_scan_hint);
        assertTrue(shown(scanRoot.findViewById(R.id.barcode_footer)));
        scanner.pause().stop().destroy();

        // The camera is a device: the scanner library hands the read code back as its result intent.
        shadowOf(d).receiveResult(scan.intent, Activity.RESULT_OK, scanned("8580000000030"));
        // A known EAN-13 code opens the product detail for that product.
        ProductDetailActivity product = open(d, ProductDetailActivity.class).get();
        waitFor(() -> texts(root(product)).contains("Rýchla nabíjačka USB-C 25 W"));

        shadowOf(d).receiveResult(scan.intent, Activity.RESULT_OK, scanned("8580000009999"));
        // A code that matches no product still opens the detail, and the detail shows the scan
        // error text.
        ProductDetailActivity unknown = open(d, ProductDetailActivity.class).get();
        waitFor(() -> texts(root(unknown)).contains(context().getString(R.string.product_barcode_scan_error)));

        // A result with no scanned contents shows the wrong-barcode dialog instead of opening a
        // screen.
        shadowOf(d).receiveResult(scan.intent, Activity.RESULT_OK, new Intent());
        assertEquals(context().getString(R.string.scanner_wrong_barcode), shadowOf(dialog()).getMessage().toString());
    }

    /**
     * Builds the intent that CaptureManager returns as its result. Only the code text and the
     * EAN-13 format are set; raw bytes, result points, source data and image path are null.
     */
    private static Intent scanned(String code) {
        return CaptureManager.resultIntent(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null), null);
    }

    @Test
    public void detailShowsTheProductAndItsGalleryAndSignedInLink() throws Exception {
        // Signs in before the dashboard starts, so the detail can build the signed-in link.
        signInDemo();
        DashboardActivity d = dashboard().get();
        ProductDetailActivity detail = openSuggested(d, "nova x 128", "Smartfón Nova X 128 GB").get();
        View root = root(detail);
        List<String> shown = texts(root);
        // The shown texts become the failure message, so a miss lists what was on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("6,5\" displej, 128 GB, 5G", "Novinka", "Uhlopriečka", "6.5 \"",
                "Interná pamäť", "128 GB", "4.5", context().getString(R.string.product_detail_accessories))));

        // The name links to the e-shop through a one-time sign-in link for this product.
        waitFor(() -> {
            // The name is clicked again on each check, because it may start nothing until the link
            // is ready. peek leaves the started intent queued for the read below.
            root.findViewById(R.id.product_name).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The extra must hold a URL with /stub/web/, then a non-empty path, ending with the
        // product query parameter.
        assertTrue(web.getStringExtra("WebViewActivity.ARG_WEB_VIEW_URL").matches(".*/stub/web/.+\\?product=1000001"));

        ViewPager images = root.findViewById(R.id.product_pager_images);
        // The detail pager holds two images.
        assertEquals(2, images.getAdapter().getCount());
        // Tapping the first page opens the gallery, which must hold the same two images in a
        // zoomable adapter.
        images.getChildAt(0).performClick();
        ActivityController<GalleryActivity> gallery = open(detail, GalleryActivity.class);
        ViewPager pages = gallery.get().findViewById(R.id.gallery_pager_images);
        assertTrue(pages.getAdapter() instanceof ZoomableImagePagerAdapter);
        assertEquals(2, pages.getAdapter().getCount());
        gallery.get().findViewById(R.id.gallery_close_button).performClick();
        // The close button finishes the gallery.
        assertTrue(gallery.get().isFinishing());

        // The detail's compare action puts the product aside for comparison and closes the detail.
        shadowOf(detail).clickMenuItem(R.id.action_compare);
        // The holder keeps the product's code, not its name.
        assertEquals(List.of("8580000000016"), ServiceLocator.get(ComparisonHolder.class).getProductsToCompare());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void twoSearchResultsCompareSideBySideAndBackReopensTheProductById() {
        DashboardActivity d = dashboard().get();
        View tab = productsTab(d);
        type(tab, "smartfon");
        RecyclerView suggestions = tab.findViewById(R.id.autocomplete_list_view);
        String showAll = context().getString(R.string.product_list_show_all_results);
        // Five product suggestions for this query.
        waitFor(() -> rowsOfType(suggestions, R.layout.item_autocomplete_product) == 5);
        // The show-all row sits at the adapter's end, so the list is scrolled there to lay it out
        // before it can be found and tapped.
        suggestions.scrollToPosition(suggestions.getAdapter().getItemCount() - 1);
        waitFor(() -> texts(suggestions).contains(showAll));
        tap(suggestions, showAll);
        ActivityController<ProductListSearchActivity> search = open(d, ProductListSearchActivity.class);
        View list = search.get().findViewById(R.id.product_list_search_view);
        waitFor(() -> texts(list).contains("Smartfón Nova Lite 64 GB"));

        // The compare button switches the results into selection mode, in which rows show a check
        // mark.
        search.get().findViewById(R.id.order_list_fab_compare).performClick();
        waitFor(() -> shown(list.findViewById(R.id.product_item_checked)));
        tap(list, "Smartfón Nova X 128 GB");
        tap(list, "Smartfón Nova Lite 64 GB");
        // With two rows selected, the selection button reads product_list_button_show.
        assertEquals(context().getString(R.string.product_list_button_show), ((TextView) search.get().findViewById(R.id.comparsion_button_text)).getText().toString());
        search.get().findViewById(R.id.btn_selection_show).performClick();

        // The comparison is started by the search screen.
        ActivityController<ComparisonActivity> comparison = open(search.get(), ComparisonActivity.class);
        View compared = root(comparison.get());
        // The comparison shows both names and one shared parameter with each product's value.
        waitFor(() -> texts(compared).containsAll(List.of("Smartfón Nova X 128 GB", "Smartfón Nova Lite 64 GB", "Uhlopriečka", "6.5 \"", "6.1 \"")));
        tap(compared, "Smartfón Nova X 128 GB");
        ProductDetailActivity fromComparison = open(comparison.get(), ProductDetailActivity.class).get();
        assertTrue(texts(root(fromComparison)).contains("Smartfón Nova X 128 GB"));

        // Back in the results, still selecting: back clears the selection and reopens the product last shown, by its id.
        comparison.pause().stop().destroy();
        // Resuming the search screen mimics returning to it from the comparison.
        search.pause().resume();
        search.get().onBackPressed();
        // The detail is reopened from the search screen itself and loads the product again before
        // its name is checked.
        ProductDetailActivity byId = open(search.get(), ProductDetailActivity.class).get();
        waitFor(() -> texts(root(byId)).contains("Smartfón Nova X 128 GB"));
    }

    @Test
    public void comparisonWithAnUnknownFirstProductShowsTheSecond() {
        // Starts at the dashboard directly, without going through the splash screen.
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        // The first code matches no product, yet the comparison is expected to show the second
        // product.
        ComparisonActivity.call(dashboard, "8580000009999", "8580000000023");
        View compared = root(open(dashboard, ComparisonActivity.class).get());
        waitFor(() -> texts(compared).contains("Smartfón Nova Lite 64 GB"));
    }

    @Test
    public void comparisonWithAnUnknownSecondProductListsTheFirstsParameters() {
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        // Here the second code matches no product, and the first product's name and parameters are
        // still listed.
        ComparisonActivity.call(dashboard, "8580000000016", "8580000009999");
        View compared = root(open(dashboard, ComparisonActivity.class).get());
        waitFor(() -> texts(compared).containsAll(List.of("Smartfón Nova X 128 GB", "Uhlopriečka", "6.5 \"")));
    }
}
