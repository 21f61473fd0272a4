/*
 * Checks the guest start path end to end: the splash hands over to the dashboard, the dashboard
 * fills its rows and its store table from the back-end replacement, and each bottom tab swaps the
 * fragment in the shared container. A second test takes the splash through a stop and restart and
 * checks that it starts the dashboard just once. Both rely on AppTest for the server, for running
 * the main looper and for the handover between activities.
 */
package sk.renrilin.ewsmartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.SplashActivity;
import sk.renrilin.ewsmartapp.fragment.AccountFragment;
import sk.renrilin.ewsmartapp.fragment.CartFragment;
import sk.renrilin.ewsmartapp.fragment.MoreFragment;
import sk.renrilin.ewsmartapp.fragment.ProductListFragment;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class StartTest extends AppTest {
    @Test
    public void guestGetsDashboardWithServerData() {
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        // No one signs in here, so the start path must have left the app in guest mode.
        assertTrue(prefs().isLoggedInAsGuest());

        Menu tabs = ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).getMenu();
        assertEquals(4, tabs.size());
        assertTrue(shown(dashboard.findViewById(R.id.fab_chatbot)));
        // Before any tab is tapped, the container already holds AccountFragment.
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container) instanceof AccountFragment);

        RecyclerView home = dashboard.findViewById(R.id.dashboard_recycler);
        // Both banner rows depend on server answers, so their view types appear only after those
        // requests return; rows reads types from the adapter, so rows that are not laid out count
        // too.
        waitFor(() -> rows(home).contains(R.layout.dashboard_item_banners) && rows(home).contains(R.layout.fragment_account_action_banners));
        // The stores are written to the local database separately from the list; the wait ends
        // when the table holds exactly five rows.
        waitFor(() -> ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll().size() == 5);

        BottomNavigationView nav = dashboard.findViewById(R.id.dashboard_bottom_navigation_view);
        int[] items = {R.id.action_products, R.id.action_cart, R.id.action_more};
        Class<?>[] screens = {ProductListFragment.class, CartFragment.class, MoreFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // A condition that is already true makes waitFor run the main looper once for 100 ms,
            // which lets the fragment change commit before it is checked.
            waitFor(() -> true);
            assertTrue(screens[i].isInstance(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment_container)));
        }
    }

    @Test
    public void leavingTheSplashAndComingBackOpensTheDashboardOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A full leave-and-return cycle happens before any posted delay is allowed to run; only
        // then does the main looper advance by 600 ms.
        splash.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // getNextStartedActivity removes each intent it returns, so the second call below sees
        // only a further start, and null proves there was none.
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Collects the adapter's view type for every item, not only the laid-out children; with no
     * adapter yet the list is empty instead of failing.
     */
    private static List<Integer> rows(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }
}
