/*
 * Builds the dashboard's "more" menu, where each row opens another screen, most of them after
 * logging an analytics section label. Which rows show depends on values read through
 * SharedPrefsService: guest or signed-in session, brand, whether a leaflet PDF URL is stored, and
 * the store-installation flags. Row visibility is set in onViewCreated, and the store-installation
 * row is set again in onResume. The advertisements badge comes from setNewAdvertsBadge, which
 * picks either a fixed "1" placeholder or the real count of new advert ids; opening advertisements
 * clears the placeholder flags. A help-with-product notice overlay is also shown once.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.AboutUsActivity;
import sk.renrilin.ewsmartapp.activity.AdvertisementsActivity;
import sk.renrilin.ewsmartapp.activity.DashboardActivity;
import sk.renrilin.ewsmartapp.activity.HelpWithProductActivity;
import sk.renrilin.ewsmartapp.activity.LoginActivity;
import sk.renrilin.ewsmartapp.activity.MapStoreActivity;
import sk.renrilin.ewsmartapp.activity.OrderListActivity;
import sk.renrilin.ewsmartapp.activity.ProfileDetailActivity;
import sk.renrilin.ewsmartapp.activity.StoreInstallationActivity;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.databinding.FragmentDashboardMoreBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.ui.claims.ClaimsActivity;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class MoreFragment extends ProjectBaseFragment {

    /**
     * Assigned in onCreateView; every other method reads its views, so none of them may run before
     * the view exists.
     */
    private FragmentDashboardMoreBinding binding;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDashboardMoreBinding.inflate(inflater, container, false);

        // Each of the eleven rows forwards to its own click handler below; whether a row is
        // visible is decided later, in onViewCreated and onResume.
        binding.layoutMenuProfile.setOnClickListener(view -> onLayoutMenuProfileClicked());
        binding.layoutMenuSignInOrRegister.setOnClickListener(view -> onLayoutMenuSignInClicked());
        binding.layoutMenuOrders.setOnClickListener(view -> onLayoutMenuOrdersClicked());
        binding.layoutMenuClaims.setOnClickListener(view -> onLayoutMenuClaimsClicked());
        binding.layoutMenuMagazine.setOnClickListener(view -> onLayoutMenuMagazineClicked());
        binding.layoutMenuStores.setOnClickListener(view -> onLayoutMenuStoresClicked());
        binding.layoutMenuAbout.setOnClickListener(view -> onLayoutMenuAboutClicked());
        binding.layoutMenuWeb.setOnClickListener(view -> onLayoutMenuWebClicked());
        binding.layoutMenuStoreInstallation.setOnClickListener(view -> onLayoutStoreInstallationClicked());
        binding.layoutMenuAdvertisements.setOnClickListener(view -> onLayoutAdvertisementsClicked());
        binding.layoutMenuHelpWithProduct.setOnClickListener(view -> onLayoutHelpWithProductClicked());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guests see the sign-in row and none of the four account rows (profile, orders,
        // advertisements, claims); signed-in users see the reverse. Both branches give all five
        // rows an explicit state.
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()){
            binding.layoutMenuSignInOrRegister.setVisibility(View.VISIBLE);
            binding.layoutMenuProfile.setVisibility(View.GONE);
            binding.layoutMenuOrders.setVisibility(View.GONE);
            binding.layoutMenuAdvertisements.setVisibility(View.GONE);
            binding.layoutMenuClaims.setVisibility(View.GONE);
        }else {
            binding.layoutMenuSignInOrRegister.setVisibility(View.GONE);
            binding.layoutMenuProfile.setVisibility(View.VISIBLE);
            binding.layoutMenuOrders.setVisibility(View.VISIBLE);
            binding.layoutMenuAdvertisements.setVisibility(View.VISIBLE);
            binding.layoutMenuClaims.setVisibility(View.VISIBLE);
        }

        // Refreshes the badge first; for a signed-in user with the after-login placeholder flag
        // set, the block below then shows "1" again, the same result as setFakeAdvertsBadge.
        setNewAdvertsBadge();
        if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() &&
                ServiceLocator.get(SharedPrefsService.class).shouldShowFakeFirstAdvertAfterLoginMoreMenu()){
            binding.advertisementsNumberBadge.setVisibility(View.VISIBLE);
            binding.advertisementsNumberBadgeText.setText("1");
        }

        // The help-with-product row is shown only when isNayBrand is true; for both brands the
        // leaflet row appears only if a prospect PDF URL is stored, and null hides it.
        if (BrandUtil.isNayBrand()){
            binding.layoutMenuHelpWithProduct.setVisibility(View.VISIBLE);
            if (ServiceLocator.get(SharedPrefsService.class).getUrlPdfProspect() == null){
                binding.layoutMenuMagazine.setVisibility(View.GONE);
            }else {
                binding.layoutMenuMagazine.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutMenuHelpWithProduct.setVisibility(View.GONE);
            if (ServiceLocator.get(SharedPrefsService.class).getUrlPdfProspect() == null){
                binding.layoutMenuMagazine.setVisibility(View.GONE);
            }else {
                binding.layoutMenuMagazine.setVisibility(View.VISIBLE);
            }
        }

        // One-time notice: the stored flag is cleared as soon as the overlay is shown, so the next
        // onViewCreated hides it even if OK was never tapped; OK only hides it for the current
        // view.
        if (BrandUtil.isNayBrand() &&
                ServiceLocator.get(SharedPrefsService.class).shouldHelpWithProductDialogDoneInMore()){
            binding.helpWithProductDialogBackground.setVisibility(View.VISIBLE);
            ServiceLocator.get(SharedPrefsService.class).setHelpWithProductDialogDoneInMore(false);

            binding.helpWithProductDialogOk.setOnClickListener(v -> binding.helpWithProductDialogBackground.setVisibility(View.GONE));
        }else {
            binding.helpWithProductDialogBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to the fragment, so changes made on other screens (a store-installation
     * choice, new adverts) are picked up. Guests never see the store-installation row; signed-in
     * users see it until either warehouse install or a store-installation choice is recorded, e.g.
     * signed in with neither flag set gives a visible row.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest()){
            binding.layoutMenuStoreInstallation.setVisibility(View.GONE);
        }else {
            if (ServiceLocator.get(SharedPrefsService.class).isWarehouseInstall() ||
                    ServiceLocator.get(SharedPrefsService.class).isStoreInstallationChoosen()) {
                binding.layoutMenuStoreInstallation.setVisibility(View.GONE);
            } else {
                binding.layoutMenuStoreInstallation.setVisibility(View.VISIBLE);
            }

            setNewAdvertsBadge();
            ((DashboardActivity) requireActivity()).showAdvertisementsCountIndicator();
        }
    }

    /**
     * Turns the after-update flag into the after-login flag once, setting one and clearing the
     * other, so after an update the badge behaves as after a fresh login. Signed-in users with the
     * after-login flag then get the placeholder "1"; everyone else, guests included, gets the real
     * count.
     */
    public void setNewAdvertsBadge() {
        if (ServiceLocator.get(SharedPrefsService.class).shouldShowFakeAdvertAfterUpdateMoreMenu()) {
            ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterLoginMoreMenu(true);
            ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterUpdateMoreMenu(false);
        }
        if (!ServiceLocator.get(SharedPrefsService.class).isLoggedInAsGuest() &&
                ServiceLocator.get(SharedPrefsService.class).shouldShowFakeFirstAdvertAfterLoginMoreMenu()){
            setFakeAdvertsBadge();
        } else {
            setRealAdvertsBadge();
        }
    }

    /**
     * Shows the number of stored new advert ids only while the user has not seen them: 3 ids and
     * unseen shows "3"; 0 ids, or ids already seen, hides the badge.
     */
    @SuppressLint("SetTextI18n")
    public void setRealAdvertsBadge() {
        int advertsCount = ServiceLocator.get(SharedPrefsService.class).getNewAdvertisementsIds().getAdvertsIds().size();
        boolean isChecked = ServiceLocator.get(SharedPrefsService.class).isUserSeenNewAdvertisements();

        if (advertsCount > 0 && !isChecked) {
            binding.advertisementsNumberBadge.setVisibility(View.VISIBLE);
            binding.advertisementsNumberBadgeText.setText(Integer.toString(advertsCount));
        } else {
            binding.advertisementsNumberBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Placeholder badge fixed at "1", whatever the number of stored adverts.
     */
    @SuppressLint("SetTextI18n")
    public void setFakeAdvertsBadge() {
        binding.advertisementsNumberBadge.setVisibility(View.VISIBLE);
        binding.advertisementsNumberBadgeText.setText("1");
    }

    public void onLayoutMenuProfileClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Profile");

        ProfileDetailActivity.call(requireContext());
    }

    /**
     * Starts login and finishes the host activity, so going back does not return to the guest
     * dashboard.
     */
    public void onLayoutMenuSignInClicked() {
        LoginActivity.call(requireActivity());
        requireActivity().finish();
    }

    public void onLayoutMenuOrdersClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Orders");

        OrderListActivity.call(requireActivity());
    }

    public void onLayoutMenuClaimsClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Claims");

        // Unlike the other rows, claims is started through a plain explicit Intent from this
        // fragment.
        Intent myIntent = new Intent(requireActivity(), ClaimsActivity.class);
        startActivity(myIntent);
    }

    public void onLayoutMenuMagazineClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Leaflet");

        // The leaflet page is chosen by brand and opened in WebViewActivity with an empty string
        // as the last argument.
        String url = BrandUtil.isNayBrand() ? "https://www.brand-a.example/aktualny-letak" : "https://www.brand-b.example/aktualni-letak";
        WebViewActivity.call(requireActivity(), url, "");
    }

    public void onLayoutMenuStoresClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Stores");

        MapStoreActivity.call(requireActivity());
    }

    public void onLayoutMenuWebClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("E-shop");

        // The e-shop address comes from the url_web string resource, not from a literal in code.
        WebViewActivity.call(requireActivity(), getResources().
                getString(R.string.url_web), "");
    }

    public void onLayoutMenuAboutClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("About app");

        AboutUsActivity.call(requireActivity());
    }

    public void onLayoutStoreInstallationClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Store installation");

        StoreInstallationActivity.call(requireActivity());
    }

    public void onLayoutAdvertisementsClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Advertisements");

        // Clears both placeholder flags (more tab and more menu), so the next badge refresh, run
        // in onResume on return, falls back to the real advert count.
        ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterLoginMoreTab(false);
        ServiceLocator.get(SharedPrefsService.class).setFakeFirstAdvertAfterLoginMoreMenu(false);

        AdvertisementsActivity.call(requireActivity());
    }

    public void onLayoutHelpWithProductClicked() {
        ServiceLocator.get(AnalyticsService.class).moreSection("Help with product");

        // Like sign-in, this finishes the host activity after starting the new screen.
        HelpWithProductActivity.call(requireActivity());
        requireActivity().finish();
    }
}
