/*
 * Holds typed references to the attachments_loader_box layout: a CardView root with an action
 * label, an empty-state container, a formats label, an icon and two RecyclerListView lists. Both
 * inflate overloads hand the root to bind. bind looks the six children up in order and throws a
 * NullPointerException naming the first missing id. A returned binding therefore has every
 * reference non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class AttachmentsLoaderBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loaderBoxAction;

  @NonNull
  public final LinearLayout loaderBoxEmptyView;

  @NonNull
  public final TextView loaderBoxFormats;

  @NonNull
  public final ImageView loaderBoxIcon;

  @NonNull
  public final RecyclerListView loaderBoxItemsGrid;

  @NonNull
  public final RecyclerListView loaderBoxRecycler;

  private AttachmentsLoaderBoxBinding(@NonNull CardView rootView, @NonNull TextView loaderBoxAction,
      @NonNull LinearLayout loaderBoxEmptyView, @NonNull TextView loaderBoxFormats,
      @NonNull ImageView loaderBoxIcon, @NonNull RecyclerListView loaderBoxItemsGrid,
      @NonNull RecyclerListView loaderBoxRecycler) {
    this.rootView = rootView;
    this.loaderBoxAction = loaderBoxAction;
    this.loaderBoxEmptyView = loaderBoxEmptyView;
    this.loaderBoxFormats = loaderBoxFormats;
    this.loaderBoxIcon = loaderBoxIcon;
    this.loaderBoxItemsGrid = loaderBoxItemsGrid;
    this.loaderBoxRecycler = loaderBoxRecycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsLoaderBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsLoaderBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached, so bind receives the CardView root. addView afterwards runs only on request
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.attachments_loader_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsLoaderBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The block is left by break at the first failed lookup, with id still naming it. For example,
    // if loader_box_icon is absent after the action, empty view and formats resolve, id equals
    // R.id.loader_box_icon at the throw. The two RecyclerListView lookups are then never made.
    missingId: {
      id = R.id.loader_box_action;
      TextView loaderBoxAction = (TextView) rootView.findViewById(id);
      if (loaderBoxAction == null) {
        break missingId;
      }

      id = R.id.loader_box_empty_view;
      LinearLayout loaderBoxEmptyView = (LinearLayout) rootView.findViewById(id);
      if (loaderBoxEmptyView == null) {
        break missingId;
      }

      id = R.id.loader_box_formats;
      TextView loaderBoxFormats = (TextView) rootView.findViewById(id);
      if (loaderBoxFormats == null) {
        break missingId;
      }

      id = R.id.loader_box_icon;
      ImageView loaderBoxIcon = (ImageView) rootView.findViewById(id);
      if (loaderBoxIcon == null) {
        break missingId;
      }

      id = R.id.loader_box_items_grid;
      // Items grid and recycler share a type but are told apart only by id, so swapping their ids
      // in the layout would swap these fields without any error.
      RecyclerListView loaderBoxItemsGrid = (RecyclerListView) rootView.findViewById(id);
      if (loaderBoxItemsGrid == null) {
        break missingId;
      }

      id = R.id.loader_box_recycler;
      RecyclerListView loaderBoxRecycler = (RecyclerListView) rootView.findViewById(id);
      if (loaderBoxRecycler == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a CardView,
      // otherwise it throws ClassCastException.
      return new AttachmentsLoaderBoxBinding((CardView) rootView, loaderBoxAction, loaderBoxEmptyView,
          loaderBoxFormats, loaderBoxIcon, loaderBoxItemsGrid, loaderBoxRecycler);
    }
    // Only the failure path resolves the resource name, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
