/*
 * Holds typed references to the scan layout's root, its barcode scanner view, the guide text, the
 * footer and the image that closes the hint. inflate builds the layout and passes its root to
 * bind, which looks the four children up in field order and throws NullPointerException naming the
 * first missing id, so each public field is non-null once a binding exists.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import sk.renrilin.ewsmartapp.R;

/** Holds the root of activity_scan and its scanner view and the hint footer. */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barcodeFooter;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final TextView barcodeScannerGuideText;

  @NonNull
  public final ImageView closeBarcodeScannerHint;

  /**
   * Private; bind is the only caller, after all four lookups succeeded.
   */
  private ActivityScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barcodeFooter,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull TextView barcodeScannerGuideText,
      @NonNull ImageView closeBarcodeScannerHint) {
    this.rootView = rootView;
    this.barcodeFooter = barcodeFooter;
    this.barcodeScanner = barcodeScanner;
    this.barcodeScannerGuideText = barcodeScannerGuideText;
    this.closeBarcodeScannerHint = closeBarcodeScannerHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root is the layout itself; the parent adds it
    // next.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block; id then holds the missing view's id.
    missingId: {
      id = R.id.barcode_footer;
      LinearLayout barcodeFooter = (LinearLayout) rootView.findViewById(id);
      if (barcodeFooter == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      // The scanner widget from the journeyapps barcode library; the cast fails if the id belongs
      // to another view type.
      DecoratedBarcodeView barcodeScanner = (DecoratedBarcodeView) rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_guide_text;
      TextView barcodeScannerGuideText = (TextView) rootView.findViewById(id);
      if (barcodeScannerGuideText == null) {
        break missingId;
      }

      id = R.id.close_barcode_scanner_hint;
      ImageView closeBarcodeScannerHint = (ImageView) rootView.findViewById(id);
      if (closeBarcodeScannerHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityScanBinding((LinearLayout) rootView, barcodeFooter, barcodeScanner,
          barcodeScannerGuideText, closeBarcodeScannerHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
