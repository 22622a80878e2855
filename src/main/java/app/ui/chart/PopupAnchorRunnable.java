/*
 * Moves a popup so its x is anchorX minus half the anchor view's width and its y is offsetY,
 * keeping its current width and height.
 */
package app.ui.chart;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupAnchorRunnable implements Runnable {
    public final View anchorView;
    public final PopupWindow popupWindow;
    public final int anchorX;
    public final int offsetY;

    public PopupAnchorRunnable(View view, PopupWindow popupWindow, int i, int i2) {
        this.anchorView = view;
        this.popupWindow = popupWindow;
        this.anchorX = i;
        this.offsetY = i2;
    }

    @Override
    public final void run() {
        // Example: anchorX 300 and a 100-pixel-wide view give x 250; integer division drops the
        // half pixel of an odd width.
        int x = this.anchorX - (this.anchorView.getWidth() / 2);
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.update(x, this.offsetY, popupWindow.getWidth(), popupWindow.getHeight());
    }
}
