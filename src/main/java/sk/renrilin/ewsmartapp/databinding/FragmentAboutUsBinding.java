/*
 * Exposes the fragment_about_us layout as a RelativeLayout root and fifteen child views found by
 * id: one TextView, twelve LinearLayouts, one CardView and one FrameLayout. Either inflate
 * overload inflates the layout and forwards its root to bind. bind resolves the fifteen ids in a
 * fixed order and builds the binding only if every one is present; otherwise it throws
 * NullPointerException naming the first absent id. All fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutUsAppVersion;

  @NonNull
  public final LinearLayout aboutUsFbButton;

  @NonNull
  public final LinearLayout aboutUsInstagramButton;

  /**
   * Separate from aboutUsInstagramButton; both ids must be present, so the layout has to contain
   * two distinct views for them.
   */
  @NonNull
  public final LinearLayout aboutUsInstagramGroup;

  @NonNull
  public final LinearLayout aboutUsLibsButton;

  @NonNull
  public final LinearLayout aboutUsPrivacyPolicyButton;

  @NonNull
  public final LinearLayout aboutUsStartOnboardingWalkthrough;

  @NonNull
  public final LinearLayout aboutUsStartTutorial;

  @NonNull
  public final LinearLayout aboutUsTermsButton;

  @NonNull
  public final LinearLayout aboutUsYoutubeButton;

  @NonNull
  public final CardView btnRateApp;

  @NonNull
  public final FrameLayout layoutRateButtonContainer;

  /**
   * Declared as LinearLayout, so the view with this id in the XML must be a LinearLayout or a
   * subclass; findViewById's generic result is cast on assignment.
   */
  @NonNull
  public final LinearLayout txtAssistSaleNumber;

  @NonNull
  public final LinearLayout txtFeedbackEmail;

  @NonNull
  public final LinearLayout txtInfolineNumber;

  /**
   * Private; bind supplies all fifteen views after checking each one for null.
   */
  private FragmentAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutUsAppVersion, @NonNull LinearLayout aboutUsFbButton,
      @NonNull LinearLayout aboutUsInstagramButton, @NonNull LinearLayout aboutUsInstagramGroup,
      @NonNull LinearLayout aboutUsLibsButton, @NonNull LinearLayout aboutUsPrivacyPolicyButton,
      @NonNull LinearLayout aboutUsStartOnboardingWalkthrough,
      @NonNull LinearLayout aboutUsStartTutorial, @NonNull LinearLayout aboutUsTermsButton,
      @NonNull LinearLayout aboutUsYoutubeButton, @NonNull CardView btnRateApp,
      @NonNull FrameLayout layoutRateButtonContainer, @NonNull LinearLayout txtAssistSaleNumber,
      @NonNull LinearLayout txtFeedbackEmail, @NonNull LinearLayout txtInfolineNumber) {
    this.rootView = rootView;
    this.aboutUsAppVersion = aboutUsAppVersion;
    this.aboutUsFbButton = aboutUsFbButton;
    this.aboutUsInstagramButton = aboutUsInstagramButton;
    this.aboutUsInstagramGroup = aboutUsInstagramGroup;
    this.aboutUsLibsButton = aboutUsLibsButton;
    this.aboutUsPrivacyPolicyButton = aboutUsPrivacyPolicyButton;
    this.aboutUsStartOnboardingWalkthrough = aboutUsStartOnboardingWalkthrough;
    this.aboutUsStartTutorial = aboutUsStartTutorial;
    this.aboutUsTermsButton = aboutUsTermsButton;
    this.aboutUsYoutubeButton = aboutUsYoutubeButton;
    this.btnRateApp = btnRateApp;
    this.layoutRateButtonContainer = layoutRateButtonContainer;
    this.txtAssistSaleNumber = txtAssistSaleNumber;
    this.txtFeedbackEmail = txtFeedbackEmail;
    this.txtInfolineNumber = txtInfolineNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and its XML layout
    // params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent argument only lets the inflater build layout params
    // for the root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // First id checked; when several ids are absent, the message names whichever comes earliest
      // in this sequence.
      id = R.id.about_us_app_version;
      TextView aboutUsAppVersion = rootView.findViewById(id);
      if (aboutUsAppVersion == null) {
        break missingId;
      }

      id = R.id.about_us_fb_button;
      LinearLayout aboutUsFbButton = rootView.findViewById(id);
      if (aboutUsFbButton == null) {
        break missingId;
      }

      id = R.id.about_us_instagram_button;
      LinearLayout aboutUsInstagramButton = rootView.findViewById(id);
      if (aboutUsInstagramButton == null) {
        break missingId;
      }

      id = R.id.about_us_instagram_group;
      LinearLayout aboutUsInstagramGroup = rootView.findViewById(id);
      if (aboutUsInstagramGroup == null) {
        break missingId;
      }

      id = R.id.about_us_libs_button;
      LinearLayout aboutUsLibsButton = rootView.findViewById(id);
      if (aboutUsLibsButton == null) {
        break missingId;
      }

      id = R.id.about_us_privacy_policy_button;
      LinearLayout aboutUsPrivacyPolicyButton = rootView.findViewById(id);
      if (aboutUsPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.about_us_start_onboarding_walkthrough;
      LinearLayout aboutUsStartOnboardingWalkthrough = rootView.findViewById(id);
      if (aboutUsStartOnboardingWalkthrough == null) {
        break missingId;
      }

      id = R.id.about_us_start_tutorial;
      LinearLayout aboutUsStartTutorial = rootView.findViewById(id);
      if (aboutUsStartTutorial == null) {
        break missingId;
      }

      id = R.id.about_us_terms_button;
      LinearLayout aboutUsTermsButton = rootView.findViewById(id);
      if (aboutUsTermsButton == null) {
        break missingId;
      }

      id = R.id.about_us_youtube_button;
      LinearLayout aboutUsYoutubeButton = rootView.findViewById(id);
      if (aboutUsYoutubeButton == null) {
        break missingId;
      }

      // The CardView and the FrameLayout after it are each required under their own id; the
      // absence of either one stops the binding.
      id = R.id.btn_rate_app;
      CardView btnRateApp = rootView.findViewById(id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.layout_rate_button_container;
      FrameLayout layoutRateButtonContainer = rootView.findViewById(id);
      if (layoutRateButtonContainer == null) {
        break missingId;
      }

      id = R.id.txt_assist_sale_number;
      LinearLayout txtAssistSaleNumber = rootView.findViewById(id);
      if (txtAssistSaleNumber == null) {
        break missingId;
      }

      id = R.id.txt_feedback_email;
      LinearLayout txtFeedbackEmail = rootView.findViewById(id);
      if (txtFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.txt_infoline_number;
      LinearLayout txtInfolineNumber = rootView.findViewById(id);
      if (txtInfolineNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and the argument order must
      // match the constructor's fifteen parameters one for one.
      return new FragmentAboutUsBinding((RelativeLayout) rootView, aboutUsAppVersion,
          aboutUsFbButton, aboutUsInstagramButton, aboutUsInstagramGroup, aboutUsLibsButton,
          aboutUsPrivacyPolicyButton, aboutUsStartOnboardingWalkthrough, aboutUsStartTutorial,
          aboutUsTermsButton, aboutUsYoutubeButton, btnRateApp, layoutRateButtonContainer,
          txtAssistSaleNumber, txtFeedbackEmail, txtInfolineNumber);
    }
    // id holds the failing lookup; for example, if only txt_infoline_number, the last one, is
    // missing, the message ends in a name of the form package:id/txt_infoline_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
