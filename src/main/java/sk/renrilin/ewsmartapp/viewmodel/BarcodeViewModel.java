/*
 * Produces a barcode or QR image for a card or order number in the background and shows it in the
 * bound view. The number and type come from the arguments bundle built by createBundle. If the
 * bundle has no number, the view supplies it at bind time. The generated bitmap and the
 * in-progress flag are kept on the view model, so a view that binds again reuses the image or the
 * pending load instead of starting a new one.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.graphics.Bitmap;
import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import sk.renrilin.ewsmartapp.util.BarcodeGenerator;
import sk.renrilin.ewsmartapp.util.BaseAsyncTask;
import sk.renrilin.ewsmartapp.util.BrandUtil;
import sk.renrilin.ewsmartapp.viewmodel.view.IBarcodeView;

public class BarcodeViewModel extends AbstractViewModel<IBarcodeView> {

    private static final String ARG_ENUM_BARCODE_TYPE = "BarcodeFragment.ARG_BOOLEAN_FORCE_CODE_128";
    private static final String ARG_STRING_CARD_NUMBER = "BarcodeFragment.ARG_STRING_CARD_NUMBER";

    private Bitmap mBarcodeBitmap;
    private String mCardNumber;
    private BarcodeType mBarcodeType;

    private boolean mIsInProgress;

    public static Bundle createBundle(String cardNumber, BarcodeType barcodeType) {
        Bundle result = new Bundle();
        result.putString(ARG_STRING_CARD_NUMBER, cardNumber);
        result.putSerializable(ARG_ENUM_BARCODE_TYPE, barcodeType);
        return result;
    }

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        parseBundle(arguments);
    }

    private void parseBundle(Bundle arguments) {
        if (arguments != null) {
            mCardNumber = arguments.getString(ARG_STRING_CARD_NUMBER);
            mBarcodeType = (BarcodeType) arguments.getSerializable(ARG_ENUM_BARCODE_TYPE);
        }
        // A missing bundle or type falls back to ORDER_NUMBER.
        if (mBarcodeType == null) {
            mBarcodeType = BarcodeType.ORDER_NUMBER;
        }
    }

    @Override
    public void onBindView(IBarcodeView view) {
        super.onBindView(view);

        if (mCardNumber == null) {
            mCardNumber = view.getCardNumber();
        }

        // A cached bitmap is shown at once. A running task only gets the loading indicator back,
        // because onPostExecute delivers the result to whichever view is bound then.
        if (mBarcodeBitmap != null) {
            view.displayBarcode(mBarcodeBitmap, mCardNumber);
        } else if (mIsInProgress) {
            view.showBarcodeLoading();
        } else {
            mBarcodeBitmap = null;
            loadBarcode();
        }
    }

    private void loadBarcode() {
        mIsInProgress = true;
        getViewOptional().showBarcodeLoading();
        BaseAsyncTask loadItemsTask = new BaseAsyncTask() {
            @Override
            public void doInBackground() {
                if (mCardNumber != null && !mCardNumber.isEmpty()) {
                    // With isNayBrand true, every type except QR_CODE gets the generic barcode.
                    // Otherwise only ORDER_NUMBER does, QR_CODE gets a 1200x1200 QR image, and
                    // CARD gets an EAN image.
                    if ((BrandUtil.isNayBrand() && mBarcodeType != BarcodeType.QR_CODE) || BarcodeType.ORDER_NUMBER == mBarcodeType) {
                        mBarcodeBitmap = BarcodeGenerator.generateBarcodeBitmap(mCardNumber);
                    } else if (mBarcodeType == BarcodeType.QR_CODE) {
                        mBarcodeBitmap = BarcodeGenerator.generateQRCodeBitmap(mCardNumber, 1200, 1200);
                    } else {
                        mBarcodeBitmap = BarcodeGenerator.generateEanBitmap(mCardNumber);
                    }
                }
            }

            @Override
            public void onPostExecute() {
                super.onPostExecute();
                mIsInProgress = false;
                getViewOptional().hideBarcodeLoading();
                // A null or empty number leaves the bitmap null, and the error message is shown.
                if (mBarcodeBitmap != null) {
                    getViewOptional().displayBarcode(mBarcodeBitmap, mCardNumber);
                } else {
                    getViewOptional().displayErrorMessage();
                }
            }
        };
        loadItemsTask.start();
    }

    public boolean isOrderNumberBarcode() {
        return BarcodeType.ORDER_NUMBER == mBarcodeType;
    }

    public boolean isQRCode() {
        return BarcodeType.QR_CODE == mBarcodeType;
    }

    public enum BarcodeType {CARD, ORDER_NUMBER, QR_CODE}
}
