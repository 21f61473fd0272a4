/*
 * Drives each way into an account through the login screen's own views, starting every test from
 * the guest Dashboard with openLogin. Each step types into a field, clicks, then waits for the
 * next view, dialog or started activity before checking what the app stored in preferences or what
 * the test server recorded. The flows are e-mail and password after two rejected logins, card
 * number with an SMS code read back from a server stub route, card number with a birth date,
 * Google sign-in linked by password, and entry as a guest through the tutorial.
 */
package sk.renrilin.ewsmartapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonParser;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.TutorialActivity;

public class LoginTest extends SignIn {
    @Test
    public void signInWithEmailAndPasswordAfterLoginErrors() {
        LoginActivity login = openLogin();
        // An empty login is answered with a dialog rather than a next step; answerDialog returns
        // its message and presses OK, so the same e-mail field can be retyped afterwards.
        enterLogin(login, "");
        assertEquals(string(R.string.login_empty_login), answerDialog());
        // An unknown address also ends in a dialog and leaves the e-mail field in place, which is
        // why the test can keep typing into it.
        type(login, R.id.login_ed_email, "nobody@shop.example");
        click(login, R.id.login_cred_btn_classic);
        assertEquals(string(R.string.login_bad_credentials), answerDialog());

        // A known address swaps the e-mail field for the password field, so the test waits for
        // that field before typing into it.
        type(login, R.id.login_ed_email, DEMO);
        click(login, R.id.login_cred_btn_classic);
        waitFor(() -> shown(login.findViewById(R.id.login_ed_password)));
        type(login, R.id.login_ed_password, DEMO_PASSWORD);
        click(login, R.id.login_cred_btn_classic);
        // A first sign-in always passes through the tutorial; finishTutorial pages to its end and
        // returns the Dashboard that opens after it.
        DashboardActivity dashboard = finishTutorial(login);
        assertEquals(DEMO_ID, prefs().getUserDrsId());
        assertTrue(prefs().isOnboardingComplete() && prefs().isLoyaltyUser());
        waitFor(() -> dashboard.findViewById(R.id.dashboard_recycler) != null);
    }

    @Test
    public void signInWithCardNumberAndSmsCode() {
        LoginActivity login = openLogin();
        enterLogin(login, "2900000100022");
        // Both conditions must hold: the code field is shown, and the stub route no longer returns
        // "{}", meaning the server has recorded an SMS whose code can be read.
        waitFor(() -> shown(login.findViewById(R.id.edit_sms_code)) && !get("/stub/last-sms").equals("{}"));
        assertEquals(string(R.string.login_enter_code_description, "+421 XXX XXX 444"), text(login, R.id.txt_login_with_sms_description));
        // The code is taken from the "code" member of the stub's JSON, so the test never depends
        // on a fixed code.
        type(login, R.id.edit_sms_code, JsonParser.parseString(get("/stub/last-sms")).getAsJsonObject().get("code").getAsString());
        click(login, R.id.login_cred_btn_classic);
        waitNext(login, TutorialActivity.class);
        assertEquals("100002", prefs().getUserDrsId());
    }

    @Test
    public void signInWithCardNumberAndBirthDate() {
        LoginActivity login = openLogin();
        enterLogin(login, "2900000100039");
        // This card number leads to the birth-date form instead of the SMS form; the year spinner
        // being shown marks that the switch happened.
        waitFor(() -> shown(login.findViewById(R.id.spinner_year)));
        pick(login.findViewById(R.id.spinner_month), "11");
        pick(login.findViewById(R.id.spinner_year), "1985");
        click(login, R.id.login_cred_btn_classic);
        waitNext(login, TutorialActivity.class);
        assertEquals("100003", prefs().getUserDrsId());
    }

    @Test
    public void googleSignInLinksExistingAccountWithItsPassword() {
        LoginActivity login = openLogin();
        click(login, R.id.login_btn_google);
        Intent google = shadowOf(login).getNextStartedActivity();
        // The test checks the intent's action instead of running Google's sign-in screen, then
        // answers it itself below.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.getAction());
        // What the sign-in library hands back for the picked account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", DEMO, "Ján Demo", "Ján", "Demo", null, Long.MAX_VALUE, "g-1", new HashSet<>());
        // The account is handed back as a successful activity result, exactly as if the picked
        // account came from the sign-in screen.
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // The address already has a password account, so the app asks for that password first; the
        // message is formatted with the address.
        assertEquals(string(R.string.login_account_needs_to_be_validated_by_pass_g, DEMO), answerDialog());

        waitFor(() -> shown(login.findViewById(R.id.login_ed_password)));
        assertEquals(DEMO, text(login, R.id.login_ed_email));
        type(login, R.id.login_ed_password, DEMO_PASSWORD);
        click(login, R.id.login_cred_btn_classic);
        waitNext(login, TutorialActivity.class);
        assertEquals(DEMO_ID, prefs().getUserDrsId());
        // After the password is accepted, the server marks the existing user as linked to Google.
        assertEquals("true", server.userField(DEMO, "google"));
    }

    @Test
    public void guestGoesOnWithoutSigningIn() {
        LoginActivity login = openLogin();
        click(login, R.id.login_without_registration);
        TutorialActivity tutorial = waitNext(login, TutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.tutorial_view_pager);
        // Each title is awaited before pressing forward, so every press moves on from a page that
        // is actually current; after the two presses the finish button is expected.
        for (String title : new String[]{string(R.string.onboarding_tutorial_title_1), string(R.string.onboarding_tutorial_title_3)}) {
            waitFor(() -> title.equals(pageTitle(tutorial, pager)));
            click(tutorial, R.id.tutorial_arrow_forward);
        }
        waitFor(() -> shown(tutorial.findViewById(R.id.tutorial_finish_button)));
        click(tutorial, R.id.tutorial_finish_button);
        next(tutorial, DashboardActivity.class);
        // A guest has the guest flag set but no user id.
        assertTrue(prefs().isLoggedInAsGuest());
        assertNull(prefs().getUserDrsId());
    }

    /**
     * Finds the fragment whose position argument equals the pager's current item and reads its
     * title. Fragments without a view are skipped, and a fragment that has a view is assumed to
     * carry arguments. Returns null when no page matches, which callers inside waitFor simply
     * treat as not yet.
     */
    private static String pageTitle(TutorialActivity tutorial, ViewPager pager) {
        List<Fragment> pages = tutorial.getSupportFragmentManager().getFragments();
        for (Fragment page : pages)
            if (page.getView() != null && page.getArguments().getInt("sk.renrilin.ewsmartapp.position") == pager.getCurrentItem())
                return ((android.widget.TextView) page.getView().findViewById(R.id.onboarding_title)).getText().toString();
        return null;
    }

    private static void pick(Spinner spinner, String value) {
        // The loop does not stop at a match, so with duplicate items the last match is selected;
        // with no match the selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) if (value.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        // If no item matched, this condition can never become true.
        waitFor(() -> value.equals(spinner.getSelectedItem()));
    }
}
