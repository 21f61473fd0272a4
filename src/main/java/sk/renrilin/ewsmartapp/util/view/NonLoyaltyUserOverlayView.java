package sk.renrilin.ewsmartapp.util.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import sk.renrilin.ewsmartapp.activity.EnterLoyaltyClubActivity;
import sk.renrilin.ewsmartapp.databinding.ViewOverlayNonLoyaltyUserBinding;

/**
 * Covers a screen that only loyalty club members can use and offers to join the club. Hidden
 * until the screen makes it visible.
 */
public class NonLoyaltyUserOverlayView extends FrameLayout {

  private ViewOverlayNonLoyaltyUserBinding binding;

  public NonLoyaltyUserOverlayView(Context context) {
    super(context);
    init();
  }

  public NonLoyaltyUserOverlayView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NonLoyaltyUserOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    binding = ViewOverlayNonLoyaltyUserBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Keeps touches from reaching the content below.
    setClickable(true);
    setVisibility(GONE);
  }

  /**
   * Shows the text for this screen; the button opens the loyalty club sign-up from activity.
   */
  public void setLoyaltyUserOverlay(Activity activity, @StringRes int text, Context context) {
    binding.obtainCardText.setText(context.getString(text));
    binding.obtainCardBtn.setOnClickListener(v -> EnterLoyaltyClubActivity.call(activity));
  }
}
