/*
 * Kiosk payment contract that shows a code along with its barcode bitmap and an anonymity flag.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import android.graphics.Bitmap;

public interface IPaymentKioskView extends IBaseView {

    void showBarcode(String code, boolean anonymousMode, Bitmap barcode);
}
