/*
 * Shows a barcode or QR image with its number, as the view bound to a BarcodeViewModel whose
 * arguments come from newInstance. Once the view exists, onViewCreated registers the fragment with
 * the view model, which then drives it through the loading, display and error callbacks below. The
 * layout binding must therefore be inflated before any of those callbacks run.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.FragmentBarcodeBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;
import sk.renrilin.ewsmartapp.viewmodel.BarcodeViewModel;
import sk.renrilin.ewsmartapp.viewmodel.view.IBarcodeView;

public class BarcodeFragment extends ProjectBaseFragment<IBarcodeView, BarcodeViewModel>
		implements IBarcodeView {

	private FragmentBarcodeBinding binding;

	public static BarcodeFragment newInstance(String cardNumber, BarcodeViewModel.BarcodeType type) {
		final BarcodeFragment fragment = new BarcodeFragment();
		// The argument bundle comes from the view model's createBundle, so the fragment itself
		// never touches its keys.
		final Bundle bundle = BarcodeViewModel.createBundle(cardNumber, type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentBarcodeBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registered only after the binding exists, since the view model calls back into methods
		// that touch the binding.
		setModelView(this);

		if(getViewModel().isOrderNumberBarcode()){
			// INVISIBLE rather than GONE keeps the hidden title's space in the layout, so the
			// barcode does not shift.
			binding.cardTitle.setVisibility(View.INVISIBLE);
		}

		if(getViewModel().isQRCode()){
			binding.cardNumber.setVisibility(View.INVISIBLE);
		}

		binding.closeBarcode.setOnClickListener(v -> {
			// Closing finishes the whole host activity, not just this fragment.
			requireActivity().finish();
		});

	}

	@Override
	public String getCardNumber() {
		return null;
	}

	@Override
	public void showBarcodeLoading() {
		showProgress();
		// The barcode area is removed while loading and restored in hideBarcodeLoading.
		binding.barcodeLayout.setVisibility(View.GONE);
	}

	@Override
	public void hideBarcodeLoading() {
		dismissProgress();
		binding.barcodeLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void displayBarcode(Bitmap bmp, String number) {
		binding.barcode.setImageBitmap(bmp);
		binding.cardNumber.setText(number);
	}

	@Override
	public void displayErrorMessage() {
		showError(R.string.barcode_error_message);
	}
}
