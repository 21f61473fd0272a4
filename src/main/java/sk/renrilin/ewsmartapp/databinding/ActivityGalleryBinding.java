/*
 * Finds the gallery layout's two child views by id and keeps them with its root, so callers need
 * no findViewById. Both inflate forms end in bind, which checks the close button first and the
 * image pager second and throws NullPointerException naming whichever is missing first.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import sk.renrilin.ewsmartapp.R;

/** Holds the root of activity_gallery and its close button and image pager. */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView galleryCloseButton;

  @NonNull
  public final ViewPager galleryPagerImages;

  /**
   * Reached only from bind, once both views were found.
   */
  private ActivityGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView galleryCloseButton, @NonNull ViewPager galleryPagerImages) {
    this.rootView = rootView;
    this.galleryCloseButton = galleryCloseButton;
    this.galleryPagerImages = galleryPagerImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, since inflate with attach would return the
    // parent, not this root.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below, with id naming it.
    missingId: {
      id = R.id.gallery_close_button;
      ImageView galleryCloseButton = (ImageView) rootView.findViewById(id);
      if (galleryCloseButton == null) {
        break missingId;
      }

      id = R.id.gallery_pager_images;
      ViewPager galleryPagerImages = (ViewPager) rootView.findViewById(id);
      if (galleryPagerImages == null) {
        break missingId;
      }

      // A gallery root other than FrameLayout fails this cast.
      return new ActivityGalleryBinding((FrameLayout) rootView, galleryCloseButton,
          galleryPagerImages);
    }
    // If both views are missing, the message names gallery_close_button, the one looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
