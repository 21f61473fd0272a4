/*
 * Binds the store-installation layout: a RelativeLayout root holding a LoadingView and a
 * LinearLayout stored as storeListView. inflate creates the tree and passes it to bind. bind finds
 * both children by ID, in that order, before constructing the instance, so no binding exists
 * unless both lookups succeed.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentStoreInstallationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout storeListView;

  private FragmentStoreInstallationBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout storeListView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.storeListView = storeListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root even when parent is given; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInstallationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If loading_view is missing, the block is left with id still set to it, so store_list_view is
    // never looked up and the exception names loading_view.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.store_list_view;
      LinearLayout storeListView = rootView.findViewById(id);
      if (storeListView == null) {
        break missingId;
      }

      // storeListView is a plain LinearLayout, so only LinearLayout members are available through
      // that field. The root must be a RelativeLayout for the cast to succeed.
      return new FragmentStoreInstallationBinding((RelativeLayout) rootView, loadingView,
          storeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
