/*
 * Wraps one Context so services can read resources, strings and colors without holding their own;
 * every lookup goes through that stored instance.
 */
package sk.renrilin.ewsmartapp.service;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import sk.renrilin.ewsmartapp.util.sl.IService;

public class ContextProvider implements IService {

    private Context mContext;

    public ContextProvider(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * Fills the resource's format specifiers from formatArgs, as Resources.getString(int,
     * Object...) does.
     */
    public String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    /**
     * ContextCompat applies the stored context's theme to the color where the platform version
     * supports it.
     */
    public int getColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

}
