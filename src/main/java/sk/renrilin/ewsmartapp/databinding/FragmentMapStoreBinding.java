/*
 * Binds the fragment_map_store layout: a RelativeLayout root and twelve required children, among
 * them a MapView, a search field with a clear control, an expandable store list with a
 * RecyclerView, and a floating action button. inflate creates the tree and passes it to bind, and
 * bind resolves each child by ID in a fixed order. It constructs the binding only when every child
 * is present, so all public fields are non-null once an instance exists. Any absent child aborts
 * binding with an exception that names its resource.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.ExpandableLayout;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentMapStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FloatingActionButton mapFabMyLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView searchInputClear;

  @NonNull
  public final FrameLayout searchInputContent;

  @NonNull
  public final EditText searchInputEditText;

  @NonNull
  public final CardView storeListExpandable;

  @NonNull
  public final ExpandableLayout storeListExpandableLayout;

  @NonNull
  public final ImageView storeListIconArrow;

  @NonNull
  public final ImageView storeListIconMenu;

  @NonNull
  public final RecyclerView storesRecyclerList;

  /**
   * Declared as plain View, so any view class carrying the view ID is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Private and reached only from bind, which guarantees each argument was found.
   */
  private FragmentMapStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull FloatingActionButton mapFabMyLocation,
      @NonNull MapView mapView, @NonNull CardView searchInputClear,
      @NonNull FrameLayout searchInputContent, @NonNull EditText searchInputEditText,
      @NonNull CardView storeListExpandable, @NonNull ExpandableLayout storeListExpandableLayout,
      @NonNull ImageView storeListIconArrow, @NonNull ImageView storeListIconMenu,
      @NonNull RecyclerView storesRecyclerList, @NonNull View view) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mapFabMyLocation = mapFabMyLocation;
    this.mapView = mapView;
    this.searchInputClear = searchInputClear;
    this.searchInputContent = searchInputContent;
    this.searchInputEditText = searchInputEditText;
    this.storeListExpandable = storeListExpandable;
    this.storeListExpandableLayout = storeListExpandableLayout;
    this.storeListIconArrow = storeListIconArrow;
    this.storeListIconMenu = storeListIconMenu;
    this.storesRecyclerList = storesRecyclerList;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the caller decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens through the
    // addView below, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_map_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapStoreBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup means a break leaves id on the first unresolved view, checked
    // in the order listed here. If loading_view and view are both missing, loading_view is the one
    // reported.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.map_fab_my_location;
      // The generic findViewById casts to the declared type at this assignment. A view with this
      // ID but of another class throws ClassCastException here, not the missing-view error below.
      FloatingActionButton mapFabMyLocation = rootView.findViewById(id);
      if (mapFabMyLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_input_clear;
      CardView searchInputClear = rootView.findViewById(id);
      if (searchInputClear == null) {
        break missingId;
      }

      id = R.id.search_input_content;
      FrameLayout searchInputContent = rootView.findViewById(id);
      if (searchInputContent == null) {
        break missingId;
      }

      id = R.id.search_input_edit_text;
      EditText searchInputEditText = rootView.findViewById(id);
      if (searchInputEditText == null) {
        break missingId;
      }

      id = R.id.store_list_expandable;
      CardView storeListExpandable = rootView.findViewById(id);
      if (storeListExpandable == null) {
        break missingId;
      }

      id = R.id.store_list_expandable_layout;
      // ExpandableLayout is one of the project's own view classes, so the layout must declare this
      // ID on that class or a subclass for the cast to hold.
      ExpandableLayout storeListExpandableLayout = rootView.findViewById(id);
      if (storeListExpandableLayout == null) {
        break missingId;
      }

      id = R.id.store_list_icon_arrow;
      ImageView storeListIconArrow = rootView.findViewById(id);
      if (storeListIconArrow == null) {
        break missingId;
      }

      id = R.id.store_list_icon_menu;
      ImageView storeListIconMenu = rootView.findViewById(id);
      if (storeListIconMenu == null) {
        break missingId;
      }

      id = R.id.stores_recycler_list;
      RecyclerView storesRecyclerList = rootView.findViewById(id);
      if (storesRecyclerList == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, only absence can fail this lookup; no class mismatch can.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout so getRoot can return that type. Changing the layout's
      // root element breaks binding here.
      return new FragmentMapStoreBinding((RelativeLayout) rootView, loadingView, mapFabMyLocation,
          mapView, searchInputClear, searchInputContent, searchInputEditText, storeListExpandable,
          storeListExpandableLayout, storeListIconArrow, storeListIconMenu, storesRecyclerList,
          view);
    }
    // getResourceName converts the stored numeric ID into its name, so the message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
