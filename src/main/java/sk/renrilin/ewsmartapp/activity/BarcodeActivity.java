/*
 * Shows a barcode for a card: call packs the card number and barcode type into intent extras
 * through newIntent, and onCreate reads them back and hands both to BarcodeFragment, with the
 * toolbar hidden. The extras are the only channel from caller to screen, so the keys used when
 * writing and reading must match.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.BarcodeFragment;
import sk.renrilin.ewsmartapp.viewmodel.BarcodeViewModel;

public class BarcodeActivity extends ProjectBaseActivity {

    /**
     * Holds a String; public, so other code can read or supply the card number under the same key.
     */
    public static final String EXTRA_STRING_CARD_NUMBER = "BarcodeActivity.EXTRA_STRING_CARD_NUMBER";

    /**
     * The enum travels as a Serializable and is cast back on read, so this extra must hold a
     * BarcodeType or be absent.
     */
    public static final String EXTRA_ENUM_BARCODE_TYPE = "BarcodeActivity.EXTRA_ENUM_BARCODE_TYPE";

    private String mCardNumber;

    private BarcodeViewModel.BarcodeType mBarcodeType;

    public static void call(Activity activity, String cardNumber, BarcodeViewModel.BarcodeType barcodeType) {
        activity.startActivity(newIntent(activity, cardNumber, barcodeType));
    }

    private static Intent newIntent(Activity activity, String cardNumber, BarcodeViewModel.BarcodeType barcodeType) {
        Intent intent = new Intent(activity, BarcodeActivity.class);

        intent.putExtra(EXTRA_STRING_CARD_NUMBER, cardNumber);
        intent.putExtra(EXTRA_ENUM_BARCODE_TYPE, barcodeType);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_barcode);

        showToolbar(false);

        // A missing extra leaves its field null, and that null is passed on to the fragment
        // unchanged.
        if (getIntent() != null) {
            mCardNumber = getIntent().getStringExtra(EXTRA_STRING_CARD_NUMBER);

            mBarcodeType = (BarcodeViewModel.BarcodeType) getIntent().getSerializableExtra(EXTRA_ENUM_BARCODE_TYPE);
        }

        // Fields are read on every creation, but the fragment is built only on the first, since a
        // recreated one is restored with its own arguments.
        if (savedInstanceState == null) {
            replaceFragment(BarcodeFragment.newInstance(mCardNumber, mBarcodeType), R.id.content);
        }
    }

}
