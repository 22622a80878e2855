/*
 * Expands or collapses the parameter submenu and turns the parameter arrow to match. The content
 * comes from SubmenuBinding and the arrow from MenuBinding, so a listener needs both to toggle
 * them together. Each click checks the content's current visibility, and every kind value runs the
 * same code.
 */
package app.soldedex.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.MenuBinding;
import app.ui.binding.SubmenuBinding;

import app.view.ViewUtils;

public final class SubmenuToggleListener implements View.OnClickListener {
    /**
     * Chooses a switch branch, but both branches are identical, so any value gives the same
     * toggle.
     */
    public final int kind;

    public final SubmenuBinding submenuBinding;

    public final MenuBinding menuBinding;

    public SubmenuToggleListener(SubmenuBinding submenuBinding, MenuBinding menuBinding, int kind) {
        this.kind = kind;
        this.submenuBinding = submenuBinding;
        this.menuBinding = menuBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LinearLayoutCompat submenuParameter = submenuBinding.submenuParameter;
                int visibility = submenuParameter.getVisibility();
                View parameterArrow = menuBinding.parameterArrow;
                // Visible means collapse: the arrow returns to 0 degrees as the content hides.
                // Otherwise it turns to 90 degrees and the content shows.
                if (visibility == View.VISIBLE) {
                    ((AppCompatImageView) parameterArrow).setRotation(0.0f);
                    ViewUtils.hide(submenuParameter);
                } else {
                    ((AppCompatImageView) parameterArrow).setRotation(90.0f);
                    ViewUtils.show(submenuParameter);
                }
                return;
            }
            default: {
                LinearLayoutCompat submenuParameter = submenuBinding.submenuParameter;
                int visibility = submenuParameter.getVisibility();
                View parameterArrow = menuBinding.parameterArrow;
                // Same rule as the first branch: the content's visibility alone picks between
                // hiding at 0 degrees and showing at 90.
                if (visibility == View.VISIBLE) {
                    ((AppCompatImageView) parameterArrow).setRotation(0.0f);
                    ViewUtils.hide(submenuParameter);
                } else {
                    ((AppCompatImageView) parameterArrow).setRotation(90.0f);
                    ViewUtils.show(submenuParameter);
                }
                return;
            }
        }
    }
}
