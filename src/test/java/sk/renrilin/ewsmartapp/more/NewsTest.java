/*
 * Checks the content reached from the Dashboard and its More tab: news pushed as messages with
 * their badges, banners and web links for a guest, the About screen's links, and replaying the
 * tutorial. Pushes go straight into the app's messaging service, and each page opened is checked
 * by the URL its web view last loaded or by the intent the click started. Badges and entries are
 * read from views, and the More tab is rebuilt by switching tabs before a changed state is
 * checked.
 */
package sk.renrilin.ewsmartapp.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.AboutUsActivity;
import sk.renrilin.ewsmartapp.activity.AdvertisementsActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.TutorialActivity;
import sk.renrilin.ewsmartapp.activity.UsedLibsActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.login.SignIn;
import sk.renrilin.ewsmartapp.service.NAYFirebaseMessagingService;

public class NewsTest extends MoreAppTest {
    /**
     * Waits for the web view to exist, then returns the URL it last loaded, as recorded by
     * Robolectric.
     */
    private static String loaded(WebViewActivity page) {
        waitFor(() -> page.findViewById(R.id.web_view_content) != null);
        return shadowOf((WebView) page.findViewById(R.id.web_view_content)).getLastLoadedUrl();
    }

    /**
     * Always returns false, so inside a waitFor condition it scrolls the list 200 pixels per check
     * and waits until the other part of the condition holds.
     */
    private static boolean scroll(RecyclerView list) {
        list.scrollBy(0, 200);
        return false;
    }


