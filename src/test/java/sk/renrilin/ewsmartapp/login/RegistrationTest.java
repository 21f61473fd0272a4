/*
 * Registers a new account through the login screen and then joins the loyalty club from the
 * Dashboard, checking how every rejected input is reported before the valid one is accepted.
 * Fields keep their text between attempts, so each retry changes only the value that was wrong.
 * The results are read from preferences and from the server's stored user fields.
 */
package sk.renrilin.ewsmartapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.Spinner;
import org.junit.Test;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.TutorialActivity;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class RegistrationTest extends SignIn {
    /**
     * A new address, unlike DEMO, which the server already holds.
     */
    private static final String EMAIL = "nova@shop.example";

    @Test
    public void registerThenJoinTheLoyaltyClub() {
        LoginActivity login = openLogin();
        click(login, R.id.login_btn_registration);
        waitFor(() -> shown(login.findViewById(R.id.reg_ed_email)));
        // The seeded demo address is used first so that the server refuses it as a duplicate.
        type(login, R.id.reg_ed_email, DEMO);
        type(login, R.id.reg_ed_name, "Nora");
        type(login, R.id.reg_ed_surname, "Nová");
        type(login, R.id.reg_ed_password, "heslo1");
        type(login, R.id.reg_ed_password_again, "heslo1");
        ((CheckBox) login.findViewById(R.id.reg_check_offers)).setChecked(true);
        click(login, R.id.reg_btn_confirm);
        assertEquals(string(R.string.register_already_exists_error), answerDialog());

        // Only the e-mail is replaced; the names, passwords and offers box keep their values for
        // the second try.
        type(login, R.id.reg_ed_email, EMAIL);
        click(login, R.id.reg_btn_confirm);
        DashboardActivity dashboard = waitNext(login, DashboardActivity.class);
        assertEquals("true", server.userField(EMAIL, "standardEmail"));
        // A plain registration stores the e-mail on the server but does not make the user a
        // loyalty member.
        assertFalse(prefs().isLoyaltyUser());

        EnterLoyaltyClubActivity club = next(dashboard, EnterLoyaltyClubActivity.class);
        // The club form's store list comes from stored stores, so the test waits until all five
        // are stored before going on.
        waitFor(() -> ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll().size() == 5);
        type(club, R.id.loyalty_ed_name, "Nora");
        type(club, R.id.loyalty_ed_surname, "Nová");
        type(club, R.id.loyalty_ed_street, "Hlavná 1");
        type(club, R.id.loyalty_ed_city, "Bratislava");
        type(club, R.id.loyalty_ed_psc, "81101");
        type(club, R.id.loyalty_ed_phone, "+421 912 345 678");
        // Day 32 is invalid, so the form is refused and an error shows under the day field.
        type(club, R.id.loyalty_birth_day, "32");
        type(club, R.id.loyalty_birth_month, "5");
        type(club, R.id.loyalty_birth_year, "1990");
        ((CheckBox) club.findViewById(R.id.loyalty_check_agreement)).setChecked(true);
        click(club, R.id.loyalty_btn_confirm);
        assertEquals(string(R.string.register_missing_values), answerDialog());
        assertTrue(shown(club.findViewById(R.id.loyalty_birth_day).findViewById(R.id.text_input_error_text)));
        // The server must not issue a card for a refused form.
        assertEquals(null, server.userField(EMAIL, "cardNumber"));

        // 31 April is no date either.
        type(club, R.id.loyalty_birth_day, "31");
        type(club, R.id.loyalty_birth_month, "4");
        click(club, R.id.loyalty_btn_confirm);
        assertEquals(string(R.string.register_missing_values), answerDialog());
        assertEquals(null, server.userField(EMAIL, "cardNumber"));

        // 5 May 1990 is valid; the server stores it as 1990-05-05.
        type(club, R.id.loyalty_birth_day, "5");
        type(club, R.id.loyalty_birth_month, "5");
        // The affiliate code and store are entered in a dialog opened from the menu.
        shadowOf(club).clickMenuItem(R.id.affiliate_code_enter);
        waitFor(() -> shown(club.findViewById(R.id.affiliate_dialog)));
        type(club, R.id.loyalty_affiliate_code, "77");
        Spinner stores = club.findViewById(R.id.spinner_shop);
        stores.setSelection(1);
        // Selection is applied asynchronously, so it is awaited before OK is pressed.
        waitFor(() -> stores.getSelectedItemPosition() == 1);
        click(club, R.id.affiliate_dialog_button_ok);
        // OK closes the dialog and keeps the code for the confirm that follows.
        assertFalse(shown(club.findViewById(R.id.affiliate_dialog)));
        click(club, R.id.loyalty_btn_confirm);

        // Joining the club opens the tutorial.
        waitNext(club, TutorialActivity.class);
        assertTrue(prefs().isLoyaltyUser());
        assertNotNull(server.userField(EMAIL, "cardNumber"));
        assertEquals("1990-05-05", server.userField(EMAIL, "birthDate"));
        assertEquals("77", server.userField(EMAIL, "affiliateCode"));
    }
}
