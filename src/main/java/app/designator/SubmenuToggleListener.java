package app.designator;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.SoldeDexBinding;

import app.view.ViewUtils;

/**
 * Submenu toggles of the order drawer's menu, held by SoldeDexBinding's drawer variant (4): toolbar is
 * the parameter submenu and ip4PriEndCli its arrow, ip6PriEndCli the IPs sub-content and root its arrow.
 */
public final class SubmenuToggleListener implements View.OnClickListener {
    public final SoldeDexBinding binding;
    public final int index;

    public SubmenuToggleListener(SoldeDexBinding soldeDexBinding, int index) {
        this.index = index;
        this.binding = soldeDexBinding;
    }

    /**
     * Index 0 toggles the parameter submenu and any other index toggles the IP sub-content.
     * Visibility 0 is View.VISIBLE, so a shown section is hidden with its arrow at 0 degrees, and
     * a hidden one is shown with the arrow turned 90 degrees.
     */
    @Override
    public final void onClick(View view) {
        Object obj = this.binding;
        switch (index) {
            case 0:
                LinearLayoutCompat submenu = (LinearLayoutCompat) ((SoldeDexBinding) obj).toolbar;
                int visibility = submenu.getVisibility();
                View arrow = ((SoldeDexBinding) obj).ip4PriEndCli;

                // Collapse the submenu when it is visible, expand it otherwise
                if (visibility == View.VISIBLE) {
                    ((AppCompatImageView) arrow).setRotation(0.0f);
                    ViewUtils.hide(submenu);
                } else {
                    ((AppCompatImageView) arrow).setRotation(90.0f);
                    ViewUtils.show(submenu);
                }
                return;

            default:
                LinearLayoutCompat subContent = (LinearLayoutCompat) ((SoldeDexBinding) obj).ip6PriEndCli;
                int subVisibility = subContent.getVisibility();
                View subArrow = ((SoldeDexBinding) obj).root;

                if (subVisibility == View.VISIBLE) {
                    ((AppCompatImageView) subArrow).setRotation(0.0f);
                    ViewUtils.hide(subContent);
                } else {
                    ((AppCompatImageView) subArrow).setRotation(90.0f);
                    ViewUtils.show(subContent);
                }
        }
    }
}
