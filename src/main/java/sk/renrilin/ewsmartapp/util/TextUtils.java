package sk.renrilin.ewsmartapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.Normalizer;

public class TextUtils {

    /**
     * Create clickable link
     * @param textView
     * @param textOfTextView full line of text displayed in TextView
     * @param clickTarget Part of text that should be part of the link
     * @param spanAction Action that should happen on click
     * @param context
     * @return Modified TextView with clickable link
     */
    public static TextView createLink(@NonNull TextView textView,
                                      @NonNull String textOfTextView,
                                      @NonNull String clickTarget,
                                      @NonNull ClickableSpan spanAction, @NonNull Context context) {

        SpannableString ss = new SpannableString(textOfTextView);

        // The span runs from the first occurrence to the end of the last one. For "a b a" with
        // target "a", it covers 0 to 5. If the target is absent, the start is -1 and setSpan
        // throws IndexOutOfBoundsException.
        int linkStart = textOfTextView.indexOf(clickTarget);
        int linkEnd = textOfTextView.lastIndexOf(clickTarget) + clickTarget.length();
        ss.setSpan(spanAction, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/robotoregular.ttf"));
        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpan receives no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return textView;
    }

    public static TextView partlyBold(@NonNull TextView textView,
                                      @NonNull String textOfTextView,
                                      @NonNull String boldTarget,
                                      @NonNull Context context) {

        SpannableString ss = new SpannableString(textOfTextView);

        // Same span rule as createLink: first occurrence to end of last, and an absent target
        // makes setSpan throw.
        int boldStart = textOfTextView.indexOf(boldTarget);
        int boldEnd = textOfTextView.lastIndexOf(boldTarget) + boldTarget.length();

        StyleSpan span = new StyleSpan(Typeface.BOLD);
        ss.setSpan(span, boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/robotoregular.ttf"));
        textView.setText(ss);

        return textView;
    }

    /**
     * Strips diacritics
     * @param s String with diacritics on input
     * @return String with diacritics stripped
     */
    public static String stripDiacritics(String s) {
        // NFD splits letters such as "č" into "c" plus a combining mark, and the ASCII filter then
        // drops the mark, so "čaj" becomes "caj". Characters with no ASCII base, such as "ß", are
        // removed entirely.
        String n = Normalizer.normalize(s, Normalizer.Form.NFD);
        n = n.replaceAll("[^\\p{ASCII}]", "");
        return n;
    }
}
