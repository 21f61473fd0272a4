/*
 * Drives the chatbot screen opened from the dashboard's chat button and reads the conversation as
 * the shown, non-empty text views of the chat list, in order. The tests cover a reply with action
 * buttons and kept history, recovery from a failing server through reset, and the order-state
 * action for a signed-in user. The failing-server test points the app at a second local HTTP
 * server through the same system property AppTest sets, and puts the real URL back before it
 * resets.
 */
package sk.renrilin.ewsmartapp.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import client.Backend;
import sk.renrilin.ewsmartapp.AppTest;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.ChatbotActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.MapStoreActivity;

public class ChatbotTest extends AppTest {
    /** The chat as a user opens it: the Dashboard's chatbot button. */
    private static ChatbotActivity open(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.fab_chatbot).performClick();
        return next(dashboard, ChatbotActivity.class);
    }

    /** The shown, non-empty text views of the chat list, in order. */
    private static List<TextView> views(Activity a) {
        List<TextView> out = new ArrayList<>();
        collect(a.findViewById(R.id.chatbot_messages_list), out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        // Depth-first in child order, so the list follows the conversation from top to bottom;
        // groups are still walked when hidden, but their texts are not added because isShown is
        // false.
        if (v instanceof TextView t && v.isShown() && t.length() > 0) out.add(t);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }

    private static List<String> texts(Activity a) {
        return views(a).stream().map(t -> t.getText().toString()).toList();
    }

    private static void waitForText(Activity a, String text) {
        // Finding the text is not enough: the typing indicator must also be gone, so the whole
        // answer has been added.
        waitFor(() -> texts(a).contains(text) && !shown(a.findViewById(R.id.chatbot_typing_message)));
    }

    /** Taps the clickable view around the last shown text. */
    private static void tap(Activity a, String text) {
        // reduce keeps the last match, since the same label can appear earlier in the history;
        // parents are climbed because the text view itself is not the clickable one.
        View v = views(a).stream().filter(t -> text.contentEquals(t.getText())).reduce((x, y) -> y).orElseThrow();
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.chatbot_input)).setText(text);
        a.findViewById(R.id.chatbot_button_send_message).performClick();
    }

    @Test
    public void textAndActionAnsweredAndHistoryKept() {
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        ChatbotActivity chat = open(dashboard);
        waitForText(chat, "S čím vám môžem pomôcť?");
        // The session id is stored when the chat opens, before any message is sent.
        assertFalse(prefs().getChatbotSessionId().isEmpty());

        send(chat, "Dobrý deň");
        waitForText(chat, "Dobrý deň");
        // The last seven texts are the sent message, the two reply lines and the four action
        // buttons.
        List<String> answer = texts(chat).subList(texts(chat).size() - 7, texts(chat).size());
        assertEquals(List.of("Dobrý deň", "Dobrý deň, som virtuálny asistent.", "S čím vám môžem pomôcť?",
                "Stav objednávky", "Moje body", "Predajne", "Kontakt"), answer);

        tap(chat, "Predajne");
        waitForText(chat, "Otváram zoznam predajní.");
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(MapStoreActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // Reopening creates a new activity, and the earlier exchange shows again, which proves the
        // history is kept.
        ChatbotActivity again = open(dashboard);
        waitForText(again, "Otváram zoznam predajní.");
        List<String> shown = texts(again);
        assertEquals(List.of("Predajne", "Otváram zoznam predajní."), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void serverErrorShowsErrorMessageAndResetRecovers() throws Exception {
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        // Port 0 lets the system choose a free port; every request gets status 500 with no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        failing.start();
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            ChatbotActivity chat = open(dashboard);
            send(chat, "Ahoj");
            // The failure is expected to show the first entry of the error-message array.
            String error = context().getResources().getStringArray(R.array.chatbot_error_messages)[0];
            waitForText(chat, error);

            // The real server is restored before reset, because reset sends a new request.
            System.setProperty(Backend.PROPERTY, server.url());
            tap(chat, context().getString(R.string.chatbot_reset));
            waitForText(chat, "S čím vám môžem pomôcť?");
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void hiddenOrderStateSendsNewestOrderBack() throws Exception {
        // Signing in before startApp makes the app start as the demo user, whose order the answer
        // below reports.
        signInDemo();

        ChatbotActivity chat = open(startApp(DashboardActivity.class));
        waitForText(chat, "Stav objednávky");
        tap(chat, "Stav objednávky");
        // The order number and its state in this answer come from the back-end replacement for the
        // demo user.
        waitForText(chat, "Vaša objednávka 2400000001 je v stave: Vybavená.");
        assertTrue(texts(chat).contains("Pomohla vám táto odpoveď?"));

        tap(chat, context().getString(R.string.chatbot_feedback_yes));
        waitForText(chat, "Vyriešili sme všetko, čo ste potrebovali?");
        tap(chat, context().getString(R.string.chatbot_feedback_yes));
        // Two yes answers end the conversation, and the chat screen then finishes itself.
        waitFor(chat::isFinishing);
    }
}
