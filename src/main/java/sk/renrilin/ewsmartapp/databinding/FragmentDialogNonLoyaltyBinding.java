/*
 * Binds the fragment_dialog_non_loyalty layout, whose root is a ScrollView, to its two TextViews
 * nonLoyaltyTitle and obtainCardSubtext. Both inflate overloads end in bind, which looks up the
 * two IDs in order and only then calls the private constructor, so an instance always holds
 * non-null references to both views.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentDialogNonLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView nonLoyaltyTitle;

  @NonNull
  public final TextView obtainCardSubtext;

  private FragmentDialogNonLoyaltyBinding(@NonNull ScrollView rootView,
      @NonNull TextView nonLoyaltyTitle, @NonNull TextView obtainCardSubtext) {
    this.rootView = rootView;
    this.nonLoyaltyTitle = nonLoyaltyTitle;
    this.obtainCardSubtext = obtainCardSubtext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNonLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNonLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-fitted layout parameters,
    // and attaching separately keeps the ScrollView, not parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_dialog_non_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNonLoyaltyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.non_loyalty_title;
      TextView nonLoyaltyTitle = rootView.findViewById(id);
      if (nonLoyaltyTitle == null) {
        break missingId;
      }

      id = R.id.obtain_card_subtext;
      TextView obtainCardSubtext = rootView.findViewById(id);
      if (obtainCardSubtext == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other view type throws
      // ClassCastException here even when both text views were found.
      return new FragmentDialogNonLoyaltyBinding((ScrollView) rootView, nonLoyaltyTitle,
          obtainCardSubtext);
    }
    // If non_loyalty_title is present but obtain_card_subtext is not, id holds the second ID and
    // the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
