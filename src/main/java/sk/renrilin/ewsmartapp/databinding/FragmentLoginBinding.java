/*
 * Holds typed references into the fragment_login layout. inflate creates that tree, and bind
 * collects fourteen views from it: thirteen found by id and one that is the root itself. The root
 * is kept twice, as the private rootView returned by getRoot and as the public frameLayout field,
 * both cast to FrameLayout. A lookup that returns null ends binding with a NullPointerException
 * naming the missing id, so an instance exists only when every id was found.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.util.view.LoadingView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Same object as rootView. bind fills it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CardView loginBtnClassic;

  @NonNull
  public final CardView loginBtnFacebook;

  @NonNull
  public final CardView loginBtnGoogle;

  @NonNull
  public final CardView loginBtnRegistration;

  @NonNull
  public final ImageView loginImgLogo;

  @NonNull
  public final CardView loginWithoutRegistration;

  @NonNull
  public final CardView navigationBack;

  @NonNull
  public final TextView text;

  /**
   * Typed as plain View, so the element with id view1 can be of any view class. The same holds for
   * view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Called only from bind, where frameLayout and rootView arrive as the same object.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
                               @NonNull FrameLayout frameLayout, @NonNull LinearLayout linear,
                               @NonNull LoadingView loadingView, @NonNull CardView loginBtnClassic,
                               @NonNull CardView loginBtnFacebook, @NonNull CardView loginBtnGoogle,
                               @NonNull CardView loginBtnRegistration, @NonNull ImageView loginImgLogo,
                               @NonNull CardView loginWithoutRegistration,
                               @NonNull CardView navigationBack, @NonNull TextView text,
                               @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameLayout = frameLayout;
    this.linear = linear;
    this.loadingView = loadingView;
    this.loginBtnClassic = loginBtnClassic;
    this.loginBtnFacebook = loginBtnFacebook;
    this.loginBtnGoogle = loginBtnGoogle;
    this.loginBtnRegistration = loginBtnRegistration;
    this.loginImgLogo = loginImgLogo;
    this.loginWithoutRegistration = loginWithoutRegistration;
    this.navigationBack = navigationBack;
    this.text = text;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attachment happens
    // afterwards, so root stays the inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the view that failed.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds R.id.frame. If the root is not a FrameLayout,
      // this cast throws ClassCastException before the remaining lookups run, and the missing-id
      // path is never reached.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login_btn_classic;
      CardView loginBtnClassic = rootView.findViewById(id);
      if (loginBtnClassic == null) {
        break missingId;
      }

      id = R.id.login_btn_facebook;
      CardView loginBtnFacebook = rootView.findViewById(id);
      if (loginBtnFacebook == null) {
        break missingId;
      }

      id = R.id.login_btn_google;
      CardView loginBtnGoogle = rootView.findViewById(id);
      if (loginBtnGoogle == null) {
        break missingId;
      }

      id = R.id.login_btn_registration;
      CardView loginBtnRegistration = rootView.findViewById(id);
      if (loginBtnRegistration == null) {
        break missingId;
      }

      id = R.id.login_img_logo;
      ImageView loginImgLogo = rootView.findViewById(id);
      if (loginImgLogo == null) {
        break missingId;
      }

      id = R.id.login_without_registration;
      CardView loginWithoutRegistration = rootView.findViewById(id);
      if (loginWithoutRegistration == null) {
        break missingId;
      }

      id = R.id.navigation_back;
      CardView navigationBack = rootView.findViewById(id);
      if (navigationBack == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view1;
      // Any view class satisfies this lookup; only a missing view fails it.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again here. This cast cannot fail at this point, because the same cast
      // already succeeded above.
      return new FragmentLoginBinding((FrameLayout) rootView, frame, frameLayout, linear,
          loadingView, loginBtnClassic, loginBtnFacebook, loginBtnGoogle, loginBtnRegistration,
          loginImgLogo, loginWithoutRegistration, navigationBack, text, view1, view2);
    }
    // Example: if login_btn_google is absent, the block exits with id = R.id.login_btn_google, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
