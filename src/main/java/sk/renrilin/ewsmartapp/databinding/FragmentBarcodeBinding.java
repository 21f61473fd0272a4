/*
 * Binds the fragment_barcode layout, giving typed fields for an ImageView, two TextViews, a
 * LinearLayout, a CardView and a LoadingView under a RelativeLayout root. inflate passes the
 * inflated tree to bind. bind requires all six IDs, constructs the object once all of them are
 * found, and otherwise throws naming the first missing one.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardTitle;

  /**
   * Typed as CardView, so bind expects the view under close_barcode to be a CardView or a subclass
   * of it.
   */
  @NonNull
  public final CardView closeBarcode;

  @NonNull
  public final LoadingView loadingView;

  /**
   * cardNumber and cardTitle are adjacent TextView parameters; swapping them at the call site
   * would compile and silently exchange the two fields.
   */
  private FragmentBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barcode,
      @NonNull LinearLayout barcodeLayout, @NonNull TextView cardNumber,
      @NonNull TextView cardTitle, @NonNull CardView closeBarcode,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeLayout = barcodeLayout;
    this.cardNumber = cardNumber;
    this.cardTitle = cardTitle;
    this.closeBarcode = closeBarcode;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root is returned for bind to cast. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // barcode is checked first, so a layout missing both barcode and loading_view reports barcode.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_layout;
      LinearLayout barcodeLayout = rootView.findViewById(id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.close_barcode;
      CardView closeBarcode = rootView.findViewById(id);
      if (closeBarcode == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root element makes this throw
      // ClassCastException.
      return new FragmentBarcodeBinding((RelativeLayout) rootView, barcode, barcodeLayout,
          cardNumber, cardTitle, closeBarcode, loadingView);
    }
    // Converts the ID from the failed lookup into its full resource name, so the thrown message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
