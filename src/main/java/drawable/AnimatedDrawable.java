/*
 * Drawable that is its own drawable callback and can be started or stopped.
 */
package drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Drawable.Callback {
    public abstract void setRunning(boolean running);
}
