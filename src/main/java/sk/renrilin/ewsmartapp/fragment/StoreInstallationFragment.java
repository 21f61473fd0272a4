/*
 * Lists the stores that have coordinates and lets the user pick one as the store for this
 * installation. Stores come from MapStoreViewModel, either its cached list or a fetch whose result
 * arrives through setStores, which rebuilds the list. Tapping a store asks for confirmation, then
 * sends a warehouse install request with a fresh auth token, the stored user id and the store id.
 * A successful reply updates SharedPrefsService, logs the store to analytics, marks the store
 * choice as made, finishes the activity and shows a toast. Any other outcome shows only an error
 * toast.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.FragmentStoreInstallationBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.WarehouseInstall;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.login.LoginDrsId;
import sk.renrilin.ewsmartapp.rest.model.body.AuthToken;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.DialogUtil;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.MapStoreViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IMapStoreView;

public class StoreInstallationFragment extends ProjectBaseFragment<IMapStoreView, MapStoreViewModel> implements IMapStoreView {

    private FragmentStoreInstallationBinding binding;
    /**
     * Taken from ServiceLocator in the constructor, so the provider has to be registered before
     * this fragment is created.
     */
    private RestServiceProvider mRestServiceProvider;

    public static StoreInstallationFragment newInstance() {
        return new StoreInstallationFragment();
    }

    public StoreInstallationFragment() {
        mRestServiceProvider = ServiceLocator.get(RestServiceProvider.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreInstallationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the fragment as the view model's view before stores are requested, so a
        // fetched list can be delivered to setStores.
        setModelView(this);

        if (mLoadingView != null) {
            mLoadingView.setTransparentBackground(true);
        }

        // Uses the cached list when there is one, so no new request is made when the view is
        // recreated; otherwise the fetch result arrives later through setStores.
        if (getViewModel().getCachedStores() != null) {
            setStores(getViewModel().getCachedStores());
        } else {
            getViewModel().getStores();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(AnalyticsService.class).screenShown(getClass().getSimpleName());
    }

    // Vytvori polozky zoznamu predajni, ktore maju zadanu polohu
    private void setStoreList(ArrayList<Store> stores) {
        // Clears earlier rows so each call replaces the list instead of appending to it.
        binding.storeListView.removeAllViews();
        // Only stores whose location has both latitude and longitude become rows; three stores
        // with one missing a longitude give two rows.
        for (Store store : stores) {
            //use item_list layout
            if (store.getLocation().getLat() != null && store.getLocation().getLon() != null) {
                // Inflated without a parent and added below; with no parent, the inflater does not
                // apply the layout parameters on the row's root element.
                LinearLayout item = (LinearLayout) this.getLayoutInflater()
                        .inflate(R.layout.item_list_store_installation,
                                null);

                //fill layout with item data
                CardView storeItem = item.findViewById(R.id.store_item);
                storeItem.setOnClickListener(v -> {
                    ServiceLocator.get(AnalyticsService.class).clickPerformed("item_list_store", "click_expand_store_list_item");
                    // The store is chosen only through the handler passed to this dialog, which
                    // sends the store's id together with the store itself.
                    DialogUtil.showWithOption(requireContext(),
                        getString(R.string.store_installations__do_you_want_to_choose_store,
                                Util.getStoreName(requireActivity(), store, false)),
                        (dialog, which) -> {
                            setWarehouseInstall(store.getId(), store);
                        });
                });

                TextView storeName = item.findViewById(R.id.store_item_name);
                // Same name format as in the confirmation dialog and the success toast.
                storeName.setText(Util.getStoreName(requireActivity(), store, false));
                binding.storeListView.addView(item);
            }
        }
    }

    private void setWarehouseInstall(int warehouseId, final Store store) {
        // The reply may come after the user has left, so it uses the activity taken here.
        final Activity activity = requireActivity();
        // The request is asynchronous, so the callbacks run after the dialog has closed and use
        // the activity captured above for strings, toasts and finishing.
        mRestServiceProvider.provide().requestWarehouseInstall(buildwarehouseInstall(warehouseId)).enqueue(new Callback<LoginDrsId>() {
            @Override
            public void onResponse(Call<LoginDrsId> call, Response<LoginDrsId> response) {
                // Counts as success only with a successful HTTP status and a non-null body; an
                // error status or an empty body gets the same error toast as a network failure.
                if (response.isSuccessful() && response.body() != null) {
                    //Navrat z prenesenych udajov z Entity LoginDrsId
                    ServiceLocator.get(SharedPrefsService.class).setUserData(response.body());
                    // The returned body supplies both the user data and the warehouse install flag
                    // saved here.
                    ServiceLocator.get(SharedPrefsService.class).setWarehouseInstall(response.body().isWarehouseInstall());
                    String storeName = Util.getStoreName(activity, store, false);
                    ServiceLocator.get(AnalyticsService.class).firebaseStoreEventLog(storeName);
                    // The choice is marked before the activity finishes, so whatever runs next
                    // sees the store as chosen.
                    ServiceLocator.get(SharedPrefsService.class).setStoreInstallationAsChoosen();
                    activity.finish();
                    // Shown after finish() with the finishing activity as context.
                    Toast.makeText(activity, activity.getString(R.string.store_installations__store_is_successfully_choosen, storeName),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.store_installations__error),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginDrsId> call, Throwable t) {
                // Network and response conversion failures land here and show the same error
                // toast; nothing is saved.
                Toast.makeText(activity, activity.getString(R.string.store_installations__error),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private WarehouseInstall buildwarehouseInstall(int warehouseId) {
        WarehouseInstall registrationCredentialsEntity = new WarehouseInstall();
        // A new token is generated for each request.
        registrationCredentialsEntity.setAuthToken(new AuthToken().generate().toString());
        // Relies on a user id already stored in SharedPrefsService.
        registrationCredentialsEntity.setDrsId(ServiceLocator.get(SharedPrefsService.class).getUserDrsId());
        registrationCredentialsEntity.setWarehouse(warehouseId);

        return registrationCredentialsEntity;
    }

    //NASTAVENIE SKLADOV
    @Override
    public void setStores(ArrayList<Store> stores) {
        // Called by the view model when stores are loaded, and directly from onViewCreated for the
        // cached list; both paths rebuild the rows.
        setStoreList(stores);
    }
}
