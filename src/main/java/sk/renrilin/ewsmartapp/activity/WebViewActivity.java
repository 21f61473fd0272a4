/*
 * Web page screen: the launcher puts a URL and a title in the intent, onCreate sets the toolbar
 * title and hands both to WebViewFragment, and back closes the screen.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.WebViewFragment;

/**
 * Activity with webView. Contains WebViewFragment
 */
public class WebViewActivity extends ProjectBaseActivity {

  private final static String ARG_TOOLBAR_TITLE = "WebViewActivity.ARG_TOOLBAR_TITLE";
  private final static String ARG_WEB_VIEW_URL = "WebViewActivity.ARG_WEB_VIEW_URL";
  private String webUrl, toolbarTitle;

  public static void call(Activity activity, String pageUrl, String pageTitle) {
    final Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra(ARG_WEB_VIEW_URL, pageUrl);
    intent.putExtra(ARG_TOOLBAR_TITLE, pageTitle);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    // Either extra may be missing, which leaves a null URL or title.
    webUrl = getIntent().getStringExtra(ARG_WEB_VIEW_URL);
    toolbarTitle = getIntent().getStringExtra(ARG_TOOLBAR_TITLE);
    showToolbar(true);
    setToolbarTitle(toolbarTitle);
    // The fragment is only added on first creation and when extras exist; webUrl is read again
    // from the same key, so it keeps the value set above.
    if (savedInstanceState == null) {
      final Bundle extras = getIntent().getExtras();
      if (extras != null) {
        webUrl = extras.getString(ARG_WEB_VIEW_URL);
        replaceFragment(WebViewFragment.newInstance(webUrl, toolbarTitle), R.id.web_view_container);
      }
    }
  }

  /**
   * Finishes directly instead of calling super, so the default handling, which would first pop
   * fragment back stack entries, is never reached.
   */
  @Override
  public void onBackPressed() {
    finish();
  }
}
