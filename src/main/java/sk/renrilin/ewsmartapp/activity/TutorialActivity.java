package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.ActivityTutorialBinding;
import sk.renrilin.ewsmartapp.fragment.OnboardingTutorialFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

/**
 * Activity showing tutorial fragment in view pager. Contains OnboardingTutorialFragment
 */
public class TutorialActivity extends ProjectBaseActivity {

  private static final String EXTRA_ENUM_GUIDE = "TutorialActivity.EXTRA_ENUM_GUIDE";
  /**
   * Number of onboarding pages, at positions 0 to 2. The last position, count minus one = 2,
   * switches the bottom controls to finish mode.
   */
  private static final int ONBOARDING_ADAPTER_ITEM_COUNT = 3;
  private Guide mGuide;
  private ActivityTutorialBinding binding;

  /**
   * Guide enum representing included fragment.
   */
  public enum Guide {
    ONBOARDING
  }

  /**
   * Public method representing activity call.
   *
   * @param activity context from which activity is called
   * @param guide    represents fragment and layout that will be inflated
   */
  public static void call(Activity activity, Guide guide, int requestCode) {
    Intent intent = new Intent(activity, TutorialActivity.class);
    intent.putExtra(EXTRA_ENUM_GUIDE, guide);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    binding = ActivityTutorialBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    super.onCreate(savedInstanceState);
    final Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // A missing extra or a null guide leaves mGuide null. Then there is no pager and no button
      // setup, and back acts as a plain cancel.
      mGuide = (Guide) bundle.getSerializable(EXTRA_ENUM_GUIDE);
      if (mGuide != null) {
        switch (mGuide) {
          case ONBOARDING:
            binding.tutorialBottomControl.setVisibility(View.VISIBLE);
            initOnboardingTutorialViewPager();
            break;
          default:
            break;
        }
        // Sets up the controls for page 0, because onPageSelected is not called for the initial
        // page.
        setupBottomButtons(0);
      }
    }

    binding.tutorialArrowBack.setOnClickListener(this::onArrowBackClicked);
    binding.tutorialFinishButton.setOnClickListener(this::onFinishButtonClicked);
  }

  /**
   * Initialize ViewPager and PageChangeListener.
   */
  private void initOnboardingTutorialViewPager() {
    final FragmentPagerAdapter fragmentPagerAdapter =
        new FragmentPagerAdapter(getSupportFragmentManager()) {
          @Override
          public Fragment getItem(int position) {
            return OnboardingTutorialFragment.newInstance(position);
          }

          @Override
          public int getCount() {
            return ONBOARDING_ADAPTER_ITEM_COUNT;
          }
        };

    binding.tutorialViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        setupBottomButtons(position);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    binding.tutorialViewPager.setAdapter(fragmentPagerAdapter);
  }

  /**
   * Updates icons and buttons of the bottom controls.
   *
   * @param position current position of swiped fragment
   */
  private void setupBottomButtons(int position) {
    // With 3 pages, positions 0 and 1 show the indicator and the forward arrow, and the back arrow
    // is hidden on 0. Position 2 shows the finish button, and the forward arrow then acts like
    // back.
    if (position < ONBOARDING_ADAPTER_ITEM_COUNT - 1) {
      binding.tutorialFinishButton.setVisibility(View.INVISIBLE);
      binding.tutorialPagerIndicator.setVisibility(View.VISIBLE);
      binding.tutorialArrowBack.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
      binding.tutorialArrowForward.setVisibility(View.VISIBLE);
      binding.tutorialArrowForward.setColorFilter(
              getResources().getColor(R.color.transparent));
      // The listener is replaced on every page change, so the forward arrow's action always
      // matches the current page.
      binding.tutorialArrowForward.setOnClickListener(
          v -> binding.tutorialViewPager.setCurrentItem(Math.min(ONBOARDING_ADAPTER_ITEM_COUNT,
                  binding.tutorialViewPager.getCurrentItem() + 1)));
    } else {
      binding.tutorialFinishButton.setVisibility(View.VISIBLE);
      binding.tutorialPagerIndicator.setVisibility(View.INVISIBLE);
      binding.tutorialArrowBack.setVisibility(View.VISIBLE);
      binding.tutorialArrowForward.setVisibility(View.VISIBLE);
      binding.tutorialArrowForward.setColorFilter(
              getResources().getColor(R.color.colorPrimary));
      binding.tutorialArrowForward.setOnClickListener(v -> onBackPressed());
    }
  }

  /**
   * If user click on back arrow button, ViewPager move to previous page.
   *
   * @param v represents arrow back button
   */
  protected void onArrowBackClicked(View v) {
    // Clamped at 0, so back on the first page stays there.
    binding.tutorialViewPager.setCurrentItem(Math.max(0, binding.tutorialViewPager.getCurrentItem() - 1));
  }

  /**
   * If user click on finish button, activity itself finish.
   *
   * @param view represents finish button
   */
  protected void onFinishButtonClicked(View view) {
    onBackPressed();
  }

  /**
   * For onboarding, back marks onboarding complete and opens the dashboard with the stored DRS id,
   * finishing without setting a result. Other guides report RESULT_CANCELED to the caller.
   */
  @Override
  public void onBackPressed() {
    // If activity uses onboarding fragment, we need to redirect to DashBoard even with
    // back button
    if (Guide.ONBOARDING == mGuide) {
      ServiceLocator.get(SharedPrefsService.class).setOnboardingComplete(true);
      DashboardActivity.call(this,
              ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
      finish();
    } else {
      setResult(Activity.RESULT_CANCELED);
      super.onBackPressed();
    }
  }
}
