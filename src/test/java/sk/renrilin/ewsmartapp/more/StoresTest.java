/*
 * Tests the store screens reached from the More menu against the fake server's five stores.
 * openStores grants location permissions and opens the map screen. It then simulates a GPS fix and
 * waits until all five stores are loaded and the expanded list has laid out rows. Most tests start
 * from that state. The tests cover diacritic-free search, the store detail with its hours and
 * navigation intent, and choosing a home store. The chosen store is saved on the server and in
 * preferences, and the menu entry is then hidden, even when the screen is torn down before the
 * reply arrives.
 */
package sk.renrilin.ewsmartapp.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.MapStoreActivity;
import sk.renrilin.ewsmartapp.activity.MapStoreDetailActivity;
import sk.renrilin.ewsmartapp.activity.StoreInstallationActivity;
import sk.renrilin.ewsmartapp.activity.StoreListActivity;

public class StoresTest extends MoreAppTest {
    /**
     * Permissions are granted before the screen starts, so the location fix simulated below is
     * delivered and turns on the my-location button.
     */
    private MapStoreActivity openStores() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapStoreActivity stores = fromMore(startApp(DashboardActivity.class), R.id.layout_menu_stores, MapStoreActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.72);
        here.setLongitude(21.26);
        shadowOf(stores.getSystemService(LocationManager.class)).simulateLocation(here);
        RecyclerView list = stores.findViewById(R.id.stores_recycler_list);
        // Five is the fake server's store count; the later tests also use it as the unfiltered
        // size.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Rows are only laid out after the expandable header is clicked, so children are awaited
        // separately from the adapter count.
        stores.findViewById(R.id.store_list_expandable).performClick();
        waitFor(() -> list.getChildCount() > 0);
        return stores;
    }

    @Test
    public void storePickerWithoutAProductListsEveryStore() {
        startApp(DashboardActivity.class);
        // Started with no product in its intent, the picker should list at least every store.
        StoreListActivity picker = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.store_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
    }

    @Test
    public void storesAreListedAndSearchedWithoutDiacritics() {
        MapStoreActivity stores = openStores();
        // The location fix (with the permission granted) turns on the my-location button.
        assertTrue(shown(stores.findViewById(R.id.map_fab_my_location)));
        RecyclerView list = stores.findViewById(R.id.stores_recycler_list);
        EditText search = stores.findViewById(R.id.search_input_edit_text);

        // The plain query "kosice" must match "Košice Aupark", so matching ignores diacritics and
        // letter case.
        search.setText("kosice");
        // One adapter item and one laid-out child: the adapter count alone could be reached before
        // the list lays out again.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Košice Aupark", text(row, R.id.store_item_name));
        assertEquals("Námestie osloboditeľov 1, 04001 Košice", text(row, R.id.store_item_address));
        assertTrue(shown(stores.findViewById(R.id.search_input_clear)));

        // No store matches this query, so the adapter drops to zero.
        search.setText("Praha");
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // The clear button restores all five stores and hides itself.
        stores.findViewById(R.id.search_input_clear).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertFalse(shown(stores.findViewById(R.id.search_input_clear)));
    }

    @Test
    public void storeDetailShowsHoursAndNavigatesThere() {
        MapStoreActivity stores = openStores();
        RecyclerView list = stores.findViewById(R.id.stores_recycler_list);
        ((EditText) stores.findViewById(R.id.search_input_edit_text)).setText("Košice");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Clicking a row opens that store's detail screen, which next() returns.
        MapStoreDetailActivity detail = next(stores, MapStoreDetailActivity.class);
        assertEquals("Košice Aupark", text(detail.getWindow().getDecorView(), R.id.store_detail_item_name));
        assertEquals("9:00-21:00", text(detail.getWindow().getDecorView(), R.id.store_detail_day_7));
        detail.findViewById(R.id.store_detail_fab_navigation).performClick();
        Intent navigation = shadowOf(detail).getNextStartedActivity();
        // The navigation URI joins street, postal code and city with '+'; spaces inside each part
        // are kept.
        assertEquals("google.navigation:q=Námestie osloboditeľov 1+04001+Košice", navigation.getData().toString());

        // Cleared search: all five stores again, the first one with today's hours.
        stores.findViewById(R.id.search_input_clear).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("Banská Bystrica Europa", text(first, R.id.store_item_name));
        // The first store's list row shows today's hours, so the expected value is computed from
        // the current weekday: 9:00-20:00 on Sunday, otherwise 9:00-21:00.
        assertEquals(LocalDate.now().getDayOfWeek() == DayOfWeek.SUNDAY ? "9:00-20:00" : "9:00-21:00", text(first, R.id.store_item_opening_hours));
    }

    @Test
    public void signedInUserChoosesHomeStoreOnce() {
        // A freshly signed-up user has no home store yet, so the More menu offers the choice.
        signUp("nova@shop.example");
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        StoreInstallationActivity choose = fromMore(dashboard, R.id.layout_menu_store_installation, StoreInstallationActivity.class);
        ViewGroup stores = choose.findViewById(R.id.store_list_view);
        // This screen's stores are plain children of a ViewGroup, so the child count itself must
        // reach five.
        waitFor(() -> stores.getChildCount() == 5);
        View kosice = null;
        for (int i = 0; i < stores.getChildCount(); i++)
            if (text(stores.getChildAt(i), R.id.store_item_name).equals("Košice Aupark")) kosice = stores.getChildAt(i);
        kosice.findViewById(R.id.store_item).performClick();
        // Picking a store asks for confirmation; the positive button sends the choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(choose::isFinishing);
        assertEquals("Košice Aupark is now your store.", ShadowToast.getTextOfLatestToast());
        // The server records this store as warehouse "3" for the user.
        assertEquals("3", server.userField("nova@shop.example", "warehouse"));

        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_home);
        showMore(dashboard);
        assertFalse(shown(dashboard.findViewById(R.id.layout_menu_store_installation)));
    }

    @Test
    public void homeStoreReplyAfterTheUserLeftIsStillSaved() {
        signUp("dom@shop.example");
        StoreInstallationActivity choose = fromMore(startApp(DashboardActivity.class), R.id.layout_menu_store_installation, StoreInstallationActivity.class);
        ViewGroup stores = choose.findViewById(R.id.store_list_view);
        waitFor(() -> stores.getChildCount() == 5);
        stores.getChildAt(0).findViewById(R.id.store_item).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper sends the request before the fragment is removed, so the reply
        // arrives with no fragment attached.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen goes away while the request is still out.
        choose.getSupportFragmentManager().beginTransaction().remove(choose.getSupportFragmentManager().findFragmentById(R.id.container)).commitNow();
        // The preference flag must still be set and the activity finished, even though the screen
        // was removed while the request was pending.
        waitFor(() -> prefs().isStoreInstallationChoosen());
        assertTrue(choose.isFinishing());
    }
}
