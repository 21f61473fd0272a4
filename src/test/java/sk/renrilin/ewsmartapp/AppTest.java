package sk.renrilin.ewsmartapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import backend.Server;
import client.Backend;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import sk.renrilin.ewsmartapp.activity.SplashActivity;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginCredentials;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/** Runs the app under Robolectric against the back-end replacement on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;

    static {
        // As on a device, Retrofit delivers callbacks on the main looper: it decides that once, on
        // "Dalvik", when its Platform class loads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @BeforeClass
    public static void startServer() {
        server = Server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        System.setProperty(Backend.PROPERTY, server.url());
    }

    /** Lets no answer of this test reach the next one. */
    @After
    public void settleApp() {
        settle();
    }

    /** Runs the main looper until the server has had no open request for 300 ms, so that no answer lands later. */
    protected static void settle() {
        waitFor(() -> server.quietFor(300));
    }

    /** Signs the demo user in with the app's own login request and keeps the answer as the login screen does. */
    protected static void signInDemo() {
        LoginCredentials login = new LoginCredentials();
        login.setEmail("demo@shop.example");
        login.setPassword("demo1234");
        try {
            prefs().setUserData(ServiceLocator.get(RestServiceProvider.class).provide().requestLogin(login).execute().body());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static SharedPrefsService prefs() {
        return ServiceLocator.get(SharedPrefsService.class);
    }

    /** Runs the main looper, including posted delays, until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the text view with this id under root, or "" while there is none. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    protected static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** The activity the given one started last, created and resumed. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app from its launcher activity and returns the screen it opens. */
    protected static <A extends Activity> A startApp(Class<A> first) {
        createProviders();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        A screen = next(splash.get(), first);
        settle();
        return screen;
    }

    /** As Android does when the app starts, creates the content providers that its manifest declares. */
    @SuppressWarnings("unchecked")
    private static void createProviders() {
        try {
            for (ProviderInfo p : context().getPackageManager().getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS).providers)
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
