/*
 * Binds the fragment_dialog_rate_app layout, whose root is a LinearLayout, to nine views: three
 * TextViews named as no, yes and send buttons, a note CardView with a multi-line EditText, a close
 * ImageButton, imageView2, and title and message TextViews. Both inflate overloads pass the built
 * tree to bind, which looks up the nine IDs in a fixed order and constructs the binding only if
 * none is null. On the first missing view it throws with that view's resource name, so an instance
 * never holds a null field.
 */
package sk.renrilin.ewsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sk.renrilin.ewsmartapp.R;

public final class FragmentDialogRateAppBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are plain TextViews, not Button instances; click handling is attached
   * to them as to any View.
   */
  @NonNull
  public final TextView buttonRateDialogNo;

  @NonNull
  public final TextView buttonRateDialogSend;

  @NonNull
  public final TextView buttonRateDialogYes;

  @NonNull
  public final CardView cardViewRateDialogNote;

  /**
   * Bound separately from cardViewRateDialogNote; bind does not check that the EditText sits
   * inside that card.
   */
  @NonNull
  public final EditText editTextTextMultiLineRateDialogNote;

  @NonNull
  public final ImageButton imageButtonRateDialogClose;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textViewRateDialogMessage;

  @NonNull
  public final TextView textViewRateDialogTitle;

  /**
   * Private so that bind, after checking all nine lookups, is the only source of instances.
   */
  private FragmentDialogRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRateDialogNo, @NonNull TextView buttonRateDialogSend,
      @NonNull TextView buttonRateDialogYes, @NonNull CardView cardViewRateDialogNote,
      @NonNull EditText editTextTextMultiLineRateDialogNote,
      @NonNull ImageButton imageButtonRateDialogClose, @NonNull ImageView imageView2,
      @NonNull TextView textViewRateDialogMessage, @NonNull TextView textViewRateDialogTitle) {
    this.rootView = rootView;
    this.buttonRateDialogNo = buttonRateDialogNo;
    this.buttonRateDialogSend = buttonRateDialogSend;
    this.buttonRateDialogYes = buttonRateDialogYes;
    this.cardViewRateDialogNote = cardViewRateDialogNote;
    this.editTextTextMultiLineRateDialogNote = editTextTextMultiLineRateDialogNote;
    this.imageButtonRateDialogClose = imageButtonRateDialogClose;
    this.imageView2 = imageView2;
    this.textViewRateDialogMessage = textViewRateDialogMessage;
    this.textViewRateDialogTitle = textViewRateDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root matching layout parameters while
    // keeping the LinearLayout, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_dialog_rate_app, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateAppBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the return to the error path, with id still holding the ID being
    // looked up.
    missingId: {
      id = R.id.button_rate_dialog_no;
      TextView buttonRateDialogNo = rootView.findViewById(id);
      if (buttonRateDialogNo == null) {
        break missingId;
      }

      id = R.id.button_rate_dialog_send;
      TextView buttonRateDialogSend = rootView.findViewById(id);
      if (buttonRateDialogSend == null) {
        break missingId;
      }

      id = R.id.button_rate_dialog_yes;
      TextView buttonRateDialogYes = rootView.findViewById(id);
      if (buttonRateDialogYes == null) {
        break missingId;
      }

      id = R.id.cardView_rate_dialog_note;
      CardView cardViewRateDialogNote = rootView.findViewById(id);
      if (cardViewRateDialogNote == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine_rate_dialog_note;
      EditText editTextTextMultiLineRateDialogNote = rootView.findViewById(id);
      if (editTextTextMultiLineRateDialogNote == null) {
        break missingId;
      }

      id = R.id.imageButton_rate_dialog_close;
      ImageButton imageButtonRateDialogClose = rootView.findViewById(id);
      if (imageButtonRateDialogClose == null) {
        break missingId;
      }

      // imageView2 is required like every other view here, so removing it from the layout makes
      // bind throw even though no other member of this class uses it.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView_rate_dialog_message;
      TextView textViewRateDialogMessage = rootView.findViewById(id);
      if (textViewRateDialogMessage == null) {
        break missingId;
      }

      id = R.id.textView_rate_dialog_title;
      TextView textViewRateDialogTitle = rootView.findViewById(id);
      if (textViewRateDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all nine lookups have succeeded.
      return new FragmentDialogRateAppBinding((LinearLayout) rootView, buttonRateDialogNo,
          buttonRateDialogSend, buttonRateDialogYes, cardViewRateDialogNote,
          editTextTextMultiLineRateDialogNote, imageButtonRateDialogClose, imageView2,
          textViewRateDialogMessage, textViewRateDialogTitle);
    }
    // Example: if only textView_rate_dialog_title is missing, the eight earlier lookups pass, id
    // ends as that last ID, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
