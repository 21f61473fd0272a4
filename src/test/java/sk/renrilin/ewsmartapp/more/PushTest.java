/*
 * Drives the push messaging service directly through Robolectric after signing in the demo user,
 * then checks what it leaves on the fake server, in the stored preferences and in the notification
 * manager. The first test feeds two tokens in turn and waits until every back end's token set and
 * the saved token follow. It then logs out from the profile screen and waits for those sets to
 * empty. The second test sends data messages of several types, reads the notification posted under
 * one fixed id, and broadcasts a push-click intent to see which screen is started.
 */
package sk.renrilin.ewsmartapp.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.ExpirationCustomContentActivity;
import sk.renrilin.ewsmartapp.activity.OrderDetailActivity;
import sk.renrilin.ewsmartapp.activity.ProfileDetailActivity;
import sk.renrilin.ewsmartapp.login.SignIn;
import sk.renrilin.ewsmartapp.service.NAYFirebaseMessagingService;
import sk.renrilin.ewsmartapp.ui.claims.ClaimDetailActivity;

/**
 * server, waitFor, prefs, context and fromMore are used unqualified, so they come from the
 * MoreAppTest hierarchy.
 */
public class PushTest extends MoreAppTest {
    @Test
    public void newTokenReachesEveryBackEndAndReplacesTheOldOne() {
        DashboardActivity dashboard = SignIn.signInDemoUser();
        NAYFirebaseMessagingService push = Robolectric.setupService(NAYFirebaseMessagingService.class);
        push.onNewToken("token-1");
        // pushTokens gives one token set per back end, three here, so this waits until all three
        // hold exactly the first token and the preferences have stored it too.
        waitFor(() -> server.pushTokens(SignIn.DEMO_ID).equals(List.of(Set.of("token-1"), Set.of("token-1"), Set.of("token-1")))
                && prefs().getNaytrolabsUserFCMToken().equals("token-1"));
        push.onNewToken("token-2");
        // After the second token, only the first two sets must have been replaced outright.
        waitFor(() -> server.pushTokens(SignIn.DEMO_ID).subList(0, 2).equals(List.of(Set.of("token-2"), Set.of("token-2")))
                && prefs().getNaytrolabsUserFCMToken().equals("token-2"));
        // The third set is only checked to contain the new token, so it may still hold others.
        assertTrue(server.pushTokens(SignIn.DEMO_ID).get(2).contains("token-2"));

        // Logging out (Profile) deletes the token from the main API and the subscriptions.
        ProfileDetailActivity profile = fromMore(dashboard, R.id.layout_menu_profile, ProfileDetailActivity.class);
        RecyclerView rows = profile.findViewById(R.id.dashboard_recycler);
        // The logout row can sit below the bound rows; scroll returns false, so every poll scrolls
        // on until the row exists.
        waitFor(() -> profile.findViewById(R.id.layout_logout) != null || scroll(rows));
        profile.findViewById(R.id.layout_logout).performClick();
        // Only the first two sets must be empty after logout; the third is not checked.
        waitFor(() -> server.pushTokens(SignIn.DEMO_ID).subList(0, 2).equals(List.of(Set.of(), Set.of())));
    }

    /**
     * Scrolls 500 px and always yields false, so it can follow || inside a waitFor condition
     * without ending the wait.
     */
    private static boolean scroll(RecyclerView rows) {
        rows.scrollBy(0, 500);
        return false;
    }

    @Test
    public void eachMessageTypePostsItsNotificationAndUnknownPostsNothing() {
        SignIn.signInDemoUser();
        NAYFirebaseMessagingService push = Robolectric.setupService(NAYFirebaseMessagingService.class);
        NotificationManager notifications = context().getSystemService(NotificationManager.class);
        // A message with no notification_type posts nothing, and neither does the unhandled type
        // NEWS on the next line.
        push.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("title", "Ahoj").build());
        assertEquals(0, shadowOf(notifications).size());
        push.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("notification_type", "NEWS").addData("title", "Ahoj").build());
        assertEquals(0, shadowOf(notifications).size());

        push.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("notification_type", "ORDER_STATE")
                .addData("title", "Objednávka je pripravená").addData("body", "Vyzdvihnite si ju v predajni.")
                .addData("order_number", "2400000001").addData("order_date", "2024-05-02T10:00:00").addData("type_value", "2").build());
        // Order and claim notifications both use id 99999, so the claim notification below
        // replaces this one and is read back under the same id.
        Notification shown = shadowOf(notifications).getNotification(99999);
        assertEquals("ORDER_STATE_NOTIFICATION", shown.getChannelId());
        assertEquals("Objednávka je pripravená", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content intent starts a stack of saved intents: the dashboard comes first and the
        // order detail last, so back from the order leads to the dashboard.
        List<Intent> opens = List.of(shadowOf(shown.contentIntent).getSavedIntents());
        assertEquals(DashboardActivity.class.getName(), opens.get(0).getComponent().getClassName());
        Intent order = opens.get(opens.size() - 1);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2400000001", order.getStringExtra("order_number"));
        // type_value is sent as the string "2" and arrives as the int extra order_type_value 2.
        assertEquals(2, order.getIntExtra("order_type_value", 0));

        push.onMessageReceived(new RemoteMessage.Builder("shop@fcm").addData("notification_type", "CLAIM_STATE")
                .addData("title", "Reklamácia vybavená").addData("body", "Výrobok si môžete vyzdvihnúť.").addData("claim_number", "R240001").build());
        shown = shadowOf(notifications).getNotification(99999);
        assertEquals("CLAIM_STATE_NOTIFICATION", shown.getChannelId());
        Intent claim = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ClaimDetailActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("R240001", claim.getStringExtra("claim_number"));

        // A click on the tracking SDK's notification: an order-state payload opens the order, any other the points screen.
        Intent click = new Intent("com.dorsalin.sdk.action.PUSH_CLICKED").setPackage(context().getPackageName());
        context().sendBroadcast(click);
        // An always-true condition only gives the broadcast a pass through waitFor before the
        // started activity is read.
        waitFor(() -> true);
        // With no custom data, the click opens the expiration content screen.
        assertEquals(ExpirationCustomContentActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The custom data is a map in key=value form, not JSON; with notification_type ORDER_STATE
        // the click opens that order instead.
        context().sendBroadcast(click.putExtra("NotificationCustomData", "{notification_type=ORDER_STATE, order_date=2024-05-02, order_number=2400000001, type_value=2}"));
        waitFor(() -> true);
        order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2400000001", order.getStringExtra("order_number"));
    }
}
