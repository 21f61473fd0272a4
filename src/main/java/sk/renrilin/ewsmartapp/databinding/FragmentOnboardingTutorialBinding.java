/*
 * Binds the fragment_onboarding_tutorial layout to three typed fields under a LinearLayout root.
 * The inflate methods build the tree and pass it to bind, which looks up the body, image and title
 * IDs in that order. bind constructs the binding only when all three exist; otherwise the first
 * missing one ends in a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentOnboardingTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onboardingBody;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Private so every instance comes from bind, after each view has passed its null check.
   */
  private FragmentOnboardingTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingBody, @NonNull ImageView onboardingImage,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.onboardingBody = onboardingBody;
    this.onboardingImage = onboardingImage;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, reaches bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view; a layout
    // lacking onboarding_image fails on the second lookup, and the title is never searched.
    missingId: {
      id = R.id.onboarding_body;
      TextView onboardingBody = rootView.findViewById(id);
      if (onboardingBody == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = rootView.findViewById(id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentOnboardingTutorialBinding((LinearLayout) rootView, onboardingBody,
          onboardingImage, onboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
