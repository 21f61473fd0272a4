/*
 * Binds the store-list layout, whose RelativeLayout root holds seven required views: a
 * LinearLayout stored as emptyView, a LoadingView, a CardView with an ImageView and a TextView for
 * the buy button, a RecyclerView and a SwipeRefreshLayout. inflate turns the layout resource into
 * views and calls bind. bind resolves the IDs one after another and builds the instance only when
 * all seven exist. Callers then reach the views through the public final fields and the root
 * through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentStoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView storeListBuyButton;

  @NonNull
  public final ImageView storeListBuyButtonImage;

  @NonNull
  public final TextView storeListBuyButtonText;

  @NonNull
  public final RecyclerView storeListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LoadingView loadingView,
      @NonNull CardView storeListBuyButton, @NonNull ImageView storeListBuyButtonImage,
      @NonNull TextView storeListBuyButtonText, @NonNull RecyclerView storeListView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.storeListBuyButton = storeListBuyButton;
    this.storeListBuyButtonImage = storeListBuyButtonImage;
    this.storeListBuyButtonText = storeListBuyButtonText;
    this.storeListView = storeListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; parent only shapes the root's
    // layout parameters here.
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first absent view. A missing
    // swipe_refresh_layout, for example, is detected only after the six earlier lookups have
    // succeeded.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.store_list_buy_button;
      CardView storeListBuyButton = rootView.findViewById(id);
      if (storeListBuyButton == null) {
        break missingId;
      }

      id = R.id.store_list_buy_button_image;
      ImageView storeListBuyButtonImage = rootView.findViewById(id);
      if (storeListBuyButtonImage == null) {
        break missingId;
      }

      id = R.id.store_list_buy_button_text;
      TextView storeListBuyButtonText = rootView.findViewById(id);
      if (storeListBuyButtonText == null) {
        break missingId;
      }

      // findViewById returns whatever type the local declares. A view with this ID but a class
      // other than RecyclerView fails here with ClassCastException instead of returning null.
      id = R.id.store_list_view;
      RecyclerView storeListView = rootView.findViewById(id);
      if (storeListView == null) {
        break missingId;
      }

      // The same type rule applies: the view under swipe_refresh_layout must be a
      // SwipeRefreshLayout or a subclass of it.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All seven lookups returned views. The root is cast to RelativeLayout, which throws if the
      // layout uses another root type.
      return new FragmentStoreListBinding((RelativeLayout) rootView, emptyView, loadingView,
          storeListBuyButton, storeListBuyButtonImage, storeListBuyButtonText, storeListView,
          swipeRefreshLayout);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
