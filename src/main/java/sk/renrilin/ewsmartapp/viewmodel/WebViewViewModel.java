/*
 * Carries a web page address and a toolbar title as Bundle arguments: createBundle writes both
 * strings and onCreate reads them back into fields.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import sk.renrilin.ewsmartapp.viewmodel.view.IWebViewView;

public class WebViewViewModel extends AbstractViewModel<IWebViewView> {

    private static final String ARG_TOOLBAR_TITLE = "WebViewActivity.ARG_TOOLBAR_TITLE";
    private static final String ARG_WEB_VIEW_URL = "WebViewActivity.ARG_WEB_VIEW_URL";

    private String webUrl;
    private String toolbarTitle;

    public static Bundle createBundle(String webUrl, String toolbarTitle){
        Bundle bundle = new Bundle();
        // Null values are stored as given, so reading them back yields null.
        bundle.putString(ARG_WEB_VIEW_URL, webUrl);
        bundle.putString(ARG_TOOLBAR_TITLE, toolbarTitle);
        return bundle;
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
    }

    /**
     * A null bundle leaves both fields unchanged; a missing key yields null for that field.
     */
    private void parseBundle(Bundle bundle) {
        if (bundle != null) {
            webUrl = bundle.getString(ARG_WEB_VIEW_URL);
            toolbarTitle = bundle.getString(ARG_TOOLBAR_TITLE);
        }
    }
}
