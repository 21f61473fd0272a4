/*
 * Binds the web-view layout: a LinearLayout root containing a required ProgressBar and a required
 * WebView. inflate builds the tree and calls bind. bind finds progressbar first and then
 * web_view_content, and throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webViewContent;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull WebView webViewContent) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webViewContent = webViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not parent, reaches bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup, so a missing progressbar is reported even if
    // web_view_content would also be missing.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web_view_content;
      WebView webViewContent = rootView.findViewById(id);
      if (webViewContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new FragmentWebViewBinding((LinearLayout) rootView, progressbar, webViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
