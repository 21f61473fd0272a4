package sk.renrilin.ewsmartapp.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.InputStreamReader;
import java.net.URL;
import org.robolectric.shadows.ShadowAlertDialog;
import sk.renrilin.ewsmartapp.AppTest;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.TutorialActivity;

/**
 * Signs the seeded demo user in through the app's own screens, from the app's start; tests of
 * other areas call {@link #signInDemoUser()}. Also the small screen helpers of the login tests.
 */
public abstract class SignIn extends AppTest {
    public static final String DEMO = "demo@shop.example", DEMO_PASSWORD = "demo1234", DEMO_ID = "100001";

    /** Splash → Dashboard (guest) → More → sign in → e-mail → password → tutorial → Dashboard as the demo user. */
    public static DashboardActivity signInDemoUser() {
        LoginActivity login = openLogin();
        enterLogin(login, DEMO);
        type(login, R.id.login_ed_password, DEMO_PASSWORD);
        click(login, R.id.login_cred_btn_classic);
        DashboardActivity dashboard = finishTutorial(login);
        settle();
        return dashboard;
    }

    /** From the app's start to the login screen, the way a guest gets there: More → sign in. */
    public static LoginActivity openLogin() {
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_more);
        waitFor(() -> shown(dashboard.findViewById(R.id.layout_menu_sign_in_or_register)));
        click(dashboard, R.id.layout_menu_sign_in_or_register);
        return next(dashboard, LoginActivity.class);
    }

    /** "Sign in" with e-mail or card, then the login; returns when the next step's screen is shown. */
    static void enterLogin(Activity login, String name) {
        click(login, R.id.login_btn_classic);
        waitFor(() -> login.findViewById(R.id.login_ed_email) != null);
        type(login, R.id.login_ed_email, name);
        click(login, R.id.login_cred_btn_classic);
        waitFor(() -> login.findViewById(R.id.login_ed_email) == null || dialog() != null);
    }

    /** The tutorial the first sign-in opens, paged to its end and finished; returns the Dashboard it opens. */
    static DashboardActivity finishTutorial(Activity from) {
        TutorialActivity tutorial = waitNext(from, TutorialActivity.class);
        ((ViewPager) tutorial.findViewById(R.id.tutorial_view_pager)).setCurrentItem(2);
        waitFor(() -> shown(tutorial.findViewById(R.id.tutorial_finish_button)));
        click(tutorial, R.id.tutorial_finish_button);
        return next(tutorial, DashboardActivity.class);
    }

    static <A extends Activity> A waitNext(Activity from, Class<A> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        ((EditText) (v instanceof EditText ? v : v.findViewById(R.id.text_input_edit_text))).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, if still showing. */
    static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Waits for a dialog, returns its message and presses its OK button. */
    static String answerDialog() {
        waitFor(() -> dialog() != null);
        AlertDialog d = dialog();
        String message = shadowOf(d).getMessage().toString();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return message;
    }

    static String string(int id, Object... args) {
        return context().getString(id, args);
    }

    /** GET of a server route (such as /stub/last-sms, the SMS the server "sent"). */
    static String get(String path) {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + path).openStream())) {
            StringBuilder b = new StringBuilder();
            for (int c; (c = in.read()) >= 0; ) b.append((char) c);
            return b.toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
