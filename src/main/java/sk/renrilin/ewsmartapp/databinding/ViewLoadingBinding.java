/*
 * Binds the loading layout: a RelativeLayout root holding a retry button, an image, a progress
 * container with its text, a ProgressBar and a SpinKitView from the SpinKit library. inflate
 * creates the layout and delegates to bind. bind resolves the six child ids in order, reuses the
 * root as loadingLayout, and stores everything in final fields. The binding holds no other state,
 * so the caller decides which views are shown.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import sk.renrilin.ewsmartapp.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loadingBtnAgain;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final FrameLayout loadingProgress;

  @NonNull
  public final TextView loadingProgressText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SpinKitView spinKitView;

  private ViewLoadingBinding(@NonNull RelativeLayout rootView, @NonNull Button loadingBtnAgain,
      @NonNull ImageView loadingImage, @NonNull RelativeLayout loadingLayout,
      @NonNull FrameLayout loadingProgress, @NonNull TextView loadingProgressText,
      @NonNull ProgressBar progressBar, @NonNull SpinKitView spinKitView) {
    this.rootView = rootView;
    this.loadingBtnAgain = loadingBtnAgain;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingProgressText = loadingProgressText;
    this.progressBar = progressBar;
    this.spinKitView = spinKitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and addView below performs the attachment when requested. Calling with
    // attachToParent true but a null parent throws at that call.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.loading_btn_again;
      Button loadingBtnAgain = rootView.findViewById(id);
      if (loadingBtnAgain == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      // loadingLayout is the root itself, cast after the button and image lookups have succeeded.
      // A root that is not a RelativeLayout therefore throws ClassCastException before
      // loading_progress is checked.
      RelativeLayout loadingLayout = (RelativeLayout) rootView;

      id = R.id.loading_progress;
      FrameLayout loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_progress_text;
      TextView loadingProgressText = rootView.findViewById(id);
      if (loadingProgressText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spin_kit_view;
      // The SpinKitView lookup comes last, so it is reported missing only when every other id was
      // found.
      SpinKitView spinKitView = rootView.findViewById(id);
      if (spinKitView == null) {
        break missingId;
      }

      return new ViewLoadingBinding((RelativeLayout) rootView, loadingBtnAgain, loadingImage,
          loadingLayout, loadingProgress, loadingProgressText, progressBar, spinKitView);
    }
    // For example, when progress_bar is absent but every id checked before it exists, id holds
    // R.id.progress_bar and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
