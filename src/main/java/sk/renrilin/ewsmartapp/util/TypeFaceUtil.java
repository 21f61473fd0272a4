/*
 * Replaces system font families at runtime by writing into Typeface's private font map through
 * reflection. It also maps a style constant to a sans-serif typeface.
 */
package sk.renrilin.ewsmartapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

public class TypeFaceUtil {

    public static void overrideFonts(final Map<String, Typeface> typefaces) {
        try {
            final Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            final Map<String, Typeface> oldFonts = (Map) field.get(null);
            Map<String, Typeface> fontsToSet = typefaces;
            // New entries are merged into the existing map, replacing families with the same name
            // and keeping the rest; without a map, the given one is installed as is.
            if (oldFonts != null) {
                oldFonts.putAll(typefaces);
                fontsToSet = oldFonts;
            }
            field.set(null, fontsToSet);
            field.setAccessible(false);
        } catch (final Exception e) {
            Log.e("TypefaceUtil", "Can not set custom fonts");
        }
    }

    public static Typeface getTypeface(int style, Context context) {
        switch (style) {
            case Typeface.BOLD:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            case Typeface.ITALIC:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
            case Typeface.BOLD_ITALIC:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            // Style values other than the three handled ones fall back to NORMAL.
            default:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }
}
