/*
 * Shows a full-screen pager of zoomable images. call packs a list of image strings and a start
 * index into the intent. onCreate reads them back and, when the list is non-empty, gives it to
 * ZoomableImagePagerAdapter on the view pager and jumps to the index. A close button finishes the
 * activity.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.ActivityGalleryBinding;
import sk.renrilin.ewsmartapp.zoomable.ZoomableImagePagerAdapter;

public class GalleryActivity extends ProjectBaseActivity {

    /**
     * Intent extra keys are prefixed with the class name, so they stay separate from other
     * activities' keys.
     */
    private static final String EXTRA_STRING_IMAGES = "GalleryActivity.EXTRA_STRING_IMAGES";
    private static final String EXTRA_INT_POSITION = "GalleryActivity.EXTRA_INT_POSITION";

    public static void call(Activity activity, ArrayList<String> images, int position) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(EXTRA_STRING_IMAGES, images);
        intent.putExtra(EXTRA_INT_POSITION, position);
        activity.startActivity(intent);
    }

    private ActivityGalleryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as content before super.onCreate runs; showImages and
        // the close listener below both need binding to be assigned.
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_STRING_IMAGES);
            // With a null or empty list no adapter is set, so the pager stays empty and only the
            // close button does anything.
            if (images != null && !images.isEmpty()) {
                // The position falls back to 0 when it is missing; for example, call(activity,
                // list, 2) opens on the third image.
                int position = getIntent().getIntExtra(EXTRA_INT_POSITION, 0);
                showImages(images, position);
            }
        }

        binding.galleryCloseButton.setOnClickListener(v -> finish());
    }

    private void showImages(ArrayList<String> images, int position) {
        binding.galleryPagerImages.setAdapter(new ZoomableImagePagerAdapter(this, images));
        binding.galleryPagerImages.setCurrentItem(position);
    }
}
