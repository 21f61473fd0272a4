/*
 * Full-screen dialog that builds an order filter from a store choice (a store, the e-shop only, or
 * none), a price range and a date range, and hands it back to the target fragment. onCreate reads
 * an earlier FilterObject from the arguments and loads the stores from the database. onCreateView
 * then builds the store spinner, refills the fields from the earlier filter or starts an empty
 * one, and creates the two date pickers, in that order. The spinner listener and the picker
 * callbacks write straight into the shared mFilterObject, while prices are read from the text
 * fields only when Apply is pressed. Apply passes the filter to the target's onActivityResult, and
 * Reset passes null data in its place.
 */
package sk.renrilin.ewsmartapp.fragment.dialog;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.adapter.OrderStoreFilterAdapter;
import sk.renrilin.ewsmartapp.databinding.FragmentDialogOrderFilterBinding;
import sk.renrilin.ewsmartapp.rest.model.Store;
import sk.renrilin.ewsmartapp.rest.model.body.FilterObject;
import sk.renrilin.ewsmartapp.service.DatabaseService;
import sk.renrilin.ewsmartapp.service.LocationProvider;
import sk.renrilin.ewsmartapp.util.Util;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

@SuppressWarnings("ConstantConditions")
public class OrderFilterDialogFragment extends DialogFragment {

    /**
     * Fragment tag under which show() adds the dialog.
     */
    public static final String TAG = "DIALOG.OrderFilterDialogFragment";

    /**
     * Bundle key for the incoming filter; written by createBundle and read back by parseBundle.
     */
    private static final String ARG_FILTER_OBJECT = "OrderFilterDialogFragment.ARG_FILTER_OBJECT";

    /**
     * Intent extra under which onApplyFilterClicked returns the filter to the target fragment.
     */
    public static final String EXTRA_FILTER_OBJECT = "OrderFilterDialogFragment.EXTRA_FILTER_OBJECT";

    private DatePickerDialog mDatePickerDialogFrom;
    private DatePickerDialog mDatePickerDialogTo;
    /**
     * Spinner entries: the placeholder at 0, the e-shop at 1, then the store names. Stays null
     * when no stores were loaded, and reuseFilter checks for that.
     */
    private ArrayList<String> mStoreNameList;
    /**
     * Every store row from the database, or null if the query threw. getStoreNameList sorts this
     * list in place, so its order matches the spinner from entry 2 on.
     */
    private List<Store> mStores;

    private FragmentDialogOrderFilterBinding binding;

    /**
     * The filter being edited. The spinner listener, both date picker callbacks and
     * getFilterObject all change this one instance, and Apply returns that same instance.
     */
    private FilterObject mFilterObject;

    public static OrderFilterDialogFragment newInstance(FilterObject filterObject) {
        OrderFilterDialogFragment dialog = new OrderFilterDialogFragment();
        // With a null filter no arguments are set, so parseBundle leaves mFilterObject null and
        // onCreateView creates an empty FilterObject.
        if (filterObject != null) {
            Bundle args = createBundle(filterObject);
            dialog.setArguments(args);
        }
        return dialog;
    }

    public static Bundle createBundle(FilterObject filterObject) {
        Bundle args = new Bundle();
        // Stored as Serializable, matching the cast in parseBundle.
        args.putSerializable(ARG_FILTER_OBJECT, filterObject);
        return args;
    }

