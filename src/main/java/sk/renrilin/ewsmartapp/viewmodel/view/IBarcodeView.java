/*
 * Barcode screen contract that extends IView directly, so it has none of IBaseView's progress or
 * error methods.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import android.graphics.Bitmap;

import eu.inloop.viewmodel.IView;

public interface IBarcodeView extends IView {

    String getCardNumber();

    void displayBarcode(Bitmap bitmap, String text);

    void displayErrorMessage();

    void showBarcodeLoading();

    void hideBarcodeLoading();
}
