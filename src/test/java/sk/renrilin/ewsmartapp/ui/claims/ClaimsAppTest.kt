package sk.renrilin.ewsmartapp.ui.claims

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import sk.renrilin.ewsmartapp.AppTest
import sk.renrilin.ewsmartapp.R
import sk.renrilin.ewsmartapp.activity.DashboardActivity

/** The demo user signed in through the app's login request, and Dashboard → More → Claims. */
abstract class ClaimsAppTest : AppTest() {
    protected fun openClaims(): ClaimsActivity {
        signInDemo()
        val dashboard = startApp(DashboardActivity::class.java)
        dashboard.findViewById<BottomNavigationView>(R.id.dashboard_bottom_navigation_view).selectedItemId = R.id.action_more
        waitFor { dashboard.findViewById<View>(R.id.layout_menu_claims) != null }
        dashboard.findViewById<View>(R.id.layout_menu_claims).performClick()
        return dashboard.opens(ClaimsActivity::class.java)
    }

    /** The shown text view under root reading text. */
    protected fun find(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    protected fun Activity.shows(text: String) = find(window.decorView, text) != null

    protected fun Activity.waitText(vararg texts: String) = try {
        waitFor { texts.all { shows(it) } }
    } catch (e: AssertionError) {
        throw AssertionError("not shown: " + texts.filterNot { shows(it) })
    }

    /** Clicks the view showing text, or the nearest parent that reacts to clicks. */
    protected fun Activity.click(text: String) {
        waitText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        generateSequence(find(window.decorView, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen this one starts next, once it has started one. */
    protected fun <A : Activity> Activity.opens(type: Class<A>): A {
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return next(this, type)
    }

    protected fun Activity.string(id: Int, vararg args: Any): String = getString(id, *args)
}
