/*
 * Shows one order as either an order detail or a receipt, in a single fragment container with a
 * toolbar and loading views. call() and push-notification extras both supply an order number, date
 * and type. onCreate reads them back from the activity's own extra keys and hands them to
 * OrderDetailViewModel, then asks it to show the order. The activity serves as the view model's
 * IOrderDetailView: showOrderDetail and showOrderReceipt put the matching fragment in place
 * through setCurrentFragment, and the progress and error methods drive the binding's loading view.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.ActivityOrderDetailBinding;
import sk.renrilin.ewsmartapp.fragment.OrderDetailFragment;
import sk.renrilin.ewsmartapp.fragment.ReceiptFragment;
import sk.renrilin.ewsmartapp.rest.model.OrderDetail;
import sk.renrilin.ewsmartapp.rest.model.OrderReceipt;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.viewmodel.OrderDetailViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IOrderDetailView;

import timber.log.Timber;

public class OrderDetailActivity extends ProjectBaseActivity<IOrderDetailView, OrderDetailViewModel> implements IOrderDetailView {

    private static final String EXTRA_STRING_NUMBER = "OrderDetailActivity.EXTRA_STRING_NUMBER";
    /**
     * Holds an int, written by call() and by the push-extra copy in onCreate, and read back with
     * getIntExtra defaulting to -1.
     */
    private static final String EXTRA_STRING_TYPE = "OrderDetailActivity.EXTRA_STRING_TYPE";
    private static final String EXTRA_STRING_DATE = "OrderDetailActivity.EXTRA_STRING_DATE";
    private static final int FRAGMENT_FRAME_CONTAINER_ID = R.id.order_detail_container;
    /**
     * Each fragment's arguments are stored under one of these strings, so the fragment must look
     * up the same string to get its order detail or receipt back.
     */
    private static final String ARG_ORDER_DETAIL = "OrderDetailFragment.ARG_STRING_ORDER_NUMBER";
    private static final String ARG_RECEIPT = "InvoiceFragment.ARG_STRING_RECEIPT_NUMBER";

    /**
     * Kept so the toolbar click lambda in onCreate can start SplashActivity and finish this
     * activity.
     */
    private Activity activity;
    private OrderDetail mOrderDetail;
    private OrderReceipt mOrderReceipt;
    private ActivityOrderDetailBinding binding;

    /**
     * Converts a non-null date from the display pattern (day.month.year, the literal " o " or " v
     * " depending on brand, then hour:minute) to year-month-day, dropping the time. A date that
     * fails to parse becomes "", which onCreate later ignores.
     */
    public static void call(Activity activity, String orderNumber, String orderDate, int orderType) {
        String orderDateSecond = "";
        if (orderDate != null) {
            if (BrandUtil.isNayBrand()) {
                orderDateSecond = OrderDetailActivity.changeDateFormat("dd.MM.yyyy' o 'hh:mm", "yyy-MM-dd", orderDate);
            } else {
                orderDateSecond = OrderDetailActivity.changeDateFormat("dd.MM.yyyy' v 'hh:mm", "yyy-MM-dd", orderDate);
            }
        }
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(EXTRA_STRING_NUMBER, orderNumber);
        intent.putExtra(EXTRA_STRING_DATE, orderDateSecond);
        intent.putExtra(EXTRA_STRING_TYPE, orderType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String orderNumber = null;
        String orderDate = null;
        int orderType = -1;
        boolean clickedFromPushNoitfication = false;
        // The layout is inflated and set before super.onCreate runs, and setModelView comes before
        // any order value is passed to the view model.
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setModelView(this);
        activity = this;
        // Push-notification extras arrive under their own keys, and each one found is copied into
        // this activity's extra key. The copy is needed because the block after this loop
        // overwrites the locals from those keys, which would otherwise reset them to null or -1.
        // The push date is copied as is, without the conversion that call() applies.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                if (key.equals("click_action")) {
                    // A click_action of OPEN_ORDER_DETAIL_ACTIVITY marks a launch from a
                    // notification tap, which changes the toolbar below.
                    if (getIntent().getExtras().getString(key).equals("OPEN_ORDER_DETAIL_ACTIVITY")) {
                        clickedFromPushNoitfication = true;
                    }
                }
                if (key.equals("order_number")) {
                    orderNumber = getIntent().getExtras().getString(key);
                    getIntent().putExtra(EXTRA_STRING_NUMBER, orderNumber);
                }
                if (key.equals("order_date")) {
                    orderDate = getIntent().getExtras().getString(key);
                    getIntent().putExtra(EXTRA_STRING_DATE, orderDate);
                }
                if (key.equals("order_type_value")) {
                    orderType = getIntent().getExtras().getInt(key);
                    getIntent().putExtra(EXTRA_STRING_TYPE, orderType);
                }
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            orderNumber = getIntent().getStringExtra(EXTRA_STRING_NUMBER);
            orderDate = getIntent().getStringExtra(EXTRA_STRING_DATE);
            orderType = getIntent().getIntExtra(EXTRA_STRING_TYPE, -1);
        }

        // After a notification launch, the back arrow opens SplashActivity and finishes this
        // activity instead of showing the plain toolbar.
        if (clickedFromPushNoitfication) {
            showCustomToolbar(R.drawable.ic_arrow_back, v -> {
                SplashActivity.call(activity);
                activity.finish();
            });
        } else {
            showToolbar(true);
        }

        if (orderNumber != null) {
            getViewModel().setOrderNumber(orderNumber);
        }
        // An empty date, such as one changeDateFormat could not parse, is not passed on.
        if (orderDate != null && !orderDate.isEmpty()) {
            getViewModel().setOrderDate(orderDate);
        }
        // The type is always set, as -1 when no extra gave one, and showOrderWithInvoice runs only
        // after number, date and type are in place.
        getViewModel().setOrderType(orderType);
        getViewModel().showOrderWithInvoice();
    }

    /**
     * Empty hook, called by setCurrentFragment after each committed swap with the previous
     * fragment's class (null if there was none) and the new class.
     */
    protected void onReplaceFragment(Class<? extends Fragment> from, Class<? extends Fragment> to) {
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        setToolbarTitle(getResources().getString(R.string.order_detail_screen_title, ""));
        mOrderDetail = orderDetail;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ORDER_DETAIL, orderDetail);
        setCurrentFragment(OrderDetailFragment.class, bundle);
    }

    @Override
    public void showOrderReceipt(OrderReceipt orderReceipt) {
        setToolbarTitle(getResources().getString(R.string.item_list_order_type_receipt));
        mOrderReceipt = orderReceipt;
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RECEIPT, orderReceipt);
        setCurrentFragment(ReceiptFragment.class, bundle);
    }

    /**
     * Returns whatever fragment sits in the container, or null before the first swap.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(FRAGMENT_FRAME_CONTAINER_ID);
    }

    /**
     * If the container already holds a fragment of the requested class, that instance is returned
     * and the new bundle is not applied, so a second showOrderDetail keeps the first detail.
     * Otherwise a new instance is built by reflection, which needs a public no-argument
     * constructor, then tagged with its class name and added. Returns null if the activity is
     * finishing or the swap fails.
     */
    protected Fragment setCurrentFragment(Class<? extends Fragment> clazz, Bundle bundle) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment.getClass() == clazz)
            return currentFragment;
        try {
            if (!isFinishing()) {
                Fragment fragment = clazz.newInstance();
                fragment.setArguments(bundle);
                String fragmentTag = clazz.getName();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // A fragment left from an earlier swap under the same tag, such as a detached
                // detail fragment when switching back from the receipt, is removed so each tag has
                // only one instance.
                Fragment oldFragment = fragmentManager.findFragmentByTag(fragmentTag);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Detach rather than remove, so the fragment stays in the manager until a new
                // instance of its class replaces it by its tag.
                if (currentFragment != null)
                    transaction.detach(currentFragment);
                if (oldFragment != null)
                    transaction.remove(oldFragment);
                transaction.add(FRAGMENT_FRAME_CONTAINER_ID, fragment, fragmentTag);
                // commit can throw IllegalStateException once the activity's state is saved; that
                // case is only logged and null is returned, while reflection failures close the
                // activity.
                transaction.commit();
                onReplaceFragment(currentFragment != null ? currentFragment.getClass() : null, clazz);
                return fragment;
            }
        } catch (InstantiationException e) {
            onFragmentTransactionFail(e);
        } catch (IllegalAccessException e) {
            onFragmentTransactionFail(e);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
        return null;
    }

    private void onFragmentTransactionFail(Exception e) {
        Timber.e(e);
        finish();
    }


    @Override
    public void showProgress() {
        binding.loadingView.showLoading();
    }

    @Override
    public void dismissProgress() {
        binding.loadingView.dismiss();
    }

    @Override
    public void showError(@StringRes int errorText) {
        showError(errorText, null);
    }

    /**
     * A non-null listener shows the loading view's error with a retry action; null shows the
     * message alone.
     */
    @Override
    public void showError(@StringRes int errorText, final LoadingView.OnAgainClickListener againClickListener) {
        if (againClickListener != null)
            binding.loadingView.showError(getString(errorText), againClickListener);
        else
            binding.loadingView.showError(getString(errorText));
    }

    @Override
    public void showRefreshing() {
        binding.orderRefreshProgress.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the progress bar's space in the layout, so hiding it does not shift other
     * views.
     */
    @Override
    public void dismissRefreshing() {
        binding.orderRefreshProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * The transparent flag stays set until dismissTransparentProgress resets it, so plain
     * showProgress calls made in between also get the transparent background.
     */
    public void showTransparentProgress() {
        binding.loadingView.setTransparentBackground(true);
        showProgress();
    }

    public void dismissTransparentProgress() {
        binding.loadingView.setTransparentBackground(false);
        dismissProgress();
    }

    /**
     * Both patterns use the device's default locale. inputDate must not be null, which call()
     * checks, and parse errors are printed rather than thrown.
     */
    public static String changeDateFormat(String inputFormat, String outputFormat, String inputDate) {
        SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat(outputFormat, Locale.getDefault());
        Date parseDate = null;
        try {
            parseDate = input.parse(inputDate);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        // an unparseable date gives an empty result, which callers treat as "no date"
        return parseDate != null ? output.format(parseDate) : "";
    }
}
