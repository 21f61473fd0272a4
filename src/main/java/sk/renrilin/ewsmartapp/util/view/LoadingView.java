package sk.renrilin.ewsmartapp.util.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import sk.renrilin.ewsmartapp.databinding.ViewLoadingBinding;

/**
 * Overlay for a screen's content: a spinner with an optional text while loading, or an error text
 * with a "try again" button. Hidden until showLoading or showError is called.
 */
public class LoadingView extends FrameLayout {

  private ViewLoadingBinding binding;
  private boolean mTransparent;
  private String mLoadingText;

  public interface OnAgainClickListener {
    void onAgainClick();
  }

  public LoadingView(Context context) {
    super(context);
    init();
  }

  public LoadingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    binding = ViewLoadingBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Swallows touches so the content below cannot be used while the overlay shows.
    binding.loadingLayout.setClickable(true);
    setVisibility(GONE);
  }

  public void showLoading() {
    showLoading(false);
  }

  /**
   * With overwhelm the overlay is opaque and brought to the front even when a transparent
   * background was set, so nothing of the content shows.
   */
  public void showLoading(boolean overwhelm) {
    applyBackground(!overwhelm && mTransparent);
    if (overwhelm) {
      bringToFront();
    }
    binding.loadingProgress.setVisibility(VISIBLE);
    binding.loadingImage.setVisibility(GONE);
    binding.loadingBtnAgain.setVisibility(GONE);
    binding.loadingProgressText.setText(mLoadingText);
    binding.loadingProgressText.setVisibility(mLoadingText == null || mLoadingText.isEmpty() ? GONE : VISIBLE);
    setVisibility(VISIBLE);
  }

  public void showError(@StringRes int error) {
    showError(getContext().getString(error));
  }

  public void showError(@StringRes int error, OnAgainClickListener listener) {
    showError(getContext().getString(error), listener);
  }

  public void showError(String error) {
    showError(error, null);
  }

  /**
   * The button is shown only with a listener; a click hides the error and calls it.
   */
  public void showError(String error, @Nullable OnAgainClickListener listener) {
    // An error always covers the content, whatever the background setting.
    applyBackground(false);
    binding.loadingProgress.setVisibility(GONE);
    binding.loadingImage.setVisibility(VISIBLE);
    binding.loadingProgressText.setText(error);
    binding.loadingProgressText.setVisibility(VISIBLE);
    if (listener != null) {
      binding.loadingBtnAgain.setVisibility(VISIBLE);
      binding.loadingBtnAgain.setOnClickListener(v -> {
        dismiss();
        listener.onAgainClick();
      });
    } else {
      binding.loadingBtnAgain.setVisibility(GONE);
      binding.loadingBtnAgain.setOnClickListener(null);
    }
    setVisibility(VISIBLE);
  }

  public void dismiss() {
    setVisibility(GONE);
  }

  /**
   * Text shown under the spinner on this and later showLoading calls.
   */
  public void setText(String text) {
    mLoadingText = text;
    binding.loadingProgressText.setText(text);
    if (binding.loadingProgress.getVisibility() == VISIBLE) {
      binding.loadingProgressText.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
  }

  public void setTransparentBackground(boolean transparent) {
    mTransparent = transparent;
    applyBackground(transparent);
  }

  private void applyBackground(boolean transparent) {
    binding.loadingLayout.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
  }
}
