/*
 * Shows one-time onboarding tooltips with TapTargetView and remembers which ones were seen. The
 * seen flags live in SharedPrefsService, reached through ServiceLocator and keyed by each
 * TooltipId's number. The constructor builds a TapTargetSequence for an activity; each add method
 * checks the stored flag, then styles the target, appends it and starts the sequence. When a step
 * finishes, the listener stores its id as shown so later queues skip it, and resetTooltips clears
 * the flags so all tooltips appear again.
 */
package sk.renrilin.ewsmartapp.util;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.service.SharedPrefsService;
import sk.renrilin.ewsmartapp.util.sl.IService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

import timber.log.Timber;

public class TooltipQueue implements IService {
    /**
     * Null when the activity was finishing or destroyed at construction; the add methods need it
     * non-null.
     */
    private TapTargetSequence mSequence;

    public enum TooltipId {
        /**
         * These numbers are both the stored preference keys and the TapTarget ids, so changing one
         * makes its tooltip show again.
         */
        FAB_COMPARE(1),
        FAB_SCAN(2);

        private final int mIdValue;

        TooltipId(int idValue) {
            this.mIdValue = idValue;
        }
    }

    public TooltipQueue(Activity activity) {
        initSequence(activity);
    }

    public static void resetTooltips() {
        for (TooltipId id : TooltipId.values()) {
            ServiceLocator.get(SharedPrefsService.class).unsetTooltipAsShown(id.mIdValue);
        }
    }

    public void addForView(View targetView, String title, String description, TooltipId id) {
        if (canBeShown(id)) {
            TapTarget tooltipToAdd = TapTarget.forView(targetView, title, description)
                    .id(id.mIdValue);
            applyStyle(tooltipToAdd);
            addToQueue(tooltipToAdd);
        }
    }

    public void addForToolbarItem(Toolbar toolbar, int itemId, String title, String description, TooltipId id) {
        if (canBeShown(id)) {
            TapTarget tooltipToAdd = TapTarget.forToolbarMenuItem(toolbar, itemId, title, description)
                    .id(id.mIdValue);
            applyStyle(tooltipToAdd);
            addToQueue(tooltipToAdd);
        }
    }

    public void addForNavigationDrawer(Toolbar toolbar, String title, String description, TooltipId id) {
        if (canBeShown(id)) {
            TapTarget tooltipToAdd = TapTarget.forToolbarNavigationIcon(toolbar, title, description)
                    .id(id.mIdValue);
            applyStyle(tooltipToAdd);
            addToQueue(tooltipToAdd);
        }
    }

    /**
     * True until the listener has recorded this id as shown, or again after resetTooltips has
     * cleared it.
     */
    public boolean canBeShown(TooltipId id) {
        return !ServiceLocator.get(SharedPrefsService.class).wasTooltipShown(id.mIdValue);
    }

    private void initSequence(@NonNull Activity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // continueOnCancel lets the sequence move to the next target when one is dismissed,
            // and a tap outside the outer circle counts as a dismissal.
            mSequence = new TapTargetSequence(activity)
                    .continueOnCancel(true)
                    .considerOuterCircleCanceled(true);

            mSequence.listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    Timber.d("Tooltip has finished");
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                    Timber.d("Tooltip step %d has finished", lastTarget.id());
                    // Marks the step as shown whether or not the target itself was tapped.
                    ServiceLocator.get(SharedPrefsService.class).setTooltipAsShown(lastTarget.id());
                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                    Timber.d("Tooltip has been canceled");
                }
            });
        }
    }

    private void applyStyle(TapTarget tooltip) {
        tooltip
                .drawShadow(true)
                .cancelable(true)
                .dimColor(R.color.tooltip_dim_color)
                .outerCircleColor(R.color.colorPrimary)
                .targetCircleColor(R.color.tooltip_target_circle_color)
                .transparentTarget(true)
                .titleTextColor(R.color.tooltip_title_text_color)
                .descriptionTextColor(R.color.tooltip_description_text_color);
    }

    private void addToQueue(TapTarget target) {
        mSequence.target(target);
        mSequence.start();
    }
}
