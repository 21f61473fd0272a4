/*
 * Binds the claim detail content, a LinearLayout root holding seven included sections: an address
 * form, a customer header, a product item, two info boxes (description and stateText) and two
 * photo sections (documents and photos). For each section, bind finds the section's root by ID and
 * hands it to that section's own binding class. Each nested bind therefore searches only inside
 * its own subtree, which lets both info boxes and both photo sections reuse inner IDs such as
 * title without clashing. A missing section, or a missing child inside any section, aborts the
 * whole bind with an exception.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClaimDetailAddressItemBinding address;

  @NonNull
  public final ClaimsHeaderItemBinding customerHeader;

  /**
   * description and stateText share one binding type, but each wraps its own included copy, so
   * changes made through one do not touch the other.
   */
  @NonNull
  public final ClaimDetailInfoBoxBinding description;

  @NonNull
  public final ClaimDetailPhotosBinding documents;

  @NonNull
  public final ClaimDetailPhotosBinding photos;

  @NonNull
  public final ClaimsProductItemBinding productInfo;

  @NonNull
  public final ClaimDetailInfoBoxBinding stateText;

  private ClaimDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull ClaimDetailAddressItemBinding address,
      @NonNull ClaimsHeaderItemBinding customerHeader, @NonNull ClaimDetailInfoBoxBinding description,
      @NonNull ClaimDetailPhotosBinding documents, @NonNull ClaimDetailPhotosBinding photos,
      @NonNull ClaimsProductItemBinding productInfo,
      @NonNull ClaimDetailInfoBoxBinding stateText) {
    this.rootView = rootView;
    this.address = address;
    this.customerHeader = customerHeader;
    this.description = description;
    this.documents = documents;
    this.photos = photos;
    this.productInfo = productInfo;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in every inflate overload here, the inflater never attaches. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.claim_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimDetailContentBinding bind(@NonNull View rootView) {
    // id tracks only the section IDs of this layout. A missing section root reaches the throw
    // below, while a missing child inside a section throws from that section's bind and names the
    // child's ID instead.
    int id;
    missingId: {
      id = R.id.address;
      View address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the next section is looked up.
      // If it throws, the exception leaves this method unchanged and the later sections are never
      // bound.
      ClaimDetailAddressItemBinding binding_address = ClaimDetailAddressItemBinding.bind(address);

      id = R.id.customer_header;
      View customerHeader = rootView.findViewById(id);
      if (customerHeader == null) {
        break missingId;
      }
      ClaimsHeaderItemBinding binding_customerHeader = ClaimsHeaderItemBinding.bind(customerHeader);

      id = R.id.description;
      View description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      ClaimDetailInfoBoxBinding binding_description = ClaimDetailInfoBoxBinding.bind(description);

      id = R.id.documents;
      View documents = rootView.findViewById(id);
      if (documents == null) {
        break missingId;
      }
      // documents and photos use the same section type. Each bind is given a different root, so
      // their grid, recycler and title views stay distinct.
      ClaimDetailPhotosBinding binding_documents = ClaimDetailPhotosBinding.bind(documents);

      id = R.id.photos;
      View photos = rootView.findViewById(id);
      if (photos == null) {
        break missingId;
      }
      ClaimDetailPhotosBinding binding_photos = ClaimDetailPhotosBinding.bind(photos);

      id = R.id.product_info;
      View productInfo = rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }
      ClaimsProductItemBinding binding_productInfo = ClaimsProductItemBinding.bind(productInfo);

      id = R.id.state_text;
      View stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }
      ClaimDetailInfoBoxBinding binding_stateText = ClaimDetailInfoBoxBinding.bind(stateText);

      // The root must be a LinearLayout. The cast happens only after all seven sections bound
      // successfully.
      return new ClaimDetailContentBinding((LinearLayout) rootView, binding_address,
          binding_customerHeader, binding_description, binding_documents, binding_photos,
          binding_productInfo, binding_stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
