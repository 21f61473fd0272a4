/*
 * Sets up one shared Picasso instance that downloads through the REST layer's OkHttp client. It
 * also offers request builders that scale images to fit their target view, with a placeholder
 * shown while loading. init should run before the first load call, because Picasso.with otherwise
 * creates a default singleton that init can no longer replace.
 */
package sk.renrilin.ewsmartapp.util;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.rest.RestServiceProvider;

public class PicassoProvider {

    public static void init(Context context) {
        Picasso picasso = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(RestServiceProvider.getOkHttpClient()))
                .build();

        // Picasso allows the singleton to be set only once; the exception on later calls is
        // ignored, so repeated init is harmless.
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ignored) {
        }
    }

    public static RequestCreator load(Context context, String url) {
        Picasso picasso = Picasso.with(context);
        picasso.setLoggingEnabled(true);

        return picasso
                .load(url)
                .fit()
                .centerInside()
                .placeholder(R.drawable.img_placeholder_action)
                .fit();
    }

    public static RequestCreator loadBanner(Context context, String url) {
        return Picasso.with(context)
                .load(url)
                .transform(new RoundedTransformation(10, 0))
                .fit()
                .centerInside()
                .placeholder(R.drawable.img_placeholder_action)
                .transform(new RoundedTransformation(10, 0))
                .fit();
    }

    /**
     * Same scaling and placeholder as the URL variant, for a bundled drawable resource id.
     */
    public static RequestCreator load(Context context, int id) {
        return Picasso.with(context)
                .load(id)
                .fit()
                .centerInside()
                .placeholder(R.drawable.img_placeholder_action)
                .fit();
    }
}
