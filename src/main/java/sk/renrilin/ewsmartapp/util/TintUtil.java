/*
 * Returns drawables recolored with a tint, wrapping them through DrawableCompat so tinting works
 * across platform versions.
 */
package sk.renrilin.ewsmartapp.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class TintUtil {

    public static Drawable getTintedDrawable(Context context, int drawable, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(context.getResources().getDrawable(drawable));
        DrawableCompat.setTint(wrappedDrawable, color);
        // SRC_IN keeps the drawable's alpha and replaces its color, so opaque parts take the tint
        // and transparent parts stay clear.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
        return wrappedDrawable;
    }

    public static Drawable getTintedVectorDrawable(Context context, int drawable, int color) {

        Drawable wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources(), drawable, null));
        // Here color is a color resource id resolved through getColor, unlike the color value
        // taken by getTintedDrawable.
        DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(color));
        return wrappedDrawable;
    }
}