    public static void show(Fragment targetFragment, FragmentManager fm, FilterObject filterObject, int requestCode) {
        OrderFilterDialogFragment dialog = newInstance(filterObject);
        // The request code set here is the one onApplyFilterClicked and onResetFilterClicked pass
        // back to the target.
        dialog.setTargetFragment(targetFragment, requestCode);
        dialog.show(fm, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);

        parseBundle();
        try {
            // On any failure the error is only recorded and mStores stays null, so
            // initStoreSpinner hides the spinner and the dialog still opens.
            mStores = ServiceLocator.get(DatabaseService.class).getStoreDao().queryForAll();
        } catch (Throwable ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // region [bundle-data]
    private void parseBundle() {
        if (getArguments() != null) {
            // Absent arguments leave mFilterObject null; onCreateView replaces it with an empty
            // filter.
            mFilterObject = (FilterObject) getArguments().getSerializable(ARG_FILTER_OBJECT);
        }
    }
    //endregion

    // region [dialog-creation]
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDialogOrderFilterBinding.inflate(inflater, container, false);
        binding.orderBtnFilterApply.setOnClickListener((View v) -> onApplyFilterClicked());
        binding.orderBtnFilterReset.setOnClickListener((View v) -> onResetFilterClicked());
        binding.orderDateFrom.setOnFocusChangeListener(this::onDateFromFocusChanged);
        binding.orderDateTo.setOnFocusChangeListener(this::onDateToFocusChanged);
        binding.orderDateFrom.setOnClickListener((View v) -> onDateFromClicked());
        binding.orderDateTo.setOnClickListener((View v) -> onDateToClicked());
        binding.orderBackBtn.setOnClickListener((View v) -> onBackButtonClicked());
        // Has to run before reuseFilter, because it fills mStoreNameList, which reuseFilter
        // searches for the saved store.
        initStoreSpinner();

        if (mFilterObject != null) {
            reuseFilter();
        } else {
            mFilterObject = new FilterObject();
        }
        // Runs after mFilterObject is known to be non-null, because the picker setup reads the
        // saved dates and the callbacks write into it.
        initDatePickers();

        return binding.getRoot();
    }

    private void reuseFilter() {
        if (mFilterObject.getStoreId() != null && mStoreNameList != null) {
            // Maps the saved id to a name, then to a spinner position. With stores sorted as A, B,
            // store B sits at index 3 (placeholder 0, e-shop 1, A 2). An id with no store gives a
            // null name, indexOf returns -1 and the selection is left alone.
            int index = mStoreNameList.indexOf(getStoreNameById(mFilterObject.getStoreId()));
            if (index >= 0) {
                binding.orderSpinnerStore.setSelection(index);
            }
        } else if (mFilterObject.isOnlyEshopOrders() && mStoreNameList != null) {
            // Entry 1 is the e-shop; shown again so that the placeholder does not clear it unseen.
            binding.orderSpinnerStore.setSelection(1);
        }

        if (mFilterObject.getPriceFrom() != null) {
            // Written with the same formatter's output that getFilterObject later parses back from
            // the field.
            binding.orderPriceFrom.setText(Util.mPriceFormat.get().format(mFilterObject.getPriceFrom()));
        }

        if (mFilterObject.getPriceTo() != null) {
            binding.orderPriceTo.setText(Util.mPriceFormat.get().format(mFilterObject.getPriceTo()));
        }

        if (mFilterObject.getDateFrom() != null) {
            binding.orderDateFrom.setText(Util.mFancyDateFormat.get().format(mFilterObject.getDateFrom()));
        }

        if (mFilterObject.getDateTo() != null) {
            binding.orderDateTo.setText(Util.mFancyDateFormat.get().format(mFilterObject.getDateTo()));
        }
    }

    private void initDatePickers() {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // order DATE FROM
        Calendar now = Calendar.getInstance();
        if (mFilterObject.getDateFrom() != null) {
            now.setTime(mFilterObject.getDateFrom());
        }
        mDatePickerDialogFrom = DatePickerDialog.newInstance((datePickerDialog, year, monthOfYear, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            // Only the date fields are overwritten, so the stored date keeps the time of day from
            // the moment of picking. The month uses Calendar's zero-based numbering, as does the
            // value passed in when the picker is created.
            cal.set(year, monthOfYear, dayOfMonth);
            mFilterObject.setDateFrom(cal.getTime());
            binding.orderDateFrom.setText(Util.mFancyDateFormat.get().format(mFilterObject.getDateFrom()));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialogFrom.vibrate(false);
        mDatePickerDialogFrom.setAccentColor(getResources().getColor(R.color.colorPrimary));

        // make the EditText act like a TextView,
        // so that the keyboard does not show up when focused
        binding.orderDateFrom.setInputType(InputType.TYPE_NULL);

        // If the picker cannot be shown when focus arrives, the IllegalStateException is dropped
        // and the tap does nothing.
        binding.orderDateFrom.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                try {
                    mDatePickerDialogFrom.show(requireFragmentManager(), null);
                } catch (IllegalStateException ex) {
                    // do nothing
                }
            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////
        // order DATE TO
        now = Calendar.getInstance();
        if (mFilterObject.getDateTo() != null) {
            now.setTime(mFilterObject.getDateTo());
        }
        mDatePickerDialogTo = DatePickerDialog.newInstance((datePickerDialog, year, monthOfYear, dayOfMonth) -> {
            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth);
            // The two dates are set separately; nothing here compares the end date with the start
            // date.
            mFilterObject.setDateTo(cal.getTime());
            binding.orderDateTo.setText(Util.mFancyDateFormat.get().format(mFilterObject.getDateTo()));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialogTo.vibrate(false);
        mDatePickerDialogTo.setAccentColor(getResources().getColor(R.color.colorPrimary));

        // make the EditText act like a TextView,
        // so that the keyboard does not show up when focused
        binding.orderDateTo.setInputType(InputType.TYPE_NULL);

        binding.orderDateTo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                try {
                    mDatePickerDialogTo.show(requireFragmentManager(), null);
                } catch (IllegalStateException ex) {
                    // do nothing
                }
            }
        });
        ////////////////////////////////////////////////////////////////////////////////////////////
    }

    /**
     * Displays the stores loaded from the DB.<br>
     * Must be called after {@link #onCreate(Bundle)}.
     */
    private void initStoreSpinner() {
        // With no stores, both the spinner and mStoreNameList are left unused and the store part
        // of the filter stays as it was.
        if (mStores == null || mStores.isEmpty()) {
            binding.orderSpinnerStore.setVisibility(View.GONE);
            return;
        }

        binding.orderSpinnerStore.setVisibility(View.VISIBLE);

        // Also sorts mStores in place as a side effect.
        mStoreNameList = getStoreNameList(mStores);

        OrderStoreFilterAdapter adapter = new OrderStoreFilterAdapter(requireActivity(), mStoreNameList);
        adapter.setDropDownViewResource(R.layout.item_filter_store);

        // apply the color to the Drawable, so that filed background color change
        binding.orderSpinnerStore.getBackground().setColorFilter(
                getResources().getColor(R.color.filter_spinner_text_color), PorterDuff.Mode.SRC_ATOP);

        // apply adapter
        binding.orderSpinnerStore.setAdapter(adapter);

        binding.orderSpinnerStore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // dont filter by first entry (it might be a store selection message)
                if (position > 0) {
                    // view may be null here
                    selectedTextColor(view, R.color.filter_spinner_text_selected_color);
                    String item = adapter.getItem(position); // nullable
                    if (item != null) {
                        // Store names are checked before the e-shop label, so a store whose name
                        // equals that label is filtered as a store.
                        Integer storeId = getStoreIdByName(item);
                        if (storeId != null) {
                            mFilterObject.setStoreId(storeId);
                            mFilterObject.setOnlyEshopOrders(false);
                        } else if (item.equals(getString(R.string.order_spinner_eshop))) {
                            mFilterObject.setStoreId(null);
                            mFilterObject.setOnlyEshopOrders(true);
                        } else {
                            // A name matching neither a store nor the e-shop leaves the filter
                            // unchanged and only shows a toast.
                            Toast.makeText(requireActivity(), getResources().getString(R.string.order_filter_bad_selection_of_store), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    selectedTextColor(view, R.color.filter_spinner_text_selected_color);
                    mFilterObject.setStoreId(null);
                    mFilterObject.setOnlyEshopOrders(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    /**
     * Change color of clicked Spinner field
     *
     * @param val color resource, eg. R.color.filter_spinner_text_selected_color
     */
    private void selectedTextColor(View view, int val) {
        if (view != null) {
            // Relies on the dropdown item view containing spinner_filter_store.
            TextView selectedItemLayout =
                    view.findViewById(R.id.spinner_filter_store);
            selectedItemLayout.setTextColor(getResources().getColor(val));
        }
    }

    private ArrayList<String> getStoreNameList(List<Store> stores) {
        ArrayList<String> storeNameList = new ArrayList<>();
        // The two fixed entries come first; the listener and reuseFilter depend on these being
        // positions 0 and 1.
        storeNameList.add(requireActivity().getResources().getString(R.string.order_spinner_store_place));
        storeNameList.add(requireActivity().getResources().getString(R.string.order_spinner_eshop));

        LatLng currentLocation = ServiceLocator.get(LocationProvider.class).getCurrentLocation();
        if (currentLocation != null) {
            // sort by distance
            Collections.sort(stores, (Store lhs, Store rhs) -> {
                double lhsDst = Util.calculateDistance(currentLocation, lhs.getLocation());
                double rhsDst = Util.calculateDistance(currentLocation, rhs.getLocation());
                return Double.compare(lhsDst, rhsDst);
            });
        } else {
            // sort by storeWM and name
            Collections.sort(stores, (Store lhs, Store rhs) -> {
                // Stores with isWarehouseMobileShopping set come first. Ties are ordered by name
                // with a US collator, so "apple" comes before "Banana", whereas plain String order
                // would put "Banana" first because uppercase sorts below lowercase.
                boolean lhsVal = lhs.isWarehouseMobileShopping();
                boolean rhsVal = rhs.isWarehouseMobileShopping();
                if (lhsVal && !rhsVal) {
                    return -1;
                }
                if (!lhsVal && rhsVal) {
                    return 1;
                }
                return Collator.getInstance(Locale.US).compare(lhs.getName(), rhs.getName());
            });
        }

        for (Store store : stores) {
            String name = store.getName();
            storeNameList.add(name);
        }
        return storeNameList;
    }

    /**
     * Must be called after {@link #onCreate(Bundle)}.
     */
    @Nullable
    private Integer getStoreIdByName(String name) {
        // Returns the first store with an equal name. It is reached only from the spinner
        // listener, which exists only when mStores is non-empty.
        for (Store store : mStores) {
            if (name.equals(store.getName())) {
                return store.getId();
            }
        }
        return null;
    }

    /**
     * Must be called after {@link #onCreate(Bundle)}.
     */
    @Nullable
    private String getStoreNameById(Integer id) {
        // Called only with a non-null id, and only when mStoreNameList is non-null, which means
        // mStores was loaded.
        for (Store store : mStores) {
            if (id.equals(store.getId())) {
                return store.getName();
            }
        }
        return null;
    }

    /**
     * An empty price field clears the previous value. A comma is read as the
     * decimal point: "12,5" becomes 12.5. The value passes through a double, and DECIMAL64 rounds
     * it to 16 digits: "0.1" becomes 0.1000000000000000. Text that is not a number sets no bound.
     */
    private FilterObject getFilterObject() {
        String priceFrom = binding.orderPriceFrom.getText().toString();
        // Cleared before parsing, so a field that fails to parse does not keep the bound from an
        // earlier Apply.
        mFilterObject.setPriceFrom(null);
        if (!priceFrom.isEmpty()) {
            // "1,234.5" becomes "1.234.5", which fails to parse and so sets no bound.
            // Double.parseDouble also accepts forms like "1e3" (1000) and trims surrounding
            // spaces.
            priceFrom = priceFrom.replaceAll(",", ".");
            try {
                // "NaN" and "Infinity" get through parseDouble, but the BigDecimal constructor
                // then throws NumberFormatException, which is caught, so no bound is set.
                mFilterObject.setPriceFrom(new BigDecimal(Double.parseDouble(priceFrom), MathContext.DECIMAL64));
            } catch (NumberFormatException ex) {
                // not a number, no bound is set
            }
        }

        String priceTo = binding.orderPriceTo.getText().toString();
        mFilterObject.setPriceTo(null);
        if (!priceTo.isEmpty()) {
            priceTo = priceTo.replaceAll(",", ".");
            try {
                mFilterObject.setPriceTo(new BigDecimal(Double.parseDouble(priceTo), MathContext.DECIMAL64));
            } catch (NumberFormatException ex) {
                // not a number, no bound is set
            }
        }

        return mFilterObject;
    }
    //endregion

    // region [dialog-listeners]
    protected void onApplyFilterClicked() {
        ServiceLocator.get(AnalyticsService.class).clickPerformed("order_btn_filter_apply", "click_order_filter_dialog");
        Intent data = new Intent();
        // Store and dates are already in mFilterObject; only the prices are read from the fields
        // at this point.
        data.putExtra(EXTRA_FILTER_OBJECT, getFilterObject());
        // Apply and Reset both report result code 0, so the target tells them apart by whether
        // data is null.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 0, data);
        dismiss();
    }

    protected void onResetFilterClicked() {
        ServiceLocator.get(AnalyticsService.class).clickPerformed("order_btn_filter_reset", "click_order_filter_dialog");
        // Null data tells the target to drop its filter; the dialog's own mFilterObject is not
        // cleared.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
        dismiss();
    }

    protected void onDateFromFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            mDatePickerDialogFrom.show(requireFragmentManager(), null);
        }
    }

    protected void onDateToFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            mDatePickerDialogTo.show(requireFragmentManager(), null);
        }
    }

    /**
     * The click handler is needed because a field that already has focus gets no new focus event
     * when tapped again.
     */
    protected void onDateFromClicked() {
        mDatePickerDialogFrom.show(requireFragmentManager(), null);
    }

    protected void onDateToClicked() {
        mDatePickerDialogTo.show(requireFragmentManager(), null);
    }

    protected void onBackButtonClicked() {
        // Closes without calling the target, so its current filter stays as it was.
        dismiss();
    }
    //endregion
}
