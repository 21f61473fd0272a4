/*
 * Fragment that lists advertisements in a RecyclerView with pull-to-refresh. onViewCreated creates
 * an empty adapter, attaches it, asks the view model to load when it is empty and registers the
 * fragment as the view. The view model fills the list through setAdvertisements and drives the
 * progress indicators. Tapping an item opens its source URL in WebViewActivity and marks it as
 * seen. The adapter's timer starts in onResume and is stopped in onPause, onStop and
 * onDestroyView.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.WebViewActivity;
import sk.renrilin.ewsmartapp.adapter.AdvertisementsAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentAdvertisementsBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.rest.model.AdvertisementDetail;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;
import sk.renrilin.ewsmartapp.viewmodel.AdvertisementsViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IAdvertisementsView;

public class AdvertisementsFragment extends ProjectBaseFragment<IAdvertisementsView, AdvertisementsViewModel> implements IAdvertisementsView {

    private FragmentAdvertisementsBinding binding;

    /**
     * Created in onViewCreated. onPause, onStop, onResume and onDestroyView use it without a null
     * check, so they rely on onViewCreated having run.
     */
    private AdvertisementsAdapter advertisementsAdapter;


    // E: Method: Instantiate instance of 'this'
    public static AdvertisementsFragment newInstance() {
        return new AdvertisementsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is taken from container.getContext(), so this requires a non-null
        // container.
        binding = FragmentAdvertisementsBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(view, R.string.activity_advertisements_title);
        setHasOptionsMenu(false);

        // initAdapter must run first, because initListView attaches the adapter and checks whether
        // it is empty.
        initAdapter();
        initListView();

        // A pull clears the current items before asking for fresh data, so the old list is not
        // shown while loading.
        binding.advertisementsSwipeRefreshLayout.setOnRefreshListener(() -> {
            clearAdvertisements();
            getViewModel().loadData();
        });
        setModelView(this);
    }

    private void initAdapter() {
        advertisementsAdapter = new AdvertisementsAdapter(requireContext(), new ArrayList<>());
        AdvertisementsAdapter.RecyclerItemClickListener listener = new AdvertisementsAdapter.RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up by position at tap time, so it reflects the adapter's
                // current contents.
                AdvertisementDetail advertisementDetail = advertisementsAdapter.getItem(position);

                // A null item or a null or empty source makes the tap do nothing, with no
                // analytics event.
                if (advertisementDetail !=  null && advertisementDetail.getSource() != null && !advertisementDetail.getSource().equals("")) {
                    ServiceLocator.get(AnalyticsService.class).advertDetail(advertisementDetail.getName(), advertisementDetail.getSource());

                    WebViewActivity.call(requireActivity(), advertisementDetail.getSource(), "");
                    // Sets the seen flag on the item object itself, then redraws the whole list so
                    // the change shows.
                    advertisementDetail.setSeenByUser(true);
                    notifyAdvertisementsAdapter();
                }
            }
        };
        advertisementsAdapter.setOnItemClickListener(listener);
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.advertisementsListView.setLayoutManager(layoutManager);
        binding.advertisementsListView.setItemAnimator(new DefaultItemAnimator());
        binding.advertisementsListView.setAdapter(advertisementsAdapter);

        // if list empty
        if (advertisementsAdapter == null || advertisementsAdapter.isEmpty()) {
            getViewModel().loadData();
        }
    }


    // interface methods
    @Override
    public void setAdvertisements(ArrayList<AdvertisementDetail> advertisements) {
        // Clearing first means the new list replaces the old items instead of adding to them, and
        // manageListView then updates the empty view.
        clearAdvertisements();
        if (advertisementsAdapter != null) {
            advertisementsAdapter.setAdvertisements(advertisements);
        }
        manageListView();
    }

    @Override
    public void clearAdvertisements() {
        if (advertisementsAdapter != null) {
            advertisementsAdapter.clear();
        }
    }

    @Override
    public void notifyAdvertisementsAdapter() {
        if (advertisementsAdapter != null) {
            advertisementsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAdvertisementsRefreshing() {
        binding.advertisementsListRefreshProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissAdvertisementsRefreshing() {
        binding.advertisementsListRefreshProgress.setVisibility(View.GONE);
        binding.advertisementsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The click listener is detached inside the null check, but stopTimer is called outside
        // it.
        if (advertisementsAdapter != null) {
            advertisementsAdapter.setOnItemClickListener(null);
        }
        advertisementsAdapter.stopTimer();
        super.onDestroyView();
    }

    private void manageListView() {
        if (advertisementsAdapter != null) {
            // The empty view follows the adapter's state after each setAdvertisements; it does
            // nothing while the adapter is null.
            if (advertisementsAdapter.isEmpty()) {
                binding.emptyView.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.emptyView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onPause() {
        // The timer is stopped in onPause, onStop and onDestroyView alike, so the adapter must
        // accept repeated stop calls.
        advertisementsAdapter.stopTimer();
        super.onPause();
    }

    @Override
    public void onStop() {
        advertisementsAdapter.stopTimer();
        super.onStop();
    }

    @Override
    public void onResume() {
        // Restarted on every resume, before the superclass call; this pairs with the stop in
        // onPause.
        advertisementsAdapter.startUpdateTimer();
        super.onResume();
    }
}
