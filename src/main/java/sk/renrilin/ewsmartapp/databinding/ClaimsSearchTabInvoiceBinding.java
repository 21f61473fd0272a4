/*
 * Wraps the view tree of the claims_search_tab_invoice layout in one object whose final fields
 * hold its twelve child views, so callers reach them without doing their own lookups. Both inflate
 * overloads funnel into bind. bind resolves each child by id and binds the two included
 * sub-layouts through their own binding classes. It throws on the first id it cannot find. getRoot
 * returns the outer FrameLayout, which a caller shows directly or attaches to a parent.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import gr.RecyclerListView;

import sk.renrilin.ewsmartapp.R;

public final class ClaimsSearchTabInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView claimState;

  @NonNull
  public final TextInputLayout dateInput;

  /**
   * Not a View but the binding of the included empty-list layout; that layout's root and children
   * are reached through this object.
   */
  @NonNull
  public final ViewEmptyProductListBinding emptyLayout;

  /**
   * Binding of the included error layout; ErrorLayoutBinding.bind already required error_text,
   * loading_image and try_again, so those views are non-null as well.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout lostInvoiceHint;

  @NonNull
  public final RecyclerListView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final EditText searchDate;

  @NonNull
  public final CardView searchInputClear;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ClaimsSearchTabInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView claimState, @NonNull TextInputLayout dateInput,
      @NonNull ViewEmptyProductListBinding emptyLayout, @NonNull ErrorLayoutBinding error,
      @NonNull ProgressBar loading, @NonNull LinearLayout lostInvoiceHint,
      @NonNull RecyclerListView recycler, @NonNull EditText search, @NonNull EditText searchDate,
      @NonNull CardView searchInputClear, @NonNull CardView searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.claimState = claimState;
    this.dateInput = dateInput;
    this.emptyLayout = emptyLayout;
    this.error = error;
    this.loading = loading;
    this.lostInvoiceHint = lostInvoiceHint;
    this.recycler = recycler;
    this.search = search;
    this.searchDate = searchDate;
    this.searchInputClear = searchInputClear;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have no parent to be resolved against
   * and nothing is attached; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ClaimsSearchTabInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsSearchTabInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent; the parent, when given, only supplies layout params, and attaching happens just
    // below.
    View root = inflater.inflate(R.layout.claims_search_tab_invoice, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsSearchTabInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.claim_state;
      TextView claimState = rootView.findViewById(id);
      if (claimState == null) {
        break missingId;
      }

      id = R.id.date_input;
      TextInputLayout dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so whatever its own bind does happens before
      // the remaining ids are checked.
      ViewEmptyProductListBinding binding_emptyLayout = ViewEmptyProductListBinding.bind(emptyLayout);

      id = R.id.error;
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      // If error_text, loading_image or try_again is absent from the include,
      // ErrorLayoutBinding.bind throws its own missing-id exception naming that child.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lost_invoice_hint;
      LinearLayout lostInvoiceHint = rootView.findViewById(id);
      if (lostInvoiceHint == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerListView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_date;
      EditText searchDate = rootView.findViewById(id);
      if (searchDate == null) {
        break missingId;
      }

      id = R.id.search_input_clear;
      CardView searchInputClear = rootView.findViewById(id);
      if (searchInputClear == null) {
        break missingId;
      }

      id = R.id.search_layout;
      CardView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type raises
      // ClassCastException here.
      return new ClaimsSearchTabInvoiceBinding((FrameLayout) rootView, claimState, dateInput,
          binding_emptyLayout, binding_error, loading, lostInvoiceHint, recycler, search,
          searchDate, searchInputClear, searchLayout, swipeRefresh);
    }
    // Reached only through a break, where id still holds the last id tried; getResourceName turns
    // it into a name of the form package:id/entry, such as one ending in id/search_date, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
