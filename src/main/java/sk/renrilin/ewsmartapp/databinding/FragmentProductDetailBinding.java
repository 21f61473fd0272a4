/*
 * Holds typed references to the views of the fragment_product_detail layout, so screen code reads
 * fields instead of calling findViewById repeatedly. Callers get an instance from inflate, which
 * builds the layout and may attach it to a parent, or from bind, which takes a tree that is
 * already inflated; both inflate overloads end in bind. bind looks up forty-three child IDs in a
 * fixed order and throws as soon as one is absent. Only when every lookup succeeds does it call
 * the private constructor, which stores each reference in a final field, and getRoot then exposes
 * the root as a RelativeLayout.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.ActionItemView;
import sk.renrilin.ewsmartapp.util.view.BottomNavigationViewPager;
import sk.renrilin.ewsmartapp.util.view.ExpandableLayout;
import sk.renrilin.ewsmartapp.util.view.LoadingView;
import sk.renrilin.ewsmartapp.util.view.ProductDetailAvailabilityView;
import sk.renrilin.ewsmartapp.util.view.RatingProductFrameView;

/**
 * Immutable holder: once built, every field points at the same view object for the life of the
 * binding, and no method here reads, configures or replaces a view.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot; bind casts it to
   * RelativeLayout, so a layout whose root element is of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final, set once in the constructor, and non-null because bind refuses to
   * construct a binding while any lookup has returned null.
   */
  @NonNull
  public final LinearLayout assistSale;

  @NonNull
  public final CardView buttonAssistSale;

  @NonNull
  public final PageIndicatorView galleryPagerIndicator;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView productAccessories;

  @NonNull
  public final BottomNavigationViewPager productAccessoriesPager;

  /**
   * Two separate fields for two distinct IDs of the same type; code that loops over action items
   * must name both explicitly, since they are not held in an array.
   */
  @NonNull
  public final ActionItemView productActionItem1;

  @NonNull
  public final ActionItemView productActionItem2;

  @NonNull
  public final LinearLayout productActionOthers;

  @NonNull
  public final CardView productActionOthersContent;

  @NonNull
  public final ExpandableLayout productActionsOtherExpandable;

  @NonNull
  public final LinearLayout productActionsOtherListView;

  @NonNull
  public final RelativeLayout productAnnotation;

  /**
   * Declared as plain View because bind looks it up as View, so any widget type under that ID
   * satisfies the lookup without a cast error.
   */
  @NonNull
  public final View productAnnotationGradient;

  @NonNull
  public final CardView productAnnotationShowFull;

  @NonNull
  public final ImageView productAnnotationShowFullIcon;

  @NonNull
  public final TextView productAnnotationShowFullText;

  @NonNull
  public final CardView productAnnotationShowWeb;

  @NonNull
  public final ImageView productAnnotationShowWebIcon;

  @NonNull
  public final TextView productAnnotationShowWebText;

  @NonNull
  public final TextView productAnnotationText;

  @NonNull
  public final ProductDetailAvailabilityView productAvailability;

  @NonNull
  public final ImageView productDetailEmptyImage;

  @NonNull
  public final ImageView productExpandableArrow;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOtherParametersText;

  @NonNull
  public final ViewPager productPagerImages;

  @NonNull
  public final ImageView productParametersArrow;

  @NonNull
  public final LinearLayout productParametersListView;

  @NonNull
  public final LinearLayout productParametersListViewOthers;

  @NonNull
  public final ExpandableLayout productParametersMoreExpandable;

  @NonNull
  public final CardView productParametersMoreExpandableRoot;

  @NonNull
  public final CardView productParametersOthers;

  @NonNull
  public final TextView productPriceBefore;

  @NonNull
  public final LinearLayout productPriceBeforeLayout;

  @NonNull
  public final TextView productPriceCurrent;

  /**
   * Distinct from productRatingView below: this one is found under product_rating as a
   * RatingProductFrameView, the other under product_rating_view as an AppCompatRatingBar.
   */
  @NonNull
  public final RatingProductFrameView productRating;

  @NonNull
  public final AppCompatRatingBar productRatingView;

  @NonNull
  public final ProgressBar productRefreshProgress;

  /**
   * The three sticker TextViews come from three separate IDs, product_sticker_1 to
   * product_sticker_3, and are looked up in that order.
   */
  @NonNull
  public final TextView productSticker1;

  @NonNull
  public final TextView productSticker2;

  @NonNull
  public final TextView productSticker3;

  @NonNull
  public final TextView txtRatingsCount;

  /**
   * Private, so bind is the only path to an instance and thus the only place non-null arguments
   * are checked. Many parameters share a type (numerous TextView, CardView, LinearLayout and
   * ImageView), so swapping two same-typed arguments here or in the call in bind still compiles
   * but wires a field to the wrong view.
   */
  private FragmentProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout assistSale, @NonNull CardView buttonAssistSale,
      @NonNull PageIndicatorView galleryPagerIndicator, @NonNull LoadingView loadingView,
      @NonNull CardView productAccessories,
      @NonNull BottomNavigationViewPager productAccessoriesPager,
      @NonNull ActionItemView productActionItem1, @NonNull ActionItemView productActionItem2,
      @NonNull LinearLayout productActionOthers, @NonNull CardView productActionOthersContent,
      @NonNull ExpandableLayout productActionsOtherExpandable,
      @NonNull LinearLayout productActionsOtherListView,
      @NonNull RelativeLayout productAnnotation, @NonNull View productAnnotationGradient,
      @NonNull CardView productAnnotationShowFull,
      @NonNull ImageView productAnnotationShowFullIcon,
      @NonNull TextView productAnnotationShowFullText,
      @NonNull CardView productAnnotationShowWeb,
      @NonNull ImageView productAnnotationShowWebIcon,
      @NonNull TextView productAnnotationShowWebText, @NonNull TextView productAnnotationText,
      @NonNull ProductDetailAvailabilityView productAvailability,
      @NonNull ImageView productDetailEmptyImage, @NonNull ImageView productExpandableArrow,
      @NonNull TextView productName, @NonNull TextView productOtherParametersText,
      @NonNull ViewPager productPagerImages, @NonNull ImageView productParametersArrow,
      @NonNull LinearLayout productParametersListView,
      @NonNull LinearLayout productParametersListViewOthers,
      @NonNull ExpandableLayout productParametersMoreExpandable,
      @NonNull CardView productParametersMoreExpandableRoot,
      @NonNull CardView productParametersOthers, @NonNull TextView productPriceBefore,
      @NonNull LinearLayout productPriceBeforeLayout, @NonNull TextView productPriceCurrent,
      @NonNull RatingProductFrameView productRating, @NonNull AppCompatRatingBar productRatingView,
      @NonNull ProgressBar productRefreshProgress, @NonNull TextView productSticker1,
      @NonNull TextView productSticker2, @NonNull TextView productSticker3,
      @NonNull TextView txtRatingsCount) {
    // Plain reference copies in parameter order; nothing is inflated, measured or configured, so
    // listeners and content are the caller's job after construction.
    this.rootView = rootView;
    this.assistSale = assistSale;
    this.buttonAssistSale = buttonAssistSale;
    this.galleryPagerIndicator = galleryPagerIndicator;
    this.loadingView = loadingView;
    this.productAccessories = productAccessories;
    this.productAccessoriesPager = productAccessoriesPager;
    this.productActionItem1 = productActionItem1;
    this.productActionItem2 = productActionItem2;
    this.productActionOthers = productActionOthers;
    this.productActionOthersContent = productActionOthersContent;
    this.productActionsOtherExpandable = productActionsOtherExpandable;
    this.productActionsOtherListView = productActionsOtherListView;
    this.productAnnotation = productAnnotation;
    this.productAnnotationGradient = productAnnotationGradient;
    this.productAnnotationShowFull = productAnnotationShowFull;
    this.productAnnotationShowFullIcon = productAnnotationShowFullIcon;
    this.productAnnotationShowFullText = productAnnotationShowFullText;
    this.productAnnotationShowWeb = productAnnotationShowWeb;
    this.productAnnotationShowWebIcon = productAnnotationShowWebIcon;
    this.productAnnotationShowWebText = productAnnotationShowWebText;
    this.productAnnotationText = productAnnotationText;
    this.productAvailability = productAvailability;
    this.productDetailEmptyImage = productDetailEmptyImage;
    this.productExpandableArrow = productExpandableArrow;
    this.productName = productName;
    this.productOtherParametersText = productOtherParametersText;
    this.productPagerImages = productPagerImages;
    this.productParametersArrow = productParametersArrow;
    this.productParametersListView = productParametersListView;
    this.productParametersListViewOthers = productParametersListViewOthers;
    this.productParametersMoreExpandable = productParametersMoreExpandable;
    this.productParametersMoreExpandableRoot = productParametersMoreExpandableRoot;
    this.productParametersOthers = productParametersOthers;
    this.productPriceBefore = productPriceBefore;
    this.productPriceBeforeLayout = productPriceBeforeLayout;
    this.productPriceCurrent = productPriceCurrent;
    this.productRating = productRating;
    this.productRatingView = productRatingView;
    this.productRefreshProgress = productRefreshProgress;
    this.productSticker1 = productSticker1;
    this.productSticker2 = productSticker2;
    this.productSticker3 = productSticker3;
    this.txtRatingsCount = txtRatingsCount;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast; the object is the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: passes a null parent and attachToParent false, so the view is inflated
   * detached. With no parent, LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams, so whoever adds the view later supplies them.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater so the root's layout_ attributes become LayoutParams suited to
   * that parent, but always tells the inflater not to attach. Setting attachToParent to true needs
   * a non-null parent even though it is marked Nullable, since addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching, if asked for, happens on the next lines through
    // addView, and the returned root is always the inflated layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so attaching to parent first does not let it find views that
    // belong to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate, as long as that tree holds all
   * forty-three IDs. findViewById checks rootView itself and all its descendants, and the returned
   * view is cast to each local's declared type, so a view of the wrong widget type under a known
   * ID fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labelled block used as a forward jump: each break skips the return and lands on the error
    // code below, with id still holding the ID that was just tried. If product_name were absent,
    // the twenty-four lookups before it succeed, id equals R.id.product_name when the break runs,
    // and the message names that resource.
    missingId: {
      // id is assigned before each lookup rather than after, so it always names the failing view
      // at the moment of a break; the order of lookups decides only which ID is reported when
      // several are missing.
      id = R.id.assist_sale;
      LinearLayout assistSale = rootView.findViewById(id);
      if (assistSale == null) {
        break missingId;
      }

      id = R.id.button_assist_sale;
      CardView buttonAssistSale = rootView.findViewById(id);
      if (buttonAssistSale == null) {
        break missingId;
      }

      // The indicator type comes from the external com.rd library; a view under this ID must be
      // that class or a subclass for the implicit cast to succeed.
      id = R.id.gallery_pager_indicator;
      PageIndicatorView galleryPagerIndicator = rootView.findViewById(id);
      if (galleryPagerIndicator == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.product_accessories;
      CardView productAccessories = rootView.findViewById(id);
      if (productAccessories == null) {
        break missingId;
      }

      id = R.id.product_accessories_pager;
      BottomNavigationViewPager productAccessoriesPager = rootView.findViewById(id);
      if (productAccessoriesPager == null) {
        break missingId;
      }

      // The two action items share a type but not an ID, so each is checked on its own and either
      // one can be the reported missing view.
      id = R.id.product_action_item_1;
      ActionItemView productActionItem1 = rootView.findViewById(id);
      if (productActionItem1 == null) {
        break missingId;
      }

      id = R.id.product_action_item_2;
      ActionItemView productActionItem2 = rootView.findViewById(id);
      if (productActionItem2 == null) {
        break missingId;
      }

      id = R.id.product_action_others;
      LinearLayout productActionOthers = rootView.findViewById(id);
      if (productActionOthers == null) {
        break missingId;
      }

      id = R.id.product_action_others_content;
      CardView productActionOthersContent = rootView.findViewById(id);
      if (productActionOthersContent == null) {
        break missingId;
      }

      id = R.id.product_actions_other_expandable;
      ExpandableLayout productActionsOtherExpandable = rootView.findViewById(id);
      if (productActionsOtherExpandable == null) {
        break missingId;
      }

      id = R.id.product_actions_other_list_view;
      LinearLayout productActionsOtherListView = rootView.findViewById(id);
      if (productActionsOtherListView == null) {
        break missingId;
      }

      id = R.id.product_annotation;
      RelativeLayout productAnnotation = rootView.findViewById(id);
      if (productAnnotation == null) {
        break missingId;
      }

      // Looked up as View, so for this ID bind checks only that a view exists, not which kind it
      // is.
      id = R.id.product_annotation_gradient;
      View productAnnotationGradient = rootView.findViewById(id);
      if (productAnnotationGradient == null) {
        break missingId;
      }

      id = R.id.product_annotation_show_full;
      CardView productAnnotationShowFull = rootView.findViewById(id);
      if (productAnnotationShowFull == null) {
        break missingId;
      }

      id = R.id.product_annotation_show_full_icon;
      ImageView productAnnotationShowFullIcon = rootView.findViewById(id);
      if (productAnnotationShowFullIcon == null) {
        break missingId;
      }

      id = R.id.product_annotation_show_full_text;
      TextView productAnnotationShowFullText = rootView.findViewById(id);
      if (productAnnotationShowFullText == null) {
        break missingId;
      }

      id = R.id.product_annotation_show_web;
      CardView productAnnotationShowWeb = rootView.findViewById(id);
      if (productAnnotationShowWeb == null) {
        break missingId;
      }

      id = R.id.product_annotation_show_web_icon;
      ImageView productAnnotationShowWebIcon = rootView.findViewById(id);
      if (productAnnotationShowWebIcon == null) {
        break missingId;
      }

      id = R.id.product_annotation_show_web_text;
      TextView productAnnotationShowWebText = rootView.findViewById(id);
      if (productAnnotationShowWebText == null) {
        break missingId;
      }

      id = R.id.product_annotation_text;
      TextView productAnnotationText = rootView.findViewById(id);
      if (productAnnotationText == null) {
        break missingId;
      }

      // From here on, several custom views from the app's util.view package are required; a layout
      // variant that swaps one for a stock widget fails the cast at its lookup.
      id = R.id.product_availability;
      ProductDetailAvailabilityView productAvailability = rootView.findViewById(id);
      if (productAvailability == null) {
        break missingId;
      }

      id = R.id.product_detail_empty_image;
      ImageView productDetailEmptyImage = rootView.findViewById(id);
      if (productDetailEmptyImage == null) {
        break missingId;
      }

      id = R.id.product_expandable_arrow;
      ImageView productExpandableArrow = rootView.findViewById(id);
      if (productExpandableArrow == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_other_parameters_text;
      TextView productOtherParametersText = rootView.findViewById(id);
      if (productOtherParametersText == null) {
        break missingId;
      }

      // The image pager is required even when a product has no images; bind has no optional
      // lookups, so every ID must be in every layout variant.
      id = R.id.product_pager_images;
      ViewPager productPagerImages = rootView.findViewById(id);
      if (productPagerImages == null) {
        break missingId;
      }

      id = R.id.product_parameters_arrow;
      ImageView productParametersArrow = rootView.findViewById(id);
      if (productParametersArrow == null) {
        break missingId;
      }

      id = R.id.product_parameters_list_view;
      LinearLayout productParametersListView = rootView.findViewById(id);
      if (productParametersListView == null) {
        break missingId;
      }

      id = R.id.product_parameters_list_view_others;
      LinearLayout productParametersListViewOthers = rootView.findViewById(id);
      if (productParametersListViewOthers == null) {
        break missingId;
      }

      id = R.id.product_parameters_more_expandable;
      ExpandableLayout productParametersMoreExpandable = rootView.findViewById(id);
      if (productParametersMoreExpandable == null) {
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

      id = R.id.product_price_before;
      TextView productPriceBefore = rootView.findViewById(id);
      if (productPriceBefore == null) {
        break missingId;
      }

      id = R.id.product_price_before_layout;
      LinearLayout productPriceBeforeLayout = rootView.findViewById(id);
      if (productPriceBeforeLayout == null) {
        break missingId;
      }

      id = R.id.product_price_current;
      TextView productPriceCurrent = rootView.findViewById(id);
      if (productPriceCurrent == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingProductFrameView productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      // Checked right after product_rating; both rating views must exist, and a failure here means
      // product_rating was already found.
      id = R.id.product_rating_view;
      AppCompatRatingBar productRatingView = rootView.findViewById(id);
      if (productRatingView == null) {
        break missingId;
      }

      id = R.id.product_refresh_progress;
      ProgressBar productRefreshProgress = rootView.findViewById(id);
      if (productRefreshProgress == null) {
        break missingId;
      }

      id = R.id.product_sticker_1;
      TextView productSticker1 = rootView.findViewById(id);
      if (productSticker1 == null) {
        break missingId;
      }

      id = R.id.product_sticker_2;
      TextView productSticker2 = rootView.findViewById(id);
      if (productSticker2 == null) {
        break missingId;
      }

      id = R.id.product_sticker_3;
      TextView productSticker3 = rootView.findViewById(id);
      if (productSticker3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-three views were found and none is
      // null.
      id = R.id.txt_ratings_count;
      TextView txtRatingsCount = rootView.findViewById(id);
      if (txtRatingsCount == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups, so a missing child is reported before
      // a wrong root type would be. The argument order must match the constructor's parameter
      // order exactly.
      return new FragmentProductDetailBinding((RelativeLayout) rootView, assistSale,
          buttonAssistSale, galleryPagerIndicator, loadingView, productAccessories,
          productAccessoriesPager, productActionItem1, productActionItem2, productActionOthers,
          productActionOthersContent, productActionsOtherExpandable, productActionsOtherListView,
          productAnnotation, productAnnotationGradient, productAnnotationShowFull,
          productAnnotationShowFullIcon, productAnnotationShowFullText, productAnnotationShowWeb,
          productAnnotationShowWebIcon, productAnnotationShowWebText, productAnnotationText,
          productAvailability, productDetailEmptyImage, productExpandableArrow, productName,
          productOtherParametersText, productPagerImages, productParametersArrow,
          productParametersListView, productParametersListViewOthers,
          productParametersMoreExpandable, productParametersMoreExpandableRoot, productParametersOthers,
          productPriceBefore, productPriceBeforeLayout, productPriceCurrent, productRating,
          productRatingView, productRefreshProgress, productSticker1, productSticker2, productSticker3,
          txtRatingsCount);
    }
    // Reached only through a break. The local variable shares its name with the block label, which
    // Java allows because labels and variables live in separate namespaces. getResourceName gives
    // the full package:type/entry form, which identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no handler, and no partly filled binding ever escapes; the caller
    // gets either a complete binding or this exception naming the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