    @Test
    public void pushedNewsAreBadgedThenReadAndMarkedSeen() {
        DashboardActivity dashboard = SignIn.signInDemoUser();
        NAYFirebaseMessagingService push = Robolectric.setupService(NAYFirebaseMessagingService.class);
        for (String id : new String[]{"1", "2"})
            push.onMessageReceived(new RemoteMessage.Builder("news@fcm").addData("notification_type", "ADVERTISEMENT").addData("advertisement_id", id).build());
        View tab = dashboard.findViewById(R.id.action_more);
        // The badge view may appear before its count is updated, so both its presence and the
        // count of 2 are awaited.
        waitFor(() -> tab.findViewById(R.id.advertisements_badge_text) != null && text(tab, R.id.advertisements_badge_text).equals("2"));

        showMore(dashboard);
        assertTrue(shown(dashboard.findViewById(R.id.advertisements_number_badge)));
        dashboard.findViewById(R.id.layout_menu_advertisements).performClick();
        AdvertisementsActivity news = next(dashboard, AdvertisementsActivity.class);
        RecyclerView list = news.findViewById(R.id.advertisements_list_view);
        // The items must be both in the adapter and laid out as children before getChildAt can be
        // used.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Body navyše", text(first, R.id.advertisement_item_title));
        // The first item has no show-more control, and the second is badged as not yet read.
        assertFalse(shown(first.findViewById(R.id.advertisement_item_show_more)));
        assertEquals("Nový leták", text(second, R.id.advertisement_item_title));
        assertTrue(shown(second.findViewById(R.id.advertisement_item_badge)));

        second.performClick();
        assertEquals("https://www.shop.example/letak", loaded(next(news, WebViewActivity.class)));
        // Opening an item clears its badge and removes it from the stored list of new ids.
        waitFor(() -> !shown(list.getChildAt(1).findViewById(R.id.advertisement_item_badge)));
        assertTrue(prefs().getNewAdvertisementsIds().getAdvertsIds().isEmpty());
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_products);
        showMore(dashboard);
        assertFalse(shown(dashboard.findViewById(R.id.advertisements_number_badge)));
    }

    @Test
    public void guestGetsBannersLeafletAndEshopButNoNews() {
        // A guest: the app is started without signing in.
        DashboardActivity dashboard = startApp(DashboardActivity.class);
        RecyclerView home = dashboard.findViewById(R.id.dashboard_recycler);
        // The banner pager exists before its pages do, so the test waits for at least one child
        // before clicking.
        waitFor(() -> home.findViewById(R.id.dashboard_banner_pager) != null && ((ViewGroup) home.findViewById(R.id.dashboard_banner_pager)).getChildCount() > 0);
        ((ViewGroup) home.findViewById(R.id.dashboard_banner_pager)).getChildAt(0).performClick();
        assertEquals("https://www.shop.example/akcia", loaded(next(dashboard, WebViewActivity.class)));
        // The banner further down is laid out only once the list scrolls that far; scroll moves
        // the list until it appears.
        waitFor(() -> home.findViewById(R.id.banner_image) != null || scroll(home));
        home.findViewById(R.id.banner_image).performClick();
        assertEquals("https://www.shop.example/prislusenstvo", loaded(next(dashboard, WebViewActivity.class)));

        // The leaflet link is loaded into preferences in the background, and the magazine entry
        // depends on it, so the test waits before showing More.
        waitFor(() -> prefs().getUrlPdfProspect() != null);
        showMore(dashboard);
        // A guest sees no news entry, only sign-in and the leaflet.
        assertFalse(shown(dashboard.findViewById(R.id.layout_menu_advertisements)));
        assertTrue(shown(dashboard.findViewById(R.id.layout_menu_sign_in_or_register)));
        assertTrue(shown(dashboard.findViewById(R.id.layout_menu_magazine)));

        dashboard.findViewById(R.id.layout_menu_magazine).performClick();
        assertEquals("https://www.brand-b.example/aktualni-letak", loaded(next(dashboard, WebViewActivity.class)));
        dashboard.findViewById(R.id.layout_menu_web).performClick();
        assertEquals(context().getString(R.string.url_web), loaded(next(dashboard, WebViewActivity.class)));

        // Without a stored leaflet link the entry is hidden.
        prefs().setUrlPdfProspect(null);
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation_view)).setSelectedItemId(R.id.action_products);
        showMore(dashboard);
        assertFalse(shown(dashboard.findViewById(R.id.layout_menu_magazine)));
    }

    @Test
    public void aboutUsOpensLegalPagesLibrariesAndContacts() {
        AboutUsActivity about = fromMore(startApp(DashboardActivity.class), R.id.layout_menu_about, AboutUsActivity.class);
        // The version text is looked up from the window's decor view.
        assertEquals("4.6.10", text(about.getWindow().getDecorView(), R.id.about_us_app_version));

        about.findViewById(R.id.about_us_terms_button).performClick();
        WebViewActivity terms = next(about, WebViewActivity.class);
        assertEquals(context().getString(R.string.about_us_terms_of_use_url), loaded(terms));
        assertEquals(context().getString(R.string.about_us_terms), text(terms.getWindow().getDecorView(), R.id.toolbar_title));
        about.findViewById(R.id.about_us_privacy_policy_button).performClick();
        assertEquals(context().getString(R.string.about_us_privacy_policy_url), loaded(next(about, WebViewActivity.class)));

        about.findViewById(R.id.about_us_libs_button).performClick();
        UsedLibsActivity libs = next(about, UsedLibsActivity.class);
        waitFor(() -> libs.findViewById(R.id.used_libs_text) != null);
        assertTrue(text(libs.getWindow().getDecorView(), R.id.used_libs_text).contains("Retrofit"));

        // A handler is registered for exactly the dial intent that the infoline click builds, so
        // that a lookup for that intent finds one.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", context().getString(R.string.about_us_infoline_number), null)), dialer);
        about.findViewById(R.id.txt_infoline_number).performClick();
        // The number comes back as the dial URI's scheme-specific part, while the Facebook and
        // rating links are compared as whole URIs.
        assertEquals(context().getString(R.string.about_us_infoline_number), shadowOf(about).getNextStartedActivity().getData().getSchemeSpecificPart());
        about.findViewById(R.id.about_us_fb_button).performClick();
        assertEquals(context().getString(R.string.url_facebook), shadowOf(about).getNextStartedActivity().getData().toString());
        about.findViewById(R.id.btn_rate_app).performClick();
        assertEquals("market://details?id=" + context().getPackageName(), shadowOf(about).getNextStartedActivity().getData().toString());

        about.findViewById(R.id.about_us_start_tutorial).performClick();
        // Starting the tutorial from here only shows a toast, with no screen started.
        assertEquals(context().getString(R.string.about_us_tutorial_start_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onboardingTutorialCanBeReplayed() {
        AboutUsActivity about = fromMore(startApp(DashboardActivity.class), R.id.layout_menu_about, AboutUsActivity.class);
        about.findViewById(R.id.about_us_start_onboarding_walkthrough).performClick();
        TutorialActivity tutorial = next(about, TutorialActivity.class);
        ViewPager pages = tutorial.findViewById(R.id.tutorial_view_pager);
        // The pager has no pages until its first child is laid out, so the title is read only
        // after that.
        waitFor(() -> pages.getChildCount() > 0);
        assertEquals(context().getString(R.string.onboarding_tutorial_title_1), text(pages, R.id.onboarding_title));
        tutorial.findViewById(R.id.tutorial_arrow_forward).performClick();
        tutorial.findViewById(R.id.tutorial_arrow_forward).performClick();
        // Two forward presses from the first page land on the third, where the finish button is
        // shown.
        waitFor(() -> pages.getCurrentItem() == 2);
        assertTrue(shown(tutorial.findViewById(R.id.tutorial_finish_button)));
        tutorial.findViewById(R.id.tutorial_finish_button).performClick();
        // Finishing the replayed tutorial sets the onboarding flag and opens the Dashboard again.
        assertTrue(prefs().isOnboardingComplete());
        next(tutorial, DashboardActivity.class);
    }
}
