/*
 * Holds direct references to the views of the view_rating_box layout so callers skip repeated
 * lookups. Instances come only from bind, which both inflate overloads call after inflating that
 * layout. bind looks up each of the twelve child ids in turn and throws on the first one absent;
 * otherwise it passes them all to the private constructor. Every field is final, so one binding
 * stays tied to one inflated view tree.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.RatingStarLineView;

public final class ViewRatingBoxBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRatingPoints;

  @NonNull
  public final LinearLayout ratingBoxRatings;

  @NonNull
  public final LinearLayout ratingBoxStar;

  @NonNull
  public final RatingStarLineView ratingLine1;

  @NonNull
  public final RatingStarLineView ratingLine2;

  @NonNull
  public final RatingStarLineView ratingLine3;

  @NonNull
  public final RatingStarLineView ratingLine4;

  @NonNull
  public final RatingStarLineView ratingLine5;

  @NonNull
  public final TextView ratingNa;

  @NonNull
  public final TextView ratingPoints;

  @NonNull
  public final TextView ratingPointsLabel;

  @NonNull
  public final AppCompatRatingBar ratingProductRatingsStars;

  /**
   * Private, so every instance passes through bind's null checks; the arguments are stored as
   * given with no further validation.
   */
  private ViewRatingBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRatingPoints, @NonNull LinearLayout ratingBoxRatings,
      @NonNull LinearLayout ratingBoxStar, @NonNull RatingStarLineView ratingLine1,
      @NonNull RatingStarLineView ratingLine2, @NonNull RatingStarLineView ratingLine3,
      @NonNull RatingStarLineView ratingLine4, @NonNull RatingStarLineView ratingLine5,
      @NonNull TextView ratingNa, @NonNull TextView ratingPoints,
      @NonNull TextView ratingPointsLabel, @NonNull AppCompatRatingBar ratingProductRatingsStars) {
    this.rootView = rootView;
    this.layoutRatingPoints = layoutRatingPoints;
    this.ratingBoxRatings = ratingBoxRatings;
    this.ratingBoxStar = ratingBoxStar;
    this.ratingLine1 = ratingLine1;
    this.ratingLine2 = ratingLine2;
    this.ratingLine3 = ratingLine3;
    this.ratingLine4 = ratingLine4;
    this.ratingLine5 = ratingLine5;
    this.ratingNa = ratingNa;
    this.ratingPoints = ratingPoints;
    this.ratingPointsLabel = ratingPointsLabel;
    this.ratingProductRatingsStars = ratingProductRatingsStars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params derived from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and makes inflate return the layout's own root rather than the
    // parent; the explicit addView below does the attaching, and bind receives the correct root.
    View root = inflater.inflate(R.layout.view_rating_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break out of this block skips the return and reaches the throw below with id still set
    // to the lookup that failed. Lookups run in the listed order, so only the first absent view is
    // reported: if rating_line_3 is missing, id is R.id.rating_line_3 at the break, and
    // rating_line_4, rating_line_5 and the later ids are never searched.
    missingId: {
      id = R.id.layout_rating_points;
      LinearLayout layoutRatingPoints = rootView.findViewById(id);
      if (layoutRatingPoints == null) {
        break missingId;
      }

      id = R.id.rating_box_ratings;
      LinearLayout ratingBoxRatings = rootView.findViewById(id);
      if (ratingBoxRatings == null) {
        break missingId;
      }

      id = R.id.rating_box_star;
      LinearLayout ratingBoxStar = rootView.findViewById(id);
      if (ratingBoxStar == null) {
        break missingId;
      }

      id = R.id.rating_line_1;
      RatingStarLineView ratingLine1 = rootView.findViewById(id);
      if (ratingLine1 == null) {
        break missingId;
      }

      id = R.id.rating_line_2;
      RatingStarLineView ratingLine2 = rootView.findViewById(id);
      if (ratingLine2 == null) {
        break missingId;
      }

      id = R.id.rating_line_3;
      RatingStarLineView ratingLine3 = rootView.findViewById(id);
      if (ratingLine3 == null) {
        break missingId;
      }

      id = R.id.rating_line_4;
      RatingStarLineView ratingLine4 = rootView.findViewById(id);
      if (ratingLine4 == null) {
        break missingId;
      }

      id = R.id.rating_line_5;
      RatingStarLineView ratingLine5 = rootView.findViewById(id);
      if (ratingLine5 == null) {
        break missingId;
      }

      id = R.id.rating_na;
      TextView ratingNa = rootView.findViewById(id);
      if (ratingNa == null) {
        break missingId;
      }

      id = R.id.rating_points;
      TextView ratingPoints = rootView.findViewById(id);
      if (ratingPoints == null) {
        break missingId;
      }

      id = R.id.rating_points_label;
      TextView ratingPointsLabel = rootView.findViewById(id);
      if (ratingPointsLabel == null) {
        break missingId;
      }

      id = R.id.rating_product_ratings_stars;
      AppCompatRatingBar ratingProductRatingsStars = rootView.findViewById(id);
      if (ratingProductRatingsStars == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast still requires the passed root
      // itself to be a RelativeLayout, or it throws ClassCastException.
      return new ViewRatingBoxBinding((RelativeLayout) rootView, layoutRatingPoints,
          ratingBoxRatings, ratingBoxStar, ratingLine1, ratingLine2, ratingLine3, ratingLine4,
          ratingLine5, ratingNa, ratingPoints, ratingPointsLabel, ratingProductRatingsStars);
    }
    // Turns the failing integer id into its full resource name, so the error names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
