/*
 * Covers what a signed-in demo user can do from the profile screen: request the validation e-mail,
 * log out, and be forced out once the server expires sessions. Both tests reach the profile
 * through openProfile, which goes through the Dashboard's More tab.
 */
package sk.renrilin.ewsmartapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.ProfileDetailActivity;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ProfileTest extends SignIn {
    @Test
    public void profileSendsValidationMailAndLogsOut() {
        ProfileDetailActivity profile = openProfile(signInDemoUser());
        RecyclerView rows = profile.findViewById(R.id.dashboard_recycler);
        // The rows fill in asynchronously; once there are more than two, scrolling to the last one
        // lets the logout row be laid out before it is clicked.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> shown(profile.findViewById(R.id.layout_logout)));
        click(profile, R.id.layout_change_send_welcome_email);
        assertEquals(string(R.string.dashboard_validation_email_request), ShadowToast.getTextOfLatestToast());
        // The toast only shows that the request was made; the server's validationMailSent field
        // shows that it arrived.
        waitFor(() -> server.userField(DEMO, "validationMailSent") != null);

        click(profile, R.id.layout_logout);
        waitNext(profile, LoginActivity.class);
        waitFor(() -> prefs().getUserDrsId() == null);
        // Logout empties the stored account details and the user id, but leaves the onboarding
        // flag set.
        assertTrue(ServiceLocator.get(DatabaseService.class).getAccountDetailDao().queryForAll().isEmpty());
        assertTrue(prefs().isOnboardingComplete());
    }

    @Test
    public void expiredSessionShowsForcedLogout() {
        DashboardActivity dashboard = signInDemoUser();
        // Sessions expire after sign-in, so opening the profile ends in the bad-token dialog, and
        // confirming it leads back to login.
        server.expireSessions();
        ProfileDetailActivity profile = openProfile(dashboard);
        assertEquals(string(R.string.bad_token_logout), answerDialog());
        waitNext(profile, LoginActivity.class);
        waitFor(() -> prefs().getUserDrsId() == null);
    }

    private static ProfileDetailActivity openProfile(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_more);
        waitFor(() -> shown(dashboard.findViewById(R.id.layout_menu_profile)));
        click(dashboard, R.id.layout_menu_profile);
        return next(dashboard, ProfileDetailActivity.class);
    }
}
