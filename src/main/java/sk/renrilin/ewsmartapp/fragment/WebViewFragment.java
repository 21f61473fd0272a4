/*
 * Shows a web page inside the app. onCreate reads the URL and title from the arguments, and
 * onViewCreated sets the progress bar colors, attaches the view model and web clients, then loads
 * the URL. The WebChromeClient keeps the progress bar in step with page loading.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.FragmentWebViewBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.viewmodel.WebViewViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IWebViewView;

public class WebViewFragment extends ProjectBaseFragment<IWebViewView, WebViewViewModel> implements IWebViewView {

    /**
     * The URL and title are read under these keys, so the bundle built by
     * WebViewViewModel.createBundle must use the same ones.
     */
    private static final String ARG_WEB_VIEW_URL = "WebViewActivity.ARG_WEB_VIEW_URL";
    private static final String ARG_TOOLBAR_TITLE = "WebViewActivity.ARG_TOOLBAR_TITLE";

    private FragmentWebViewBinding binding;
    private String webUrl;
    private String toolbarTitle;

    public static WebViewFragment newInstance(String webUrl, String toolbarTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = WebViewViewModel.createBundle(webUrl, toolbarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, webUrl and toolbarTitle stay null.
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_WEB_VIEW_URL);
            toolbarTitle = getArguments().getString(ARG_TOOLBAR_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.progressbar.setProgress(0);
        // Both the indeterminate and the determinate drawables are tinted with the primary color,
        // so either mode looks the same.
        binding.progressbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        binding.progressbar.getProgressDrawable().setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        setModelView(this);

        binding.webViewContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (binding.progressbar != null) {
                    binding.progressbar.setProgress(newProgress);
                    // At 100 the bar is hidden and reset to 0 so the next load starts empty. Any
                    // other value, such as 40, keeps it visible at that level.
                    if (newProgress == 100) {
                        binding.progressbar.setVisibility(View.GONE);
                        binding.progressbar.setProgress(0);
                    } else {
                        binding.progressbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        binding.webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link loading inside this WebView instead of handing
                // it to another app.
                return false;
            }
        });

        binding.webViewContent.getSettings().setUseWideViewPort(true);
        binding.webViewContent.getSettings().setLoadsImagesAutomatically(true);
        binding.webViewContent.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are turned on so pages that depend on them work.
        binding.webViewContent.getSettings().setJavaScriptEnabled(true);
        binding.webViewContent.getSettings().setUseWideViewPort(true);

        // Loading starts only after the clients and settings above are in place.
        binding.webViewContent.loadUrl(webUrl);
    }
}
