/*
 * Binds the claims_order_product_load_more_item layout, whose root is a FrameLayout, to typed
 * references for a ProgressBar, a LinearLayout and two TextViews, and to the root itself. inflate
 * creates the tree and defers to bind. bind finds the four children by ID and throws with the name
 * of the first one that is absent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsOrderProductLoadMoreItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout pagingError;

  @NonNull
  public final TextView pagingErrorMessage;

  @NonNull
  public final TextView pagingRetry;

  @NonNull
  public final FrameLayout pagingStatus;

  private ClaimsOrderProductLoadMoreItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull LinearLayout pagingError,
      @NonNull TextView pagingErrorMessage, @NonNull TextView pagingRetry,
      @NonNull FrameLayout pagingStatus) {
    this.rootView = rootView;
    this.loading = loading;
    this.pagingError = pagingError;
    this.pagingErrorMessage = pagingErrorMessage;
    this.pagingRetry = pagingRetry;
    this.pagingStatus = pagingStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsOrderProductLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, and the caller must size and
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsOrderProductLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done manually afterwards. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.claims_order_product_load_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsOrderProductLoadMoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that was not found. For
    // example, it holds R.id.pagingRetry when loading, pagingError and pagingErrorMessage all
    // exist.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pagingError;
      LinearLayout pagingError = rootView.findViewById(id);
      if (pagingError == null) {
        break missingId;
      }

      id = R.id.pagingErrorMessage;
      TextView pagingErrorMessage = rootView.findViewById(id);
      if (pagingErrorMessage == null) {
        break missingId;
      }

      id = R.id.pagingRetry;
      TextView pagingRetry = rootView.findViewById(id);
      if (pagingRetry == null) {
        break missingId;
      }

      // pagingStatus is the root itself, not a looked-up child, so it and getRoot() return the
      // same FrameLayout. A root of any other type throws a ClassCastException at this cast.
      FrameLayout pagingStatus = (FrameLayout) rootView;

      return new ClaimsOrderProductLoadMoreItemBinding((FrameLayout) rootView, loading, pagingError,
          pagingErrorMessage, pagingRetry, pagingStatus);
    }
    // The resource name in the message lets the failing ID be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
