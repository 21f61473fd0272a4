/*
 * Helpers for the More-area tests. signUp registers an account directly through the app's REST
 * client and stores the reply in preferences, skipping the screens. showMore and fromMore switch
 * the Dashboard to its More tab and open one of its entries.
 */
package sk.renrilin.ewsmartapp.more;

import android.app.Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.IOException;
import sk.renrilin.ewsmartapp.AppTest;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.RegistrationCredentials;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/** Signing up through the app's own registration request, and opening More entries. */
abstract class MoreAppTest extends AppTest {
    static void signUp(String email) {
        RegistrationCredentials c = new RegistrationCredentials();
        c.setEmail(email);
        c.setName("Jana");
        c.setSurname("Nová");
        c.setPassword("heslo123");
        try {
            // The call runs synchronously on the test thread. An I/O failure becomes an
            // AssertionError so the test fails at once; the response status is not checked, and
            // its body is stored as returned.
            prefs().setUserData(ServiceLocator.get(RestServiceProvider.class).provide().requestRegistration(c).execute().body());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static void showMore(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_more);
        // The About row stands for the More content as a whole; once it exists, More has been laid
        // out.
        waitFor(() -> dashboard.findViewById(R.id.layout_menu_about) != null);
    }

    /** Clicks a More entry (showing More first) and returns the screen it opens. */
    static <A extends Activity> A fromMore(DashboardActivity dashboard, int entry, Class<A> type) {
        // Entries can only be found once More is shown, so showMore always comes before the click.
        showMore(dashboard);
        dashboard.findViewById(entry).performClick();
        return next(dashboard, type);
    }
}
