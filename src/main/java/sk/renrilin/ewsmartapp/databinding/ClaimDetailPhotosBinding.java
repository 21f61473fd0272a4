/*
 * Binds a card section with a title, a GridLayout and a RecyclerListView. The claim detail content
 * uses this layout twice, for documents and for photos. bind resolves grid, then recycler, then
 * title under the CardView root and throws, naming the first one missing. findViewById searches
 * only the view it is called on and that view's descendants, so each included copy binds its own
 * children.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class ClaimDetailPhotosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both grid and recycler are required: bind fails if the layout lacks either one, even when a
   * screen fills only one of them.
   */
  @NonNull
  public final GridLayout grid;

  @NonNull
  public final RecyclerListView recycler;

  @NonNull
  public final TextView title;

  private ClaimDetailPhotosBinding(@NonNull CardView rootView, @NonNull GridLayout grid,
      @NonNull RecyclerListView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.grid = grid;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimDetailPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimDetailPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and addView below attaches the root only when attachToParent
    // is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.claim_detail_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimDetailPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid;
      GridLayout grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerListView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is reported only after all three children were
      // found.
      return new ClaimDetailPhotosBinding((CardView) rootView, grid, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
