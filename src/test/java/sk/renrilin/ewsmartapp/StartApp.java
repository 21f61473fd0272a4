/*
 * Prints, for a reader of the test output, the back-end address, the class of the first screen,
 * every shown non-empty text on it, the bottom tab titles and the view type of each home-list row.
 * It asserts nothing itself; only startApp, next and waitFor can fail it.
 */
package sk.renrilin.ewsmartapp;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;

/**
 * The example start (README): the back-end replacement on a free local port, then the app from its
 * launcher activity, as the host does; prints what the first screen shows.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class StartApp extends AppTest {
    @Test
    public void start() {
        System.out.println("Back end: " + server.url());
        Activity first = startApp(DashboardActivity.class);
        RecyclerView home = first.findViewById(R.id.dashboard_recycler);
        // Waits until the home list has laid out more than two children, so the print below sees
        // rows filled from server answers; waitFor fails after 10 s.
        waitFor(() -> home.getChildCount() > 2);
        System.out.println("First screen: " + first.getClass().getSimpleName());
        print(first.getWindow().getDecorView(), "  ");
        Menu tabs = ((BottomNavigationView) first.findViewById(R.id.dashboard_bottom_navigation_view)).getMenu();
        for (int i = 0; i < tabs.size(); i++) System.out.println("  [tab] " + tabs.getItem(i).getTitle());
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            int type = home.getAdapter().getItemViewType(i);
            // Types above 0x7f000000 are treated as resource ids and printed by their entry name;
            // any other type prints as the plain number.
            System.out.println("  [home row] " + (type > 0x7f000000 ? first.getResources().getResourceEntryName(type) : type));
        }
    }

    private static void print(View view, String indent) {
        // A view that is not shown stops the walk there, so no child of a hidden group is printed;
        // the indent is passed down unchanged, so the output is flat.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
    }
}
