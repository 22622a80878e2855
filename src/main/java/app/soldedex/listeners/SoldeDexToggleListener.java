/*
 * Handles two expand/collapse clicks on the SoldeDex screen, picked by constructor argument order:
 * (activity, binding) gives kind 0 and (binding, activity) gives kind 1. Kind 0 toggles the status
 * history section and its button row and animates the arrow half a turn. Kind 1 toggles the
 * header, tech and model sections and swaps the footer text. Each click reads the current
 * visibility to pick its direction.
 */
package app.soldedex.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ActivityIpInternetBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;

import app.view.ViewUtils;

public final class SoldeDexToggleListener implements View.OnClickListener {
    /**
     * Only 0 or 1, fixed by which constructor built the listener.
     */
    public final int kind;

    public final SoldeDexActivity activity;

    public final ActivityIpInternetBinding binding;

    // Toggles the status history section.
    public SoldeDexToggleListener(SoldeDexActivity activity, ActivityIpInternetBinding binding) {
        this.kind = 0;
        this.activity = activity;
        this.binding = binding;
    }

    // Toggles the "see more" / "see less" details section.
    public SoldeDexToggleListener(ActivityIpInternetBinding binding, SoldeDexActivity activity) {
        this.kind = 1;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LinearLayoutCompat statusHistoryContent = binding.statusHistoryContent;
                // Read before anything changes. Collapsing rotates 180 to 0 degrees and expanding
                // rotates 0 to 180, pivoting on the view's centre.
                boolean expanded = statusHistoryContent.getVisibility() == View.VISIBLE;
                RotateAnimation rotateAnimation = new RotateAnimation(expanded ? 180.0f : 0.0f, expanded ? 0.0f : 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500L);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                // Keeps the arrow at its final angle once the 500 ms animation ends. Without it
                // the arrow would snap back to its starting angle.
                rotateAnimation.setFillAfter(true);
                // The arrow comes from the activity's binding, while the content comes from the
                // binding field, so both are expected to describe the same screen.
                ActivityIpInternetBinding activityBinding = activity.binding;
                ((AppCompatImageView) activityBinding.statusPanel.slotG).startAnimation(rotateAnimation);
                // Read again, but nothing in between changes it, so this branch agrees with the
                // animation direction chosen above.
                int visibility = statusHistoryContent.getVisibility();
                RelativeLayout rlButtonContent = binding.rlButtonContent;
                if (visibility == View.VISIBLE) {
                    ViewUtils.hide(statusHistoryContent);
                    ViewUtils.hide(rlButtonContent);
                } else {
                    ViewUtils.show(statusHistoryContent);
                    ViewUtils.show(rlButtonContent);
                }
                return;
            }
            default: {
                View headerContainer = binding.headerContainer;
                int visibility = headerContainer.getVisibility();
                View footerDivider = binding.footerDivider;
                LinearLayoutCompat modelContent = binding.modelContent;
                LinearLayoutCompat techContent = binding.techContent;
                // Only the header's visibility is checked, and tech and model content are set to
                // follow it. The footer reads see_more while collapsed and see_less while
                // expanded.
                if (visibility == View.VISIBLE) {
                    ((AppCompatTextView) footerDivider).setText(activity.getString(R.string.see_more));
                    ViewUtils.hide(headerContainer);
                    ViewUtils.hide(techContent);
                    ViewUtils.hide(modelContent);
                } else {
                    ((AppCompatTextView) footerDivider).setText(activity.getString(R.string.see_less));
                    ViewUtils.show(headerContainer);
                    ViewUtils.show(techContent);
                    ViewUtils.show(modelContent);
                }
                return;
            }
        }
    }
}
