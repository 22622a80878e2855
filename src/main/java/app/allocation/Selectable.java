/*
 * Bundles what one selectable subview needs: its screen binding, the owning card view, an optional
 * label resource, a normal and a selected icon, and a minimum width and height. It has no
 * behaviour of its own; ClickHandler kind 0 passes it to the card's onSubviewSelected callback.
 */
package app.allocation;

import android.graphics.drawable.Drawable;

import app.ui.binding.ScreenBinding;

public final class Selectable {

    public final ScreenBinding binding;
    public final AvailablePositionCardView adapter;
    public final Integer labelRes;
    public final Drawable icon;
    public final Drawable selectedIcon;
    public final int minWidth;
    public final int minHeight;

    public Selectable(
            ScreenBinding binding,
            AvailablePositionCardView adapter,
            Integer labelRes,
            Drawable icon,
            Drawable selectedIcon,
            int minWidth,
            int minHeight
    ) {
        this.binding = binding;
        this.adapter = adapter;
        this.labelRes = labelRes;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
