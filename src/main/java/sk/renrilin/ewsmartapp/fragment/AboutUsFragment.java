/*
 * Fragment for the about screen, whose buttons and text links each start an outward intent.
 * onCreateView attaches one listener per control, and onViewCreated fills the version label and
 * hides the assist number and Instagram button when BrandUtil.isNayBrand() is true. Most handlers
 * build an Intent and start it, and the social handlers log an analytics redirect first. The
 * Facebook and rate-app handlers try an app-specific URI first and fall back to a web URL when no
 * activity handles it. The email and phone handlers start only when resolveActivity finds a
 * handler.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.TutorialActivity;
import sk.renrilin.ewsmartapp.activity.UsedLibsActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentAboutUsBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.TooltipQueue;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class AboutUsFragment extends ProjectBaseFragment {

    /**
     * Package looked up in getFacebookPageURL to choose the Facebook URI form.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * Set in onCreateView and read in onViewCreated, so onViewCreated depends on onCreateView
     * having run first.
     */
    private FragmentAboutUsBinding binding;

    public AboutUsFragment() {
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        binding = FragmentAboutUsBinding.inflate(inflater, container, false);
        binding.aboutUsFbButton.setOnClickListener(this::onFbButtonClicked);
        binding.aboutUsYoutubeButton.setOnClickListener(this::onYoutubeButtonClicked);
        binding.aboutUsInstagramButton.setOnClickListener(this::onInstagramButtonClicked);
        binding.txtFeedbackEmail.setOnClickListener(view -> onTxtFeedbackEmailClicked());
        binding.txtInfolineNumber.setOnClickListener(view -> onTxtInfolineNumberClicked());
        binding.txtAssistSaleNumber.setOnClickListener(view -> onTxtAssistNumberClicked());
        binding.aboutUsTermsButton.setOnClickListener(view -> onAboutUsTermsButtonClicked());
        binding.aboutUsPrivacyPolicyButton.setOnClickListener(view -> onPrivacyPolicyButtonClicked());
        binding.aboutUsLibsButton.setOnClickListener(view -> onLibsButtonClicked());
        binding.aboutUsStartTutorial.setOnClickListener(view -> onTutorialButtonClicked());
        binding.aboutUsStartOnboardingWalkthrough.setOnClickListener(view -> onOnboardingButtonClicked());
        binding.btnRateApp.setOnClickListener(view -> onBtnRateAppClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label shows a literal string; it is not read from the installed package info.
        binding.aboutUsAppVersion.setText("4.6.10");
        // Both controls depend on the same brand check, so they are shown or hidden together.
        binding.txtAssistSaleNumber.setVisibility(BrandUtil.isNayBrand() ? View.GONE : View.VISIBLE);
        binding.aboutUsInstagramButton.setVisibility(BrandUtil.isNayBrand() ? View.GONE : View.VISIBLE);
    }

    protected void onFbButtonClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).redirectingTo("redirect_facebook");
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = getFacebookPageURL();
        facebookIntent.setData(Uri.parse(facebookUrl));

        try {
            startActivity(facebookIntent);
        } catch (ActivityNotFoundException e) {
            facebookIntent.setData(Uri.parse(getResources().getString(R.string.url_facebook)));
            startActivity(facebookIntent);
        }
    }

    /**
     * Starts the view intent directly, with no try/catch or resolveActivity check, unlike the
     * Facebook handler.
     */
    protected void onYoutubeButtonClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).redirectingTo("redirect_youtube");
        Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
        youtubeIntent.setData(Uri.parse(getResources().getString(R.string.url_youtube)));
        startActivity(youtubeIntent);
    }

    protected void onInstagramButtonClicked(View view) {
        ServiceLocator.get(AnalyticsService.class).redirectingTo("redirect_instagram");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW);
        instagramIntent.setData(Uri.parse(getResources().getString(R.string.url_instagram)));
        startActivity(instagramIntent);
    }

    // Newer Facebook apps open the page through the web modal, older ones by page id
    private String getFacebookPageURL() {
        String FACEBOOK_URL = getResources().getString(R.string.url_facebook);
        PackageManager packageManager = requireActivity().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook package is not
            // installed, and the catch then returns the plain web URL.
            PackageInfo versionInfo = packageManager.getPackageInfo(FACEBOOK_PACKAGE, 0);
            final int versionCode = versionInfo.versionCode;

            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                return "fb://page/" + getResources().getString(R.string.url_facebook_id);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }

    public void onTxtFeedbackEmailClicked() {
        // ACTION_SENDTO with a mailto URI targets email apps only; the address and subject both
        // come from string resources.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", requireContext().getResources().getString(R.string.about_us_feedback_email), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, requireContext().getResources().getString(R.string.about_us_send_email_subject));
        // If no app resolves the intent, the click does nothing and the user sees no message.
        if (emailIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call, so
     * no call permission is needed.
     */
    public void onTxtInfolineNumberClicked() {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", requireContext().getResources().getString(R.string.about_us_infoline_number), null));
        if (phoneIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(phoneIntent);
        }
    }

    /**
     * Same flow as the infoline handler, but with the assist number resource; that text is hidden
     * for one brand in onViewCreated.
     */
    public void onTxtAssistNumberClicked() {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", requireContext().getResources().getString(R.string.about_us_assist_number), null));
        if (phoneIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(phoneIntent);
        }
    }

    public void onAboutUsTermsButtonClicked() {
        // Opens the page in the app's own WebViewActivity rather than an external browser, passing
        // the URL and then the title.
        WebViewActivity.call(
                requireActivity(),
                requireContext().getResources().getString(R.string.about_us_terms_of_use_url),
                requireContext().getResources().getString(R.string.about_us_terms));
    }

    public void onPrivacyPolicyButtonClicked() {
        WebViewActivity.call(
                requireActivity(),
                requireContext().getResources().getString(R.string.about_us_privacy_policy_url),
                requireContext().getResources().getString(R.string.about_us_privacy_policy));
    }

    public void onLibsButtonClicked() {
        UsedLibsActivity.call(requireActivity());
    }

    /**
     * Clears the tooltip queue and sets the first-open flag for order detail, then only shows a
     * toast; no screen is opened here.
     */
    public void onTutorialButtonClicked() {
        TooltipQueue.resetTooltips();
        ServiceLocator.get(SharedPrefsService.class).setFirstOpenOrderDetail(true);
        Toast.makeText(requireContext(), getResources().getString(R.string.about_us_tutorial_start_toast), Toast.LENGTH_SHORT).show();
    }

    public void onOnboardingButtonClicked() {
        TutorialActivity.call(requireActivity(), TutorialActivity.Guide.ONBOARDING, -1);
    }

    public void onBtnRateAppClicked() {
        Uri uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
        final StringBuilder url = new StringBuilder();
        url.append("http://play.google.com/store/apps/details?id=").append(requireContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // The fallback URL is built before the try but only used when no store app handles the
        // market URI.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url.toString())));
        }
    }
}
