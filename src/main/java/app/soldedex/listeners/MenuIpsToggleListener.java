/*
 * Expands or collapses the IPs submenu and turns its arrow to match. The content's current
 * visibility decides the direction each time, so the listener keeps no state of its own. Both
 * switch branches run the same code, so the value of kind does not change the outcome.
 */
package app.soldedex.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.SubmenuBinding;

import app.view.ViewUtils;

public final class MenuIpsToggleListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, but every value, 0 or otherwise, reaches identical toggle code.
     */
    public final int kind;

    public final SubmenuBinding submenuBinding;

    public MenuIpsToggleListener(SubmenuBinding submenuBinding, int kind) {
        this.kind = kind;
        this.submenuBinding = submenuBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LinearLayoutCompat menuIpsSubContent = (LinearLayoutCompat) submenuBinding.menuIpsSubContent;
                int visibility = menuIpsSubContent.getVisibility();
                View menuIpsArrow = submenuBinding.menuIpsArrow;
                // Visible means collapse: the arrow goes back to 0 degrees. Otherwise the arrow
                // turns to 90 degrees as the content is shown, so the two always flip together.
                if (visibility == View.VISIBLE) {
                    ((AppCompatImageView) menuIpsArrow).setRotation(0.0f);
                    ViewUtils.hide(menuIpsSubContent);
                } else {
                    ((AppCompatImageView) menuIpsArrow).setRotation(90.0f);
                    ViewUtils.show(menuIpsSubContent);
                }
                return;
            }
            default: {
                LinearLayoutCompat menuIpsSubContent = (LinearLayoutCompat) submenuBinding.menuIpsSubContent;
                int visibility = menuIpsSubContent.getVisibility();
                View menuIpsArrow = submenuBinding.menuIpsArrow;
                if (visibility == View.VISIBLE) {
                    ((AppCompatImageView) menuIpsArrow).setRotation(0.0f);
                    ViewUtils.hide(menuIpsSubContent);
                } else {
                    ((AppCompatImageView) menuIpsArrow).setRotation(90.0f);
                    ViewUtils.show(menuIpsSubContent);
                }
                return;
            }
        }
    }
}
