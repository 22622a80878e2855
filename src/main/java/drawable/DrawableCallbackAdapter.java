/*
 * Forwards Drawable.Callback events to a stored target, with the mode field choosing how for each
 * call.
 */
package drawable;

import android.graphics.drawable.Drawable;


/**
 * Mode 0 forwards to a Drawable.Callback target, and any other mode goes to a Drawable. The
 * constructor here always sets mode 1.
 */
public final class DrawableCallbackAdapter implements Drawable.Callback {
    /**
     * Read in each callback; being final, it fixes the forwarding path for the object's lifetime.
     */
    public final int mode;
    public final Object target;

    public DrawableCallbackAdapter(Drawable drawableHost) {
        this.mode = 1;
        this.target = drawableHost;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // Mode 0 drops invalidation entirely, unlike scheduling, which it forwards.
                return;
            default:
                ((Drawable) this.target).invalidateSelf();
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (this.mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                // A null callback target makes scheduling a no-op instead of throwing.
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, when);
                    return;
                }
                return;
            default:
                ((Drawable) this.target).scheduleSelf(runnable, when);
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.mode) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    return;
                }
                return;
            default:
                ((Drawable) this.target).unscheduleSelf(runnable);
                return;
        }
    }
}
