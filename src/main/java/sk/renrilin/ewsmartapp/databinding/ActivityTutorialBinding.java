/*
 * Holds typed references to the activity_tutorial layout: a RelativeLayout root, back and forward
 * image buttons, a bottom control row, a finish button, a PageIndicatorView and a ViewPager. Both
 * inflate overloads hand the inflated root to bind. bind resolves each child in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names that id. A returned
 * binding therefore has every reference non-null.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import sk.renrilin.ewsmartapp.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind takes it from the root
   * itself rather than looking it up.
   */
  @NonNull
  public final RelativeLayout activityScanTutorial;

  @NonNull
  public final AppCompatImageButton tutorialArrowBack;

  @NonNull
  public final AppCompatImageButton tutorialArrowForward;

  @NonNull
  public final LinearLayout tutorialBottomControl;

  @NonNull
  public final Button tutorialFinishButton;

  @NonNull
  public final PageIndicatorView tutorialPagerIndicator;

  @NonNull
  public final ViewPager tutorialViewPager;

  private ActivityTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityScanTutorial,
      @NonNull AppCompatImageButton tutorialArrowBack,
      @NonNull AppCompatImageButton tutorialArrowForward,
      @NonNull LinearLayout tutorialBottomControl, @NonNull Button tutorialFinishButton,
      @NonNull PageIndicatorView tutorialPagerIndicator, @NonNull ViewPager tutorialViewPager) {
    this.rootView = rootView;
    this.activityScanTutorial = activityScanTutorial;
    this.tutorialArrowBack = tutorialArrowBack;
    this.tutorialArrowForward = tutorialArrowForward;
    this.tutorialBottomControl = tutorialBottomControl;
    this.tutorialFinishButton = tutorialFinishButton;
    this.tutorialPagerIndicator = tutorialPagerIndicator;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root. Attaching is a separate step that
    // runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Taking the root itself as this view means it needs no findViewById call and can never be the
    // missing one reported below.
    RelativeLayout activityScanTutorial = (RelativeLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each break leaves this block with id still set to the lookup that failed. For example, if
    // tutorial_bottom_control is absent, the back and forward arrows resolve, and id equals
    // R.id.tutorial_bottom_control when control reaches the throw. Lookups after it are never
    // tried.
    missingId: {
      id = R.id.tutorial_arrow_back;
      AppCompatImageButton tutorialArrowBack = (AppCompatImageButton) rootView.findViewById(id);
      if (tutorialArrowBack == null) {
        break missingId;
      }

      id = R.id.tutorial_arrow_forward;
      AppCompatImageButton tutorialArrowForward = (AppCompatImageButton) rootView.findViewById(id);
      if (tutorialArrowForward == null) {
        break missingId;
      }

      id = R.id.tutorial_bottom_control;
      LinearLayout tutorialBottomControl = (LinearLayout) rootView.findViewById(id);
      if (tutorialBottomControl == null) {
        break missingId;
      }

      id = R.id.tutorial_finish_button;
      Button tutorialFinishButton = (Button) rootView.findViewById(id);
      if (tutorialFinishButton == null) {
        break missingId;
      }

      id = R.id.tutorial_pager_indicator;
      PageIndicatorView tutorialPagerIndicator = (PageIndicatorView) rootView.findViewById(id);
      if (tutorialPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tutorial_view_pager;
      ViewPager tutorialViewPager = (ViewPager) rootView.findViewById(id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView is cast again for the root field, so
      // a root that is not a RelativeLayout already failed at the first cast.
      return new ActivityTutorialBinding((RelativeLayout) rootView, activityScanTutorial,
          tutorialArrowBack, tutorialArrowForward, tutorialBottomControl, tutorialFinishButton,
          tutorialPagerIndicator, tutorialViewPager);
    }
    // getResourceName turns the id into its full resource name, which makes the message readable.
    // It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
