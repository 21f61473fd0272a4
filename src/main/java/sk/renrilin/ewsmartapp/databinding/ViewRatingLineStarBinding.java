/*
 * Binds the view_rating_line_star layout. The inflate overloads inflate it and hand the root to
 * bind, which finds six child views by id and builds the instance only if all of them exist.
 * Fields are final, so a binding refers to one inflated tree for its lifetime, and getRoot returns
 * that tree's LinearLayout root.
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

import sk.renrilin.ewsmartapp.R;

public final class ViewRatingLineStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ratingLineCount;

  /**
   * Held as a plain View, so callers get no subtype-specific methods without casting;
   * ratingLineMax is declared the same way.
   */
  @NonNull
  public final View ratingLineCurrent;

  @NonNull
  public final CardView ratingLineCurrentContent;

  @NonNull
  public final View ratingLineMax;

  @NonNull
  public final ImageView ratingLineStar;

  @NonNull
  public final TextView ratingLineValue;

  private ViewRatingLineStarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ratingLineCount, @NonNull View ratingLineCurrent,
      @NonNull CardView ratingLineCurrentContent, @NonNull View ratingLineMax,
      @NonNull ImageView ratingLineStar, @NonNull TextView ratingLineValue) {
    this.rootView = rootView;
    this.ratingLineCount = ratingLineCount;
    this.ratingLineCurrent = ratingLineCurrent;
    this.ratingLineCurrentContent = ratingLineCurrentContent;
    this.ratingLineMax = ratingLineMax;
    this.ratingLineStar = ratingLineStar;
    this.ratingLineValue = ratingLineValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingLineStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingLineStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit addView below does the attaching, and bind
    // always gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_rating_line_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingLineStarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Checks run in field order and stop at the first null. For example, if
    // rating_line_current_content is absent, rating_line_max, rating_line_star and
    // rating_line_value are never searched, and the exception names rating_line_current_content.
    missingId: {
      id = R.id.rating_line_count;
      TextView ratingLineCount = rootView.findViewById(id);
      if (ratingLineCount == null) {
        break missingId;
      }

      id = R.id.rating_line_current;
      View ratingLineCurrent = rootView.findViewById(id);
      if (ratingLineCurrent == null) {
        break missingId;
      }

      id = R.id.rating_line_current_content;
      CardView ratingLineCurrentContent = rootView.findViewById(id);
      if (ratingLineCurrentContent == null) {
        break missingId;
      }

      id = R.id.rating_line_max;
      View ratingLineMax = rootView.findViewById(id);
      if (ratingLineMax == null) {
        break missingId;
      }

      id = R.id.rating_line_star;
      ImageView ratingLineStar = rootView.findViewById(id);
      if (ratingLineStar == null) {
        break missingId;
      }

      id = R.id.rating_line_value;
      TextView ratingLineValue = rootView.findViewById(id);
      if (ratingLineValue == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout; having found every child does not prevent a
      // ClassCastException for a root of another type.
      return new ViewRatingLineStarBinding((LinearLayout) rootView, ratingLineCount,
          ratingLineCurrent, ratingLineCurrentContent, ratingLineMax, ratingLineStar,
          ratingLineValue);
    }
    // Converts the last assigned id, which is always the failed lookup, into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
