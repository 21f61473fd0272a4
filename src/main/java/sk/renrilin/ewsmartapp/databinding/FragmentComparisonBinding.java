/*
 * Binds the product comparison layout into twelve typed final fields. Several of them are custom
 * views from util.view, and two pairs mirror each other: the detail and rating views suffixed 1
 * and 2. inflate builds R.layout.fragment_comparison and passes its root to bind. bind checks each
 * id in order and breaks to one error path at the first view it cannot find. It returns a new
 * instance only when all twelve are present. The root must be a RelativeLayout, which bind casts
 * to.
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
import sk.renrilin.ewsmartapp.util.view.ComparisonProductDetailView;
import sk.renrilin.ewsmartapp.util.view.ExpandableLayout;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.util.view.RatingProductFrameView;

public final class FragmentComparisonBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field holds a view found by id under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView comparisonParametersArrow;

  @NonNull
  public final LinearLayout comparisonParametersListView;

  @NonNull
  public final ExpandableLayout comparisonParametersMoreExpandable;

  @NonNull
  public final TextView comparisonParametersText;

  /**
   * The two detail views and the two rating views are separate views, each found by its own id, so
   * one product slot can be filled without touching the other.
   */
  @NonNull
  public final ComparisonProductDetailView comparisonProductDetail1;

  @NonNull
  public final ComparisonProductDetailView comparisonProductDetail2;

  @NonNull
  public final RatingProductFrameView comparisonProductRating1;

  @NonNull
  public final RatingProductFrameView comparisonProductRating2;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout productParametersListViewOthers;

  @NonNull
  public final CardView productParametersMoreExpandableRoot;

  @NonNull
  public final CardView productParametersOthers;

  /**
   * Private, so bind is the only caller, and bind reaches it only after all twelve lookups
   * succeed; no field of a constructed instance is null.
   */
  private FragmentComparisonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView comparisonParametersArrow,
      @NonNull LinearLayout comparisonParametersListView,
      @NonNull ExpandableLayout comparisonParametersMoreExpandable,
      @NonNull TextView comparisonParametersText,
      @NonNull ComparisonProductDetailView comparisonProductDetail1,
      @NonNull ComparisonProductDetailView comparisonProductDetail2,
      @NonNull RatingProductFrameView comparisonProductRating1,
      @NonNull RatingProductFrameView comparisonProductRating2, @NonNull LoadingView loadingView,
      @NonNull LinearLayout productParametersListViewOthers,
      @NonNull CardView productParametersMoreExpandableRoot,
      @NonNull CardView productParametersOthers) {
    this.rootView = rootView;
    this.comparisonParametersArrow = comparisonParametersArrow;
    this.comparisonParametersListView = comparisonParametersListView;
    this.comparisonParametersMoreExpandable = comparisonParametersMoreExpandable;
    this.comparisonParametersText = comparisonParametersText;
    this.comparisonProductDetail1 = comparisonProductDetail1;
    this.comparisonProductDetail2 = comparisonProductDetail2;
    this.comparisonProductRating1 = comparisonProductRating1;
    this.comparisonProductRating2 = comparisonProductRating2;
    this.loadingView = loadingView;
    this.productParametersListViewOthers = productParametersListViewOthers;
    this.productParametersMoreExpandableRoot = productParametersMoreExpandableRoot;
    this.productParametersOthers = productParametersOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only supplies layout params. With
    // attachToParent true the view is added by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparisonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path; the block
    // ends in a return, so success never reaches that path.
    missingId: {
      // The order of the lookups decides which id is reported: if comparison_product_detail_2 and
      // loading_view are both missing, id is R.id.comparison_product_detail_2 at the break, and
      // loading_view is never looked up.
      id = R.id.comparison_parameters_arrow;
      ImageView comparisonParametersArrow = rootView.findViewById(id);
      if (comparisonParametersArrow == null) {
        break missingId;
      }

      id = R.id.comparison_parameters_list_view;
      LinearLayout comparisonParametersListView = rootView.findViewById(id);
      if (comparisonParametersListView == null) {
        break missingId;
      }

      id = R.id.comparison_parameters_more_expandable;
      // The result is inferred as ExpandableLayout, so a view of an unrelated class under this id
      // throws ClassCastException here rather than reaching the missing-id error; the same holds
      // for each custom-view lookup.
      ExpandableLayout comparisonParametersMoreExpandable = rootView.findViewById(id);
      if (comparisonParametersMoreExpandable == null) {
        break missingId;
      }

      id = R.id.comparison_parameters_text;
      TextView comparisonParametersText = rootView.findViewById(id);
      if (comparisonParametersText == null) {
        break missingId;
      }

      id = R.id.comparison_product_detail_1;
      ComparisonProductDetailView comparisonProductDetail1 = rootView.findViewById(id);
      if (comparisonProductDetail1 == null) {
        break missingId;
      }

      id = R.id.comparison_product_detail_2;
      ComparisonProductDetailView comparisonProductDetail2 = rootView.findViewById(id);
      if (comparisonProductDetail2 == null) {
        break missingId;
      }

      id = R.id.comparison_product_rating_1;
      RatingProductFrameView comparisonProductRating1 = rootView.findViewById(id);
      if (comparisonProductRating1 == null) {
        break missingId;
      }

      id = R.id.comparison_product_rating_2;
      RatingProductFrameView comparisonProductRating2 = rootView.findViewById(id);
      if (comparisonProductRating2 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The three remaining ids carry the product_parameters prefix rather than comparison, and
      // they are looked up under exactly those names, so a layout using other ids fails here.
      id = R.id.product_parameters_list_view_others;
      LinearLayout productParametersListViewOthers = rootView.findViewById(id);
      if (productParametersListViewOthers == null) {
        break missingId;
      }

      id = R.id.product_parameters_more_expandable_root;
      CardView productParametersMoreExpandableRoot = rootView.findViewById(id);
      if (productParametersMoreExpandableRoot == null) {
        break missingId;
      }

      id = R.id.product_parameters_others;
      CardView productParametersOthers = rootView.findViewById(id);
      if (productParametersOthers == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      return new FragmentComparisonBinding((RelativeLayout) rootView, comparisonParametersArrow,
          comparisonParametersListView, comparisonParametersMoreExpandable,
          comparisonParametersText, comparisonProductDetail1, comparisonProductDetail2,
          comparisonProductRating1, comparisonProductRating2, loadingView,
          productParametersListViewOthers, productParametersMoreExpandableRoot,
          productParametersOthers);
    }
    // Only a break reaches this point. The numeric id is resolved to its resource name for the
    // message, and getResourceName throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
