/*
 * Status bar controller working on the window's decor view system UI bits: the light state is read
 * and cleared through bit 8192.
 */
package app.view;

import android.view.View;
import android.view.Window;

import app.util.TaggedWrapper;

public abstract class LightStatusBarController extends SystemUiVisibilityController {
    public LightStatusBarController(Window window, TaggedWrapper taggedWrapper) {
        super(window, taggedWrapper);
    }

    @Override
    public final boolean isLightStatusBar() {
        return (window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override
    public final void setLightStatusBar(boolean z) {
        // Turning on clears window flag 67108864 and adds Integer.MIN_VALUE before setting 8192;
        // turning off only clears 8192, leaving the window flags as they are.
        if (z) {
            Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        clearSystemUiFlags(8192);
    }
}
